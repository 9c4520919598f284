package com.ctrip.im;

import androidx.annotation.Keep;

/**
 * The signed-in user an IM connection opens for.
 */
@Keep
public class UserInfo {
    public String uid;
    public String auth;
    public String resource;
    public String domain;
    public String lang;
}
