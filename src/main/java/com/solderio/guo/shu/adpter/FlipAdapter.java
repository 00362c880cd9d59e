package com.solderio.guo.shu.adpter;

import android.content.Context;
import android.widget.ImageView;

import com.solderio.guo.shu.R;
import com.solderio.guo.shu.bean.FlipBaen;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Level list of the memory game: one cell per level with its number and the stars saved under
 * "pagexx" + level. Levels above the unlocked one show the lock and take no tap.
 */
public class FlipAdapter extends BaseQuickAdapter<FlipBaen, BaseViewHolder> {
    /**
     * Highest level the player may choose.
     */
    private int pages;

    public FlipAdapter(int pages) {
        super(R.layout.flip_item);
        this.pages = pages;
    }

    @Override
    protected void convert(BaseViewHolder helper, FlipBaen item) {
        Context context = helper.itemView.getContext();
        ImageView flip_item_num = helper.getView(R.id.flip_item_num);
        ImageView flip_item_xx = helper.getView(R.id.flip_item_xx);
        if (item.getPages() > pages) {
            flip_item_num.setImageBitmap(ImageFromAssets.getImageFromAssets(context, "flip_lockz.png"));
            flip_item_xx.setImageBitmap(null);
            // A recycled cell may still carry the listener of an open level.
            helper.getView(R.id.flip_item).setOnClickListener(null);
            helper.getView(R.id.flip_item).setClickable(false);
            return;
        }
        flip_item_num.setImageBitmap(ImageFromAssets.getImageFromAssets(context, "flip_00" + item.getPages() + "z.png"));
        // SPUtils gives -1 for a level never reached; it shows no stars, like 0.
        int xx = Math.max(0, SPUtils.getInstance().getInt("pagexx" + item.getPages()));
        flip_item_xx.setImageBitmap(ImageFromAssets.getImageFromAssets(context, "flip_xx" + xx + "z.png"));
        helper.addOnClickListener(R.id.flip_item);
    }
}
