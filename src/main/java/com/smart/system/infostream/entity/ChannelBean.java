package com.smart.system.infostream.entity;

/**
 * One feed channel: its id (sent back as {@code cid} when its news is asked for) and its name.
 */
public class ChannelBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
