/*
 * Runs a timed drag-and-drop picture puzzle. The player picks one of 21 pictures and a level of 6,
 * 9 or 16 pieces, presses start, and drags shuffled pieces from a bottom tray onto matching slots
 * over an outline before a countdown bar empties. setData rebuilds the board for the current pages
 * and round. The start button moves the first pieces into the tray and calls startTopic, whose
 * handler ticks startPos until pos reaches 100. onDrag counts correct drops and refills the tray
 * from listImg; on the last piece, showCarry plays a sound and later calls showGoClick to reset.
 * mHandler is shared by the countdown and that delayed reset, and mHandlerNone cancels both.
 */
package com.solderio.guo.shu.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.DragEvent;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.Paramter;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.ImgHelper;
import com.solderio.guo.shu.tools.MyData;
import com.solderio.guo.shu.view.PtDragShadowBuilder;

import java.util.ArrayList;
import java.util.List;

/*
 * 拼图
 * */
public class PinTuActivity extends BaseActivity implements View.OnTouchListener, View.OnDragListener, MediaPlayer.OnCompletionListener {
    /**
     * initViewTitle reads title_img[i] for each row of PINTU_ACTIVITY_TITLE, so this array needs
     * at least as many entries as that table has rows.
     */
    private String[] title_img = {"backz.png", "btn_menuz.png", "ptimg/pintu_kuangz.png", "ptimg/pt_pay1z.png",
            "ptimg/point1z.png", "ptimg/point2z.png", "ptimg/point3z.png", "ptimg/pt_actz.png"};

    /**
     * Seven rows of three thumbnails give 21 pictures, the same count as pt_img and animal_mp;
     * each thumbnail's flat index 0..20 becomes pages 1..21.
     */
    private String[][] show_img = {{"pt_b1z.png", "pt_b2z.png", "pt_b3z.png"}, {"pt_b4z.png", "pt_b5z.png", "pt_b6z.png"},
            {"pt_b7z.png", "pt_b8z.png", "pt_b9z.png"}, {"pt_b10z.png", "pt_b11z.png", "pt_b12z.png"},
            {"pt_b13z.png", "pt_b14z.png", "pt_b15z.png"}, {"pt_b16z.png", "pt_b17z.png", "pt_b18z.png"},
            {"pt_b19z.png", "pt_b20z.png", "pt_b21z.png"}};

    /**
     * Indexed by pages - 1 to set the finished picture behind the slots; showCarry wraps pages
     * back to 1 once it reaches 22, so indexes stay 0..20.
     */
    private String[] pt_img = {"pt_a1z.png", "pt_a2z.png", "pt_a3z.png", "pt_a4z.png", "pt_a5z.png", "pt_a6z.png",
            "pt_a7z.png", "pt_a8z.png", "pt_a9z.png", "pt_a10z.png", "pt_a11z.png", "pt_a12z.png", "pt_a13z.png",
            "pt_a14z.png", "pt_a15z.png", "pt_a16z.png", "pt_a17z.png", "pt_a18z.png", "pt_a19z.png", "pt_a20z.png",
            "pt_a21z.png"
    };

    @BindView(R.id.pt_content)
    RelativeLayout pt_content;//顶部显示
    @BindView(R.id.conetntImg)
    ImageView conetntImg;//背景
    @BindView(R.id.pt_box)
    RelativeLayout pt_box;//拖拽
    @BindView(R.id.pt_imgbg)
    ImageView pt_imgbg;//拼完后显示的背景
    @BindView(R.id.pt_bottom)
    LinearLayout pt_bottom;//底部拖拽
    @BindView(R.id.pt_title)
    RelativeLayout pt_title;//标题工具栏
    @BindView(R.id.pt_show)
    RelativeLayout pt_show;//动物图片显示
    @BindView(R.id.show_ll)
    LinearLayout show_ll;
    @BindView(R.id.show_icon)
    ImageView show_icon;
    @BindView(R.id.show_content)
    ScrollView show_content;
    @BindView(R.id.alike_time_none)
    RelativeLayout alike_time_none;
    //动物音频
    private int[] animal_mp = {6, 9, 21, 38, 42, 13, 22, 2,
            1, 7, 31, 8, 26, 25, 4, 40, 16, 15, 41, 17, 34};

