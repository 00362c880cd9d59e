/*
 * Settings screen with a switch whose state goes back to the caller as the "data" extra of the
 * result, and five tabs that open content pages or this app's store listing. The caller's "id"
 * extra sets the switch's starting state, with "0" meaning on. It implements AutoSize's
 * CancelAdapt marker, which keeps this screen out of that library's size adaptation.
 */
package com.solderio.guo.shu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.jessyan.autosize.internal.CancelAdapt;

public class SettingActivity extends BaseActivity implements CancelAdapt {

    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.switch_btn)
    Switch switch_btn;
    private String id;

    /**
     * id stays null when no intent is given.
     */
    @Override
    protected void getIntentBundle(Intent intent) {
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        // 取消全屏
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Only "0" turns the switch on; any other value keeps the layout's default.
        if (id.equals("0"))
            switch_btn.setChecked(true);
        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action code 2 from the title bar closes the screen.
                if (action == 2) {
                    finish();
                }
            }
        });
        // The result starts with the incoming id, so leaving without touching the switch sends the
        // same value back.
        Intent intent = new Intent();
        intent.putExtra("data", id);
        // The listener writes into the same Intent object that is passed to setResult below: "0"
        // for on and "1" for off.
        switch_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    intent.putExtra("data", "0");
                } else {
                    intent.putExtra("data", "1");
                }

            }
        });

        // Result code 2 is set once here.
        setResult(2, intent);

    }

    /**
     * Tabs 1, 2, 4 and 5 open CentextActivity with the tab number as a string; tab 3 opens the
     * store page.
     */
    @OnClick({R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab1:
                CentextActivity.start(SettingActivity.this, "1");
                break;
            case R.id.tab2:
                CentextActivity.start(SettingActivity.this, "2");
                break;
            case R.id.tab3:
                try {
                    // Builds a market URI for this app's own package; startActivity throws when no
                    // app can handle it, and the catch turns that into a toast.
                    Uri uri = Uri.parse("market://details?id=" + AppUtils.getAppPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(this, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.tab4:
                CentextActivity.start(SettingActivity.this, "4");
                break;
            case R.id.tab5:
                CentextActivity.start(SettingActivity.this, "5");
                break;
        }
    }
}
