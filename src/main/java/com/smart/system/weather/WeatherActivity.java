/*
 * Adds a WeatherFragment as the screen's content and copies three intent extras into its
 * arguments. Missing booleans default to false, and a missing from stays null.
 */
package com.smart.system.weather;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

/**
 * Hosts WeatherFragment; the intent's from, forceRefresh and showBackButton become its arguments.
 */
public class WeatherActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on a fresh start; after recreation the fragment manager restores the earlier
        // fragment, and adding another would stack a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putString("from", getIntent().getStringExtra("from"));
            args.putBoolean("forceRefresh", getIntent().getBooleanExtra("forceRefresh", false));
            args.putBoolean("showBackButton", getIntent().getBooleanExtra("showBackButton", false));
            WeatherFragment fragment = new WeatherFragment();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