    /**
     * mRunnable is the countdown tick. startTopic and showCarry each create a fresh Handler, and
     * mHandlerNone sets it back to null.
     */
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Delay in milliseconds between ticks. A run lasts 100 ticks, so 300, 600 and 900 give 30, 60
     * and 90 seconds.
     */
    private int hTimes = 600;

    /**
     * True while the outline is drawn at 0.8 alpha; the swch button flips it.
     */
    private boolean isAlpha = true;//是否半透明

    /**
     * Set by any drop on a slot and read when the drag ends, to tell a drop that missed every
     * slot.
     */
    private boolean isDrop = false;//避免重复消息

    private ImageView swch;
    private int dragCount = 0;//拖拽成功次数
    private int isCround = 6;

    /**
     * Holds one image per row of PINTU_ACTIVITY_POS. Index 1 is the bar whose width startPos
     * shrinks.
     */
    private List<ImageView> posList = new ArrayList<>();//进度条
    /**
     * Full width in pixels of the bar row flagged 1 in PINTU_ACTIVITY_POS, scaled from design
     * width to screen width.
     */
    private int pos_w;//时间条显示

    /**
     * Blocks a second start press until showGoClick sets it back to true.
     */
    private boolean is_go = true;//可否点击开始
    private ImageView title_go;
    /**
     * Number of pieces on the board, 6, 9 or 16. setData throws on any other value. Round6916Click
     * sets it together with hTimes.
     */
    private int round = 6;
    /**
     * One-based picture number; used both in asset names and as animal_mp[pages - 1].
     */
    private int pages = 1;

    /**
     * These five are created once in initView and released in onDestroy; carry_mp is made on each
     * timeout and released by onCompletion.
     */
    private MediaPlayer raw_select, raw_comp_faile, raw_comp_pass,mp_click, mp_success, carry_mp;
    private MediaPlayer mp;

    /**
     * Slot views inside pt_box, tagged with their piece index so onDrag can compare them with the
     * dragged piece's tag.
     */
    private List<ImageView> dragImgList = new ArrayList<>();
    private ObjectAnimator animator;
    /**
     * Level buttons, the title rows whose id is 4, 5 or 6, kept in title-table order.
     */
    private List<ImageView> roundImgList = new ArrayList<>();

