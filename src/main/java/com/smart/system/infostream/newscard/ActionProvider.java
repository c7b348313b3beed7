package com.smart.system.infostream.newscard;

/**
 * Actions by position: getAction(i) gives the action for item i.
 */
public interface ActionProvider<T> {
    Runnable getAction(int index);
}
