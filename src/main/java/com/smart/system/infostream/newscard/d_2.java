package com.smart.system.infostream.newscard;

/**
 * Actions by position: c(i) gives the action for item i.
 */
public interface d_2<T> {
    Runnable c(int index);
}
