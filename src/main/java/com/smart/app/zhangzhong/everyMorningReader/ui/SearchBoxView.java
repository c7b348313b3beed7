/*
 * Compound search box that inflates its layout into itself through view binding and hands callers
 * its hint text and search button views.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.smart.app.zhangzhong.everyMorningReader.databinding.SearchBoxBinding;

public class SearchBoxView extends LinearLayout {
    private SearchBoxBinding binding;

    /**
     * Only the (Context, AttributeSet) constructor exists, so this view is meant to be created
     * from layout XML.
     */
    public SearchBoxView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent puts the bound layout's views inside this LinearLayout.
        binding = SearchBoxBinding.inflate(LayoutInflater.from(context), this);
    }

    public TextView getHintTextView() {
        return binding.hintText;
    }

    public View getSearchBtn() {
        return binding.searchBtn;
    }
}
