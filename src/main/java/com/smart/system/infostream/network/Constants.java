/*
 * Builds the query-parameter maps sent with the feed, channel, video, relation and search
 * requests. Each endpoint builder puts its own entries into a CustomArrayMap and hands it to
 * getBaseQueryV2025, which starts from the CommonQuery.build shared parameters and then appends
 * the fixed sdkv and sdkp values. The older getBaseQuery also adds device and app identity fields
 * and an MD5 sign before passing everything through CommonQuery.build. Every builder reads the
 * clock once and passes that single timestamp down, so all fields built from it in one query share
 * the same value.
 */
package com.smart.system.infostream.network;

import android.content.Context;
import android.os.Build;

import androidx.annotation.Nullable;

import com.smart.system.commonlib.TimeUtils;
import com.smart.system.commonlib.data.CustomArrayMap;
import com.smart.system.commonlib.network.CommonQuery;
import com.smart.system.commonlib.CommonUtils;
import com.smart.system.commonlib.PackageUtils;
import com.smart.system.commonlib.ContextHolder;
import com.smart.system.infostream.common.data.DataCache;
import com.smart.system.infostream.common.network.utils.NetWorkUtils;
import com.smart.system.infostream.common.util.DeviceUtils;
import com.smart.system.infostream.common.util.MD5Util;
import com.smart.system.weather.location.LastLocation;
import com.smart.system.weather.location.LocationInfo;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Constants {
    static final String TAG = "Constants";

    /**
     * Uses the current time and no extra entries, so the result holds only the signed identity
     * fields plus whatever CommonQuery.build adds.
     */
    public static Map<String, String> getBaseQuery() {
        return getBaseQuery(TimeUtils.currentTimeMillis(), null);
    }

    public static Map<String, String> getBaseQueryV2025() {
        return getBaseQueryV2025(TimeUtils.currentTimeMillis(), null);
    }

    /**
     * All four values are sent as strings under fixed keys, and a null ac is appended as a null
     * value rather than being skipped. The map then goes through getBaseQueryV2025, which puts the
     * shared parameters first.
     */
    public static Map<String, String> getDrawVideoBaseQuery(String scene, Integer ac, Integer page, String cci) {
        CustomArrayMap<String, String> extraMap = new CustomArrayMap<>();
        extraMap.append("page", String.valueOf(page));
        extraMap.append("ac", ac == null ? null : String.valueOf(ac));
        extraMap.append("scene", scene);
        extraMap.append("cci", cci);
        return getBaseQueryV2025(TimeUtils.currentTimeMillis(), extraMap);
    }

    /**
     * The feed-list entries are collected first and only merged with the shared parameters at the
     * end. InternetManager.getInfoStreamListData passes this map straight to Service.getNews.
     */
    public static Map<String, String> getNewsQuery(String pid, String cid, int ac,
                                                   String cci, boolean sf, int page, int dpage, int pagesize, int scene,
                                                   String refreshType,
                                                   List<String> idsList) {
        CustomArrayMap<String, String> extraMap = new CustomArrayMap<>();
        Context context = ContextHolder.getContext();
        //资讯渠道
        extraMap.append("pid", pid);
        extraMap.append("cid", cid);
        //资讯接口分页相关
        extraMap.append("page", String.valueOf(page));
        extraMap.append("dpage", String.valueOf(dpage));
        //请求资讯数量
        extraMap.append("size", String.valueOf(pagesize));
        // 设备屏幕参数
        extraMap.append("ss", DataCache.getDensityDpiSize(context));
        //内容类型
        extraMap.append("sv", "3");
        extraMap.append("dsv", "7");
        //设备相关
        int width = DeviceUtils.getScreenWidth(context);
        extraMap.append("adw", String.valueOf(width));
        // The height is the screen width scaled by a fixed factor and truncated by the int cast.
        // For example, a width of 1080 gives 1080 * 0.557047 = 601.61, which is sent as "601".
        extraMap.append("adh", String.valueOf((int) (width * 0.557047F)));
        extraMap.append("dmk", String.valueOf(DeviceUtils.getDeviceMaker()));
        extraMap.append("dmd", String.valueOf(DeviceUtils.getDeviceModel()));

        extraMap.append("scene", String.valueOf(scene));
        extraMap.append("dt", String.valueOf(1));
        extraMap.append("ca", NetWorkUtils.getProvidersName(context));
        extraMap.append("cci", cci);
        extraMap.append("ac", String.valueOf(ac));
        // The refresh type string is sent as a number; see convertRefreshType for the mapping.
        extraMap.append("refresh", String.valueOf(convertRefreshType(refreshType)));

        extraMap.append("sf", sf ? "1" : "0");
        // The hids entry is added only when the list has at least one id, and the ids are joined
        // with commas, so ["a", "b"] is sent as "a,b".
        if (!CommonUtils.isEmpty(idsList)) {
            extraMap.append("hids", String.join(",", idsList));
        }

        // The province, city and district are sent only when a last known location exists. Without
        // one, the three keys are left out entirely.
        LocationInfo location = LastLocation.getInstance().get();
        if (location != null) {
            extraMap.append("prov", location.getProvince());
            extraMap.append("city", location.getCity());
            extraMap.append("dist", location.getDistrict());
        }

        return getBaseQueryV2025(TimeUtils.currentTimeMillis(), extraMap);
    }

    public static Map<String, String> getRelationBaseQuery(@Nullable String cci, String cid) {
        CustomArrayMap<String, String> extraMap = new CustomArrayMap<>();
        extraMap.append("dsv", "3");
        extraMap.append("cid", cid);
        return getBaseQueryV2025(TimeUtils.currentTimeMillis(), extraMap);
    }

    /**
     * The sdks and sm values are fixed literals, sent unchanged with every channel-list request.
     */
    public static Map<String, String> newGetChannelsQuery() {
        CustomArrayMap<String, String> extraMap = new CustomArrayMap<>();
        extraMap.append("sdks", "33,34,41,42,43,46,102");
        extraMap.append("sm", "1");
        return getBaseQueryV2025(TimeUtils.currentTimeMillis(), extraMap);
    }

    public static Map<String, String> newGetSearchResultQuery() {
        CustomArrayMap<String, String> extraMap = new CustomArrayMap<>();
        extraMap.append("dsv", "1");
        return getBaseQueryV2025(TimeUtils.currentTimeMillis(), extraMap);
    }

    private static boolean useDefaultSdksParams(String version) {
        long targetVer = versionNameToCode(version);
        return targetVer >= 2025001 && targetVer < 2049005;
    }

    /**
     * Turns a three-part dotted version into a single number as major * 1000000 + minor * 1000 +
     * patch. For example, "2.25.8" gives 2 * 1000000 + 25 * 1000 + 8 = 2025008. A null string, or
     * one with any other number of parts, gives 0.
     */
    public static long versionNameToCode(String version) {
        long result = 0;
        try {
            if (version != null) {
                String[] split = version.split("\\.");
                //2.25.8
                if (split.length == 3) {
                    long[] versionNumber = new long[split.length];
                    for (int i = 0; i < split.length; i++) {
                        // A part that is not an integer makes parseInt throw. The surrounding
                        // catch then leaves result at 0, so the caller gets 0 instead of an
                        // exception.
                        versionNumber[i] = Integer.parseInt(split[i]);
                    }
                    result = versionNumber[0] * 1000000 + versionNumber[1] * 1000 + versionNumber[2];
                }
            }
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    public static Map<String, String> getBaseQuery(long ts, Map<String, String> extraMap) {
        CustomArrayMap<String, String> result = new CustomArrayMap<>();
        // The caller's extra entries are copied in first, and the identity fields are appended
        // after them.
        if (extraMap != null) {
            result.putAll(extraMap);
        }

        Context context = ContextHolder.getContext();
        String aid = DataCache.getAppId();
        String u = DataCache.getEncodedIMEI(context);
        String v = PackageUtils.getVersionName(context, true);
        String m = DeviceUtils.getDeviceName();
        String d = String.valueOf(Build.VERSION.SDK_INT);
        //默认参数
        result.append("aid", aid);
        result.append("u", u);
        result.append("v", v);
        result.append("m", m);
        result.append("d", d);
        result.append("t", String.valueOf(ts));
        // The sign is computed from u, v, m, d, t and aid in exactly that order, so changing the
        // order or any of these values changes the hash that is sent.
        result.append("s", getSign(u, v, m, d, String.valueOf(ts), aid));
        result.append("sdkv", "2.69.12");
        result.append("sdkp", "com.smart.system.infostream");
        result.append("f", String.valueOf(8010000));
        result.append("lan", Locale.getDefault().getLanguage());
        result.append("mcc", DataCache.getMcc(context));
        // What is returned is the result of CommonQuery.build for this ts, not the local map itself.
        return CommonQuery.build(ts, result);
    }

    /**
     * Unlike getBaseQuery, no sign is computed here, and the shared parameters come from
     * CommonQuery.build.
     * extraMap is null when called from getBaseQueryV2025().
     */
    public static Map<String, String> getBaseQueryV2025(long ts, Map<String, String> extraMap) {
        CustomArrayMap<String, String> result = new CustomArrayMap<>();
        // The caller's extraMap is handed to CommonQuery.build along with ts, and a null extraMap
        // from the no-argument overload is passed through unchanged. The fixed SDK values are
        // appended afterwards.
        result.putAll(CommonQuery.build(ts, extraMap));//这里put公参

        //默认参数
        result.append("sdkv", "2.69.12");
        result.append("sdkp", "com.smart.system.infostream");
        return result;
    }

    /**
     * Joins the arguments with "&" and returns the MD5 of the result, so ("a", "b") hashes the
     * string "a&b".
     */
    private static String getSign(String... args) {
        return MD5Util.getMD5String(String.join("&", args));
    }

    /**
     * "top_refresh" maps to 1, "bottom_load" maps to 2, and any other string maps to 0.
     */
    private static int convertRefreshType(String type) {
        int result = 0;
        if (type.equals("top_refresh")) {
            result = 1;
        } else if (type.equals("bottom_load")) {
            result = 2;
        }
        return result;
    }
}
