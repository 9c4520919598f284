/*
 * Holds a member's identity and session values (uid, email, ticket, token, VIP grade and a
 * quick-booking flag) as a plain mutable object filled through setters. The quick-booking flag is
 * kept as an int and read back as a boolean by isQuickLogin and by toString. Both of those methods
 * first ask PatchProxy whether a patch installed on changeQuickRedirect handles the call, and if
 * so they return that result instead of running their body.
 */
package com.ctrip.ibu.framework.common.business.entity;

import androidx.annotation.Nullable;

import com.ctrip.ibu.utility.TransferUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class MemberInfoLike {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Nullable
    private String uid;

    @Nullable
    private String email;

    /**
     * Kept as an int. The boolean setter writes only 1 or 0, while the int setter stores any value
     * exactly as given.
     */
    private int isQuickBooking;

    @Nullable
    private String ticket;

    @Nullable
    private String token;

    private int vipGrade;

    public String getEmail() {
        return email;
    }

    public String getTicket() {
        return ticket;
    }

    public String getToken() {
        return token;
    }

    public String getUID() {
        return uid;
    }

    /**
     * Returns the email field, because no separate user name is kept.
     */
    public String getUserName() {
        return email;
    }

    public int getVipGrade() {
        return vipGrade;
    }

    public boolean isQuickLogin() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12919, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TransferUtil.intToBool(isQuickBooking);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIsQuickBooking(boolean isQuickBooking) {
        this.isQuickBooking = isQuickBooking ? 1 : 0;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVipGrade(int vipGrade) {
        this.vipGrade = vipGrade;
    }

    @Override // java.lang.Object
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12920, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Guest prints true only when the flag is exactly 1, so a value of 2 stored through the
        // int setter shows false here.
        return "Uid:" + this.uid + " , Email:" + this.email + " , Guest:" + (this.isQuickBooking == 1) + " , Ticket:" + this.ticket + " , Token:" + this.token;
    }

    public void setIsQuickBooking(int isQuickBooking) {
        this.isQuickBooking = isQuickBooking;
    }
}
