package com.smart.system.infostream.search.detail;

/**
 * Named by the feed Service only; nothing reads it yet.
 */
public class SearchDetailBean {
}
