/*
 * Null-tolerant helpers for closing streams and URL-decoding text.
 */
package com.smart.system.commonlib;

import java.io.Closeable;
import java.net.URLDecoder;

public class CommonLibUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Null for null; text that is not validly encoded comes back unchanged.
     */
    public static String urlDecode(String text) {
        if (text == null) {
            return null;
        }
        try {
            // Decodes percent escapes and turns '+' into a space, so "a%2Fb+c" gives "a/b c"; a
            // bad escape such as "%zz" throws, and the text comes back as given.
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
