/*
 * Runs a timed card-matching game over eight levels: each level lays out a grid holding two copies
 * of randomly chosen images, shows them face up for two seconds, then covers them and starts a
 * countdown. setData builds the board and arms the timers, and ImgClick handles picks two at a
 * time. A matched pair explodes, while a mismatched pair shakes and is covered again. Progress p
 * is counted up by a Handler tick running beside a CountDownTimer of the same total length, and
 * its value when the board is cleared sets a zero-to-three star score. When every pair is found,
 * nextQuestion records the stars and advances the level, and showGG plays the success or timeout
 * sound before the next board is built; the highest level reached persists in SPUtils under
 * "pages".
 */
package com.solderio.guo.shu.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.adpter.FlipAdapter;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.bean.FlipBaen;
import com.solderio.guo.shu.tools.AdapterUtil;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.ImgHelper;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.MyData;
import com.solderio.guo.shu.view.ExplosionField;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements the adapter's child-click callback so a tap in the level list starts that level.
 */
public class FlipActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {


    @BindView(R.id.pages_box)
    LinearLayout pages_box;
    @BindView(R.id.pages_1)
    ImageView pages_1;
    @BindView(R.id.pages_2)
    ImageView pages_2;

    @BindView(R.id.pages_3)
    ImageView pages_3;
    @BindView(R.id.rv)
    RecyclerView rv;
    private FlipAdapter adapter;
    private List<FlipBaen> flipBaens;
    @BindView(R.id.back)
    ImageView back;
    private Animation shake;
    @BindView(R.id.flip_time)
    TextView flip_time;
    private CountDownTimer countDownTimer;

    /**
     * Current level, 1 to 8 in play; any other value makes setData build an empty board.
     */
    private int pages; //关卡
    /**
     * Pairs matched on the current board; the level is complete when this equals carry.
     */
    private int current; //当前题数
    /**
     * Every card container of the current board, in tag order; xRunnable covers each one when the
     * preview ends.
     */
    private List<ConstraintLayout> addRlList; //存放创建rl容器
    @BindView(R.id.rl_box)
    LinearLayout rl_box;
    /**
     * Pairs on the board, half the card count, e.g. 6 for the 4x3 grid of level 4.
     */
    private int carry; //对数
    /**
     * Face image for each card index; a card's tag indexes this list, and two picks match when
     * their entries are equal strings.
     */
    private List<String> listSrc; //背景图片乱序
    /**
     * Raw sound resource for each card index, filled in the same order as listSrc.
     */
    private List<Integer> listInt; //音频乱序
    private MediaPlayer flip_kp; //声音
    private MediaPlayer wrong_mp; //声音
    private MediaPlayer wrong_succ_mp; //声音
    /**
     * Name clip for the latest match; its own completion listener releases it and sets this to
     * null unless a newer match has replaced it.
     */
    private MediaPlayer name_mp; //音频
    /**
     * Endless spin of the flip_sx image, one turn per 6000 ms, cancelled in onDestroy.
     */
    private ObjectAnimator rotation;

