package prefs;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/**
 * Text helpers for titles.
 */
public class PreferenceStore {
    /**
     * A copy of text with one bold span over all of it; null stays null.
     */
    public static CharSequence toBoldText(CharSequence text) {
        if (text == null) {
            return null;
        }
        SpannableString bold = new SpannableString(text);
        bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return bold;
    }
}
