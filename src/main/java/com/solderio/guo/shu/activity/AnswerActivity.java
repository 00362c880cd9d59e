/*
 * Runs a ten-round listening quiz: each round plays the sound tied to one of four randomly drawn
 * card images, and the player taps the matching card. initView prepares the screen and calls
 * getRandom, which draws the round and either fills the cards at once (first round) or flips them
 * in through xuanzuan. onViewClicked scores a tap with addSuccess or addError, animates the tapped
 * slot through showBq and schedules getRandom again once the feedback sound ends. The round
 * counter indexs, the tap lock is_click and the two MediaPlayer fields mp and failwin are shared
 * by these steps and by the lifecycle callbacks, which cancel the pending round change on pause,
 * repost it on resume and release both players on stop. After ten rounds showNoneEffect shows a
 * result panel with one or three animated answer_xx views and a button that starts a new game.
 */
package com.solderio.guo.shu.activity;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.ImgHelper;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.MyData;
import com.solderio.guo.shu.view.Rotate3dAnimation;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AnswerActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.answer_tishi)
    ConstraintLayout answer_tishi;
    @BindView(R.id.answer_sx)
    ImageView answer_sx;
    @BindView(R.id.answer_xxbox)
    LinearLayout answer_xxbox;
    @BindView(R.id.dui_box)
    LinearLayout dui_box;
    @BindView(R.id.cuo_box)
    LinearLayout cuo_box;
    @BindView(R.id.kp1)
    ImageView kp1;
    @BindView(R.id.kp2)
    ImageView kp2;
    @BindView(R.id.kp3)
    ImageView kp3;
    @BindView(R.id.kp4)
    ImageView kp4;
    @BindView(R.id.bq1)
    RelativeLayout bq1;
    @BindView(R.id.bq2)
    RelativeLayout bq2;
    @BindView(R.id.bq3)
    RelativeLayout bq3;
    @BindView(R.id.bq4)
    RelativeLayout bq4;
    /**
     * The four slots share one index 0 to 3 across kp1 to kp4 (card images), bq1 to bq4 in rls
     * (overlay containers), the tab boxes in listTab (flipped as a whole) and tab_1_bk to tab_4_bk
     * (right/wrong marks); inValue is the correct slot in that scheme.
     */
    private List<RelativeLayout> rls;
    @BindView(R.id.tab_1_bk)
    ImageView tab_1_bk;
    @BindView(R.id.tab_2_bk)
    ImageView tab_2_bk;
    @BindView(R.id.tab_3_bk)
    ImageView tab_3_bk;
    @BindView(R.id.tab_4_bk)
    ImageView tab_4_bk;
    /**
     * Card image asset names; getRandom draws four indexes into this array, and the same index
     * picks the round's sound from MyData.FRUIT_CH, so that array needs an entry for every index
     * here, in the same order.
     */
    private String[] tab_array={"answer_anima1z.png",
            "answer_anima2z.png",
            "answer_anima3z.png",
            "answer_anima4z.png",
            "answer_anima5z.png",
            "answer_anima6z.png",
            "answer_anima7z.png",
            "answer_anima8z.png",
            "answer_anima9z.png",
            "answer_anima10z.png",
            "answer_anima11z.png",
            "answer_anima12z.png",
            "answer_anima13z.png",
            "answer_anima14z.png",
            "answer_anima15z.png",
            "answer_anima16z.png",
            "answer_anima17z.png",
            "answer_anima18z.png",
            "answer_anima19z.png",
            "answer_anima20z.png",
            "answer_anima21z.png",
            "answer_anima22z.png",
            "answer_anima23z.png",
            "answer_anima24z.png",
            "answer_anima25z.png",
            "answer_anima26z.png",
            "answer_anima27z.png",
            "answer_anima28z.png",
            "answer_anima29z.png",
            "answer_anima30z.png",
            "answer_anima31z.png",
            "answer_anima32z.png",
            "answer_anima33z.png",
            "answer_anima34z.png",
            "answer_anima35z.png",
            "answer_anima36z.png",
            "answer_anima37z.png",
            "answer_anima38z.png",
            "answer_anima39z.png",
            "answer_anima40z.png",
            "answer_anima41z.png",
            "answer_anima42z.png",
            "answer_anima43z.png",
            "answer_anima44z.png"};
    /**
     * Wrong-answer sounds; addError picks one with (int)(Math.random()*4), so that 4 must match
     * this array's length.
     */
    private int[] fail_raw={R.raw.fail_1,R.raw.fail_2, R.raw.fail_3,R.raw.fail_4};
    /**
     * Player for the current right/wrong feedback sound; its duration sets the delay before the
     * next round, and it is released at the next tap or in onStop.
     */
    private MediaPlayer failwin;
    /**
     * Right-answer sounds; addSuccess picks one with (int)(Math.random()*5), matching these five
     * entries.
     */
    private int[] win_raw={R.raw.win_1,R.raw.win_2,R.raw.win_3,R.raw.win_4,R.raw.win_5};
    /**
     * Overlay frame sets, one row per kind: column 0 is the still frame shown while a round waits,
     * and showBq plays the whole row (2, 2, 3 and 2 frames) after a tap. Each slot stores its
     * chosen row index as its view tag.
     */
    private String[][]str_bq={{"answer_bq1_1z.png","answer_bq1_2z.png"},
            {"answer_bq2_1z.png","answer_bq2_2z.png"},
            {"answer_bq3_1z.png","answer_bq3_2z.png","answer_bq3_3z.png"},
            {"answer_bq4_1z.png","answer_bq4_2z.png"}
    };
    private List<Bitmap>listImg;
    /**
     * Shared animation for the success badge; addError loads a fresh copy for the error badge
     * instead.
     */
    private Animation title_ani1;
    @BindView(R.id.succ_img)
    ImageView succ_img;
    @BindView(R.id.error_img)
    ImageView error_img;
    @BindView(R.id.count_f1)
    ImageView count_f1;
    @BindView(R.id.count_t1)
    ImageView count_t1;
    @BindView(R.id.count_f2)
    ImageView count_f2;
    @BindView(R.id.count_t2)
    ImageView count_t2;
    @BindView(R.id.answer_tt1_1)
    ImageView answer_tt1_1;
    @BindView(R.id.answer_tt1_2)
    ImageView answer_tt1_2;
    @BindView(R.id.answer_tt2_1)
    ImageView answer_tt2_1;
    @BindView(R.id.answer_tt2_2)
    ImageView answer_tt2_2;
    @BindView(R.id.answer_tt3_1)
    ImageView answer_tt3_1;
    @BindView(R.id.answer_tt3_2)
    ImageView answer_tt3_2;
    @BindView(R.id.answer_tt4_1)
    ImageView answer_tt4_1;
    @BindView(R.id.answer_tt4_2)
    ImageView answer_tt4_2;
    /**
     * Counts of right and wrong answers, each 0 to 10 within a game; addSuccess and addError show
     * them as two digit images.
     */
    private int success = 0;
    private int error = 0;
    /**
     * Round number: 0 before the first draw, 1 to 10 during play, 11 once the result panel is up;
     * only the replay button sets it back to 0.
     */
    private int indexs=0;
    /**
     * False from a tap until the next round is drawn, and on the result panel, so further taps in
     * that window are ignored.
     */
    private boolean is_click=true;
    private int inValue;//验证值
    /**
     * Pending switch to the next round, kept so onPause can cancel it and onResume can post it
     * again.
     */
    private Runnable runnable;
    private Handler handler;
    private List<RelativeLayout>listTab;
    /**
     * Endless turn of answer_sx, cancelled in onDestroy.
     */
    private ObjectAnimator animator2;
    /**
     * Raw sound resource for the current round's correct card, looked up in getRandom.
     */
    int raws = 0;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Images come from assets and are set here in code; all four counter digits start at
        // answer_t0z so both scores start at zero.
        answer_tishi.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "answer_tishiz.png")));
        dui_box.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "answer_dcbgz.png")));
        cuo_box.setBackground(ImgHelper.getDrawbleFormBitmap(this, ImageFromAssets.getImageFromAssets(this, "answer_dcbgz.png")));
        title_ani1= AnimationUtils.loadAnimation(this, R.anim.answer_dc);
        back.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "backz.png"));
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AnswerActivity.this.finish();
            }
        });
        succ_img.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_successz.png"));
        error_img.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_errorz.png"));
        count_t1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t0z.png"));
        count_t2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t0z.png"));
        count_f1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t0z.png"));
        count_f2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t0z.png"));

        answer_tt1_1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt1z.png"));
        answer_tt2_1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt1z.png"));
        answer_tt3_1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt1z.png"));
        answer_tt4_1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt1z.png"));

        answer_tt1_2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt2z.png"));
        answer_tt2_2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt2z.png"));
        answer_tt3_2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt2z.png"));
        answer_tt4_2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_tt2z.png"));

        // rls and listTab are filled in slot order 1 to 4, so index i in both lists matches
        // kp(i+1) and tab_(i+1)_bk.
        rls=new ArrayList<>();
        listTab=new ArrayList<>();
        listTab.add(findViewById(R.id.tab_1_box));
        listTab.add(findViewById(R.id.tab_2_box));
        listTab.add(findViewById(R.id.tab_3_box));
        listTab.add(findViewById(R.id.tab_4_box));

        rls.add(bq1);
        rls.add(bq2);
        rls.add(bq3);
        rls.add(bq4);
        answer_sx.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"flip_sxz.png"));
        // One full turn every 6000 ms at constant speed, repeating without end.
        animator2 = ObjectAnimator.ofFloat(answer_sx, "rotation", 0f, 359f);
        animator2.setRepeatCount(ValueAnimator.INFINITE);
        animator2.setInterpolator(new LinearInterpolator());
        animator2.setDuration(6000);
        animator2.start();
        // Draws round 1 right away; indexs goes from 0 to 1, so the cards are filled without the
        // flip.
        getRandom();
        // The hint box replays the current round's sound; mp is null after onStop until the next
        // round is drawn, hence the check.
        answer_tishi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mp!=null)
                    mp.start();
            }
        });
        // Ad setup runs only when Constants.ENABLE_AD is set.
        if(Constants.ENABLE_AD){
            AdCSJ adCSJ=new AdCSJ(this);
            adCSJ.useCSJAd();

        }
    }

    /**
     * Starts the next round: bumps indexs, reopens taps, and after round 10 hands over to
     * showNoneEffect instead of drawing.
     */
    private void getRandom() {
        // The last round's player is done with; the new round, or the end screen, makes its own.
        if(mp!=null){
            mp.release();
        }
        indexs++;
        is_click=true;
        // indexs reaches 11 only after ten rounds (1 to 10), so this is the end of a game;
        // is_click is left false so the cards stay locked under the result panel.
        if(indexs==11){
            is_click=false;
            showNoneEffect();
            return;
        }

        // Clears the previous round's right/wrong marks.
        tab_1_bk.setImageBitmap(null);
        tab_2_bk.setImageBitmap(null);
        tab_3_bk.setImageBitmap(null);
        tab_4_bk.setImageBitmap(null);
        ImageView[]views=new ImageView[]{kp1,kp2,kp3,kp4};
        listImg=new ArrayList<>();
        // 0 to 3, the slot holding the right card. For example Math.random() returning 0.62 gives
        // 2, so kp3 is correct and its drawn image decides the sound.
        inValue=(int)(Math.random()*4);
        // Four indexes into tab_array; slot i shows tab_array[indexsA[i]].
        int [] indexsA= MyData.randomIndexes(4,tab_array.length);
        for(int i=0;i< indexsA.length;i++){

            String nameStr=tab_array[indexsA[i]];
            listImg.add(ImageFromAssets.getImageFromAssets(this,nameStr));
            // Only the correct slot's index feeds the sound lookup, so raws belongs to the image
            // shown in slot inValue.
            if(i==inValue){
                raws=MyData.FRUIT_CH[indexsA[i]];
            }
        }

        for(int i=0;i<listImg.size();i++){
            // First round of a game: the overlay picks a random row of str_bq, shows its still
            // frame and records the row as the slot's tag, and the card image is set at once.
            // Later rounds do the same inside xuanzuan after the first half of the flip.
            if(indexs<=1){
                int indexs2= new Random().nextInt(str_bq.length);
                ImageView img=new ImageView(this);
                LayoutParams params=new
                        LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                img.setLayoutParams(params);
                img.setImageBitmap(ImageFromAssets.getImageFromAssets(this,str_bq[indexs2][0]));
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                rls.get(i).addView(img);
                rls.get(i).setTag(indexs2);
                views[i].setImageBitmap(listImg.get(i));

            }else{
                // The slot index is passed so the flip can reach the matching listTab and rls
                // entries.
                xuanzuan(views[i],listImg.get(i),i);
            }

        }
        // The round's sound starts as soon as the draw is done, while the flips of later rounds
        // may still be running.
        mp= MediaPlayer.create(this,raws);
        mp.start();
    }

    /**
     * Scores a tap on one of the four cards and schedules the next round.
     */
    @OnClick({R.id.kp1, R.id.kp2, R.id.kp3,R.id.kp4})
    public void onViewClicked(View view) {
            // Ignores taps while a round change is pending and on the result panel.
            if(is_click==false)
                return;
            else if(indexs==11){
                return;
            }
        // Locks the cards at once so only the first tap of a round counts.
        is_click=false;
        // The last answer's sound is over; addSuccess or addError makes the next one.
        if(failwin!=null){
            failwin.release();
        }

        // The correct slot is always marked right, so after a wrong tap both the right card and
        // the tapped card, which addError marks wrong, are shown.
        switch (inValue){
            case 0:
                tab_1_bk.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_duiz.png"));
                break;
            case 1:
                tab_2_bk.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_duiz.png"));
                break;
            case 2:
                tab_3_bk.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_duiz.png"));
                break;
            case 3:
                tab_4_bk.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_duiz.png"));
                break;

        }
        // Each card maps to its slot index 0 to 3; the tap is right when that index equals
        // inValue.
        switch (view.getId()) {
            case R.id.kp1:
              showBq(0);
                   if(inValue==0){
                       addSuccess(tab_1_bk);
                    }else{
                       addError(tab_1_bk);
                   }
                break;
            case R.id.kp2:
                showBq(1);
                if(inValue==1){
                    addSuccess(tab_2_bk);
                }else{
                    addError(tab_2_bk);
                }
                break;
            case R.id.kp3:
                showBq(2);
                if(inValue==2){
                    addSuccess(tab_3_bk);
                }else{
                    addError(tab_3_bk);
                }
                break;
            case R.id.kp4:
                showBq(3);
                if(inValue==3){
                    addSuccess(tab_4_bk);
                }else{
                    addError(tab_4_bk);
                }
                break;
        }
        // A new Handler per tap; onPause and onResume use whichever handler and runnable were
        // stored last.
        handler=new Handler();
        runnable=()->{
            getRandom();
        };
        // Waits for the feedback sound just created by addSuccess or addError, plus 500 ms: for a
        // 1500 ms sound the next round starts 2000 ms after the tap.
        handler.postDelayed(runnable,failwin.getDuration()+500);
    }
    /**
     * Player for the round's sound, and for the result panel's sound once the game ends; released
     * in getRandom and onStop.
     */
    private MediaPlayer mp;
    /**
     * Plays the badge animation and a random win sound, marks the tapped slot right and raises the
     * right-answer count.
     */
    private void addSuccess(ImageView tab_bk) {
        succ_img.startAnimation(title_ani1);
        int index = (int)(Math.random()*5);
        failwin = MediaPlayer.create(this, win_raw[index]);
        failwin.start();
        tab_bk.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_duiz.png"));
        success++;
        // Two digit images show the count: count_t2 is the units and count_t1 the tens, left at 0
        // from initView. With ten rounds, 10 is the only two-digit value: success 7 shows
        // answer_t7z in count_t2, success 10 shows answer_t1z and answer_t0z.
        if(success!=10){
            count_t2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t"+success+"z.png"));
        }else{
            count_t1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t1z.png"));
            count_t2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t0z.png"));
        }
    }

    /**
     * Mirror of addSuccess for a wrong tap, using the fail sounds, the answer_cuoz mark and the
     * count_f1/count_f2 digits.
     */
    private void addError(ImageView tab_bk) {
        // Loads a new animation instance each time and attaches it with setAnimation, unlike
        // addSuccess, which starts the shared title_ani1.
        error_img.setAnimation(AnimationUtils.loadAnimation(this, R.anim.answer_dc));
        int index = (int)(Math.random()*4);
        failwin = MediaPlayer.create(this, fail_raw[index]);
        failwin.start();
        tab_bk.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_cuoz.png"));
        error++;
        if(error!=10){
            count_f2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t"+error+"z.png"));
        }else{
            count_f1.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t1z.png"));
            count_f2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_t0z.png"));
        }
    }
    @BindView(R.id.answer_jb)
    ImageView answer_jb;
    @BindView(R.id.answer_xx1)
    ImageView answer_xx1;
    @BindView(R.id.answer_xx2)
    ImageView answer_xx2;
    @BindView(R.id.answer_xx3)
    ImageView answer_xx3;
    @BindView(R.id.answer_jieshu)
    ConstraintLayout answer_jieshu;
    @BindView(R.id.btn_home)
    ImageView btn_home;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    /**
     * Shows the end-of-game panel, wires its home and replay buttons, and picks the result by the
     * number of right answers.
     */
    private void showNoneEffect() {
        answer_jieshu.setVisibility(View.VISIBLE);
        String [] imgStr={"answer_xx1z.png",
                  "answer_xx2z.png",
                "answer_xx3z.png",
                "answer_xx4z.png",
                 "answer_xx5z.png",
                "answer_xx6z.png",
                "answer_xx7z.png",
        };
        btn_home.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"btn_homez.png"));
        btn_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnswerActivity.this.finish();
            }
        });
        btn_refresh.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"replaysz.png"));
        // Replay resets the round and both scores, zeroes the four digits and draws again; because
        // indexs becomes 1 the new round takes the first-round path in getRandom.
        btn_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                indexs=0;
                success=0;
                error=0;
                answer_jieshu.setVisibility(View.GONE);
                count_t1.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this,"answer_t0z.png"));
                count_t2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this,"answer_t0z.png"));
                count_f1.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this,"answer_t0z.png"));
                count_f2.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this,"answer_t0z.png"));
                getRandom();
            }
        });
        // Fewer than 8 right out of 10 gets answer_jb2z, the error_open sound and the seven-frame
        // animation on answer_xx1 only, with answer_xx2 and answer_xx3 set to answer_xx0z; 8 or
        // more gets answer_jb1z, the jiangbei sound and the animation on all three.
        if(success<8){
            mp=MediaPlayer.create(this,R.raw.error_open);
            answer_jb.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_jb2z.png"));
            answer_xx2.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_xx0z.png"));
            answer_xx3.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_xx0z.png"));
            starImgList=new ArrayList<>();//获取动画图片集合
            for(int i=0;i<7;i++){
                starImgList.add(ImageFromAssets.getImageFromAssets(this,imgStr[i]));
            }
            // Each MyAnimationEx gets its own freshly loaded frame list; starImgList ends up
            // holding the last one built.
            MyAnimationEx mAnimation=new MyAnimationEx(starImgList,answer_xx1,0);
            mAnimation.play1(0, 200, 0);//开始播放动画
        }else{
            mp=MediaPlayer.create(this,R.raw.jiangbei);
            answer_jb.setImageBitmap(ImageFromAssets.getImageFromAssets(this,"answer_jb1z.png"));
            starImgList=new ArrayList<>();//获取动画图片集合
            for(int i=0;i<7;i++){
                starImgList.add(ImageFromAssets.getImageFromAssets(this,imgStr[i]));
            }
            MyAnimationEx mAnimation=new MyAnimationEx(starImgList,answer_xx1,0);
            mAnimation.play1(0, 200, 0);//开始播放动画
            starImgList=new ArrayList<>();//获取动画图片集合
            for(int i=0;i<7;i++){
                starImgList.add(ImageFromAssets.getImageFromAssets(this,imgStr[i]));
            }
            mAnimation=new MyAnimationEx(starImgList,answer_xx2,0);
            mAnimation.play1(0, 200, 0);//开始播放动画
            starImgList=new ArrayList<>();//获取动画图片集合
            for(int i=0;i<7;i++){
                starImgList.add(ImageFromAssets.getImageFromAssets(this,imgStr[i]));
            }
            mAnimation=new MyAnimationEx(starImgList,answer_xx3,0);
            mAnimation.play1(0, 200, 0);//开始播放动画
        }
        // mp was released in getRandom on the way here and is recreated in whichever branch ran
        // above.
        mp.start();
    }

    private List<Bitmap>starImgList;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_answer;
    }
    /**
     * Cancels the pending round change so it cannot fire while paused; onResume posts it again.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(handler!=null){

            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // An answer given before the pause still moves on to the next round; is_click is false
        // from the answer until that round starts, and stays false on the end screen.
        if(handler!=null && !is_click && indexs!=11){
            handler.postDelayed(runnable,500);
        }
    }
    /**
     * Releases both players and clears the fields, which is why other code checks them for null;
     * the round's sound returns only when getRandom creates a new mp.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if(mp!=null){
            mp.pause();
            mp.stop();
            mp.reset();
            mp.release();
            mp=null;
        }
        if(failwin!=null){
            failwin.pause();
            failwin.stop();
            failwin.reset();
            failwin.release();
            failwin=null;
        }

    }

    /**
     * Cancels the endless rotation started in initView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        animator2.cancel();
    }
    /**
     * Flips slot i to its new card: listTab[i] runs the first Rotate3dAnimation (0 to 90 over 500
     * ms, held at its end by fillAfter); when it ends, the old overlay is dropped, the new bitmap
     * is set on v, the second turn (270 to 360) runs, and a new random overlay row is placed and
     * tagged. The pivot is the centre of v, measured when the flip starts.
     */
    private void xuanzuan(ImageView v, Bitmap bit, int i) {
        final float centerX = v.getWidth() / 2.0f;
        final float centerY = v.getHeight() / 2.0f;
        final Rotate3dAnimation rotation = new Rotate3dAnimation(0, 90, centerX,centerY, 0, false);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        listTab.get(i).startAnimation(rotation);
        rotation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }
            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rls.get(i).removeAllViews();
                v.setImageBitmap(bit);
                Rotate3dAnimation rotation2 = new Rotate3dAnimation(270, 360, centerX,centerY, 0, true);
                rotation2.setDuration(500);
                rotation2.setFillAfter(false);
                listTab.get(i).startAnimation(rotation2);
                // Same overlay choice as the first-round path in getRandom; until this point the
                // slot's tag still holds the previous round's row.
                int indexs2= new Random().nextInt(str_bq.length);
                ImageView img=new ImageView(AnswerActivity.this);
                LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                img.setLayoutParams(params);
                img.setImageBitmap(ImageFromAssets.getImageFromAssets(AnswerActivity.this,str_bq[indexs2][0]));
                img.setScaleType(ImageView.ScaleType.FIT_XY);
                rls.get(i).addView(img);
                rls.get(i).setTag(indexs2);
            }
        });

    }
    /**
     * Swaps the still overlay in the slot for an animated one: the row stored in the slot's tag
     * picks which str_bq frames MyAnimationEx plays, so the tag must already be set by getRandom
     * or xuanzuan, since the cast unboxes it. For row 2 the three frames answer_bq3_1z to
     * answer_bq3_3z are loaded.
     */
    private void showBq(int index) {
        rls.get(index).removeAllViews();
        int indexs2= (int)rls.get(index).getTag();
        List<Bitmap> s_l_bitmap = new ArrayList<>();
        for(int k=0;k< str_bq[indexs2].length;k++){
            s_l_bitmap.add(ImageFromAssets.getImageFromAssets(this,str_bq[indexs2][k]));
        }
        ImageView img=new ImageView(AnswerActivity.this);
                LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
                img.setLayoutParams(params);
        new MyAnimationEx(s_l_bitmap,img,1).play(0,300,0);
            img.setScaleType(ImageView.ScaleType.FIT_XY);
            rls.get(index).addView(img);
    }
}
