/*
 * Runs a timed odd-one-out game: a fixed header (best score, round count, two countdown digit
 * images, back and replay buttons) is built from Paramter.DIFFER_ACTIVITY, and below it a 3x3 grid
 * in which one tile shows the other image of a randomly picked pair. A correct tap counts in pages
 * and builds a new grid, but only a round without a wrong tap adds to success. A 60-second
 * CountDownTimer redraws the digits each second; when it ends it saves success under "differ_sub"
 * if that beats the stored best, then builds the end overlay in differ_carry. Replay, from the
 * header or the overlay, zeroes the counters, restarts the timer and rebuilds the grid, while
 * is_click lets only one tap through at a time.
 */
package com.solderio.guo.shu.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.Paramter;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.MyData;
import com.solderio.guo.shu.tools.SPUtils;

/**
 * Describe...找不同
 */
public class DifferAcitivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by DifferAcitivity_ViewBinding; differ_rl holds the header and the grid, and
     * differ_carry is the end overlay that showCarry makes visible and replay hides again.
     */
    @BindView(R.id.differ_rl)
    RelativeLayout differ_rl;
    @BindView(R.id.differ_carry)
    RelativeLayout differ_carry;

    private TextView title_tv1;
    private TextView title_tv2;
    private LinearLayout ll_box;
    private CountDownTimer countDownTimer;

    /**
     * Entry i is read only when row i of Paramter.DIFFER_ACTIVITY builds an ImageView, so this
     * array must follow that table's row order and be at least as long.
     */
    private String[] strArray = {"differ/differ_titlez.png", "", "differ/differ_btmz.png", "",
            "", "differ/differ_outz.png", "differ/differ_resz.png", "differ/differ_6z.png", "differ/differ_0z.png"};
    private ImageView btm_img1;
    private ImageView btm_img2;
    /**
     * One row per level: two images of the same picture, one for the odd tile and the other for
     * the eight remaining tiles.
     */
    private String[][] imgArray = {{"differ/differ1_1z.png", "differ/differ1_2z.png"}, {"differ/differ2_1z.png", "differ/differ2_2z.png"}, {"differ/differ3_1z.png", "differ/differ3_2z.png"},
            {"differ/differ4_1z.png", "differ/differ4_2z.png"}, {"differ/differ5_1z.png", "differ/differ5_2z.png"}, {"differ/differ6_1z.png", "differ/differ6_2z.png"},
            {"differ/differ7_1z.png", "differ/differ7_2z.png"}, {"differ/differ8_1z.png", "differ/differ8_2z.png"}, {"differ/differ9_1z.png", "differ/differ9_2z.png"},
            {"differ/differ10_1z.png", "differ/differ10_2z.png"}, {"differ/differ11_1z.png", "differ/differ11_2z.png"}, {"differ/differ12_1z.png", "differ/differ12_2z.png"},
            {"differ/differ13_1z.png", "differ/differ13_2z.png"}, {"differ/differ14_1z.png", "differ/differ14_2z.png"}, {"differ/differ15_1z.png", "differ/differ15_2z.png"},
            {"differ/differ16_1z.png", "differ/differ16_2z.png"}, {"differ/differ17_1z.png", "differ/differ17_2z.png"}, {"differ/differ18_1z.png", "differ/differ18_2z.png"},
            {"differ/differ19_1z.png", "differ/differ19_2z.png"}, {"differ/differ20_1z.png", "differ/differ20_2z.png"}, {"differ/differ21_1z.png", "differ/differ21_2z.png"},
            {"differ/differ22_1z.png", "differ/differ22_2z.png"}, {"differ/differ23_1z.png", "differ/differ23_2z.png"}, {"differ/differ24_1z.png", "differ/differ24_2z.png"},
            {"differ/differ25_1z.png", "differ/differ25_2z.png"}, {"differ/differ26_1z.png", "differ/differ26_2z.png"}, {"differ/differ27_1z.png", "differ/differ27_2z.png"},
            {"differ/differ28_1z.png", "differ/differ28_2z.png"}, {"differ/differ29_1z.png", "differ/differ29_2z.png"}, {"differ/differ30_1z.png", "differ/differ30_2z.png"},
            {"differ/differ31_1z.png", "differ/differ31_2z.png"}};

    private MediaPlayer click_mp;
    private MediaPlayer mp_error;
    private MediaPlayer mp_success;
    private MediaPlayer mp_jiangbei;
    private Animation shake;

    /**
     * Best stored score, reloaded from SPUtils each time a grid is built and compared with success
     * when the timer ends.
     */
    private  int sub ; //历史
    /**
     * Rounds solved with no wrong tap in this run; this is the value that can become the new best.
     */
    private int success = 0;
    /**
     * Every correct tap in this run, including rounds that had a wrong tap first.
     */
    private int pages = 0;
    /**
     * Cleared on each tap and set again by a new grid or by the end of the shake animation, so
     * taps made in between are ignored.
     */
    private boolean is_click = true;
    private boolean cur_err = true;  //当前此此是否可存储分值
    /**
     * The end screen's dial; it turns until replay empties the overlay or the screen closes.
     */
    private ObjectAnimator animator;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_differ;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Players are created once here and released in onDestroy.
        click_mp = MediaPlayer.create(this, R.raw.flip_click);
        mp_error = MediaPlayer.create(this, R.raw.flip_error);
        mp_success = MediaPlayer.create(this, R.raw.flip_succes);
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        mp_jiangbei = MediaPlayer.create(this, R.raw.jiangbei);
        initAddViews();
        if (Constants.ENABLE_AD){
            AdCSJ adCSJ = new AdCSJ(this);
            adCSJ.useCSJAd();
        }
    }

    /**
     * Method...进行首页静态试图的创建
     */
    private void initAddViews() {
        // Index 4 of each row is both the view type selector and the view id: 1 builds a
        // LinearLayout, 3 or 4 a 60sp white centred TextView, and any other value an ImageView
        // loaded from strArray.
        int length = Paramter.DIFFER_ACTIVITY.length;
        View[] views = new View[length];
        for (int i = 0; i < length; i++) {
            if (Paramter.DIFFER_ACTIVITY[i][4] == 1) {
                views[i] = new LinearLayout(this);
                ((LinearLayout) views[i]).setOrientation(LinearLayout.VERTICAL);
            } else if (Paramter.DIFFER_ACTIVITY[i][4] > 2 && Paramter.DIFFER_ACTIVITY[i][4] < 5) {
                views[i] = new TextView(this);
                ((TextView) views[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, 60);
                ((TextView) views[i]).setTextColor(getResources().getColor(R.color.white));
                ((TextView) views[i]).setGravity(Gravity.CENTER);
            } else {
                views[i] = new ImageView(this);
                ((ImageView) views[i]).setScaleType(ImageView.ScaleType.FIT_XY);
                ((ImageView) views[i]).setImageBitmap(ImageFromAssets.getImageFromAssets(this, strArray[i]));
            }
            // Indices 0 to 3 of the row are passed to Paramter.setViews to size and place the view
            // before it is added.
            Paramter.setViews(this, views[i], Paramter.DIFFER_ACTIVITY[i][0], Paramter.DIFFER_ACTIVITY[i][1], Paramter.DIFFER_ACTIVITY[i][2], Paramter.DIFFER_ACTIVITY[i][3]);
            differ_rl.addView(views[i]);
            // These small integer ids are what the findViewById calls below rely on, so each value
            // at index 4 must be unique within differ_rl.
            views[i].setId(Paramter.DIFFER_ACTIVITY[i][4]);
        }

        // These lookups rely on the type rule in the loop above: 3 and 4 are TextViews, 1 is the
        // LinearLayout, and 7 and 8 are the two countdown digits.
        title_tv1 = differ_rl.findViewById(3);
        title_tv2 = differ_rl.findViewById(4);
        btm_img1 = differ_rl.findViewById(7);
        btm_img2 = differ_rl.findViewById(8);
        ll_box = differ_rl.findViewById(1);
        ll_box.setGravity(Gravity.CENTER_VERTICAL);

        //返回按钮
        differ_rl.findViewById(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DifferAcitivity.this.finish();
            }
        });

        //重新开始
        differ_rl.findViewById(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                success = 0;
                pages = 0;
                countDownTimer.cancel();
                startTime(60000);
                initAddItemViews();
            }
        });

        // The timer must exist before any replay click, since both replay handlers call
        // countDownTimer.cancel().
        startTime(60000);
        initAddItemViews();
    }

    private void startTime(long times) {
        //倒计时
        countDownTimer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, e.g. 42,300 ms gives 42, shown as the images for "4" and
                // "2"; 7 seconds becomes "0" and "7".
                int reamin_times = (int) (millisUntilFinished / 1000);
                String time = String.valueOf(reamin_times);
                // Taking one character for each image covers only values under 100, which a 60,000
                // ms timer stays within.
                if (reamin_times > 9) {
                    btm_img1.setImageBitmap(ImageFromAssets.getImageFromAssets(DifferAcitivity.this, "differ/differ_" + time.substring(0, 1) + "z.png"));
                    btm_img2.setImageBitmap(ImageFromAssets.getImageFromAssets(DifferAcitivity.this, "differ/differ_" + time.substring(1, 2) + "z.png"));
                } else {
                    btm_img1.setImageBitmap(ImageFromAssets.getImageFromAssets(DifferAcitivity.this, "differ/differ_0z.png"));
                    btm_img2.setImageBitmap(ImageFromAssets.getImageFromAssets(DifferAcitivity.this, "differ/differ_" + time + "z.png"));
                }
            }

            @Override
            public void onFinish() {
           //记录分值
                if (sub < success) {
                    SPUtils.put(DifferAcitivity.this,"differ_sub",success);
                    sub = success;
                }

                //显示倒计时结束画面
                showCarry();
            }
        }.start();
    }

    /**
     * Rebuilds the grid for a new round; the round's state (cur_err, is_click) is reset here, and
     * the header labels are refreshed.
     */
    private void initAddItemViews() {
        cur_err = true;
        ll_box.removeAllViews();

        // Reloaded from storage each round so the header shows the best value saved by a previous
        // run.
        sub = (int) SPUtils.get(this,"differ_sub",0);
        title_tv1.setText(String.valueOf(sub));

        is_click = true;
        Log.e("pages",String.valueOf(pages));
        title_tv2.setText(String.valueOf(pages));
        WindowManager wm = this.getWindowManager();
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        //不同图片所在的行
        int x = (int) (Math.random() * 3);
        // Picks a random level. MyData.randomIndexes supplies the two indices into that pair:
        // ints[0] for the odd tile and ints[1] for the rest.
        int img_index = (int) (Math.random() * imgArray.length);
        int[] ints = MyData.randomIndexes(2, imgArray[img_index].length);

        int child = 0;
        for (int i = 0; i < 3; i++) {
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setGravity(Gravity.CENTER);
            // child counts tiles row by row from 0 to 8, so the odd tile is number 3*x + y; for
            // example x = 1 and y = 2 gives tile 5, the last tile of the middle row.
            int y = (int) (Math.random() * 3);
            for (int j = 0; j < 3; j++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                // Tile size scales 273 on the Paramter reference width and height to this display;
                // multiplying before dividing keeps integer precision, e.g. a width of 1080
                // against a reference of 1080 stays 273.
                LinearLayout.LayoutParams lop = new LinearLayout.LayoutParams(width * 273 / Paramter.DEFAULT_WIDTH, height * 273 / Paramter.DEFAULT_HEIGHT);
                lop.setMargins(10, 10, 10, 10);
                if (child == 3 * x + y) {
                    // Tag 1 marks the only correct tile; the other tiles get no tag, which onClick
                    // treats as a wrong tap.
                    imageView.setTag(1);
                    imageView.setImageBitmap(ImageFromAssets.getImageFromAssets(DifferAcitivity.this, imgArray[img_index][ints[0]]));
                } else {
                    imageView.setImageBitmap(ImageFromAssets.getImageFromAssets(DifferAcitivity.this, imgArray[img_index][ints[1]]));
                }
                imageView.setOnClickListener(this);
                child++;
                imageView.setLayoutParams(lop);
                linearLayout.addView(imageView);
            }
            ll_box.addView(linearLayout);
        }
    }

    @Override
    public void onClick(View v) {
        //增加点击限制
        if (!is_click) return;

        // Locked until a correct tap builds a new grid (which sets it again) or a wrong tap's
        // shake animation ends.
        is_click = false;
        click_mp.start();
        if (v.getTag() != null) {
            if ((int) v.getTag() == 1) {
                pages++;  //记录正确的点击数
                mp_success.start();
                // A round with an earlier wrong tap still raises pages but not success; e.g. wrong
                // then right gives pages + 1 and success unchanged.
                if (cur_err) success++;  //如果这关没有点击错误，则此关计分
                initAddItemViews();
            } else {
                cur_err = false;
            }
        } else {
            // Marks this round as no longer scoring even if the odd tile is found later.
            cur_err = false;
            v.startAnimation(shake);
            mp_error.start();
            // The listener is shared by every tile through the one shake Animation, and its end
            // callback is what lets taps through again after a wrong one.
            shake.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    is_click = true;

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Builds the end overlay from Paramter.DIFFER_ACTIVITY_CARRY with the same id-as-type scheme
     * as the header, then wires its buttons and shows the scores.
     */
    private void showCarry() {
        if (mp_jiangbei != null) {
            mp_jiangbei.start();
        }
        // Entry i is loaded only when row i builds an ImageView, so it must follow
        // DIFFER_ACTIVITY_CARRY's row order.
        String[] imgs = {"flip_sxz.png", "differ/differ_carrybgz.png", "", "", "btn_homez.png", "replaysz.png"};
        differ_carry.setVisibility(View.VISIBLE);
        int length = Paramter.DIFFER_ACTIVITY_CARRY.length;
        View views[] = new View[length];
        for (int i = 0; i < length; i++) {
            // Id 2 becomes a 72sp brown score text and id 3 a 40sp white count text; every other
            // id becomes an image.
            if (Paramter.DIFFER_ACTIVITY_CARRY[i][4] > 1 && Paramter.DIFFER_ACTIVITY_CARRY[i][4] < 4) {
                views[i] = new TextView(this);
                ((TextView) views[i]).setGravity(Gravity.CENTER);
                if (Paramter.DIFFER_ACTIVITY_CARRY[i][4] == 2) {
                    ((TextView) views[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, 72);
                    ((TextView) views[i]).setTextColor(Color.parseColor("#a16a41"));
                } else {
                    ((TextView) views[i]).setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                    ((TextView) views[i]).setTextColor(getResources().getColor(R.color.white));
                }
            } else {
                views[i] = new ImageView(this);
                ((ImageView) views[i]).setScaleType(ImageView.ScaleType.FIT_XY);
                ((ImageView) views[i]).setImageBitmap(ImageFromAssets.getImageFromAssets(this, imgs[i]));
            }
            Paramter.setViews(this, views[i], Paramter.DIFFER_ACTIVITY_CARRY[i][0], Paramter.DIFFER_ACTIVITY_CARRY[i][1], Paramter.DIFFER_ACTIVITY_CARRY[i][2], Paramter.DIFFER_ACTIVITY_CARRY[i][3]);
            differ_carry.addView(views[i]);
            views[i].setId(Paramter.DIFFER_ACTIVITY_CARRY[i][4]);
        }

        //转盘图运动
        ImageView speed_img = differ_carry.findViewById(0);
        // The view with id 0 turns one full circle every 6 seconds at constant speed, repeating
        // until cancelled.
        animator = ObjectAnimator.ofFloat(speed_img, "rotation", new float[]{0, 359});
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator((new LinearInterpolator()));
        animator.setDuration(6000);
        animator.start();

        ImageView upage = differ_carry.findViewById(4);
        ImageView flip_replays = differ_carry.findViewById(5);

        upage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DifferAcitivity.this.finish();
            }
        });

        // Same reset as the header's replay, plus stopping the dial and emptying the overlay so
        // the next showCarry rebuilds it without duplicate views.
        flip_replays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                success = 0;
                pages = 0;
                countDownTimer.cancel();
                startTime(60000);
                animator.cancel();
                differ_carry.setVisibility(View.GONE);
                differ_carry.removeAllViews();
                initAddItemViews();
            }
        });

        TextView sub_tv = differ_carry.findViewById(2);
        TextView cards_tv = differ_carry.findViewById(3);

        // sub has already been raised in onFinish when this run set a new best, so it shows the
        // higher of the two.
        sub_tv.setText(String.valueOf(sub));
        cards_tv.setText(String.valueOf(pages));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The run's clock stops with the screen, so it cannot open the end screen afterwards.
        countDownTimer.cancel();
        // Null when the end screen was never shown in this screen's life.
        if (animator != null) {
            animator.cancel();
        }
        click_mp.release();
        mp_error.release();
        mp_success.release();
        // Cleared to null after release so the null check in showCarry will not start a released
        // player.
        if (mp_jiangbei != null) {
            mp_jiangbei.pause();
            mp_jiangbei.stop();
            mp_jiangbei.reset();
            mp_jiangbei.release();
            mp_jiangbei = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
