package com.smart.system.infostream.entity;

import java.util.List;

/**
 * The answer of {@code feed/2025/list.do}: one page of a channel's news.
 */
public class InfoStreamListResponse {
    private List<News> news;

    public List<News> getNews() {
        return news;
    }

    /** One news item. */
    public static class News {
        private String id;
        private String title;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
