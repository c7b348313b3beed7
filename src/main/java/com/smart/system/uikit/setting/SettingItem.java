package com.smart.system.uikit.setting;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.system.commonlib.UiUtils;

/**
 * A settings row: a title on the left and a value on the right. In a layout, android:text gives the
 * title and android:summary the value.
 */
public class SettingItem extends LinearLayout {
    /** android.R.attr.text and android.R.attr.summary, in id order as obtainStyledAttributes needs. */
    static final int[] ATTRS = {android.R.attr.text, android.R.attr.summary};

    private final TextView titleTextView;
    private final TextView valueTextView;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initRow(this);
        titleTextView = addText(this, 16, 0xFF222222, 1);
        valueTextView = addText(this, 14, 0xFF999999, 0);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        titleTextView.setText(a.getText(0));
        valueTextView.setText(a.getText(1));
        a.recycle();
    }

    /** White, horizontal, centred vertically, 16dp side padding, at least 50dp high. */
    static void initRow(LinearLayout row) {
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setBackgroundColor(Color.WHITE);
        int padding = UiUtils.dp2px(row.getContext(), 16);
        row.setPadding(padding, 0, padding, 0);
        row.setMinimumHeight(UiUtils.dp2px(row.getContext(), 50));
    }

    /** Adds a text view; a weight above 0 lets it take the free width. */
    static TextView addText(LinearLayout row, float sizeSp, int color, float weight) {
        TextView textView = new TextView(row.getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        textView.setTextColor(color);
        row.addView(textView, new LayoutParams(weight > 0 ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, weight));
        return textView;
    }

    /** The row's label, shown as its title. */
    public void setLabel(CharSequence label) {
        titleTextView.setText(label);
    }

    public void setValue(CharSequence value) {
        valueTextView.setText(value);
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public TextView getValueTextView() {
        return valueTextView;
    }
}
