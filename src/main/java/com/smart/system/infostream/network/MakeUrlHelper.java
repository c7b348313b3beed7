package com.smart.system.infostream.network;

/**
 * The feed and weather servers' base URL, from the system property feed.server.url.
 */
public class MakeUrlHelper {
    public static String getDomainUrl() {
        return System.getProperty("feed.server.url", "http://localhost:8080/");
    }
}
