/*
 * Reads install-referrer data for a package from an app store's content provider and returns it as
 * a ReferrerInfo. Columns 1 to 5 of the first row fill the times, the task id and the raw
 * referrer. The referrer is then URL-decoded twice and parsed as JSON to fill the channel and
 * campaign fields.
 */
package app.referrer;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.smart.system.commonlib.CommonLibUtils;

import org.json.JSONObject;

public class AppGalleryReferrer {
    /**
     * Never returns null: query and parse failures are logged, and the partly filled object is
     * returned.
     */
    public static ReferrerInfo fetchReferrer( Context context, String packageName) {
        Log.d("CommonLib-HuaweiUtils", "getReferrerEx =start= " + packageName);

        ReferrerInfo referrerInfo = new ReferrerInfo();

        Uri uri = Uri.parse("content://com.huawei.appmarket.commondata/item/5");
        ContentResolver resolver = context.getContentResolver();
        // The package name is the only selection argument, passed with no selection string.
        String[] selectionArgs = new String[]{packageName};

        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, selectionArgs, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Index 5 is read only when more than five columns exist; otherwise the fields
                // stay unset.
                if (cursor.getColumnCount() > 5) {
                    referrerInfo.setReferrer(cursor.getString(5));
                    referrerInfo.setEnterAppGalleryTime(cursor.getString(1));
                    referrerInfo.setInstalledTime(cursor.getString(2));
                    referrerInfo.setStartDownloadTime(cursor.getString(3));
                    referrerInfo.setTaskId(cursor.getString(4));
                } else {
                    Log.d("CommonLib-HuaweiUtils", "AppGallery not support");
                }
            }
        } catch (Exception e) {
            Log.d("CommonLib-HuaweiUtils", "query referrer failed.", e);
        } finally {
            // The cursor is closed on every path, including when the query throws.
            CommonLibUtils.closeQuietly(cursor);
        }

        String refUrl = referrerInfo.getReferrer();
        String params = CommonLibUtils.urlDecode(refUrl);
        // Decoding twice turns a doubly encoded value into JSON, so %257B becomes %7B and then {.
        params = CommonLibUtils.urlDecode(params);
        if (!TextUtils.isEmpty(params)) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                referrerInfo.setChannelId(jsonObject.optString("channelId"));
                referrerInfo.setChannel(jsonObject.optString("channel"));
                // The JSON taskId replaces the one read from column 4, even when the key is
                // absent, because optString then gives an empty value.
                referrerInfo.setTaskId(jsonObject.optString("taskId"));
                referrerInfo.setCorpId(jsonObject.optString("corpId"));
                referrerInfo.setCallback(jsonObject.optString("callback"));
                referrerInfo.setCampaignId(jsonObject.optString("campaignId"));
                referrerInfo.setContentId(jsonObject.optString("contentId"));
            } catch (Exception e) {
                Log.d("CommonLib-HuaweiUtils", "parse json failed.", e);
            }
        }
        Log.d("CommonLib-HuaweiUtils", "getReferrerEx =end= " + referrerInfo);
        return referrerInfo;
    }
}
