package com.smart.system.commonlib.data;

import user.UserInfo;

/**
 * The signed-in user's data. Nothing in the app signs in, so there is no user info.
 */
public class DataManager {
    private static final DataManager INSTANCE = new DataManager();

    private UserInfo userInfo;

    public static DataManager getInstance() {
        return INSTANCE;
    }

    /**
     * Null while nobody is signed in.
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }
}
