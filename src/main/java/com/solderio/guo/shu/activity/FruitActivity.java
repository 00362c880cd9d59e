/*
 * Builds a tabbed fruit screen: fruit entries are read from a raw resource into listData, which
 * feeds both the ViewPager pages and the MagicIndicator tab images. Choosing a tab, or opening the
 * screen, runs setTabBox. It clears the previous tab's animations and audio, loads that fruit's
 * card, phrase, tree and fruit images, plays a randomly picked frame animation and starts the
 * first of four MediaPlayers. Each later player is started from the previous one's completion
 * callback. The players are shared fields, so ReleasePlayer runs before new ones are created and
 * again in onStop.
 */
package com.solderio.guo.shu.activity;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.solderio.guo.shu.AdCSJ;
import com.solderio.guo.shu.Constants;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.adpter.ViewPagerAdapter;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.bean.FruitBean;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.MyData;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FruitActivity extends BaseActivity {
    @BindView(R.id.vp)
    ViewPager viewPager;
    @BindView(R.id.fruit_mi)
    MagicIndicator magicIndicator;
    @BindView(R.id.fruit_ty)
    ImageView fruit_ty;
    @BindView(R.id.fruit_gg)
    ImageView fruit_gg;
    @BindView(R.id.fruit_tt)
    ImageView fruit_tt;

    @BindView(R.id.lookfruit_phrase_bg1)
    ImageView lookfruit_phrase_bg1;
    @BindView(R.id.lookfruit_phrase_bg2)
    ImageView lookfruit_phrase_bg2;
    @BindView(R.id.lookfruit_kp)
    ImageView lookfruit_kp;
    @BindView(R.id.lookfruit_phrase)
    ImageView lookfruit_phrase;
    @BindView(R.id.lookfruit_tree)
    ImageView lookfruit_tree;

    @BindView(R.id.lookfruit_fruit_box)
    RelativeLayout lookfruit_fruit_box;
    /**
     * Fruit entries loaded in initView. Index i of this list also picks the i-th entry of the
     * MyData sound arrays in setTabBox, so those arrays need the same order and at least as many
     * entries.
     */
    private List<FruitBean> listData;
    @BindView(R.id.back)
    ImageView back;


    /**
     * Phrase-background animations kept as fields and reused for every tab. Each time mp1
     * completes, a new listener replaces the previous one on the same object.
     */
    private Animation anim_animal_y1;
    private Animation anim_animal_y2;


    /**
     * Audio for the current tab: mp1 starts directly, then mp2, mp3 and mp4 start from completion
     * callbacks. They are created in setTabBox and released and set to null by ReleasePlayer.
     */
    private MediaPlayer mp1;
    private MediaPlayer mp2;
    private MediaPlayer mp3;
    private MediaPlayer mp4;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fruit;
    }

    /**
     * Six groups of frame image names, with 3, 3, 4, 3, 2 and 2 frames. setTabBox picks one group
     * at random per tab and plays its frames on look_viewimg2.
     */
    private String[][] dtImgArray = {
            {
                    "look_bq1_1z.png",
                    "look_bq1_2z.png",
                    "look_bq1_3z.png",

            },
            {
                    "look_bq2_1z.png",
                    "look_bq2_2z.png",
                    "look_bq2_3z.png"
            },
            {
                    "look_bq3_1z.png",
                    "look_bq3_2z.png",
                    "look_bq3_3z.png",
                    "look_bq3_4z.png",
            },
            {
                    "look_bq4_1z.png",
                    "look_bq4_2z.png",
                    "look_bq4_3z.png"
            },
            {
                    "look_bq5_1z.png",
                    "look_bq5_2z.png",
            },
            {
                    "look_bq6_1z.png",
                    "look_bq6_2z.png",
            }
    };
    /**
     * Bitmaps of the currently chosen frame group, replaced with a new list on each setTabBox
     * call.
     */
    private List<Bitmap> listBitmap;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // listData must be filled before the pager adapter and the navigator adapter below are
        // created, since both read from it.
        listData = MyData.getFruitBean(this, R.raw.look_fruit);
        back.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "backz.png"));
        viewPager.setAdapter(new ViewPagerAdapter(listData));

        fruit_ty.setImageBitmap(ImageFromAssets.getImageFromAssets(FruitActivity.this, "fruit_tyz.png"));
        fruit_gg.setImageBitmap(ImageFromAssets.getImageFromAssets(FruitActivity.this, "fruit_ggz.png"));
        fruit_tt.setImageBitmap(ImageFromAssets.getImageFromAssets(FruitActivity.this, "fruit_ttz.png"));
        // Spins fruit_gg from 0 to 359 degrees every 6000 ms. The linear interpolator keeps the
        // speed even, and the infinite repeat means it never stops on its own.
        ObjectAnimator animator = ObjectAnimator.ofFloat(fruit_gg, "rotation", 0, 359);
        animator.setRepeatCount(Animation.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(6000);
        animator.start();

        // These two images are set again in setTabBox on each tab change.
        lookfruit_phrase_bg1.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "fruit_y1z.png"));
        lookfruit_phrase_bg2.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "fruit_y2z.png"));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A second Animation instance is loaded for bg2, so each phrase background has its own
        // object and its own listener.
        anim_animal_y1 = AnimationUtils.loadAnimation(FruitActivity.this, R.anim.animal_y1);
        anim_animal_y2 = AnimationUtils.loadAnimation(FruitActivity.this, R.anim.animal_y1);


        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            //通过接口回调的方式获取总共有多少项
            @Override
            public int getCount() {
                return listData.size();
            }
            //titleView 使用 CommonPagerTitleView，并填充自定义布局
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //定义 CommonPagerTitleView 为常用的来显示指示器标题内容
                final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                //使用布局填充器加载出我们自定义的view
                View navigatorView = LayoutInflater.from(FruitActivity.this).inflate(R.layout.view_navigator, null);
                //取出自定义view中的图片控件，设置tab图片
                final ImageView navigator_img = navigatorView.findViewById(R.id.navigator_img);
                // Each tab shows the tab_img of the entry at the same index as its page.
                navigator_img.setImageBitmap(ImageFromAssets.getImageFromAssets(FruitActivity.this, listData.get(index).getTab_img()));

                commonPagerTitleView.setContentView(navigatorView);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected tab's image gets the animal_tab_act animation. onDeselected
                        // clears it, so only the current tab animates.
                        navigator_img.setAnimation(AnimationUtils.loadAnimation(FruitActivity.this, R.anim.animal_tab_act));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        navigator_img.clearAnimation();
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                });
                //点击事件
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击后，定位到对应索引的页面
                        viewPager.setCurrentItem(index);
                        // setTabBox is called here because nothing else in this class reacts to
                        // page changes. Swiping the ViewPager moves the indicator through
                        // ViewPagerHelper but does not reload the tab content.
                        setTabBox(index);
                        //定好之后，指示器也要定位到对应的索引
                        magicIndicator.onPageSelected(index);
                        // An offset of 0f and 0 pixels places the indicator exactly on index with
                        // no partial scroll.
                        magicIndicator.onPageScrolled(index, 0f, 0);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is supplied; the selected tab is marked only by the animation from
                // onSelected.
                return null;
            }


        });
        //把CommonNavigator和MagicIndicator整合起来
        magicIndicator.setNavigator(commonNavigator);
        //把MagicIndicator和ViewPager整合在一起，在滑动ViewPager时，指示器的位置也跟着移动
        ViewPagerHelper.bind(magicIndicator, viewPager);
        // Page 0 is selected and setTabBox(0) is called directly, since selecting a page does not
        // run setTabBox.
        viewPager.setCurrentItem(0);

        //初始化第一个tab的内容
        setTabBox(0);

        /**广告*/
        if (Constants.ENABLE_AD) new AdCSJ(this).useCSJAd();
    }

    /**
     * Rebuilds everything for tab i. It first hides and stops the phrase views and releases the
     * old players, then loads the new images, replaces the fruit view and starts the audio chain.
     * i must be a valid index into listData and into MyData's FRUIT_EN, FRUIT_CH, KAPIAN_MP and
     * FRUIT_JS arrays.
     */
    private void setTabBox(int i) {
        lookfruit_phrase_bg1.setAnimation(null);
        lookfruit_phrase_bg2.setAnimation(null);
        lookfruit_phrase.setAnimation(null);
        lookfruit_phrase_bg1.clearAnimation();
        lookfruit_phrase_bg2.clearAnimation();
        lookfruit_phrase.clearAnimation();
        // Hidden until mp1 finishes. The completion callback then shows the two backgrounds, and
        // shows the phrase only after bg2's entry animation ends.
        lookfruit_phrase_bg1.setVisibility(View.GONE);
        lookfruit_phrase_bg2.setVisibility(View.GONE);
        lookfruit_phrase.setVisibility(View.GONE);

        // Releasing here stops the previous tab's chain before the fields are overwritten with new
        // players below.
        ReleasePlayer();

        //设置新图片
        lookfruit_kp.setImageBitmap(ImageFromAssets.getImageFromAssets(this, listData.get(i).getKp_img()));
        lookfruit_phrase_bg1.setImageBitmap(ImageFromAssets.getImageFromAssets(FruitActivity.this, "fruit_y1z.png"));
        lookfruit_phrase_bg2.setImageBitmap(ImageFromAssets.getImageFromAssets(FruitActivity.this, "fruit_y2z.png"));
        lookfruit_phrase.setImageBitmap(ImageFromAssets.getImageFromAssets(this, listData.get(i).getPhrase_img()));
        lookfruit_tree.setImageBitmap(ImageFromAssets.getImageFromAssets(this, listData.get(i).getTree_img()));
        // Drops the previous tab's fruit view so the box holds only the one inflated below.
        lookfruit_fruit_box.removeAllViews();
        View view = View.inflate(this, R.layout.lookfruit_imgview, null);
        ImageView look_viewimg1 = view.findViewById(R.id.look_viewimg1);
        ImageView look_viewimg2 = view.findViewById(R.id.look_viewimg2);
        look_viewimg1.setImageBitmap(ImageFromAssets.getImageFromAssets(this, listData.get(i).getFruit_img()));
        //随机选一组帧动画图片
        int dtIndex = (int) (Math.random()*dtImgArray.length);
        listBitmap = new ArrayList<Bitmap>();
        for (int j = 0; j < dtImgArray[dtIndex].length; j++) {
            Bitmap image = ImageFromAssets.getImageFromAssets(FruitActivity.this, dtImgArray[dtIndex][j]);
            listBitmap.add(image);
        }
        MyAnimationEx myAnimationEx = new MyAnimationEx(listBitmap, look_viewimg2, 1);
        myAnimationEx.play(0, 500, 0);
        lookfruit_fruit_box.addView(view);
        // The view was inflated without a parent, so it has layout params only after addView. Keep
        // this after the addView call.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Centers the fruit view inside lookfruit_fruit_box.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(layoutParams);


        //初始化音乐播放器，此时只是初始化，但还没有开始播放
        mp1 = MediaPlayer.create(this, MyData.FRUIT_EN[i]);
        mp2 = MediaPlayer.create(this, MyData.FRUIT_CH[i]);
        mp3 = MediaPlayer.create(this, MyData.KAPIAN_MP[i]);
        mp4 = MediaPlayer.create(this, MyData.FRUIT_JS[i]);

        /**以下设置音乐的播放和动画*/
        mp1.start();
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {

                mp2.start();

                // When the first clip ends, both phrase backgrounds become visible and play their
                // entry animations while mp2 plays.
                lookfruit_phrase_bg1.setVisibility(View.VISIBLE);
                lookfruit_phrase_bg1.startAnimation(anim_animal_y1);
                anim_animal_y1.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // After its entry animation, bg1 switches to the anim_animaldx animation.
                        lookfruit_phrase_bg1.clearAnimation();
                        lookfruit_phrase_bg1.startAnimation(AnimationUtils.loadAnimation(FruitActivity.this, R.anim.anim_animaldx));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                lookfruit_phrase_bg2.setVisibility(View.VISIBLE);
                lookfruit_phrase_bg2.startAnimation(anim_animal_y2);
                anim_animal_y2.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        lookfruit_phrase_bg2.clearAnimation();
                        // The phrase image appears only after bg2's entry animation ends, then
                        // animates together with bg2.
                        lookfruit_phrase.setVisibility(View.VISIBLE);
                        lookfruit_phrase_bg2.startAnimation(AnimationUtils.loadAnimation(FruitActivity.this, R.anim.anim_animaldx));
                        lookfruit_phrase.startAnimation(AnimationUtils.loadAnimation(FruitActivity.this, R.anim.anim_animaldx));
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });


                mp2.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {

                        mp3.start();


                        mp3.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // mp4 is the last clip. Its completion listener does nothing, so
                                // the chain stops there until the next setTabBox.
                                mp4.start();
                                mp4.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                    @Override
                                    public void onCompletion(MediaPlayer mp) {

                                    }
                                });
                            }
                        });


                    }
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Players are released when the activity stops. onResume does not recreate them, so tab audio
     * plays again only after setTabBox runs from a tab click.
     */
    @Override
    protected void onStop() {
        super.onStop();
        ReleasePlayer();
    }

    /**
     * Stops and frees each of the four players that is not null and sets its field to null.
     * Calling this again, as setTabBox and onStop both do, therefore skips players already
     * released.
     */
    public void ReleasePlayer() {
        if (mp1 != null) {
            mp1.pause();
            mp1.stop();
            mp1.reset();
            mp1.release();
            mp1 = null;
        }
        if (mp2 != null) {
            mp2.pause();
            mp2.stop();
            mp2.reset();
            mp2.release();
            mp2 = null;
        }
        if (mp3 != null) {
            mp3.pause();
            mp3.stop();
            mp3.reset();
            mp3.release();
            mp3 = null;
        }
        if (mp4 != null) {
            mp4.pause();
            mp4.stop();
            mp4.reset();
            mp4.release();
            mp4 = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
