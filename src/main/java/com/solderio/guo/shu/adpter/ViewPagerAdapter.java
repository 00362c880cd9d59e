/*
 * Builds each ViewPager page on demand as a plain ImageView that shows the item's getKp_img asset,
 * and uses that view itself as the page key. isViewFromObject therefore compares identity, and
 * destroyItem removes the same view from the container.
 */
package com.solderio.guo.shu.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.solderio.guo.shu.bean.FruitBean;
import com.solderio.guo.shu.tools.ImageFromAssets;

import java.util.List;

/**
 * One page per fruit, showing its card picture.
 */
public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Held as given, not copied; if it changes, notifyDataSetChanged must be called before the
     * pager reads the count again.
     */
    private List<FruitBean> listData;

    public ViewPagerAdapter(List<FruitBean> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager instead of an exception.
        return listData == null ? 0 : listData.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The bitmap is decoded again every time the pager recreates this page; nothing is cached
        // here.
        imageView.setImageBitmap(ImageFromAssets.getImageFromAssets(container.getContext(), listData.get(position).getKp_img()));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
