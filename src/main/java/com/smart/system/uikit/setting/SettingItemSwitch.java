/*
 * A settings row styled like SettingItem: the weighted title takes the free width, and a Switch
 * added after it sits at the right end. Only the title is read from the layout attributes; the
 * checked state is set through setChecked or through the switch itself.
 */
package com.smart.system.uikit.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

/**
 * A settings row with a title and a switch; in a layout, android:text gives the title.
 */
public class SettingItemSwitch extends LinearLayout {
    private final TextView titleTextView;
    private final Switch switchView;

    public SettingItemSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        SettingItem.initRow(this);
        // Weight 1 gives the title zero width plus all the leftover space, which pushes the switch
        // to the right edge.
        titleTextView = SettingItem.addText(this, 16, 0xFF222222, 1);
        switchView = new Switch(context);
        addView(switchView);
        TypedArray a = context.obtainStyledAttributes(attrs, SettingItem.ATTRS);
        titleTextView.setText(a.getText(0));
        // Index 1, the summary, is not read in this row. The TypedArray must not be used after
        // recycle.
        a.recycle();
    }

    public Switch getSwitch() {
        return switchView;
    }

    public void setChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    public void setTitle(CharSequence title) {
        titleTextView.setText(title);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }
}
