package com.solderio.guo.shu.bean;

import java.util.ArrayList;

/**
 * One row of CubeView's tiles: its colour index, its four tiles, whether it is the row to tap
 * next, and the column of its target tile.
 */
public class BaiHuaiData {
    private int col;
    private ArrayList<B> arrayList;
    private boolean is_box_click;
    private int inValues;

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public ArrayList<B> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<B> arrayList) {
        this.arrayList = arrayList;
    }

    public boolean isIs_box_click() {
        return is_box_click;
    }

    public void setIs_box_click(boolean is_box_click) {
        this.is_box_click = is_box_click;
    }

    public int getInValues() {
        return inValues;
    }

    public void setInValues(int inValues) {
        this.inValues = inValues;
    }

    /**
     * One tile: its bounds in pixels, whether it is the row's target (w), whether it is drawn as
     * tapped (clickColor) and whether it was tapped (isclick).
     */
    public static class B {
        private int left;
        private int top;
        private int right;
        private int bottom;
        private boolean w;
        private boolean clickColor;
        private boolean isclick;

        public int getLeft() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }

        public int getRight() {
            return right;
        }

        public void setRight(int right) {
            this.right = right;
        }

        public int getBottom() {
            return bottom;
        }

        public void setBottom(int bottom) {
            this.bottom = bottom;
        }

        public boolean isW() {
            return w;
        }

        public void setW(boolean w) {
            this.w = w;
        }

        public boolean isClickColor() {
            return clickColor;
        }

        public void setClickColor(boolean clickColor) {
            this.clickColor = clickColor;
        }

        public boolean isIsclick() {
            return isclick;
        }

        public void setIsclick(boolean isclick) {
            this.isclick = isclick;
        }
    }
}
