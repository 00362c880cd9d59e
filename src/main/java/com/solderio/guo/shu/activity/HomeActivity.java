/*
 * Home screen that loads every picture from assets, starts the home_lh frame animation and binds
 * MyService for background music. The stored "music" value ("0" on) decides playback: music starts
 * when the service connects, on onRestart and after settings return "0", and it pauses in onPause
 * or when settings return another value. Every binder call checks isBound, because bindService
 * connects asynchronously and musicBinder stays null until onServiceConnected. Tapping a tab opens
 * that game's activity.
 */
package com.solderio.guo.shu.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.solderio.guo.shu.MyService;
import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.solderio.guo.shu.tools.ImageFromAssets;
import com.solderio.guo.shu.tools.MyAnimationEx;
import com.solderio.guo.shu.tools.SPUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen: one tab per game, the settings button (music switch) and the exit dialog. Its
 * views are bound by HomeActivity_ViewBinding.
 */
public class HomeActivity extends BaseActivity {
    @BindView(R.id.home_tab_box)
    ConstraintLayout home_tab_box;
    @BindView(R.id.text_img1)
    ImageView text_img1;
    @BindView(R.id.text_img2)
    ImageView text_img2;
    @BindView(R.id.text_img3)
    ImageView text_img3;
    @BindView(R.id.text_img4)
    ImageView text_img4;
    @BindView(R.id.text_img5)
    ImageView text_img5;
    @BindView(R.id.text_img6)
    ImageView text_img6;
    @BindView(R.id.text_img7)
    ImageView text_img7;
    @BindView(R.id.text_img8)
    ImageView text_img8;
    @BindView(R.id.text_img9)
    ImageView text_img9;
    @BindView(R.id.text_img10)
    ImageView text_img10;
    @BindView(R.id.home_lh)
    ImageView home_lh;
    @BindView(R.id.setting)
    ImageView setting;
    @BindView(R.id.out)
    ImageView out;
    @BindView(R.id.well)
    ImageView well;
    @BindView(R.id.vip)
    ImageView vip;
    @BindView(R.id.release)
    ImageView release;
    @BindView(R.id.goon)
    ImageView goon;
    @BindView(R.id.home_out)
    RelativeLayout home_out;
    @BindView(R.id.home_outbg)
    ConstraintLayout home_outbg;

    /**
     * Frames for the home_lh animation, loaded and passed to MyAnimationEx in this order.
     */
    private String lhArray[] = {"home_lh1z.png", "home_lh2z.png", "home_lh3z.png"};

    /**
     * Null until the service connects; isBound guards every call on it.
     */
    private MyService.MusicBinder musicBinder;
    private BinderConnection binderConnection;
    private boolean isBound = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Asset names count from 1: index 0 loads home_text1z.png and index 8 loads
        // home_text9z.png.
        ImageView[] textImgs = {text_img1, text_img2, text_img3, text_img4, text_img5, text_img6, text_img7, text_img8, text_img9};
        for (int i = 0; i < textImgs.length; i++) {
            textImgs[i].setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_text" + (i + 1) + "z.png"));
        }
        setting.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_settingz.png"));
        out.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_outz.png"));
        well.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_wellz.png"));
        vip.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_vipz.png"));
        release.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_releasez.png"));
        goon.setImageBitmap(ImageFromAssets.getImageFromAssets(this, "home_goonz.png"));
        //添加动画
        List<Bitmap> listBitmap = new ArrayList<>();
        for (int i = 0; i < lhArray.length; i++) {
            listBitmap.add(ImageFromAssets.getImageFromAssets(this, lhArray[i]));
        }
        new MyAnimationEx(listBitmap, home_lh, 1).play(0, 300, 0);

