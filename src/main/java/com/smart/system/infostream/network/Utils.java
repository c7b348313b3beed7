package com.smart.system.infostream.network;

/**
 * Network settings of the feed.
 */
public class Utils {
    /** How many more times a feed request is sent when it fails. */
    public static int getSignatureAuthFailedRetryCount() {
        return 1;
    }
}
