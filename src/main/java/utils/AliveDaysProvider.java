package utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.smart.system.commonlib.ContextHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Counts the days on which the app has been used; each app start asks, so today counts.
 */
public class AliveDaysProvider {
    public static int getAliveDays() {
        SharedPreferences sp = ContextHolder.getContext().getSharedPreferences("alive_days", Context.MODE_PRIVATE);
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        int days = sp.getInt("days", 0);
        if (!today.equals(sp.getString("last_day", null))) {
            days++;
            sp.edit().putInt("days", days).putString("last_day", today).apply();
        }
        return days;
    }
}
