/*
 * Shows the app name with 版本 and the version name on the line below, in a centered TextView that
 * is the whole screen.
 */
package com.smart.app.zhangzhong.everyMorningReader.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.system.commonlib.PackageUtils;

/**
 * 关于：the app's name and version.
 */
public class AboutActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String version = PackageUtils.getVersionName(this, false);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        // 18 is in sp, so BaseActivity's scaledDensity makes it follow the font size picked in
        // settings.
        textView.setTextSize(18);
        textView.setText(getString(R.string.app_name) + "\n" + "版本 " + version);
        setContentView(textView);
    }
}
