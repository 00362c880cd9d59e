/*
 * One screen that shows either the user agreement, the privacy policy, a feedback form or an about
 * section, picked by the string "id" extra that start() puts in the intent. getIntentBundle stores
 * that extra and initView then sets the title bar text and makes the matching block visible. The
 * feedback submit button only checks that both text fields are filled and shows a toast for each
 * outcome.
 */
package com.solderio.guo.shu.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import com.solderio.guo.shu.R;
import com.solderio.guo.shu.base.BaseActivity;
import com.blankj.utilcode.util.AppUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * @ClassName CentextActivity
 * @Description 意见反馈 关于我们功能
 */
public class CentextActivity extends BaseActivity implements CancelAdapt {
    @BindView(R.id.titleBar)
    CommonTitleBar titleBar;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.yijian)
    LinearLayout yijian;
    @BindView(R.id.guanyu)
    LinearLayout guanyu;
    @BindView(R.id.edit_yj)
    EditText edit_yj;
    @BindView(R.id.edit_sj)
    EditText edit_sj;
    @BindView(R.id.from)
    CardView from;
    /**
     * Selects the section: "1" agreement, "2" privacy policy, "4" feedback, "5" about; other
     * values leave only the layout's defaults.
     */
    private String id;
    @BindView(R.id.banben_v)
    TextView banben_v;

    /**
     * Entry point for callers; mId becomes the "id" extra that getIntentBundle reads back.
     */
    public static void start(Context mContext, String mId) {
        Intent intent = new Intent(mContext, CentextActivity.class);
        intent.putExtra("id", mId);
        mContext.startActivity(intent);
    }

    /**
     * With a null intent, id stays null, and the switch in initView would then throw a
     * NullPointerException, so the screen must be opened with an id.
     */
    @Override
    protected void getIntentBundle(Intent intent) {
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Clears the fullscreen flag so the status bar is visible on this screen.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//显示状态栏

        titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // 2: left back button
                if (action == 2) finish();
            }
        });
        // The title text is set per case below; ids "1" and "2" also fill the shared text view
        // from string resources.
        TextView centerTextView = titleBar.getCenterTextView();
        //显示设置
        switch (id) {
            case "1":
                centerTextView.setText("用户协议");
                text.setVisibility(View.VISIBLE);
                text.setText(getResources().getString(R.string.app_xy));
                break;
            case "2":
                centerTextView.setText("隐私政策");
                text.setVisibility(View.VISIBLE);
                text.setText(getResources().getString(R.string.app_ys));
                break;
            case "4":
                yijian.setVisibility(View.VISIBLE);
                centerTextView.setText("意见反馈");
                break;
            case "5":
                // The about section shows the installed app's version name, read at runtime.
                banben_v.setText(AppUtils.getAppVersionName());
                guanyu.setVisibility(View.VISIBLE);
                centerTextView.setText("关于我们");
                break;
        }
        // The listener is attached whatever id was given. The content field is checked before the
        // contact field, so with both empty only the content warning shows.
        from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edit_yj.getText().toString().isEmpty()) {
                    Toast.makeText(CentextActivity.this, "意见内容不能为空。。。", Toast.LENGTH_SHORT).show();
                } else if (edit_sj.getText().toString().isEmpty()) {
                    Toast.makeText(CentextActivity.this, "联系方式不能为空。。。", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(CentextActivity.this, "您的宝贵意见提交成功,我们已经接收到!", Toast.LENGTH_SHORT).show();
                }


            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_centext;
    }
}
