package com.smart.system.infostream.entity;

import java.util.List;

/**
 * The answer of {@code feed/2025/channel.do}: the channel set.
 */
public class InfoStreamChannelResponse {
    private List<ChannelBean> channels;

    public List<ChannelBean> getChannels() {
        return channels;
    }
}
