/*
 * Gson-mapped configuration for one period in which the ball widget shows a given image, animation
 * and deeplink. isVailRange checks a Calendar against an optional date window, then against a list
 * of daily time-of-day windows. Both are parsed lazily from the serialized strings and cached in
 * the instance. A date that is missing or unparseable leaves that end of the window open.
 */
package com.smart.app.zhangzhong.everyMorningReader.ui.ballwidget;

import androidx.annotation.Keep;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.util.Pair;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import utils.AppUtils;
import utils.DateParser;

@Keep
public class BallPeriod {
    @Expose
    @SerializedName("animUrl")
    private String animUrl;
    @Expose
    @SerializedName("deeplink")
    private String deeplink;
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @Expose
    @SerializedName("dateRangeStart")
    private String dateRangeStart;
    @Expose
    @SerializedName("dateRangeEnd")
    private String dateRangeEnd;
    // HH:mm:ss-HH:mm:ss
    @Expose
    @SerializedName("timeRange")
    private List<String> timeRange;
    /**
     * Parsed date bounds: 0 means not yet parsed and -1 means unbounded. Once set, a bound is not
     * re-read from the strings.
     */
    private long[] dateRangeTimeMIlls = {0, 0};
    /**
     * Null until the first getTimeRange call; never rebuilt after that, so later changes to
     * timeRange are not seen.
     */
    private List<Pair<Float, Float>> timeRangeList;

    private long[] getDateRange() {
        if (dateRangeTimeMIlls[0] == 0) {
            Date date = DateParser.parse(dateRangeStart);
            if (date != null) {
                dateRangeTimeMIlls[0] = date.getTime();
            } else {
                dateRangeTimeMIlls[0] = -1; //-1代表不限开始
            }
        }
        if (dateRangeTimeMIlls[1] == 0) {
            Date date = DateParser.parse(dateRangeEnd);
            if (date != null) {
                dateRangeTimeMIlls[1] = date.getTime();
            } else {
                dateRangeTimeMIlls[1] = -1; //-1代表不限结束
            }
        }
        return dateRangeTimeMIlls;
    }

    /**
     * Each entry must split on "-" into exactly two parts, and each part on ":" into at least hour
     * and minute; seconds are ignored. Any entry failing a step, including a non-numeric field, is
     * skipped, so the list may be shorter than timeRange or empty.
     */
    private List<Pair<Float, Float>> getTimeRange() {
        if (timeRangeList == null) {
            this.timeRangeList = new ArrayList<>();
            final int size = CommonUtils.size(timeRange);
            for (int i = 0; i < size; i++) {
                String[] rangeStrs = AppUtils.split(timeRange.get(i), "-"); //HH:mm:ss-HH:mm:ss
                if (rangeStrs != null && rangeStrs.length == 2) {
                    String[] timeStart = AppUtils.split(rangeStrs[0], ":"); //HH:mm:ss
                    String[] timeEnd = AppUtils.split(rangeStrs[1], ":"); //HH:mm:ss
                    if (timeStart != null && timeStart.length >= 2) {
                        int startHour = AppUtils.parseInt(timeStart[0], -1);
                        if (startHour == -1) {
                            continue;
                        }
                        int startMin = AppUtils.parseInt(timeStart[1], -1);
                        if (startMin == -1) {
                            continue;
                        }
                        if (timeEnd != null && timeEnd.length >= 2) {
                            int endHour = AppUtils.parseInt(timeEnd[0], -1);
                            if (endHour == -1) {
                                continue;
                            }
                            int endMin = AppUtils.parseInt(timeEnd[1], -1);
                            if (endMin == -1) {
                                continue;
                            }
                            // Encodes a time as hour plus minute/100. Since minutes stay below 60,
                            // ordering is kept: "08:30:00-09:05:00" becomes (8.30, 9.05).
                            Float timeS = startHour + (startMin / 100.0f);
                            Float timeE = endHour + (endMin / 100.0f);
                            this.timeRangeList.add(new Pair<>(timeS, timeE));
                        }
                    }

                }

            }
        }
        return this.timeRangeList;
    }

    /**
     * Both date bounds and both time bounds are inclusive. If no time window parsed, the result is
     * false even inside the date window. Example: 08:45 encodes as 8.45, which lies inside (8.30,
     * 9.05), so the result is true.
     */
    public boolean isVailRange(Calendar now) {
        long nowMills = now.getTimeInMillis();
        long[] dateRange = getDateRange();
        if ((dateRange[0] == -1 || nowMills >= dateRange[0])
                &&
                (dateRange[1] == -1 || nowMills <= dateRange[1])) {
            // 日期时间都在范围内，要检查是否在时间范围内
            final List<Pair<Float, Float>> timeRange = getTimeRange();
            // HH:mm
            float nowTime = now.get(Calendar.HOUR_OF_DAY) + (now.get(Calendar.MINUTE) / 100.0f);
            for (int i = 0; i < timeRange.size(); i++) {
                Pair<Float, Float> pair = timeRange.get(i);
                if (nowTime >= pair.key && nowTime <= pair.value) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public int hashCode() {
        // Hashes the same six serialized fields that equals compares, leaving out the parsed
        // caches.
        return Objects.hash(deeplink, imageUrl, animUrl, dateRangeStart, dateRangeEnd, timeRange);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BallPeriod period = (BallPeriod) o;
        // Returns false as soon as any serialized field differs, otherwise true; the parsed caches
        // do not affect equality.
        return !Objects.equals(deeplink, period.deeplink)
                || !Objects.equals(imageUrl, period.imageUrl)
                || !Objects.equals(animUrl, period.animUrl)
                || !Objects.equals(dateRangeStart, period.dateRangeStart)
                || !Objects.equals(dateRangeEnd, period.dateRangeEnd)
                || !Objects.equals(timeRange, period.timeRange)
                ? false : true;
    }

    @Override
    public String toString() {
        return "BallPeriod{" +
                "dateRangeStart='" + dateRangeStart + '\'' +
                ", dateRangeEnd='" + dateRangeEnd + '\'' +
                ", timeRange=" + timeRange +
                '}';
    }
}
