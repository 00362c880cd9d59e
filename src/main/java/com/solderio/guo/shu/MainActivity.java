/*
 * Runs the launch screen. It decodes asset images into the title, the pay button and two frame
 * animations, binds to MyService for background music, and shows the agreement panel zc_box until
 * acceptance is stored. musicBinder stays null until BinderConnection receives it, so every later
 * music call checks isBound first. Tapping main_pay opens HomeActivity for a result, and whatever
 * result returns closes this screen.
 */
package com.solderio.guo.shu;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.solderio.guo.shu.activity.HomeActivity;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    @BindView(R.id.main_title)
    ImageView main_title;
    @BindView(R.id.main_pay)
    ImageView main_pay;
    @BindView(R.id.main_lh)
    ImageView main_lh;
    @BindView(R.id.main_bottom)
    ImageView main_bottom;
    @BindView(R.id.main_gg)
    ImageView main_gg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content_text)
    TextView content_text;
    @BindView(R.id.zc_box)
    RelativeLayout zc_box;

    /**
     * Scratch list for building each frame sequence. initView assigns a fresh list before the
     * second set, so the list given to the first MyAnimationEx is not added to.
     */
    private List<Bitmap> listBitmap;
    private String lhArray[] = {"main_lh1z.png", "main_lh2z.png", "main_lh3z.png", "main_lh4z.png"};
    private String ggArray[] = {"main_gg1z.png", "main_gg2z.png", "main_gg3z.png"};

    private MyService.MusicBinder musicBinder;
    private BinderConnection binderConnection;
    /**
     * Set only in onServiceConnected and never cleared in this class, so it means a binder arrived
     * at some point.
     */
    private boolean isBound = false;
    /**
     * Blocks a second HomeActivity launch from repeated taps. Nothing here resets it, because this
     * activity finishes once HomeActivity returns.
     */
    private boolean is_click = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        main_title.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_titlez.png"));
        main_pay.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_payz.png"));
        main_bottom.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "main_bottomz.png"));
        miSetAnimation();
        //添加动画
        listBitmap = new ArrayList<>();
        for (int i = 0; i < lhArray.length; i++) {
            Bitmap image1 = ImageFromAssets.getImageFromAssets(this, lhArray[i]);
            listBitmap.add(image1);
        }
        new MyAnimationEx(listBitmap, main_lh, 1).play(0, 300, 0);
        //配置动画
        listBitmap = new ArrayList<>();
        for (int i = 0; i < ggArray.length; i++) {
            Bitmap image1 = ImageFromAssets.getImageFromAssets(this, ggArray[i]);
            listBitmap.add(image1);
        }
        new MyAnimationEx(listBitmap, main_gg, 1).play(0, 300, 0);
        //开启服务
        Intent intent = new Intent(this, MyService.class);
        binderConnection = new BinderConnection();
        // BIND_AUTO_CREATE creates MyService if needed. The call returns before the connection
        // exists, so musicBinder is usable only after onServiceConnected has run.
        bindService(intent, binderConnection, Context.BIND_AUTO_CREATE);
        main_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!is_click) {
                    return;
                }
                is_click = false;
                Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                startActivityForResult(intent, 0);
                overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
            }
        });
        // is_zc is stored only by right_btn, so zc_box shows on every start until it is agreed.
        boolean is_zc = (boolean) SPUtils.get(this, "is_zc", false);
        if (is_zc) {
            zc_box.setVisibility(View.GONE);
        } else {
            zc_box.setVisibility(View.VISIBLE);
        }
        /*初始化友盟*/
        UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Plays the title's entry animation. When it ends, the title gets a top margin of one tenth of
     * its measured height and the follow-up animation starts; a title 200 px tall gets a 20 px
     * margin. main_pay's pulse is attached with setAnimation rather than started directly.
     */
    private void miSetAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.main_title);
        main_title.startAnimation(animation);
        Animation animationZ = AnimationUtils.loadAnimation(this, R.anim.anim_dxdx);
        main_pay.setAnimation(animationZ);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The cast requires main_title's parent to be a ConstraintLayout; any other parent
                // throws ClassCastException here.
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) main_title.getLayoutParams();
                lp.setMargins(0, (int) (main_title.getHeight() * 0.1f), 0, 0);
                main_title.setLayoutParams(lp);
                Animation animation1 = AnimationUtils.loadAnimation(MainActivity.this, R.anim.main_title_1);
                main_title.startAnimation(animation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * The two text links swap the heading and body between the privacy policy and user agreement
     * strings. right_btn hides the panel and stores acceptance, while left_btn or a tap on zc_box
     * hides it only for this run.
     */
    @OnClick({R.id.right_text, R.id.left_text, R.id.right_btn, R.id.left_btn, R.id.zc_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_text:
                title.setText("隐私政策");
                content_text.setText(getResources().getString(R.string.app_ys));
                break;
            case R.id.left_text:
                title.setText("用户协议");
                content_text.setText(getResources().getString(R.string.app_xy));
                break;
            case R.id.right_btn:
                zc_box.setVisibility(View.GONE);
                SPUtils.put(this, "is_zc", true);
                break;
            case R.id.zc_box:
            case R.id.left_btn:
                zc_box.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Closes the launch screen whenever HomeActivity returns, whatever the requestCode or
     * resultCode, so the user does not come back to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released while the binder is still connected, then the binding is dropped.
        // Without a connection yet there is no binder to release.
        if (isBound) {
            musicBinder.release();
        }
        unbindService(binderConnection);
    }

    /**
     * Resumes music after the activity returns from being stopped. onRestart does not run on a
     * fresh launch; there onServiceConnected starts playback instead.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (isBound && !musicBinder.isPlaying()) {
            musicBinder.play();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Pairs with onRestart so the music stays silent while another screen covers this one.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isBound && musicBinder.isPlaying()) {
            musicBinder.pause();
        }
    }

    /**
     * The binder cast works because MyService hands back its own in-process MusicBinder from
     * onBind.
     */
    class BinderConnection implements ServiceConnection {

        /**
         * 获取服务对象时的操作
         */
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            musicBinder = (MyService.MusicBinder) iBinder;
            isBound = true;
            if (musicBinder != null) {
                musicBinder.start();
            }
        }


        /**
         * 与服务的连接断开时的操作
         */
        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }

    }

}