        //开启服务
        binderConnection = new BinderConnection();
        // Returns at once; the binder arrives later through BinderConnection. BIND_AUTO_CREATE
        // creates MyService if it is not already running.
        bindService(new Intent(this, MyService.class), binderConnection, Context.BIND_AUTO_CREATE);

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HomeActivity.this, SettingActivity.class);
                // Sends the stored setting under "id". The request code 1 is not checked in
                // onActivityResult, which relies on result code 2 instead.
                intent.putExtra("id", getMusic());
                startActivityForResult(intent, 1);
            }
        });
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // home_out is the exit dialog; goon hides it again, and release closes the screen.
                home_out.setVisibility(View.VISIBLE);
            }
        });
        goon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                home_out.setVisibility(View.GONE);
            }
        });
        // Closing this screen also ends the start screen, whose onActivityResult finishes it.
        release.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * The music setting: "0" plays the background music, "1" keeps it off.
     */
    private String getMusic() {
        // The cast holds because a String default makes SPUtils.get take its string branch.
        return (String) SPUtils.get(this, "music", "0");
    }

    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6, R.id.tab7, R.id.tab8, R.id.tab9, R.id.tab10})
    public void onViewClicked(View view) {
        Class<?> game;
        // Tabs 1 to 9 each map to one game; tab10 and any other id fall to default and start
        // nothing.
        switch (view.getId()) {
            case R.id.tab1:
                game = AnswerActivity.class;
                break;
            case R.id.tab2:
                game = CubeActivity.class;
                break;
            case R.id.tab3:
                game = DifferAcitivity.class;
                break;
            case R.id.tab4:
                game = DragActivity.class;
                break;
            case R.id.tab5:
                game = FlipActivity.class;
                break;
            case R.id.tab6:
                game = FruitActivity.class;
                break;
            case R.id.tab7:
                game = MatchActivity.class;
                break;
            case R.id.tab8:
                game = PinTuActivity.class;
                break;
            case R.id.tab9:
                game = SameActivity.class;
                break;
            default:
                return;
        }
        startActivity(new Intent(this, game));
        // Applies the fade-in-from-bottom transition to the game screen just started.
        overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
    }

    /**
     * Shrinks the pressed tab while the finger is down. Returns false so the tab still gets its
     * click.
     */
    @OnTouch({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5, R.id.tab6, R.id.tab7, R.id.tab8, R.id.tab9, R.id.tab10})
    public boolean onViewTouch(View view, MotionEvent event) {
        // Only down, up and cancel are handled; during a move the tab stays at 0.9 until the
        // finger lifts or the gesture is cancelled.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                view.setScaleX(0.9f);
                view.setScaleY(0.9f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setScaleX(1f);
                view.setScaleY(1f);
                break;
        }
        // Returning true here would consume the gesture and the @OnClick handler would never fire.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SettingActivity answers with code 2 and the switch state in "data".
        String music = data == null ? null : data.getStringExtra("data");
        // data is null when the settings screen closes without setting a result, for example on
        // back, and its result code is then RESULT_CANCELED rather than 2. Example: "1" is stored
        // and the music pauses.
        if (resultCode == 2 && music != null) {
            SPUtils.put(this, "music", music);
            // If the service has not connected yet, only the stored value changes, and
            // onServiceConnected reads it later.
            if (isBound) {
                if ("0".equals(music)) {
                    musicBinder.play();
                } else {
                    musicBinder.pause();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Resumes music on returning from a game or from the background, since onPause stopped it.
        if (isBound && "0".equals(getMusic())) {
            musicBinder.play();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only what is playing, so that leaving with music off does nothing.
        if (isBound && musicBinder.isPlaying()) {
            musicBinder.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService in initView. onServiceDisconnected is not called for an
        // unbind, so isBound is left as it is.
        unbindService(binderConnection);
    }

    /**
     * Receives the service's binder and plays the music at once when the setting is on.
     */
    class BinderConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast depends on MyService returning a MusicBinder from onBind.
            musicBinder = (MyService.MusicBinder) iBinder;
            isBound = musicBinder != null;
            if (isBound && "0".equals(getMusic())) {
                musicBinder.play();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called only when the service is lost unexpectedly; binder calls stop until it
            // reconnects.
            isBound = false;
        }
    }
}
