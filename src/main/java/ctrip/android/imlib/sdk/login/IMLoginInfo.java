/*
 * Holds one account's credentials and display data as plain mutable fields. Only account and token
 * decide validity, equality and hash code. So two infos that differ only in nickname or avatar are
 * equal.
 */
package ctrip.android.imlib.sdk.login;

import android.text.TextUtils;

/**
 * The account the IM SDK signs in with: account id, the ticket that proves it, and the name and
 * avatar others see.
 */
public class IMLoginInfo {
    private String account;
    private String token;
    private String nickName;
    private String avatar;

    public IMLoginInfo() {
    }

    public IMLoginInfo(String account, String token) {
        this.account = account;
        this.token = token;
    }

    /**
     * Both account and token must be non-empty. IMLoginService.login refuses anything else.
     */
    public boolean valid() {
        return !TextUtils.isEmpty(account) && !TextUtils.isEmpty(token);
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IMLoginInfo)) return false;
        IMLoginInfo other = (IMLoginInfo) o;
        // TextUtils.equals counts two nulls as equal, so two infos with neither field set are
        // equal.
        return TextUtils.equals(account, other.account) && TextUtils.equals(token, other.token);
    }

    @Override
    public int hashCode() {
        // Kept in step with equals: a null field counts as 0, so an info with account and token
        // both null hashes to 0.
        return (account == null ? 0 : account.hashCode()) * 31 + (token == null ? 0 : token.hashCode());
    }
}
