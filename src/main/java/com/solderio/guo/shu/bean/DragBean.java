/*
 * Gson-mapped model for a drag entry: a name plus a list of items, each with one idle image string
 * and an array of active image strings.
 */
package com.solderio.guo.shu.bean;

import java.util.List;

public class DragBean {
    private String name;
    private List<DragArray> array;
    public String getName() {
        return name;
    }

    public List<DragArray> getDragArray() {
        return array;
    }
    public static class DragArray {
        private String img_none;
        private String [] img_act;
        public String getImg_none(){return img_none;}
        public String [] getImg_act(){return img_act;}
    }

}
