/*
 * Shows the parental control's read-me text in one padded TextView inside a ScrollView; start
 * opens it from any activity with an explicit intent that carries no extras.
 */
package com.smart.app.zhangzhong.everyMorningReader.minors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.activity.BaseActivity;
import com.smart.system.commonlib.UiUtils;

/**
 * The read-me of the parental control (青少年模式).
 */
public class ReadMeActivity extends BaseActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ReadMeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // 16 dp of padding on every side, converted to pixels for setPadding.
        int padding = UiUtils.dp2px(this, 16);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(16);
        textView.setText(R.string.read_me_text);
        // The ScrollView lets text longer than the screen scroll; it holds exactly one child, the
        // TextView.
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }
}
