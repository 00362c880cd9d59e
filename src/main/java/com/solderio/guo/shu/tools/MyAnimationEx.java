/*
 * Plays a frame animation on an ImageView by chaining postDelayed callbacks, each showing one
 * frame and scheduling the next. The constructor shows frame 0 at once; when the last frame is
 * reached, type 0 stops and shows a rest frame, while any other type starts again from the frame
 * index passed as len.
 */
package com.solderio.guo.shu.tools;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.util.List;

public class MyAnimationEx {
    private List<Bitmap> listBitMap;
    private ImageView mImageView;
    private int type;

    /**
     * @param listBitMap 所有图片
     * @param pImageView 播放动画的ImageView控件
     * @param type 类型 0动画播一次  1动画循环播放
     */
    public MyAnimationEx(List<Bitmap> listBitMap, ImageView pImageView, int type) {
        this.listBitMap = listBitMap;
        this.mImageView = pImageView;
        this.type = type;
        // The list must hold at least one bitmap, since frame 0 is shown here.
        pImageView.setImageBitmap(listBitMap.get(0));
    }

    /**
     * @param pImageNo 第一张图片
     * @param times 播放间隔时间
     * @param len 循环时重新播放的起始帧
     */
    public void play(final int pImageNo, final int times, final int len) {
        // Each frame is posted on the view's queue with a delay of times milliseconds, so frames
        // change on the UI thread without blocking. Nothing here removes posted callbacks, so a
        // looping animation keeps scheduling itself.
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImageView.setImageBitmap(listBitMap.get(pImageNo));
                // Example with 5 frames and play(0, 100, 2): frames 0 to 4 show 100 ms apart; then
                // type 0 shows frame 0, while type 1 goes on with 2, 3, 4, 2, 3, 4.
                if (pImageNo == listBitMap.size() - 1) {
                    if (type == 0) {
                        mImageView.setImageBitmap(listBitMap.get(0));
                    } else {
                        mImageView.setImageBitmap(listBitMap.get(pImageNo));
                        play(len, times, len);
                    }
                } else {
                    play(pImageNo + 1, times, len);
                }
            }
        }, times);
    }

    public void play1(final int pImageNo, final int times, final int len) {
        mImageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mImageView.setImageBitmap(listBitMap.get(pImageNo));
                if (pImageNo == listBitMap.size() - 1) {
                    if (type == 0) {
                        // Same as play except that the one-shot rest frame is index 6, so the list
                        // needs at least seven bitmaps.
                        mImageView.setImageBitmap(listBitMap.get(6));
                    } else {
                        mImageView.setImageBitmap(listBitMap.get(pImageNo));
                        play1(len, times, len);
                    }
                } else {
                    play1(pImageNo + 1, times, len);
                }
            }
        }, times);
    }
}