    /**
     * Builds the views first, then creates the sounds. The level click posted in initViewTitle
     * runs only after this method returns, so mp_click exists by the time it fires.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initViewTitle();
        initViewRL();
        initViewShow();
        initTimeNone();
        setData();

        raw_select = MediaPlayer.create(this, R.raw.select);
        raw_comp_faile = MediaPlayer.create(this, R.raw.comp_faile);
        raw_comp_pass = MediaPlayer.create(this, R.raw.comp_pass);
        mp_click = MediaPlayer.create(this, R.raw.flip_click);
        mp_success = MediaPlayer.create(this, R.raw.pt_go);

        //广告
        if (Constants.ENABLE_AD) {
            new AdCSJ(PinTuActivity.this).useCSJAd();
        }
    }

    //点击显示
    private void initViewShow() {
        // Screen size, used everywhere to scale design coordinates: a value v becomes v * d_width
        // / DEFAULT_WIDTH. Multiplying before dividing keeps integer precision.
        WindowManager WM = PinTuActivity.this.getWindowManager();
        int d_width = WM.getDefaultDisplay().getWidth();//屏幕宽度
        int d_height = WM.getDefaultDisplay().getHeight();

        Paramter.setViews(this, show_icon, 949, 365, 100, 100);
        Paramter.setViews(this, show_content, 39, 453, 987, 1181);
        show_icon.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/btn_closez.png"));

        show_content.setBackground(ImgHelper.getDrawbleFormBitmap(PinTuActivity.this,
                ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt_show_boxz.png")));

        show_content.setPadding(24 * d_width / Paramter.DEFAULT_WIDTH, 24 * d_height / Paramter.DEFAULT_HEIGHT, 24 * d_width / Paramter.DEFAULT_WIDTH, 24 * d_height / Paramter.DEFAULT_HEIGHT);

        // Counts across all rows, so the tag is the flat index. For example, row 2, column 1 gets
        // tag 7 and selects pages 8.
        int y = 0;
        for (int i = 0; i < show_img.length; i++) {
            LinearLayout ll = new LinearLayout(this);
            LinearLayout.LayoutParams rll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            rll.setMargins(0, 50 * d_height / Paramter.DEFAULT_HEIGHT, 0, 50 * d_height / Paramter.DEFAULT_HEIGHT);
            ll.setLayoutParams(rll);
            ll.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);

            for (int j = 0; j < show_img[i].length; j++) {
                ImageView img = new ImageView(this);
                img.setLayoutParams(new LinearLayout.LayoutParams(
                        265 * d_width / Paramter.DEFAULT_WIDTH, 237 * d_height / Paramter.DEFAULT_HEIGHT, 1));
                img.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/" + show_img[i][j]));
                img.setTag(y);
                img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pt_show.setVisibility(View.GONE);
                        pages = (int) v.getTag() + 1;//动物编号，第几个
                        // Rebuilds the board for the chosen picture at the current level and
                        // cancels any running countdown.
                        showGoClick();
                    }
                });
                ll.addView(img);
                y++;
            }
            show_ll.addView(ll);
        }

        show_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pt_show.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Resets the board for the current pages and round. It clears the slots and the tray, picks
     * the slot layout table for the level, and creates one slot in pt_box and one tray piece in
     * listImg for each layout row, both tagged with the row index. It then shuffles listImg. The
     * tray stays empty until the start button fills it.
     */
    private void setData() {
        pt_imgbg.clearAnimation();
        pt_imgbg.setVisibility(View.GONE);

        dragCount = 0;//拖拽成功次数

        pos = 0;
        isCround = round;
        pt_box.removeAllViews();
        dragImgList.clear();
        pt_bottom.removeAllViews();
        // The full picture sits behind the slots, which are made transparent once play starts.
        pt_content.setBackground(ImgHelper.getDrawbleFormBitmap(PinTuActivity.this,
                ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/" + pt_img[pages - 1])));

        listImg = new ArrayList<>();

        conetntImg.setVisibility(View.VISIBLE);
        int[][] pintu;
        // Design width of the tray pieces before their 0.5 or 0.7 scale.
        int pintu_w = 433;
        switch (round) {
            case 6:
                pintu = Paramter.PINTU_ACTIVITY_PINTU1;
                conetntImg.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pintu1z.png"));
                pintu_w = 433;//width * 0.5 / 1080
                break;
            case 9:
                pintu = Paramter.PINTU_ACTIVITY_PINTU2;
                conetntImg.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pintu2z.png"));
                pintu_w = 433;
                break;
            case 16:
                pintu = Paramter.PINTU_ACTIVITY_PINTU3;
                conetntImg.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pintu3z.png"));
                pintu_w = 324;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + round);
        }
        for (int i = 0; i < pintu.length; i++) {
            ImageView imageView = new ImageView(this);
            Paramter.setViews(this, imageView, pintu[i][0], pintu[i][1], pintu[i][2], pintu[i][3]);
            // Asset name follows ptimg/pt{round}_{pages}_{index+1}z.png; for round 9, picture 3,
            // the first slot loads ptimg/pt9_3_1z.png. Each tray piece loads the same image as its
            // slot.
            imageView.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt"+round+"_"+ pages + "_" + (i + 1) + "z.png"));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Shared with the matching tray piece, so a drop is correct exactly when the two tags
            // are equal.
            imageView.setTag(i);
            imageView.setOnDragListener(this);
            pt_box.addView(imageView);
            dragImgList.add(imageView);
        }

        WindowManager WM = this.getWindowManager();
        int d_width = WM.getDefaultDisplay().getWidth();//屏幕宽度
        int d_height = WM.getDefaultDisplay().getHeight();

        for (int i = 0; i < pintu.length; i++) {
            ImageView imageView = new ImageView(this);

            LinearLayout.LayoutParams layoutParams;
            if (round == 16) {
                // The int cast happens before scaling. For example, 433 * 0.5 = 216.5 becomes 216,
                // then 216 * d_width / DEFAULT_WIDTH.
                layoutParams = new LinearLayout.LayoutParams((int) (pintu_w * 0.7) * d_width / Paramter.DEFAULT_WIDTH, (int) (pintu[i][3] * 0.7) * d_height / Paramter.DEFAULT_HEIGHT, 1);
            } else {
                layoutParams = new LinearLayout.LayoutParams((int) (pintu_w * 0.5) * d_width / Paramter.DEFAULT_WIDTH, (int) (pintu[i][3] * 0.5) * d_height / Paramter.DEFAULT_HEIGHT, 1);
            }

            imageView.setLayoutParams(layoutParams);
            imageView.setTag(i);
            imageView.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt"+round+"_"+ pages + "_" + (i + 1) + "z.png"));
            listImg.add(imageView);
            // Touching a tray piece starts the drag in onTouch.
            imageView.setOnTouchListener(this);

        }
        // Shuffled so the order in which the tray is fed differs from the slot order.
        MyData.shuffle(listImg);
    }

    /**
     * Tray pieces not yet shown. It is replaced on each setData and drained by the start button
     * and by correct drops.
     */
    private List<ImageView> listImg;

    /**
     * Lays out the play area. pt_content and pt_imgbg share one params object so the finished
     * image covers the board exactly, and conetntImg and pt_box share Rll1 so the slots line up
     * with the outline.
     */
    private void initViewRL() {
        WindowManager WM = PinTuActivity.this.getWindowManager();
        int d_width = WM.getDefaultDisplay().getWidth();//屏幕宽度
        int d_height = WM.getDefaultDisplay().getHeight();

        RelativeLayout.LayoutParams Rll = new RelativeLayout.LayoutParams(851 * d_width / Paramter.DEFAULT_WIDTH, 760 * d_height / Paramter.DEFAULT_HEIGHT);
        Rll.setMargins(127 * d_width / Paramter.DEFAULT_WIDTH, 592 * d_height / Paramter.DEFAULT_HEIGHT, 0, 0);
        pt_content.setLayoutParams(Rll);
        pt_imgbg.setLayoutParams(Rll);
        pt_imgbg.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt_imgbgz.png"));

        // 22.5 is a half-pixel design value; the result is scaled as a double and cast afterwards.
        int padding = (int) (22.5 * d_width / Paramter.DEFAULT_WIDTH);
        pt_content.setPadding(padding, 24 * d_height / Paramter.DEFAULT_HEIGHT, padding, 24 * d_height / Paramter.DEFAULT_HEIGHT);

        RelativeLayout.LayoutParams Rll_p = new RelativeLayout.LayoutParams(850 * d_width / Paramter.DEFAULT_WIDTH, 249 * d_height / Paramter.DEFAULT_HEIGHT);
        Rll_p.setMargins(127 * d_width / Paramter.DEFAULT_WIDTH, 1357 * d_height / Paramter.DEFAULT_HEIGHT, 0, 0);
        pt_bottom.setPadding(10 * d_width / Paramter.DEFAULT_WIDTH, 10 * d_height / Paramter.DEFAULT_HEIGHT, 10 * d_width / Paramter.DEFAULT_WIDTH, 10 * d_height / Paramter.DEFAULT_HEIGHT);
        pt_bottom.setLayoutParams(Rll_p);

        RelativeLayout.LayoutParams Rll1 = new RelativeLayout.LayoutParams(805 * d_width / Paramter.DEFAULT_WIDTH, 712 * d_height / Paramter.DEFAULT_HEIGHT);
        conetntImg.setLayoutParams(Rll1);
        pt_box.setLayoutParams(Rll1);
    }

    /**
     * Builds the title bar from PINTU_ACTIVITY_TITLE, whose rows hold x, y, width, height and an
     * id. Column 4 becomes both the tag and the view id, so findViewById(0), (1), (3) and (7) find
     * the exit, picker, start and switch views. Rows with ids 4 to 6 become level buttons. It also
     * adds the hidden countdown bar.
     */
    private void initViewTitle() {
        View[] titleViews = new View[Paramter.PINTU_ACTIVITY_TITLE.length];
        for (int i = 0; i < titleViews.length; i++) {
            titleViews[i] = new ImageView(this);
            ((ImageView) titleViews[i]).setScaleType(ImageView.ScaleType.FIT_XY);
            ((ImageView) titleViews[i]).setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, title_img[i]));

            Paramter.setViews(this, titleViews[i], Paramter.PINTU_ACTIVITY_TITLE[i][0], Paramter.PINTU_ACTIVITY_TITLE[i][1],
                    Paramter.PINTU_ACTIVITY_TITLE[i][2], Paramter.PINTU_ACTIVITY_TITLE[i][3]);
            titleViews[i].setTag(Paramter.PINTU_ACTIVITY_TITLE[i][4]);
            pt_title.addView(titleViews[i]);

            // Ids 4, 5 and 6 are exactly the cases Round6916Click handles.
            if (Paramter.PINTU_ACTIVITY_TITLE[i][4] > 3 && Paramter.PINTU_ACTIVITY_TITLE[i][4] < 7) {
                titleViews[i].setOnClickListener(new Round6916Click());
                roundImgList.add((ImageView) titleViews[i]);
            }
            titleViews[i].setId(Paramter.PINTU_ACTIVITY_TITLE[i][4]);
        }

