/*
 * Shows a web page in a full-screen WebView with JavaScript on. start copies the params into
 * intent extras, and onCreate reads them back, appending device info to the user agent and
 * choosing a POST when post data exists, otherwise a GET.
 */
package com.smart.system.commonlib.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.nio.charset.StandardCharsets;

/**
 * A WebView screen that loads the URL, posting the data when there is some.
 */
public class BrowserActivity extends Activity {
    public static void start(Activity activity, BrowserActivityParams params) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", params.url);
        intent.putExtra("postData", params.postData);
        if (params.deviceInfo != null) {
            // DeviceInfo crosses the intent as its toString text, so that text is what ends up in
            // the user agent.
            intent.putExtra("deviceInfo", params.deviceInfo.toString());
        }
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        String deviceInfo = getIntent().getStringExtra("deviceInfo");
        if (deviceInfo != null) {
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + " " + deviceInfo);
        }
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        String postData = getIntent().getStringExtra("postData");
        if (postData != null) {
            // postUrl sends the data as the POST body, encoded as UTF-8 bytes.
            webView.postUrl(url, postData.getBytes(StandardCharsets.UTF_8));
        } else {
            webView.loadUrl(url);
        }
    }
}
