package com.smart.app.zhangzhong.everyMorningReader.minors;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.system.commonlib.Callback;
import com.smart.system.commonlib.UiUtils;

/**
 * The parental-control (青少年模式) panel, shown over a screen in its container.
 */
public class ParentalControlHelper {
    /** The panel was closed. */
    public static final int RESULT_CLOSED = 0;
    /** The user asked to read about the mode. */
    public static final int RESULT_READ_ME = 1;

    /**
     * Shows the panel in container; minorsModeOn picks its message, cancelable lets a tap outside
     * the panel close it. Each way out removes the panel and calls back with its result.
     */
    public static void show(Activity activity, boolean minorsModeOn, Callback<Integer> callback,
                            RelativeLayout container, boolean cancelable) {
        LinearLayout panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        int padding = UiUtils.dp2px(activity, 24);
        panel.setPadding(padding, padding, padding, UiUtils.dp2px(activity, 16));
        panel.setClickable(true);
        TextView message = new TextView(activity);
        message.setTextSize(16);
        message.setText(minorsModeOn ? R.string.parental_control_on : R.string.parental_control_tips);
        panel.addView(message);
        panel.addView(button(activity, R.id.parentalControlReadMe, R.string.parental_control_read_me,
                v -> close(container, callback, RESULT_READ_ME)));
        panel.addView(button(activity, R.id.parentalControlClose, R.string.parental_control_close,
                v -> close(container, callback, RESULT_CLOSED)));

        container.removeAllViews();
        container.setBackgroundColor(0x99000000);
        // Clickable, so touches do not reach the screen under the panel.
        container.setOnClickListener(v -> {
            if (cancelable) {
                close(container, callback, RESULT_CLOSED);
            }
        });
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        lp.setMargins(UiUtils.dp2px(activity, 32), 0, UiUtils.dp2px(activity, 32), 0);
        container.addView(panel, lp);
    }

    private static Button button(Activity activity, int id, int text, View.OnClickListener listener) {
        Button button = new Button(activity);
        button.setId(id);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(listener);
        return button;
    }

    private static void close(RelativeLayout container, Callback<Integer> callback, int result) {
        container.removeAllViews();
        container.setBackground(null);
        container.setOnClickListener(null);
        container.setClickable(false);
        Callback.call(callback, result);
    }
}
