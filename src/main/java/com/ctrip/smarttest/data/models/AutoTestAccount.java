package com.ctrip.smarttest.data.models;

/**
 * Account the auto-test signs in with before replay, unless auto sign-in is disabled.
 */
public class AutoTestAccount {
    private String name;
    private String password;
    private boolean disableAutoLogin;

    public String getName() {
        return name;
    }

    public String getPassword() {
        return password;
    }

    public boolean isDisableAutoLogin() {
        return disableAutoLogin;
    }
}
