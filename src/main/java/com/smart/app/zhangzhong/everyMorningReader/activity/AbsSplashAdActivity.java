package com.smart.app.zhangzhong.everyMorningReader.activity;

/**
 * Base of the splash ad screens; holds the result code they finish with.
 */
public abstract class AbsSplashAdActivity extends BaseActivity {
    /**
     * The splash is over (shown, skipped or no ad); the result intent carries the "scene" extra.
     */
    public static final int RESULT_DISMISSED = RESULT_FIRST_USER;
}
