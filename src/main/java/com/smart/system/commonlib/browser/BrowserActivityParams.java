/*
 * Fluent builder for BrowserActivity.start. Its package-private fields are read there directly,
 * and any field left unset stays null.
 */
package com.smart.system.commonlib.browser;

import device.DeviceInfo;

public class BrowserActivityParams {
    String url;
    String postData;
    DeviceInfo deviceInfo;

    public static BrowserActivityParams create() {
        return new BrowserActivityParams();
    }

    public BrowserActivityParams setUrl(String url) {
        this.url = url;
        return this;
    }

    public BrowserActivityParams setPostData(String postData) {
        this.postData = postData;
        return this;
    }

    public BrowserActivityParams setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
        return this;
    }
}
