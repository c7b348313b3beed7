package identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * An id of this app install, made once and kept in the app's preferences.
 */
public class OpenIdHelper {
    /**
     * Never null.
     */
    public static synchronized String getOpenId(Context context) {
        SharedPreferences sp = context.getSharedPreferences("open_id", Context.MODE_PRIVATE);
        String openId = sp.getString("open_id", null);
        if (openId == null) {
            openId = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("open_id", openId).apply();
        }
        return openId;
    }
}
