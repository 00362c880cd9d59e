/*
 * Gson-mapped model for one puzzle entry, filled by MyData.getPinTuBaen: three image strings plus
 * an array of piece images, with getters only.
 */
package com.solderio.guo.shu.bean;

public class PinTuBean {
    private String img_tishi;
    private String kapian;
    private String img_act;
    private String[] pintu;

    public String getImg_tishi() {
        return img_tishi;
    }

    public String getKapian() {
        return kapian;
    }

    public String getImg_act() {
        return img_act;
    }

    public String[] getPintu() {
        return pintu;
    }

}
