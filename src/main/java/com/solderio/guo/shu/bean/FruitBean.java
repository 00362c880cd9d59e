/*
 * Gson-mapped holder of five image strings for one fruit entry, filled by field name when
 * MyData.getFruitBean parses a JSON array; it exposes getters only.
 */
package com.solderio.guo.shu.bean;

public class FruitBean {
    private String tab_img;
    private String kp_img;
    private String phrase_img;
    private String tree_img;
    private String fruit_img;

    public String getTab_img() {
        return tab_img;
    }

    public String getKp_img() {
        return kp_img;
    }

    public String getPhrase_img() {
        return phrase_img;
    }

    public String getTree_img() {
        return tree_img;
    }

    public String getFruit_img() {
        return fruit_img;
    }
}
