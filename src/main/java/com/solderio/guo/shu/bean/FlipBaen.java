package com.solderio.guo.shu.bean;

/**
 * One level of the memory game, filled by Gson from res/raw/flip_rv, so the field name must match
 * the JSON key "pages".
 */
public class FlipBaen {
    private int pages;

    public int getPages() {
        return pages;
    }
}
