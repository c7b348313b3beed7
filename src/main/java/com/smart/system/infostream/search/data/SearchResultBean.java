package com.smart.system.infostream.search.data;

/**
 * Named by the feed Service only; nothing reads it yet.
 */
public class SearchResultBean {
}
