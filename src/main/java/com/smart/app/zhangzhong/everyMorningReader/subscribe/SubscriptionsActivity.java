/*
 * Builds a settings screen in code with one switch per push topic, news first and then weather.
 * Each switch starts from the stored preference. A toggle writes the new value and then asks
 * PushTopics to hand all topics to the push service.
 */
package com.smart.app.zhangzhong.everyMorningReader.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.smart.app.zhangzhong.everyMorningReader.R;
import com.smart.app.zhangzhong.everyMorningReader.activity.BaseActivity;
import com.smart.system.commonlib.push.PushManager;
import com.smart.system.commonlib.push.PushTopics;
import com.smart.system.uikit.setting.SettingItemSwitch;

/**
 * The push topics the user subscribes to, one switch each; a change is synced to the push service.
 */
public class SubscriptionsActivity extends BaseActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SubscriptionsActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        addTopic(layout, getString(R.string.setting_push_news), PushTopics.TOPIC_NEWS);
        addTopic(layout, getString(R.string.setting_push_weather), PushTopics.TOPIC_WEATHER);
        setContentView(layout);
    }

    private void addTopic(LinearLayout layout, String title, String topic) {
        PushTopics topics = PushManager.getInstance().getTopics();
        SettingItemSwitch item = new SettingItemSwitch(this, null);
        item.setTitle(title);
        // The stored state is set before the listener is attached, so showing the switch writes
        // nothing and starts no sync; a topic never set shows as on.
        item.setChecked(topics.isTopicEnabled(topic));
        item.getSwitch().setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The preference is written before the sync is queued, because the sync reads every
            // topic back from preferences; quick toggles replace a pending sync, so only one runs.
            topics.putBoolean(topic, isChecked);
            topics.syncDelayed("subscriptions", 0);
        });
        layout.addView(item);
    }
}
