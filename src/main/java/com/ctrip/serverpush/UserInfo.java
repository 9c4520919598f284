package com.ctrip.serverpush;

import androidx.annotation.Keep;

/**
 * The client a ServerPush connection opens for: its client id, resource and connection type.
 */
@Keep
public class UserInfo {
    public String acid;
    public String resource;
    public String type;
}
