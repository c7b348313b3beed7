package com.smart.app.zhangzhong.everyMorningReader.activity;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {
    protected final String TAG = getClass().getSimpleName();

    public Activity getActivity() {
        return this;
    }

    public Context getContext() {
        return this;
    }
}
