/*
 * Immutable holder of the weather screen's three start values, set once in the constructor.
 * showBackButton is read directly as a field, the other two through getters.
 */
package com.smart.system.weather;

/**
 * The weather screen's start arguments.
 */
public class WeatherParams {
    private final String from;
    private final boolean forceRefresh;
    public final boolean showBackButton;

    public WeatherParams(String from, boolean forceRefresh, boolean showBackButton) {
        this.from = from;
        this.forceRefresh = forceRefresh;
        this.showBackButton = showBackButton;
    }

    public String getFrom() {
        return from;
    }

    public boolean isForceRefresh() {
        return forceRefresh;
    }
}
