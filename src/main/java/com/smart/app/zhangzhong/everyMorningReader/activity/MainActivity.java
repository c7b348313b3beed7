package com.smart.app.zhangzhong.everyMorningReader.activity;

import android.os.Bundle;

import com.smart.app.zhangzhong.everyMorningReader.ui.MainFragment;

/**
 * The launcher: the home screen, MainFragment, fills the window and gets the back key first.
 */
public class MainActivity extends BaseActivity {
    private MainFragment.MainFragmentHolder holder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        holder = new MainFragment.MainFragmentHolder(MainFragment.HomeConfig.create());
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, holder.getFragment())
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (!holder.handleBackPressed(true)) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        holder.release();
    }
}
