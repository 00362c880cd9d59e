/*
 * Abstract activity base that fixes the setup order for every subclass: window and orientation
 * settings, then the layout from getLayoutId, view binding, intent reading, optional immersive
 * bars, and last initView. Subclasses supply the layout id and view setup and may override the
 * hooks in between, and finish always plays one fixed exit transition.
 */
package com.solderio.guo.shu.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.solderio.guo.shu.R;
import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the portrait request and fullscreen flag are already set
        // when the layout is attached.
        beforeContentView();
        setContentView(getLayoutId());
        // Binding has to follow setContentView, because ButterKnife finds the annotated views in
        // the layout that was just inflated.
        ButterKnife.bind(this);
        getIntentBundle(getIntent());
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        // Called last, so a subclass sees bound views and any values its getIntentBundle override
        // has read.
        initView(savedInstanceState);
    }

    protected void beforeContentView() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
                ,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 读取启动Intent中的参数，子类按需重写。
     * @param intent
     */
    protected void getIntentBundle(Intent intent){

    }

    //是否可以使用沉浸式
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .init();
    }

    @Override
    public void finish() {
        super.finish();
        // Applied right after super.finish so this closing activity uses these animations instead
        // of the default ones.
        overridePendingTransition(R.anim.alpha_bottom_in, R.anim.alpha_bottom_out);
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);


}
