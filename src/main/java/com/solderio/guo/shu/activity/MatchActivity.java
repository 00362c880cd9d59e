/*
 * Runs a ten-question picture-matching quiz, then a results screen. initView sizes the layout,
 * creates the shared sound players and calls initAddViews, which builds the quiz views from
 * Paramter.MATCH_ACTIVITY and calls setData for the first question. setData puts the right picture
 * on one random tile and other pictures on the rest. onClick either animates a right tap, plays
 * two sounds and calls setData again once both finish, or shakes a wrong tap. When pages reaches
 * ten, setData hands over to initCarryViews, whose replay button resets pages, jf and ranArray and
 * starts over.
 */
package com.solderio.guo.shu.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.Paramter;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.MyData;

import java.util.ArrayList;
import java.util.List;

public class MatchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.match_rl)
    RelativeLayout match_rl;
    @BindView(R.id.carry_rl)
    RelativeLayout carry_rl;
    private int winWidth, winHeight;

    /**
     * Answer tiles in layout-table row order, those with ids 5 to 8; each tile's tag is its
     * position here, which onClick compares with inValue.
     */
    private List<ImageView> contentList = new ArrayList<>();
    private ImageView match_show, btn_img, nums1, nums2, pos_img; // 圆盘,答案框,数字，翻板

    /**
     * Asset paths for the fixed quiz images, taken by row position in initAddViews, so each row
     * with an id below 5 must be among the first four rows.
     */
    private String[] strArray = new String[]{
            "match/match_contentz.png",
            "match/match_titlez.png",
            "match/match_backz.png",
            "match/match_ggz.png"
    };
    private MediaPlayer mp_name, mp_shake, mp_show, mp_jiangbei; // 声音
    /**
     * Kept so onDestroy and the replay button can stop the endless rotations; carryAnimator stays
     * null until the first results screen.
     */
    private ObjectAnimator showAnimator, carryAnimator; // the disc and the result screen's dial

    /**
     * Count of questions already loaded; setData raises it after filling a question, so it runs 1
     * to 10 while a question is on screen, and a setData call at 10 opens the results screen.
     */
    private int pages = 0;
    /**
     * Voice clips by picture index; a ranArray value picks from here and, plus one, names the
     * match_ti and match_bo images of the same picture.
     */
    private int[] raw_name = new int[]{
            R.raw.macth_ti1, R.raw.macth_ti2, R.raw.macth_ti3,
            R.raw.macth_ti4, R.raw.macth_ti5, R.raw.macth_ti6,
            R.raw.macth_ti7, R.raw.macth_ti8, R.raw.macth_ti9,
            R.raw.macth_ti10, R.raw.macth_ti11, R.raw.macth_ti12,
            R.raw.macth_ti13, R.raw.macth_ti14, R.raw.macth_ti15,
            R.raw.macth_ti16, R.raw.macth_ti17, R.raw.macth_ti18,
            R.raw.macth_ti19, R.raw.macth_ti20, R.raw.macth_ti21,
            R.raw.macth_ti22, R.raw.macth_ti23, R.raw.macth_ti24,
            R.raw.macth_ti25, R.raw.macth_ti26, R.raw.macth_ti27,
            R.raw.macth_ti28, R.raw.macth_ti29, R.raw.macth_ti30,
            R.raw.macth_ti31, R.raw.macth_ti32, R.raw.macth_ti33,
            R.raw.macth_ti34, R.raw.macth_ti35, R.raw.macth_ti36
    };

    /**
     * Screen points that the tapped tile and btn_img slide to on a right answer, set in initView.
     */
    private int targetX, targetY, bomX, bomY;

    /**
     * is_click blocks taps while a right answer's animation and sounds play; curre_jf turns false
     * on any wrong tap, so that question can no longer score.
     */
    private boolean is_click = true, curre_jf = true;
    /**
     * Count of questions answered right with no wrong tap first; it chooses the results art.
     */
    private int jf = 0;
    /**
     * Picture index for each of the round's ten questions, read as ranArray[pages].
     */
    private int[] ranArray;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_match;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView(Bundle savedInstanceState) {
        WindowManager wm = this.getWindowManager();
        winWidth = wm.getDefaultDisplay().getWidth();
        winHeight = wm.getDefaultDisplay().getHeight();

        // Scales each design coordinate by the ratio of screen size to Paramter's default size;
        // e.g. on a screen exactly twice the default width, targetX is 622.
        targetX = winWidth * 311 / Paramter.DEFAULT_WIDTH;
        targetY = winHeight * 642 / Paramter.DEFAULT_HEIGHT;
        bomX = winWidth * 488 / Paramter.DEFAULT_WIDTH;
        bomY = winWidth * 742 / Paramter.DEFAULT_WIDTH;

        // These three players live for the whole activity and are released in onDestroy; mp_name
        // is made anew for each question instead.
        mp_shake = MediaPlayer.create(this, R.raw.flip_error);
        mp_show = MediaPlayer.create(this, R.raw.match_show);
        mp_jiangbei = MediaPlayer.create(this, R.raw.jiangbei);

        // Must run after the targets and players above are set, since it loads the first question.
        initAddViews();

        if (Constants.ENABLE_AD) {
            AdCSJ adCSJ = new AdCSJ(this);
            adCSJ.useCSJAd();
        }
    }

    // 加载通关的背景
    private void initCarryViews() {
        // The screen is rebuilt on each finish, so views from an earlier round are removed first.
        mp_jiangbei.start();
        carry_rl.removeAllViews();
        carry_rl.setVisibility(View.VISIBLE);
        String[][] imgArr;
        // Each imgArr row is the frame list for one star view; a score above 7 gives all three
        // rows the seven-frame cycle, above 3 two rows, above 0 one. E.g. jf 5 animates the first
        // two rows and leaves the third on answer_xx0z only.
        if (jf > 7) {
            imgArr = new String[][]{
                    {"answer_xx1z.png", "answer_xx2z.png", "answer_xx3z.png",
                            "answer_xx4z.png", "answer_xx5z.png", "answer_xx6z.png", "answer_xx7z.png"},
                    {"answer_xx1z.png", "answer_xx2z.png", "answer_xx3z.png",
                            "answer_xx4z.png", "answer_xx5z.png", "answer_xx6z.png", "answer_xx7z.png"},
                    {"answer_xx1z.png", "answer_xx2z.png", "answer_xx3z.png",
                            "answer_xx4z.png", "answer_xx5z.png", "answer_xx6z.png", "answer_xx7z.png"}
            };
        } else if (jf > 3) {
            imgArr = new String[][]{
                    {"answer_xx1z.png", "answer_xx2z.png", "answer_xx3z.png",
                            "answer_xx4z.png", "answer_xx5z.png", "answer_xx6z.png", "answer_xx7z.png"},
                    {"answer_xx1z.png", "answer_xx2z.png", "answer_xx3z.png",
                            "answer_xx4z.png", "answer_xx5z.png", "answer_xx6z.png", "answer_xx7z.png"},
                    {"answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png",
                            "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png"}
            };
        } else if (jf > 0) {
            imgArr = new String[][]{
                    {"answer_xx1z.png", "answer_xx2z.png", "answer_xx3z.png",
                            "answer_xx4z.png", "answer_xx5z.png", "answer_xx6z.png", "answer_xx7z.png"},
                    {"answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png",
                            "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png"},
                    {"answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png",
                            "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png"}
            };
        } else {
            imgArr = new String[][]{
                    {"answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png",
                            "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png"},
                    {"answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png",
                            "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png"},
                    {"answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png",
                            "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png", "answer_xx0z.png"}
            };
        }
        // Images for the views without frames, read by row position; the trophy art switches at jf
        // 5, so a score of 4 gets answer_jb2z and 5 gets answer_jb1z.
        String[] bitMapArray = new String[]{
                "flip_sxz.png", (jf >= 5) ? "answer_jb1z.png" : "answer_jb2z.png", "", "", "",
                "btn_homez.png", "replaysz.png"
        };

        View[] views = new View[Paramter.MATCH_ACTIVITY_CARRY.length];
        for (int i = 0; i < views.length; i++) {
            views[i] = new ImageView(MatchActivity.this);
            ((ImageView) views[i]).setScaleType(ImageView.ScaleType.FIT_XY);
            // Ids 2 to 4 mark the three star views; id - 2 picks their imgArr row, and those
            // bitmaps go to MyAnimationEx along with the view.
            if (Paramter.MATCH_ACTIVITY_CARRY[i][4] > 1 && Paramter.MATCH_ACTIVITY_CARRY[i][4] < 5) {
                List<Bitmap> bitmapList = new ArrayList<>();
                for (int j = 0; j < imgArr[Paramter.MATCH_ACTIVITY_CARRY[i][4] - 2].length; j++) {
                    bitmapList.add(ImageFromAssets.getImageFromAssets(this, imgArr[Paramter.MATCH_ACTIVITY_CARRY[i][4] - 2][j]));
                }
                MyAnimationEx animationEx = new MyAnimationEx(bitmapList, ((ImageView) views[i]), 0);
                animationEx.play1(0, 200, 0);
            } else {
                ((ImageView) views[i]).setImageBitmap(ImageFromAssets.getImageFromAssets(this, bitMapArray[i]));
            }
            // Paramter.setViews places the view from the row's first four values; the fifth
            // becomes the view id that findViewById uses below.
            Paramter.setViews(MatchActivity.this, views[i],
                    Paramter.MATCH_ACTIVITY_CARRY[i][0], Paramter.MATCH_ACTIVITY_CARRY[i][1],
                    Paramter.MATCH_ACTIVITY_CARRY[i][2], Paramter.MATCH_ACTIVITY_CARRY[i][3]);
            carry_rl.addView(views[i]);
            views[i].setId(Paramter.MATCH_ACTIVITY_CARRY[i][4]);
        }
        // Id 0 is the view spun through one turn every six seconds until replay or onDestroy
        // cancels carryAnimator.
        ImageView rotImage = carry_rl.findViewById(0);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rotImage, "rotation", 0f, 359f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限旋转
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setDuration(6000);
        objectAnimator.start();
        carryAnimator = objectAnimator;

        // Id 5 closes the activity; id 6 starts a new round in place.
        carry_rl.findViewById(5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MatchActivity.this.finish();
            }
        });
        carry_rl.findViewById(6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                carry_rl.setVisibility(View.GONE);
                carryAnimator.cancel();
                // Reset before setData, which would otherwise see pages 10 and reopen this screen;
                // is_click is already true here because the last voice clip restored it.
                pages = 0;
                jf = 0;
                ranArray = MyData.randomIndexes(10, 36);
                setData();
            }
        });
    }

    // 加载背景
    private void initAddViews() {
        View[] views = new View[Paramter.MATCH_ACTIVITY.length];
        for (int i = 0; i < views.length; i++) {
            views[i] = new ImageView(MatchActivity.this);
            ((ImageView) views[i]).setScaleType(ImageView.ScaleType.FIT_XY);
            // Only ids below 5 get a fixed image here; setData fills the tiles, btn_img and the
            // digit views.
            if (Paramter.MATCH_ACTIVITY[i][4] < 5) {
                ((ImageView) views[i]).setImageBitmap(ImageFromAssets.getImageFromAssets(this, strArray[i]));
            }
            Paramter.setViews(MatchActivity.this, views[i],
                    Paramter.MATCH_ACTIVITY[i][0], Paramter.MATCH_ACTIVITY[i][1],
                    Paramter.MATCH_ACTIVITY[i][2], Paramter.MATCH_ACTIVITY[i][3]);
            // Ids 5 to 8 are the answer tiles, added in row order.
            if (Paramter.MATCH_ACTIVITY[i][4] > 4 && Paramter.MATCH_ACTIVITY[i][4] < 9) {
                contentList.add(((ImageView) views[i]));
            }
            match_rl.addView(views[i]);
            views[i].setId(Paramter.MATCH_ACTIVITY[i][4]);
        }

        // These lookups rely on the ids set in the loop above; id 4 is the disc shown only while a
        // right answer's voice clip plays.
        btn_img = match_rl.findViewById(9);
        nums1 = match_rl.findViewById(10);
        nums2 = match_rl.findViewById(11);
        pos_img = match_rl.findViewById(3);
        match_show = match_rl.findViewById(4);
        match_show.setVisibility(View.GONE);
        // The disc spins from the start but stays hidden until a voice clip begins.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(match_show, "rotation", 0f, 359f);
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限旋转
        objectAnimator.setInterpolator(new LinearInterpolator()); // 匀速
        objectAnimator.setDuration(4000);
        objectAnimator.start();
        showAnimator = objectAnimator;

        match_rl.findViewById(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The tag is the tile's list position, so onClick can compare it with inValue directly.
        for (int j = 0; j < contentList.size(); j++) {
            contentList.get(j).setTag(j);
            contentList.get(j).setOnClickListener(this);
        }

        // Ten picture indexes for the round, drawn from 36.
        ranArray = MyData.randomIndexes(10, 36);
        setData();
    }

    // 填充图片
    private int inValue;
    /**
     * Loads the question at index pages, or the results screen once ten are done; called from
     * initAddViews, after each right answer's voice clip and from replay. inValue, the right
     * tile's position, is drawn from 0 to 3, so contentList must hold at least four tiles.
     */
    private void setData() {
        // A new question can score again until a wrong tap.
        curre_jf = true;
        // The previous question's voice player is freed here; onClick makes the next one.
        if (mp_name != null) {
            mp_name.pause();
            mp_name.stop();
            mp_name.reset();
            mp_name.release();
            mp_name = null;
        }
        match_show.setVisibility(View.GONE);
        // Returning here leaves the last question's tiles in place under the results screen.
        if (pages == 10) {
            initCarryViews();
            return;
        }

        inValue = (int) (Math.random() * 4);
        // Clears the fill-after slides from the last right answer so the views return to their
        // layout spots.
        btn_img.clearAnimation();
        for (ImageView imageView : contentList) {
            imageView.clearAnimation();
        }

        contentList.get(inValue).setImageBitmap(
                ImageFromAssets.getImageFromAssets(this, "match/match_ti" + (ranArray[pages] + 1) + "z.png"));

        // Picks wrong pictures: of four random indexes, any equal to the right one is skipped and
        // at most three are kept. E.g. right index 12 with ranNums {5, 12, 30, 7} gives listA {5,
        // 30, 7}; without a 12, the first three are kept.
        List<Integer> listA = new ArrayList<>();
        int[] ranNums = MyData.randomIndexes(4, 36); // 随机数
        for (int num : ranNums) {
            if (num != ranArray[pages]) {
                listA.add(num);
                if (listA.size() == 3) {
                    break;
                }
            }
        }

        int value = 0;
        // Each tile other than inValue takes the next listA entry, so listA needs one entry per
        // such tile.
        for (int i = 0; i < contentList.size(); i++) {
            if (i != inValue) {
                contentList.get(i).setImageBitmap(
                        ImageFromAssets.getImageFromAssets(this, "match/match_ti" + (listA.get(value) + 1) + "z.png"));
                value++;
            }
        }
        // btn_img shows the match_bo image of the same picture index as the right tile.
        btn_img.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "match/match_bo" + (ranArray[pages] + 1) + "z.png"));

        // From here pages is the number shown, so onClick reads the current question at pages - 1.
        pages++;
        // Two digit images show the number: pages 3 gives 0 and 3, pages 10 gives 1 and 0.
        if (pages < 10) {
            nums1.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "match/match_0z.png"));
            nums2.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "match/match_" + pages + "z.png"));
        } else {
            nums1.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "match/match_1z.png"));
            nums2.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "match/match_0z.png"));
        }
    }

    @Override
    public void onClick(View v) {
        // Every view with this listener is an answer tile tagged in initAddViews.
        int tag = (int) v.getTag();
        // Ignores taps until the last right answer's sounds have finished.
        if (!is_click) {
            return;
        }

        if (tag == inValue) { // 对的
            // setData already advanced pages, so pages - 1 is the question on screen. ranArray
            // values must stay within raw_name's 36 indexes. Only the right tap makes the player,
            // once per question.
            mp_name = MediaPlayer.create(MatchActivity.this, raw_name[ranArray[pages - 1]]);
            // Scores only if no wrong tap came first on this question.
            if (curre_jf) jf++;
            is_click = false;
            // Blanks the wrong tiles so only the right one is left to move.
            for (int i = 0; i < contentList.size(); i++) {
                if (i != inValue) {
                    contentList.get(i).setImageBitmap(null);
                }
            }

            float x = v.getX();
            float y = v.getY();
            float bx = btn_img.getX();
            float by = btn_img.getY();
            mp_show.start();

            // The offsets move the view from where it is to (targetX, targetY), and setFillAfter
            // holds it there until setData clears it. The duration equals the show sound's, so the
            // slide ends with it.
            TranslateAnimation transAnimation1 = new TranslateAnimation(0, -(x - targetX), 0, -(y - targetY));
            transAnimation1.setDuration(mp_show.getDuration());
            transAnimation1.setFillAfter(true);
            v.startAnimation(transAnimation1);

            // Same slide for btn_img, towards (bomX, bomY).
            TranslateAnimation transAnimation2 = new TranslateAnimation(0, -(bx - bomX), 0, -(by - bomY));
            transAnimation2.setDuration(mp_show.getDuration());
            transAnimation2.setFillAfter(true);
            btn_img.startAnimation(transAnimation2);

            // Chains the sounds: after mp_show, the question's voice plays with the disc visible,
            // and only when it ends are taps allowed again and the next question loaded. A new
            // listener replaces the old one on each right answer.
            mp_show.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp_name.start();
                    match_show.setVisibility(View.VISIBLE);
                    mp_name.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            is_click = true;
                            setData();
                        }
                    });
                }
            });

        } else { // 错的
            // Stays false for the rest of this question, so a later right tap leaves jf unchanged.
            curre_jf = false;
            mp_shake.start();
            v.startAnimation(AnimationUtils.loadAnimation(MatchActivity.this, R.anim.shake));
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // showAnimator exists once initView has run; carryAnimator and mp_name exist only after a
        // results screen or a right answer made them.
        showAnimator.cancel();
        if (carryAnimator != null) {
            carryAnimator.cancel();
        }
        mp_shake.release();
        mp_show.release();
        mp_jiangbei.release();
        if (mp_name != null) {
            mp_name.release();
        }
    }
}
