package com.smart.system.infostream.adless.bean;

/**
 * Named by the feed Service only; nothing reads it yet.
 */
public class UserInfoBean {
}
