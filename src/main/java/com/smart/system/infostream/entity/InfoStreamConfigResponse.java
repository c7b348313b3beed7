package com.smart.system.infostream.entity;

/**
 * Named by the feed Service only; nothing reads it yet.
 */
public class InfoStreamConfigResponse {
}
