/*
 * Runs a picture-pair game over five rounds of growing grids. setData picks random pictures, puts
 * each one in twice, shuffles them into a grid of tiles, and ImgClick handles taps on those tiles.
 * Each tap plays a click sound, and only when that sound ends does its listener compare the tap
 * with the earlier one, so isClick blocks taps in between. A matched pair plays a pass sound and
 * the picture's name, then explodes both tiles. When that explosion ends and no pairs are left,
 * the next round is built, and after round five showYH plays a reward animation and sound and then
 * closes the screen.
 */
package com.solderio.guo.shu.activity;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.ImgHelper;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.MyData;
import com.solderio.guo.shu.view.ExplosionField;
import com.blankj.utilcode.util.ConvertUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SameActivity extends BaseActivity {

    @BindView(R.id.yhbox)
    ConstraintLayout yhbox;
    @BindView(R.id.out_yh1)
    ImageView out_yh1;
    @BindView(R.id.out_yh2)
    ImageView out_yh2;
    @BindView(R.id.out_yh3)
    ImageView out_yh3;
    @BindView(R.id.rl_box)
    LinearLayout rl_box;
    @BindView(R.id.back)
    ImageView back;

    /**
     * Attached to the window anew on each match; its end listener is what moves the game to the
     * next round.
     */
    private ExplosionField mExplosionField;
    /**
     * Scratch list of animation frames, replaced by a fresh list for every tile and again for the
     * reward, so frames already given to an earlier MyAnimationEx are never added to.
     */
    private List<Bitmap> listBitmap;
    //每个图片对应的名称
    private List<Integer> listInt;
    //图片的名称
    private List<String> listSrc;
    //每个图片对应的背景动画
    private List<String[]> listImgBit;
    private List<ImageView> listImg;
    private List<ImageView> listImgBq;

    /**
     * The tile picked first in the current attempt, or the tile kept after a mismatch; null until
     * the first tap's sound has ended.
     */
    private RelativeLayout first_tile;
    /**
     * False from a tap until its click sound ends, and through a match explosion, so two taps are
     * never judged at once.
     */
    private boolean isClick = true;
    private MediaPlayer mp;
    private MediaPlayer result_mp;
    private MediaPlayer name_mp;
    private MediaPlayer click_mp;
    /**
     * Grid index of first_tile, used to compare picture names with the second tap.
     */
    private int last_int = 0;
    /**
     * Round number from 1 to 5; it picks the grid size in setData.
     */
    private int pages = 1;
    /**
     * Reset to 0 after a match and set to 1 after a mismatch, because the mismatched second tile
     * becomes the new first pick.
     */
    private int click_count;//点击次数
    /**
     * Pairs cleared in this round; setData sets it back to 0.
     */
    private int current;//当前题思
    /**
     * Pairs in this round, half the tile count; the round ends when current reaches it.
     */
    private int carry;

    /**
     * Picture files in assets; the same index into MyData.FRUIT_CH gives the sound played when
     * that picture is matched.
     */
    private String[] src = new String[]{
            "same_dw1z.png", "same_dw2z.png", "same_dw3z.png", "same_dw4z.png", "same_dw5z.png",
            "same_dw6z.png", "same_dw7z.png", "same_dw8z.png", "same_dw9z.png", "same_dw10z.png",
            "same_dw11z.png", "same_dw12z.png", "same_dw13z.png", "same_dw14z.png", "same_dw15z.png",
            "same_dw16z.png", "same_dw17z.png", "same_dw18z.png", "same_dw19z.png", "same_dw20z.png",
            "same_dw21z.png", "same_dw22z.png", "same_dw23z.png", "same_dw24z.png", "same_dw25z.png",
            "same_dw26z.png", "same_dw27z.png", "same_dw28z.png", "same_dw29z.png", "same_dw30z.png",
            "same_dw31z.png", "same_dw32z.png", "same_dw33z.png", "same_dw34z.png", "same_dw35z.png",
            "same_dw36z.png", "same_dw37z.png", "same_dw38z.png", "same_dw39z.png", "same_dw40z.png",
            "same_dw41z.png", "same_dw42z.png", "same_dw43z.png", "same_dw44z.png"};

    /**
     * Four frame sets for the animated tile backgrounds, with two or three frames each; each pair
     * gets one set at random.
     */
    private String[][] strbq = new String[][]{
            {"same_bq1_1z.png", "same_bq1_2z.png"}, {"same_bq2_1z.png", "same_bq2_2z.png"},
            {"same_bq3_1z.png", "same_bq3_2z.png", "same_bq3_3z.png"}, {"same_bq4_1z.png", "same_bq4_2z.png"},
    };

    /**
     * Sixteen frames of the reward animation shown after the last round.
     */
    private String[] src_yh = new String[]{
            "same_yh1z.png", "same_yh2z.png", "same_yh3z.png",
            "same_yh4z.png", "same_yh5z.png", "same_yh6z.png",
            "same_yh7z.png", "same_yh8z.png", "same_yh9z.png",
            "same_yh10z.png", "same_yh11z.png", "same_yh12z.png",
            "same_yh13z.png", "same_yh14z.png", "same_yh15z.png",
            "same_yh16z.png"
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_same;
    }

    @Override
    protected void onPause() {
        super.onPause();

    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * click_mp is created in initView and is released without a null check; the other players
     * exist only after a match or the reward.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        click_mp.release();
        if (result_mp != null) {
            result_mp.release();
        }
        if (name_mp != null) {
            name_mp.release();
        }
        if (mp != null) {
            mp.release();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        rl_box.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "same_boxz.png")));
        back.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "backz.png"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SameActivity.this.finish();
            }
        });
        // One click player is created here and reused for every tap.
        click_mp = MediaPlayer.create(this, R.raw.same_click);
        setData();

        if (Constants.ENABLE_AD) initCsj();
    }

    private void initCsj() {
        new AdCSJ(this).useCSJAd();
    }

    /**
     * Clears the old grid, resets the round counters and builds a new grid for the current pages
     * value.
     */
    private void setData() {
        current = 0;
        rl_box.removeAllViews();
        listImg = new ArrayList<>();
        listImgBq = new ArrayList<>();
        click_count = 0;
        //根据pages确定行数与列数
        int row = 0;
        int cloumn = 0;
        // Round 4, for example, gives 3 rows of 4, so 12 tiles and 6 pairs; a pages value outside
        // 1 to 5 leaves both at 0 and builds an empty grid.
        switch (pages) {
            case 1:
                row = 2;
                cloumn = 2;
                break;
            case 2:
                row = 3;
                cloumn = 2;
                break;
            case 3:
                row = 4;
                cloumn = 2;
                break;
            case 4:
                row = 3;
                cloumn = 4;
                break;
            case 5:
                row = 4;
                cloumn = 4;
                break;
        }

        List<Integer> bqlist = new ArrayList<>();

        //根据行*列/2 产生图片的名称
        //每个图片有对应的背景
        int half = row * cloumn / 2;
        // One background index per pair, drawn from strbq with a new Random on each pass.
        for (int i = 0; i < half; i++) {
            Random rand = new Random();
            int sl0 = rand.nextInt(strbq.length);
            bqlist.add(sl0);
        }

        //整型随机数数组
        int[] ints = MyData.randomIndexes(half, src.length);

        listSrc = new ArrayList<>();
        listInt = new ArrayList<>();
        listImgBit = new ArrayList<>();

        //生成2组数据对
        for (int k = 0; k < 2; k++) {
            // The second pass adds the same pictures, names and backgrounds in the same order, so
            // before shuffling, index i and index i+half hold the two tiles of one pair.
            for (int i = 0; i < ints.length; i++) {
                listSrc.add(src[ints[i]]);
                listInt.add(MyData.FRUIT_CH[ints[i]]);
            }
            for (int j = 0; j < bqlist.size(); j++) {
                listImgBit.add(strbq[bqlist.get(j)]);
            }
        }
        // Round 1, for example, has a 2 by 2 grid, so carry is 2 and two matches finish the round.
        carry = half;
        // All three lists go to a single shuffle call, and the grid below reads them by one shared
        // index for each tile's picture, name sound and background.
        MyData.shuffle2(listSrc, listInt, listImgBit);

        int count = 0;

        // Each row shares the height equally with weight 1, has 10dp top and bottom margins and
        // does not clip its children.
        for (int k = 0; k < row; k++) {
            LinearLayout ll = new LinearLayout(this);
            ll.setClipToPadding(false);
            ll.setGravity(Gravity.CENTER);
            ll.setClipChildren(false);
            ll.setHorizontalGravity(Gravity.NO_GRAVITY);
            LinearLayout.LayoutParams imgparam = new LinearLayout.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            imgparam.setMargins(0, ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10));
            ll.setLayoutParams(imgparam);
            for (int i = 0; i < cloumn; i++) {
                View view = View.inflate(this, R.layout.same_img, null);
                ImageView img = view.findViewById(R.id.same_img);
                ImageView imgbq = view.findViewById(R.id.same_bq);
                RelativeLayout rl = view.findViewById(R.id.same_img_rl);

                // Loads this tile's background frames and starts them on its same_bq view.
                listBitmap = new ArrayList<Bitmap>();
                for (int j = 0; j < listImgBit.get(count).length; j++) {
                    listBitmap.add(ImageFromAssets.getImageFromAssets(this, listImgBit.get(count)[j]));
                }
                MyAnimationEx myAnimation = new MyAnimationEx(listBitmap, imgbq, 1);
                myAnimation.play(0, 500, 0);

                // Tiles share the row width equally, with 10dp side margins.
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                param.setMargins(ConvertUtils.dp2px(10), 0, ConvertUtils.dp2px(10), 0);
                rl.setLayoutParams(param);

                img.setImageBitmap(ImageFromAssets.getImageFromAssets(this, listSrc.get(count)));
                // The tag is the tile's index into listSrc, listInt and listImgBit; ImgClick reads
                // it back.
                rl.setTag(count);
                rl.setOnClickListener(new ImgClick());
                listImg.add(img);
                listImgBq.add(imgbq);
                count++;
                ll.addView(view);
            }
            rl_box.addView(ll);
        }


    }


    /**
     * Judges each tap only after its click sound finishes, using the shared fields first_tile,
     * last_int and click_count.
     */
    private class ImgClick implements View.OnClickListener {

        @Override
        public void onClick(final View v) {
            if (!isClick) {
                return;
            }
            // Grid index set as the tag in setData.
            final int position = (int) v.getTag();
            final RelativeLayout tile = (RelativeLayout) v;
            Animation animation = AnimationUtils.loadAnimation(SameActivity.this, R.anim.same_img);
            tile.startAnimation(animation);

            // Locks input until the click sound ends.
            isClick = false;
            click_count++;
            click_mp.start();
            // The listener is replaced on every tap, so it always sees the tile and position of
            // the latest tap.
            click_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Second tap of an attempt: decide whether it is a match or a mismatch.
                    if (click_count == 2) {
                        // The last match or mismatch sound gives way to the one made below.
                        if (result_mp != null) {
                            result_mp.release();
                        }
                        // A match needs a first tile, a different tile (tapping the same tile
                        // twice counts as a mismatch) and equal picture file names at both grid
                        // indices.
                        if (first_tile != null && first_tile != tile && listSrc.get(position).equals(listSrc.get(last_int))) {
                            result_mp = MediaPlayer.create(SameActivity.this, R.raw.comp_pass);
                            result_mp.start();
                            // listInt holds raw resource ids, so this plays the sound for the
                            // matched picture.
                            name_mp = MediaPlayer.create(SameActivity.this, listInt.get(position));
                            name_mp.start();
                            name_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mp) {
                                    // Frees the finished player so the next match creates a new
                                    // one; a later match may already hold name_mp.
                                    mp.pause();
                                    mp.stop();
                                    mp.reset();
                                    mp.release();
                                    if (name_mp == mp) {
                                        name_mp = null;
                                    }
                                }
                            });

                            // Input stays locked until the explosion ends.
                            isClick = false;
                            current++;
                            mExplosionField = ExplosionField.attach2Window(SameActivity.this);
                            //爆炸
                            mExplosionField.explode(v);
                            mExplosionField.explode(first_tile);
                            // Set after explode is called; it runs when the animation ends. When
                            // current equals carry the grid is empty: round 5 shows the reward,
                            // and earlier rounds rebuild the grid at the next size.
                            mExplosionField.mListener = new ExplosionField.PageOnChangeListener() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    isClick = true;
                                    if (current == carry) {
                                        if (pages == 5) {
                                            showYH();
                                            v.clearAnimation();
                                            click_count = 0;
                                            first_tile.setAlpha(0);
                                            tile.setAlpha(0);
                                        } else {
                                            pages++;
                                            setData();
                                        }
                                    }
                                }
                            };
                            // Both tiles are hidden and the count reset at once, before the
                            // explosion ends.
                            v.clearAnimation();
                            click_count = 0;
                            first_tile.setAlpha(0);
                            tile.setAlpha(0);

                        } else {
                            // Mismatch: unlock input and keep this second tap as the first pick of
                            // the next attempt.
                            result_mp = MediaPlayer.create(SameActivity.this, R.raw.comp_faile);
                            result_mp.start();
                            isClick = true;
                            click_count = 1;
                            last_int = position;
                            // Tapping the same tile again leaves it as first_tile without stopping
                            // its animation.
                            if (first_tile == tile) return;
                            // Stops the earlier tile's tap animation before it stops being the
                            // first pick.
                            first_tile.clearAnimation();
                            first_tile = tile;
                        }
                    } else {
                        // First tap of an attempt: unlock input and remember the tile and its
                        // index.
                        isClick = true;
                        first_tile = tile;
                        last_int = position;
                    }
                }
            });

        }
    }

    /**
     * Shows the reward overlay with three views running the same 16 frames, plays the reward sound
     * and closes the activity when the sound ends.
     */
    private void showYH() {
        yhbox.setVisibility(View.VISIBLE);
        listBitmap = new ArrayList<>();
        for (int i = 0; i < src_yh.length; i++) {
            listBitmap.add(ImageFromAssets.getImageFromAssets(this, src_yh[i]));
        }
        MyAnimationEx myAnimation = new MyAnimationEx(listBitmap, out_yh1, 1);
        myAnimation.play(0, 200, 0);
        MyAnimationEx myAnimation0 = new MyAnimationEx(listBitmap, out_yh2, 1);
        myAnimation0.play(0, 200, 0);
        MyAnimationEx myAnimation1 = new MyAnimationEx(listBitmap, out_yh3, 1);
        myAnimation1.play(0, 200, 0);

        mp = MediaPlayer.create(SameActivity.this, R.raw.jiangbei);
        mp.start();
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                finish();
            }
        });
    }
}