    /**
     * 44 face images; each board draws carry indexes into this array.
     */
    private String[] src = {"flip_act1z.png", "flip_act2z.png", "flip_act3z.png", "flip_act4z.png",
            "flip_act5z.png", "flip_act6z.png", "flip_act7z.png", "flip_act8z.png", "flip_act9z.png",
            "flip_act10z.png", "flip_act11z.png", "flip_act12z.png", "flip_act13z.png",
            "flip_act14z.png", "flip_act15z.png", "flip_act16z.png", "flip_act17z.png", "flip_act18z.png",
            "flip_act19z.png", "flip_act20z.png", "flip_act21z.png", "flip_act22z.png",
            "flip_act23z.png", "flip_act24z.png", "flip_act25z.png", "flip_act26z.png", "flip_act27z.png",
            "flip_act28z.png",
            "flip_act29z.png", "flip_act30z.png", "flip_act31z.png", "flip_act32z.png", "flip_act33z.png",
            "flip_act34z.png", "flip_act35z.png", "flip_act36z.png", "flip_act37z.png", "flip_act38z.png",
            "flip_act39z.png", "flip_act40z.png", "flip_act41z.png", "flip_act42z.png", "flip_act43z.png",
            "flip_act44z.png"};
    /**
     * Four frame sets for the overlay played on a picked card; boxBQ picks one at random.
     */
    private String[][] str_bq = {{"flip_bq1_1z.png", "flip_bq1_2z.png",},
            {"flip_bq2_1z.png", "flip_bq2_2z.png"},
            {"flip_bq3_1z.png", "flip_bq3_2z.png", "flip_bq3_3z.png",},
            {"flip_bq4_1z.png", "flip_bq4_2z.png",}};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flip;
    }

    /**
     * When true, setData reloads the level from SPUtils; callers that have already set pages clear
     * it first, and setData sets it back to true.
     */
    private boolean isPages = true;
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        FlipBaen bean = (FlipBaen) adapter.getData().get(position);
        // Hides the level list, stops the running countdown and shows the board before building
        // the chosen level.
        rv.setVisibility(View.GONE);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        flip_time.setText("");
        kuang_box.setVisibility(View.VISIBLE);
        pages = bean.getPages();
        // Keeps the chosen level; without this, setData would replace pages with the stored one.
        isPages = false;
        setData();
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The shake animation and the short sound players are created once, reused for every board
        // and released in onDestroy.
        shake = AnimationUtils.loadAnimation(this, R.anim.shake);  //加载动画
        flip_kp = MediaPlayer.create(FlipActivity.this, R.raw.flip_kp);//音频
        succmp = MediaPlayer.create(FlipActivity.this, R.raw.jiangbei);
        timeout = MediaPlayer.create(FlipActivity.this, R.raw.timeout);
        wrong_mp = MediaPlayer.create(FlipActivity.this, R.raw.comp_faile);
        wrong_succ_mp = MediaPlayer.create(FlipActivity.this, R.raw.comp_pass);
        flip_time.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "flip_jishiz.png")));
        pages_box.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "flip_00boxz.png"))); //pages
        kuang_box2.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "flip_kbox1z.png"));
        rl_box.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "flip_kbox2z.png")));
        pages_2.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "flip_000z.png")); //最前
        pages_3.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "flip_008z.png")); //最后
        replay.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "replaysz.png")); //重玩或下一关公用
        //转圈 flip_sx
        flip_sx.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "flip_sxz.png"));
        rotation = ObjectAnimator.ofFloat(flip_sx, "rotation", 0f, 359f);
        rotation.setRepeatCount(ValueAnimator.INFINITE); //设置重复次数
        rotation.setInterpolator(new LinearInterpolator());
        rotation.setDuration(6000);
        rotation.start();

        back.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "backz.png"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FlipActivity.this.finish();
            }
        });

        // The code treats -1 as no level saved yet and starts at level 1.
        SPUtils spUtils = SPUtils.getInstance();
        pages = spUtils.getInt("pages");
        rv.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "flip_kkz.png")));
        rv.setLayoutManager(new GridLayoutManager(FlipActivity.this, 4));
        // Both branches end in setData, which reads "pages" again because isPages is true; the
        // first branch only seeds it with 1.
        if (pages == -1) {
            spUtils.put("pages", 1);
            pages = 1;
            setData();

        } else {
            setData();

        }
        //设置广告
        if (Constants.ENABLE_AD) {
            new AdCSJ(this).useCSJAd();
        }
    }


    @OnClick({R.id.pages_box, R.id.replay})
    public void onViewClicked(View view) {
        // The level badge toggles between the level list and the board; only visibility changes,
        // so a running countdown and tick carry on.
        switch (view.getId()) {
            case R.id.pages_box:
                if (rv.getVisibility() == View.VISIBLE) {
                    rv.setVisibility(View.GONE);
                    kuang_box.setVisibility(View.VISIBLE);
                } else {
                    rv.setVisibility(View.VISIBLE);
                    kuang_box.setVisibility(View.GONE);
                }
                break;
            // Replay is made visible in onFinish and hidden in nextQuestion; with isPages false it
            // rebuilds the current level unchanged.
            case R.id.replay:
                gg_box.setVisibility(View.GONE);
                flip_time.setText("");
                isPages = false;
                setData();

                break;
        }
    }


    private Handler handler;
    @BindView(R.id.kuang_box)
    ConstraintLayout kuang_box;
    @BindView(R.id.kuang_box2)
    ImageView kuang_box2;
    /**
     * Elapsed time in hundredths of the level's limit: one step per hrTime ms, so 100 means time
     * is up.
     */
    int p = 0; //计时进度
    private Runnable runnable;
    /**
     * Tick interval in ms, set per level in setData; the countdown lasts 100 times this, e.g. 200
     * ms gives 20 s on level 1.
     */
    private int hrTime = 1800; //计时间隔(毫秒)
    private ExplosionField mExplosionField1, mExplosionField2; //粉碎效果
    /**
     * Gates card taps: false during the 2-second preview and while a picked pair is resolving.
     */
    private boolean isClick = true;
    /**
     * Cards picked in the current turn, zero to two; replaced with a new list once a pair is
     * resolved.
     */
    private List<ConstraintLayout> rlList = new ArrayList<>();//选题容器rl

    /**
     * Builds the board for the level and arms its timers. The countdown is not cancelled here;
     * onItemChildClick and the success-sound listener cancel it before calling.
     */
    private void setData() {
        isClick = true;
        p = 0;
        // Drops a pending tick and a pending reveal from the previous board so they cannot run
        // against the new one.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (xHandler != null) {
            xHandler.removeCallbacks(xRunnable);
            xHandler.removeCallbacksAndMessages(null);
        }
        if (isPages) { //判断是否选择关卡
            //设置关卡
            SPUtils spUtils = SPUtils.getInstance();
            pages = spUtils.getInt("pages");
            if (pages == -1) {
                spUtils.put("pages", 1);
                pages = 1;
            }
            // Seeds this level's star record with 0 when none is stored.
            if (spUtils.getInt("pagexx" + pages) == -1) {
                spUtils.put("pagexx" + pages, 0);
            }
            adapter = new FlipAdapter(pages);
            rv.setAdapter(adapter);
            flipBaens = MyData.getFlipBaen(this, R.raw.flip_rv);
            AdapterUtil.notifyAdapter(adapter, 1, flipBaens);
        } else {
            SPUtils spUtils = SPUtils.getInstance();

            // The adapter gets the stored level here, while pages keeps the chosen or current one.
            adapter = new FlipAdapter(spUtils.getInt("pages"));
            rv.setAdapter(adapter);
            flipBaens = MyData.getFlipBaen(this, R.raw.flip_rv);
            AdapterUtil.notifyAdapter(adapter, 1, flipBaens);
        }
        isPages = true;
        adapter.setOnItemChildClickListener(FlipActivity.this);
        // Level badge named from the level number, e.g. "flip_003z.png" for level 3.
        pages_1.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "flip_00" + pages + "z.png"));
        current = 0; //当前题数
        rl_box.removeAllViews();
        int pagesC = 0,cols,rows;
        // Every grid has an even card count. For example, level 8 is 6x5 = 30 cards, 15 pairs and
        // 2400 ms ticks, for a 240-second limit.
        switch (pages){
            case 1:
                rows=2;
                cols=2;
                hrTime = 200;
                break;
            case 2:
                rows=3;
                cols=2;
                hrTime = 300;
                break;
            case 3:
                rows=4;
                cols=2;
                hrTime = 600;
                break;
            case 4:
                rows=4;
                cols=3;
                hrTime = 1200;
                break;
            case 5:
                rows=4;
                cols=4;
                hrTime = 1500;
                break;
            case 6:
                rows=5;
                cols=4;
                hrTime = 1800;
                break;
            case 7:
                rows=6;
                cols=4;
                hrTime = 2100;
                break;
            case 8:
                rows=6;
                cols=5;
                hrTime = 2400;
                break;
            // Any other level leaves rows and cols at 0, so no cards are built and carry is 0.
            default:
                rows=0;
                cols=0;
        }
       pagesC=rows*cols;
        // A new tick handler for each board, because the runnable sets handler to null once p
        // reaches 100.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                // Re-posted before counting, so ticks keep coming until p reaches 100, or passes
                // it when onFinish has already set 100.
                handler.postDelayed(this, hrTime); //每隔 hrTime 毫秒计数一次
                p++;
                if (p >= 100) {
                    handler.removeCallbacks(this);
                    handler.removeCallbacksAndMessages(null);
                    handler = null;
                    return;
                }
            }
        };
        //数据处理
        int carry = (pagesC / 2);
        // The loop below adds each drawn image index twice, once for each card of the pair.
        int[] ints = MyData.randomIndexes(carry, src.length); //获取不重复的随机数
        listSrc = new ArrayList<>();
        listInt = new ArrayList<>();
        // The outer loop runs twice, so listSrc holds the drawn images in order and then again,
        // e.g. [a, b, a, b] on level 1, with listInt filled alongside.
        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < ints.length; j++) {
                listSrc.add(src[ints[j]]);
                listInt.add(MyData.FRUIT_CH[ints[j]]);
            }
        }
        this.carry = carry;
        //打乱数组
        MyData.shuffle1(listSrc, listInt);
        addRlList = new ArrayList<>(); //销毁rl

        // Overrides the true set at the start: taps stay off until xRunnable ends the preview.
        isClick = false; //暂停选题
        //首次显示数据行列
        rlList = new ArrayList<>(); //选题容器rl
        int b = 0;
        // Rows get height 0 with weight 1 and cards get width 0 with weight 1, so rows share
        // rl_box's height equally and cards share a row's width.
        for (int i = 0; i < rows; i++) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
            layoutParams.setMargins(0, ConvertUtils.dp2px(4), 0, ConvertUtils.dp2px(4));
            LinearLayout linearLayout = new LinearLayout(this);
            linearLayout.setHorizontalGravity(Gravity.NO_GRAVITY);
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setClipChildren(false); // 设置缩放不隐藏图片边缘
            linearLayout.setClipToPadding(false);
            for (int j = 0; j < cols; j++) {
                final View view = View.inflate(this, R.layout.flip_img, null);
                ConstraintLayout flip_img = view.findViewById(R.id.flip_img);
                ImageView flip_img_act = view.findViewById(R.id.flip_img_act);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                layoutParam.setMargins(ConvertUtils.dp2px(4), 0, ConvertUtils.dp2px(4), 0);
                flip_img.setLayoutParams(layoutParam);
                flip_img_act.setImageBitmap(ImageFromAssets.getImageFromAssets(this, listSrc.get(b)));
                // The tag is the card's index into listSrc and listInt, counted row by row: in a
                // 4x3 grid, the second card of the third row gets 2*3+1 = 7.
                flip_img.setTag(b);
                flip_img.setOnClickListener(new ImgClick());
                flip_img.startAnimation(AnimationUtils.loadAnimation(this, R.anim.flip_xuanzhuan));
                addRlList.add(flip_img);
                b = b + 1;
                linearLayout.addView(view);
            }
            rl_box.addView(linearLayout);
        }

        xHandler = new Handler();
        // Ends the preview: enables taps, starts the countdown and the first tick, and grows a
        // blank cover over every card.
        xRunnable = new Runnable() {
            @Override
            public void run() {
                isClick = true; //开通选题
                flip_kp.start();
                // 100 ticks of hrTime equal this duration, so both run out together, e.g. 1500 ms
                // × 100 = 150000 ms, shown as 02:30 on level 5.
                startTime(hrTime * 100L);
                handler.postDelayed(runnable, hrTime);
                for (ConstraintLayout constraintLayout : addRlList) {
                    xuanzhuan(constraintLayout, false);
                    ((ImageView) constraintLayout.findViewById(R.id.flip_img2)).setImageBitmap(ImageFromAssets.getImageFromAssets(FlipActivity.this, "flip_kp_nonez.png"));
                }
            }
        };
        // Cards stay face up and untappable for 2000 ms before xRunnable runs.
        xHandler.postDelayed(xRunnable, 2000);
    }

    private Handler xHandler;
    private Runnable xRunnable;

    private MediaPlayer succmp;
    private MediaPlayer timeout;

    /**
     * Called when the last pair's explosion ends: stops the tick, stores the stars under "pagexx"
     * plus the level, advances pages and shows the success panel.
     */
    private void nextQuestion() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (pages > 8) {
            return;
        }
        SPUtils spUtils = SPUtils.getInstance();
        int stars;
        // Star thresholds on p: 0–30 gives 3, 31–70 gives 2, 71–99 gives 1, and 100 gives 0.
        // Example: level 1 cleared after 12 s is 12000 / 200 = 60 ticks, so two stars.
        if (p >= 0 && p <= 30) {
            stars = 3; //三星
        } else if (p <= 70) {
            stars = 2; //两星
        } else if (p < 100) {
            stars = 1; //一星
        } else {
            stars = 0;
        }
        spUtils.put("pagexx" + pages, stars);
        pages += 1;
        replay.setVisibility(View.GONE);
        // Level 8 is the last; clearing it keeps pages at 8, so the next board repeats level 8.
        if (pages == 9) {
            pages = 8;
        }
        showGG(true);
    }

    /**
     * Shows the result panel. bl chooses only the image; p chooses between the success and timeout
     * sounds and decides whether play moves on.
     */
    private void showGG(boolean bl) {
        gg_img.removeAllViews();
        gg_box.setVisibility(View.VISIBLE);
        String url;
        if (bl) {
            url = "flip_ggz.png";
        } else {
            url = "flip_ssz.png";
        }
        ImageView img = new ImageView(this);
        img.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        img.setImageBitmap(ImageFromAssets.getImageFromAssets(this, url));
        gg_img.addView(img);
        // p below 100 means the board was cleared in time; the countdown is still running and is
        // stopped here.
        if (p < 100) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            succmp.start();
            // The next board is built only when this sound ends, so the panel stays up until then.
            succmp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    gg_box.setVisibility(View.GONE);
                    if (pages < 9) {
                        SPUtils spUtils = SPUtils.getInstance();
                        int pages1 = spUtils.getInt("pages");
                        if (pages1 != -1) {
                            // A higher level is stored, and setData reads it back. Otherwise the
                            // stored level is equal or higher, so isPages is cleared to keep the
                            // advanced pages, e.g. replaying level 2 with level 5 stored goes on
                            // to level 3.
                            if (pages1 < pages) {
                                spUtils.put("pages", pages);
                            } else {
                                isPages = false;
                            }
                        } else {
                            spUtils.put("pages", pages);
                        }
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        flip_time.setText("");
                        setData();
                    }
                }
            });
        } else {
            // Only the sound plays here; the board stays until replay or a level choice.
            timeout.start();
        }
    }

    @BindView(R.id.replay)
    ImageView replay;
    @BindView(R.id.gg_box)
    RelativeLayout gg_box;
    @BindView(R.id.gg_img)
    RelativeLayout gg_img;
    @BindView(R.id.flip_sx)
    ImageView flip_sx;

    /**
     * Animates a card's cover, flip_img2, over 100 ms along the x axis. With b true it shrinks
     * from full width to zero, uncovering the card; with b false it grows from zero to full width,
     * covering it.
     */
    private void xuanzhuan(ConstraintLayout flip_img, boolean b) {
        ImageView flip_img2 = flip_img.findViewById(R.id.flip_img2);
        if (b) {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(flip_img2, "scaleX", 1, 0);
            scaleX.setDuration(100);
            scaleX.start();
        } else {
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(flip_img2, "scaleX", 0, 1);
            scaleX.setDuration(100);
            scaleX.start();
        }
    }

    /**
     * Loads every frame of one random set from str_bq and plays them on a new ImageView added to
     * img_bq; the mismatch path hides and empties img_bq again.
     */
    private void boxBQ(RelativeLayout img_bq) {
        img_bq.setVisibility(View.VISIBLE);
        Random random = new Random();
        int i = random.nextInt(str_bq.length);
        List<Bitmap> bitmaps = new ArrayList<>();
        for (int j = 0; j < str_bq[i].length; j++) {
            bitmaps.add(ImageFromAssets.getImageFromAssets(this, str_bq[i][j]));
        }
        View view = LayoutInflater.from(FlipActivity.this).inflate(R.layout.flip_bq, null);
        ImageView flip_bq = view.findViewById(R.id.flip_bq);
        flip_bq.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyAnimationEx myAnimationEx = new MyAnimationEx(bitmaps, flip_bq, 1);
        myAnimationEx.play(0, 300, 0);
        img_bq.addView(flip_bq);
    }

    /**
     * Handles a tap on a card container: uncovers it, adds it to rlList and, on the second pick,
     * compares the two cards by their listSrc entries.
     */
    private class ImgClick implements View.OnClickListener {
        @Override
        public void onClick(final View view) { //view为constraintLayout
            if (!isClick) { //判断是否开通选题
                return;
            }
            // A second tap on the card already picked is ignored, so a card cannot pair with
            // itself.
            if (rlList.size() > 0) {

                if (rlList.get(0) == view) {
                    return;
                }
            }
            final RelativeLayout img_bq = view.findViewById(R.id.flip_img_bq);
            // On a match, the name sound is taken at this index, which belongs to the second card
            // picked.
            int tag = (int) view.getTag();
            flip_kp.start();

            xuanzhuan((ConstraintLayout) view, true);
            rlList.add((ConstraintLayout) view);
            //添加bq
            boxBQ(img_bq);

            // Taps stay off from here until the explosion or the shake finishes.
            if (rlList.size() == 2) {
                isClick = false;
                if (
                        listSrc.get((Integer) rlList.get(0).getTag()).equals(listSrc.get((Integer) rlList.get(1).getTag()))
                ) {
                    // Once onFinish has set p to 100, the pair is not counted and taps stay off.
                    if (p >= 100) { //已超时
                        return;
                    }
                    current += 1;

                    wrong_succ_mp.start();
                    name_mp = MediaPlayer.create(FlipActivity.this, listInt.get(tag));
                    name_mp.start();
                    name_mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // mp is the player that finished; a later match may already hold
                            // name_mp.
                            mp.pause();
                            mp.stop();
                            mp.reset();
                            mp.release();
                            if (name_mp == mp) {
                                name_mp = null;
                            }
                        }
                    });

                    // Both cards explode, but only the first field's listener moves the game on,
                    // once its animation ends.
                    mExplosionField1 = ExplosionField.attach2Window(FlipActivity.this);
                    mExplosionField2 = ExplosionField.attach2Window(FlipActivity.this);
                    mExplosionField1.explode(rlList.get(0));
                    mExplosionField2.explode(rlList.get(1));

                    mExplosionField1.mListener = new ExplosionField.PageOnChangeListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // After the last pair, e.g. the 15th on level 8, the level ends;
                            // otherwise taps resume.
                            if (current == carry) {
                                nextQuestion();
                            } else {
                                isClick = true;
                            }
                        }
                    };

                    mExplosionField2.mListener = new ExplosionField.PageOnChangeListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {


                        }
                    };
                    //重置数组
                    rlList = new ArrayList<>();
                } else {
                    // Both cards run the same shake Animation object.
                    wrong_mp.start();

                    for (final ConstraintLayout rl : rlList) {

                        rl.startAnimation(shake);

                        shake.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                // The shared animation keeps only the last card's listener, so
                                // both effects are hidden and both covers restored through rlList.
                                for (ConstraintLayout picked : rlList) {
                                    RelativeLayout img_bq = picked.findViewById(R.id.flip_img_bq);
                                    if (img_bq.getVisibility() == View.VISIBLE) {
                                        img_bq.setVisibility(View.GONE);
                                        img_bq.removeAllViews();
                                    }
                                }
                                // rlList still holds both mismatched cards here, because taps stay
                                // off until this listener runs.
                                ObjectAnimator scaleX = ObjectAnimator.ofFloat(rlList.get(0).findViewById(R.id.flip_img2), "scaleX", 0, 1);
                                scaleX.setDuration(100);
                                scaleX.start();
                                ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(rlList.get(1).findViewById(R.id.flip_img2), "scaleX", 0, 1);
                                scaleX2.setDuration(100);
                                scaleX2.start();
                                rlList = new ArrayList<>();
                                isClick = true;
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }


                }
            }

        }
    }

    /**
     * Stops the tick, the countdown and a pending reveal so none touches views after the activity
     * is gone, and frees the players.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (xHandler != null) {
            xHandler.removeCallbacks(xRunnable);
            xHandler.removeCallbacksAndMessages(null);
        }
        rotation.cancel();
        flip_kp.release();
        succmp.release();
        timeout.release();
        wrong_mp.release();
        wrong_succ_mp.release();
        // name_mp is null before the first match and after its clip has finished.
        if (name_mp != null) {
            name_mp.release();
        }

    }
    /**
     * Starts a countdown of time ms that refreshes flip_time each second and, on finishing, marks
     * the board as timed out.
     */
    private void startTime(long time) {
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                //每间隔一秒执行这个方法
                String s = formatTime(millisUntilFinished);
                flip_time.setText(s);
            }

            @Override
            public void onFinish() {
                Log.e("asd", String.valueOf(p));
                // Setting p to 100 makes the tick loop stop on its next run, and makes the match
                // check and showGG treat the board as timed out.
                p = 100;
                flip_time.setText("00:00");
                replay.setVisibility(View.VISIBLE);
                showGG(false);
            }
        };
        countDownTimer.start();
    }


    /**
     * Formats ms as zero-padded mm:ss, cut down to whole seconds; e.g. 65400 gives 65 s, shown as
     * "01:05".
     */
    public String formatTime(long time) {
        long i = time / 1000;
        int minutes = (int) (i / 60);
        int seconds = (int) (i % 60);
        String t = "";
        if (minutes < 10) {
            if (seconds < 10) {
                t = "0" + minutes + ":" + "0" + seconds;
            } else {
                t = "0" + minutes + ":" + "" + seconds;
            }
        } else {
            if (seconds < 10) {
                t = minutes + ":" + "0" + seconds;
            } else {
                t = minutes + ":" + "" + seconds;
            }
        }
        return t;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the onResume call so the analytics agent sees each session's start and end.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
