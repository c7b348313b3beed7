package com.smart.system.infostream.network.bean;

/**
 * Named by the feed Service only; nothing reads it yet.
 */
public class ImgTxtDetailBean {
}
