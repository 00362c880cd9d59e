package com.solderio.guo.shu.tools;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class AdapterUtil {
    /**
     * Page 1 replaces the adapter's data with list; a later page appends list to it.
     */
    public static <T> void notifyAdapter(BaseQuickAdapter<T, ?> adapter, int page, List<T> list) {
        if (page == 1) {
            adapter.setNewData(list);
        } else if (list != null) {
            adapter.addData(list);
        }
    }
}
