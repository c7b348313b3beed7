/*
 * Plain data record that Gson reads and writes through its @SerializedName and @Expose fields: a
 * show count, a millisecond time, a settings-click flag and a day count.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DialogRecord {
    @SerializedName("times")
    @Expose
    int times = 0;//弹窗显示过的次数
    @SerializedName("lastTimeMills")
    @Expose
    long lastTimeMills = 0;
    @SerializedName("clickGoToSettings")
    @Expose
    boolean clickGoToSettings;
    @SerializedName("aliveDaysOfLastShowDialog")
    @Expose
    int aliveDaysOfLastShowDialog;

}