        // Indexed by the row number, so PINTU_ACTIVITY_POS must have at most two rows: first the
        // frame, then the fill.
        String[] pos_img = new String[]{"ptimg/pt_posboxz.png", "ptimg/pt_posz.png"};
        for (int i = 0; i < Paramter.PINTU_ACTIVITY_POS.length; i++) {
            ImageView pos_Img = new ImageView(this);
            pos_Img.setScaleType(ImageView.ScaleType.FIT_XY);
            pos_Img.setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, pos_img[i]));

            Paramter.setViews(PinTuActivity.this, pos_Img, Paramter.PINTU_ACTIVITY_POS[i][0],
                    Paramter.PINTU_ACTIVITY_POS[i][1], Paramter.PINTU_ACTIVITY_POS[i][2], Paramter.PINTU_ACTIVITY_POS[i][3]);
            if (Paramter.PINTU_ACTIVITY_POS[i][4] == 1) {
                pos_w = (PinTuActivity.this.getWindowManager().getDefaultDisplay().getWidth() * Paramter.PINTU_ACTIVITY_POS[i][2] / Paramter.DEFAULT_WIDTH);
            }

            pt_title.addView(pos_Img);
            posList.add(pos_Img);
            // Hidden until the start button shows the bar.
            pos_Img.setVisibility(View.GONE);
        }

        // Posting delays the click until the view is attached. This opens the screen on the second
        // level button, which switches to 9 pieces and rebuilds the board.
        roundImgList.get(1).post(new Runnable() {
            @Override
            public void run() {
                roundImgList.get(1).performClick();
            }
        });

        pt_title.findViewById(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PinTuActivity.this.finish();
            }
        });
        pt_title.findViewById(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pt_show.setVisibility(View.VISIBLE);
            }
        });

        title_go = pt_title.findViewById(3);
        // Swaps to the pressed image on down and back on up. Returning false lets the click
        // listener still run.
        title_go.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((ImageView) v).setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt_pay2z.png"));
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    case MotionEvent.ACTION_UP:
                        ((ImageView) v).setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt_pay1z.png"));
                        break;
                }
                return false;
            }
        });

        title_go.startAnimation(AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.anim_ptdx));
        title_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!is_go) return;
                is_go = false;

                // The transparency switch is shown only while a run is in progress.
                swch.setVisibility(View.VISIBLE);
                mp_success.start();

                title_go.clearAnimation();

                // One Animation instance is shared by all slots. The listener attached below runs
                // when it ends and sets every slot to alpha 0, so only the outline shows until a
                // correct drop sets a slot back to 1.
                Animation animation = AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.pintu_img);
                for (ImageView i : dragImgList) {
                    i.startAnimation(animation);
                }

                //每次移除后下标前移，取到的是原列表第0、2、4个
                for (int i = 0; i < 3; i++) {
                    // Needs at least five entries in listImg, which every level provides.
                    // Afterwards the tray holds three pieces and listImg holds round - 3.
                    pt_bottom.addView(listImg.get(i));
                    listImg.remove(i);
                }

                // Hiding the level buttons stops the level from changing mid-run.
                for (ImageView r : roundImgList) {
                    r.clearAnimation();
                    //开始隐藏
                    r.setVisibility(View.GONE);
                }

                for (ImageView p : posList) {
                    p.setVisibility(View.VISIBLE);
                }
                title_go.setVisibility(View.GONE);

                //开始显示
                startTopic();

                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        for (ImageView i : dragImgList) {
                            i.clearAnimation();
                            i.setAlpha(0f);
                        }
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
            }
        });

        // Id 7 is the transparency switch. The outline starts at 0.8 alpha to match isAlpha being
        // true.
        swch = pt_title.findViewById(7);
        swch.setVisibility(View.GONE);
        conetntImg.setAlpha(0.8f);
        swch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAlpha) {
                    isAlpha = true;
                    ((ImageView) v).setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt_actz.png"));
                    conetntImg.setAlpha(0.8f);
                } else {
                    isAlpha = false;
                    ((ImageView) v).setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, "ptimg/pt_nonez.png"));
                    conetntImg.setAlpha(1f);
                }
            }
        });

    }

    /**
     * Resets pos and the bar to full width, then schedules the first tick hTimes milliseconds
     * later on a new Handler.
     */
    private void startTopic() {
        pos = 0;
        RelativeLayout.LayoutParams Rll = (RelativeLayout.LayoutParams) posList.get(1).getLayoutParams();
        Rll.width = pos_w;
        posList.get(1).setLayoutParams(Rll);

        mHandler = new Handler();
        mRunnable = new Runnable() {
            public void run() {
                startPos();
            }
        };
        mHandler.postDelayed(mRunnable, hTimes);//毫秒为单位，多少时间后执行，
    }

    /**
     * Reposts itself before counting, so the tick keeps running; at 100 the mHandlerNone call
     * removes that just-posted tick. The width is pos_w - pos * pos_w / 100. For example, with
     * pos_w 600 and pos 25 the bar is 600 - 150 = 450 pixels.
     */
    private void startPos() {
        mHandler.postDelayed(mRunnable, hTimes);
        pos++;
        // From here on, onDrag also rejects drops, because it checks the same pos value.
        if (pos >= 100) {
            mHandlerNone();
            RelativeLayout.LayoutParams Rll = (RelativeLayout.LayoutParams) posList.get(1).getLayoutParams();
            Rll.width = 0;
            posList.get(1).setLayoutParams(Rll);

            alike_time_none.setVisibility(View.VISIBLE);
            // A new player is made for each timeout, and onCompletion releases it once it
            // finishes.
            carry_mp = MediaPlayer.create(this, R.raw.timeout);
            carry_mp.setOnCompletionListener(this);
            carry_mp.start();

            return;
        }

        RelativeLayout.LayoutParams Rll = (RelativeLayout.LayoutParams) posList.get(1).getLayoutParams();
        Rll.width = pos_w - (pos * pos_w / 100);
        posList.get(1).setLayoutParams(Rll);
    }

    /**
     * Builds the timeout overlay from ALIKE_ACTIVITY_TIMENONE. str_img is indexed by row, so the
     * table has at most four rows. View id 0 spins, 2 exits and 3 replays.
     */
    private void initTimeNone() {
        String[] str_img = new String[]{"flip_sxz.png", "flip_ssz.png",
                "backz.png", "replaysz.png"};

        View[] timeNone = new View[Paramter.ALIKE_ACTIVITY_TIMENONE.length];
        for (int i = 0; i < timeNone.length; i++) {
            timeNone[i] = new ImageView(this);
            ((ImageView) timeNone[i]).setScaleType(ImageView.ScaleType.FIT_XY);
            ((ImageView) timeNone[i]).setImageBitmap(ImageFromAssets.getImageFromAssets(PinTuActivity.this, str_img[i]));

            Paramter.setViews(this, timeNone[i], Paramter.ALIKE_ACTIVITY_TIMENONE[i][0], Paramter.ALIKE_ACTIVITY_TIMENONE[i][1],
                    Paramter.ALIKE_ACTIVITY_TIMENONE[i][2], Paramter.ALIKE_ACTIVITY_TIMENONE[i][3]);

            alike_time_none.addView(timeNone[i]);
            timeNone[i].setId(Paramter.ALIKE_ACTIVITY_TIMENONE[i][4]);
        }

        // Starts spinning at creation with one turn per 6000 ms, repeating without end until
        // onDestroy cancels it.
        animator = ObjectAnimator.ofFloat(alike_time_none.findViewById(0), "rotation",
                0f, 359f);  //旋转0-359度
        animator.setRepeatCount(ValueAnimator.INFINITE);  //设置动画重复次数
        animator.setInterpolator(new LinearInterpolator());  //动画时间线性渐变
        animator.setDuration(6000);  //设置动画时间
        animator.start();

        alike_time_none.findViewById(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PinTuActivity.this.finish();
            }
        });
        alike_time_none.findViewById(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replays the same picture and level; setData inside showGoClick resets pos and
                // the tray.
                alike_time_none.setVisibility(View.GONE);
                showGoClick();
            }
        });

    }

    /**
     * Called on each slot for every drag event. The local state is the tray piece that onTouch
     * passed to startDrag.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        ImageView dragView = ((ImageView) event.getLocalState());//开始拖拽的图片
        if (dragView.getTag() == null) return false;
        int dragIndex = (int) dragView.getTag();
        int targetIndex = (int) v.getTag();//拖拽被覆盖的图片
        // Once time is up, returning false rejects the rest of this drag.
        if (pos >= 100) return false;
        switch (event.getAction()) {
            case DragEvent.ACTION_DROP:
                //被覆盖时
                isDrop = true;
                // For example, dropping the piece tagged 2 on the slot tagged 2 counts a success;
                // any other slot plays the failure sound.
                if (dragIndex == targetIndex) {
                    dragCount++;
                    raw_comp_pass.start();
                    // The piece leaves the tray, and alpha 1 reveals the slot's own copy of the
                    // image.
                    pt_bottom.removeView(dragView);
                    v.setAlpha(1f);

                    // Refills the tray with the next shuffled piece while any remain, so the tray
                    // never holds more than three pieces.
                    if (listImg.size() > 0) {
                        pt_bottom.addView(listImg.get(0));
                        listImg.remove(0);
                    }
                    // Every slot has taken its piece once dragCount reaches round, the piece count of
                    // the current level.
                    if (dragCount == round) {
                        showCarry();
                    }
                } else {
                    raw_comp_faile.start();
                }
                break;
            case DragEvent.ACTION_DRAG_STARTED:
                // A drag start resets isDrop, so a drop from an earlier drag does not count.
                isDrop = false;
                break;
            case DragEvent.ACTION_DRAG_ENDED:
                if (!isDrop) {
                    //拖拽结束却没有放下到图片上
                    raw_comp_faile.start();
                }
                break;
        }
        // Returning true keeps this slot receiving the later events of the drag, including the
        // drop.
        return true;
    }

    //动物图片展示
    private void showCarry() {
        // Stops the countdown before the win sequence begins.
        mHandlerNone();
        // animal_mp holds one-based positions in MyData.FRUIT_CH. For pages 1, animal_mp[0] is 6,
        // which plays FRUIT_CH[5].
        mp = MediaPlayer.create(this, MyData.FRUIT_CH[animal_mp[pages - 1] - 1]);
        mp.setOnCompletionListener(this);
        mp.start();

        for (ImageView i : dragImgList) {
            i.setVisibility(View.GONE);
        }

        conetntImg.setVisibility(View.GONE);

        pt_imgbg.setVisibility(View.VISIBLE);
        pt_imgbg.startAnimation(AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.pt_shan));

        // The next picture is chosen now, so the delayed reset builds it.
        pages++;
        // Posted on mHandler so that leaving the screen, or picking a picture, cancels it.
        mHandler = new Handler();
        // Waits for the sound's length plus 1000 ms. The duration is read here, before
        // onCompletion releases the player.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (pages >= 22) {
                    pages = 1;
                }

                showGoClick();
            }
        }, mp.getDuration() + 1000);
    }

    /**
     * Maps a level button's tag to a tick delay and piece count, then rebuilds the board: tag 4
     * gives 300 ms and 6 pieces, tag 5 gives 600 ms and 9, and tag 6 gives 900 ms and 16. Any
     * other tag keeps the current settings.
     */
    private class Round6916Click implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            for (ImageView r : roundImgList) {
                r.clearAnimation();
            }
            mp_click.start();
            int i = (int) v.getTag();
            switch (i) {
                case 4:
                    hTimes = 300;//时间
                    round  = 6;
                    break;
                case 5:
                    hTimes = 600;
                    round = 9;
                    break;
                case 6:
                    hTimes = 900;
                    round = 16;
                    break;
            }
            setData();
            v.startAnimation(AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.anim_ptbd));
        }
    }

    //再来一个
    private void showGoClick() {
        // Returns to the pre-start state for the current pages and round. It cancels the timer and
        // any pending rebuild, rebuilds the board, re-enables start, shows the level buttons with
        // the current one animated, and hides the bar.
        mHandlerNone();

        swch.setVisibility(View.GONE);
        setData();

        is_go = true;
        for (ImageView r : roundImgList) {
            r.setVisibility(View.VISIBLE);
            r.clearAnimation();
        }
        // Highlights position 0, 1 or 2 of roundImgList for 6, 9 or 16 pieces.
        switch (round) {
            case 6:
                roundImgList.get(0).startAnimation(AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.anim_ptbd));
                break;
            case 9:
                roundImgList.get(1).startAnimation(AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.anim_ptbd));
                break;
            case 16:
                roundImgList.get(2).startAnimation(AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.anim_ptbd));
                break;
        }

        for (ImageView p : posList) {
            p.setVisibility(View.GONE);
        }
        pt_title.setVisibility(View.VISIBLE);

        title_go.setVisibility(View.VISIBLE);
        title_go.startAnimation(AnimationUtils.loadAnimation(PinTuActivity.this, R.anim.anim_ptdx));//开始显示动画
    }


    /**
     * Tick count from 0 to 100, advanced by startPos and read by onDrag to refuse drops after time
     * runs out.
     */
    private int pos = 0;

    /**
     * Starts a drag on the down touch, with the piece as the local state. The shadow factors 1.42
     * and 2 are close to 1 / 0.7 and 1 / 0.5, the inverse of the tray scales. Pieces without a
     * drawable never start a drag.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent ev) {
        ImageView img = (ImageView) v;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                raw_select.start();
                if (img.getDrawable() != null) {
                    View.DragShadowBuilder shadow = null;
                    if (round == 16) {
                        shadow = new PtDragShadowBuilder(v,1.42f);
                    } else {
                        shadow = new PtDragShadowBuilder(v,2f);
                    }
                    v.startDrag(null, shadow, v, 0);//一个空的ClipData，包含了拖放的数据，shadow，对象代表一个拖放阴影
                    break;
                }
        }
        return false;
    }

    /**
     * Listener for the one-shot players mp and carry_mp. After release a player cannot be used
     * again, so each one is created fresh before it plays.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.stop();
        mp.reset();
        mp.release();
    }

    /**
     * Releases the five players made in initView and stops the endless spin animation.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending countdown ticks, and the rebuild after a finished picture, so neither
        // runs after the activity is gone.
        mHandlerNone();
        animator.cancel();
        raw_select.release();
        raw_comp_faile.release();
        raw_comp_pass.release();
        mp_click.release();
        mp_success.release();
    }

    /**
     * removeCallbacksAndMessages(null) also drops the delayed reset posted by showCarry, not only
     * the countdown tick.
     */
    private void mHandlerNone() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
            mHandler.removeCallbacksAndMessages(null);
            // Clearing the handler makes further calls a no-op until startTopic or showCarry
            // creates a new one.
            mHandler = null;
        }
    }

    /**
     * Layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_pintu;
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
