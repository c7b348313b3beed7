/*
 * Tests the request-parameter helpers in Constants: packing a version name into an int, the signed
 * base query, the newer common query and the news-list query built on it. The news query also
 * reads the LastLocation singleton, so the last test sets a province and resets the singleton in
 * finally, even when an assertion fails.
 */
package com.smart.system.infostream.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.os.Build;

import com.smart.system.infostream.common.util.MD5Util;
import com.smart.system.weather.location.LastLocation;
import com.smart.system.weather.location.LocationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ConstantsTest {
    @Test
    public void versionNameToCodePacksThreeParts() {
        // Three parts pack as major*1000000 + minor*1000 + patch: 2000000 + 25000 + 8 = 2025008.
        assertEquals(2025008, Constants.versionNameToCode("2.25.8"));
        // The parts are only summed, so a minor part of 1000 adds 1000000: 1000000 + 1000000 + 5 =
        // 2000005.
        assertEquals(2000005, Constants.versionNameToCode("1.1000.5"));
        // null, fewer or more than three parts, a non-numeric part and the empty string all give
        // 0.
        for (String bad : new String[]{null, "2.25", "1.2.3.4", "2.x.8", ""}) {
            assertEquals(0, Constants.versionNameToCode(bad));
        }
    }

    @Test
    public void baseQuerySignsUvmdtAid() {
        Map<String, String> extra = new HashMap<>();
        extra.put("cid", "tech");
        Map<String, String> q = Constants.getBaseQuery(1234L, extra);
        // The caller's map keeps its single entry, so the query is built in a new map, not by
        // adding to the argument.
        assertEquals(1, extra.size());
        assertEquals("tech", q.get("cid"));
        assertEquals("1234", q.get("t"));
        assertEquals("1.0.0", q.get("v"));
        assertEquals(String.valueOf(Build.VERSION.SDK_INT), q.get("d"));
        // s is the MD5 of u, v, m, d, t and aid joined with "&" in that order.
        assertEquals(MD5Util.getMD5String(String.join("&", q.get("u"), q.get("v"), q.get("m"),
                q.get("d"), "1234", q.get("aid"))), q.get("s"));
        assertEquals(32, q.get("u").length());
        // u is the same for every call, while s changes with the timestamp.
        assertEquals(q.get("u"), Constants.getBaseQuery(99L, null).get("u"));
        assertNotEquals(q.get("s"), Constants.getBaseQuery(99L, null).get("s"));
    }

    @Test
    public void v2025QueryCarriesCommonKeysAndNewsExtras() {
        Map<String, String> q = Constants.getBaseQueryV2025(1234L, null);
        // With no extras, the query holds exactly these eight common keys.
        assertEquals(new HashSet<>(Arrays.asList("t", "pkg", "v", "d", "m", "lan", "sdkv", "sdkp")), q.keySet());
        assertEquals("1234", q.get("t"));
        assertEquals("com.smart.app.zhangzhong.everyMorningReader", q.get("pkg"));

        // Arguments give cid "tech", page 2 and size 6; together with the true flag this gives
        // refresh "2", and the hid list is joined with commas.
        q = Constants.getNewsQuery("p", "tech", 0, "c", true, 2, 0, 6, 1, "bottom_load", Arrays.asList("a", "b"));
        assertEquals("tech", q.get("cid"));
        assertEquals("2", q.get("page"));
        assertEquals("6", q.get("size"));
        assertEquals("2", q.get("refresh"));
        assertEquals("a,b", q.get("hids"));
        // prov is added only once LastLocation holds a place, so it is absent before the set
        // below.
        assertFalse(q.containsKey("prov"));
        LocationInfo place = new LocationInfo();
        place.province = "浙江";
        LastLocation.getInstance().set(place);
        try {
            q = Constants.getNewsQuery("p", "tech", 0, "c", false, 1, 0, 6, 1, "x", null);
            assertEquals("浙江", q.get("prov"));
            // With the flag false and page 1, refresh is "0", and a null hid list leaves out the
            // hids key.
            assertEquals("0", q.get("refresh"));
            assertFalse(q.containsKey("hids"));
        } finally {
            LastLocation.getInstance().set(null);
        }
    }
}
