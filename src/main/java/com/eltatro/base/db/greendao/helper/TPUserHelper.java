/*
 * Stores and loads the signed-in user's record in the local "user.db" greenDAO database, with
 * email as the lookup key, and keeps the web user cookie in step with login state. getDBUser()
 * reads the registered email from Login and looks the row up through getDBUser(String), which
 * returns an empty TPUser rather than null when nothing matches. updateUserEmail and
 * updateTrainPalStar edit that object in memory only, and updateDBUser writes it back.
 * checkToSetCookie chooses between setting the auth cookie and resetting it, and getCookieDomain
 * chooses the domain from the build environment. Every method first offers the call to PatchProxy
 * and returns the proxy's result instead when it reports the call as supported.
 */
package com.eltatro.base.db.greendao.helper;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.greendao.entity.TPUser;
import com.eltatro.base.model.common.TPStarInfoModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.web.core.TPCookieManager;

import ctrip.android.basebusiness.env.Env;
import ctrip.foundation.util.LogUtil;

public class TPUserHelper {

    public static final String PRO_COOKIE_DOMAIN = ".ctrip.com";
    public static final String FAT_COOKIE_DOMAIN = ".ctripcorp.com";
    /**
     * Shared by every method's PatchProxy.proxy call; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void updateDBUser(TPUser user){
        if(PatchProxy.proxy(new Object[]{user},null,changeQuickRedirect,true,6195,new Class[]{TPUser.class},void.class).isSupported){
            return;
        }
        // A blank email is skipped because email is the key getDBUser(String) loads by;
        // insertOrReplace overwrites any row already stored under the same email.
        if (CommonUtils.isEmptyOrNull(user.getUserEmail())) return;
        PalApplication.getInstance().getDaoSession("user.db").getTPUserDao().insertOrReplace(user);
    }

    public static TPUser getDBUser(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,6196,new Class[]{},TPUser.class);
        if(proxyResult.isSupported){
            return (TPUser) proxyResult.result;
        }
        // The lookup key is the stored registration email, so with none registered this ends up
        // returning a blank TPUser.
        String email = Login.getRegisterEmail(PalApplication.getInstance().getApplicationContext());

        return getDBUser(email);
    }

    public static void deleteDBUser(){
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,6198,new Class[]{},void.class).isSupported){
            return;
        }
        // Clears every row in the user table, not only the row for the current email.
        PalApplication.getInstance().getDaoSession("user.db").getTPUserDao().deleteAll();
    }

    public static TPUser updateUserEmail(String email){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{email},null,changeQuickRedirect,true,6199,new Class[]{String.class},TPUser.class);
        if(proxyResult.isSupported){
            return (TPUser) proxyResult.result;
        }
        // Only the in-memory object changes; nothing is saved until the caller passes it to
        // updateDBUser. If no row exists, the result is a fresh TPUser carrying just this email.
        TPUser tpUser=getDBUser();
        tpUser.setUserEmail(email);
        return tpUser;
    }

    public static TPUser updateTrainPalStar(TPStarInfoModel starInfoModel){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{starInfoModel},null,changeQuickRedirect,true,6200,new Class[]{TPStarInfoModel.class},TPUser.class);
        if(proxyResult.isSupported){
            return (TPUser) proxyResult.result;
        }
        // As with updateUserEmail, the star info is set on the loaded or new TPUser without saving
        // it.
        TPUser tpUser=getDBUser();
        tpUser.setStar(starInfoModel);
        return tpUser;
    }

    public static void checkToSetCookie(){
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,6201,new Class[]{},void.class).isSupported){
            return;
        }
        // A logged-in state sets the auth cookie; any other state resets the user cookie.
        if(Login.isLogin())setLoginSuccessCookie();
        else resetUserCookie();
    }

    public static void setLoginSuccessCookie(){
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,6202,new Class[]{},void.class).isSupported){
            return;
        }
        String auth = Login.getUserAuth();
        // An empty auth string returns without touching cookies, so an existing cookie is neither
        // set nor reset in that case.
        if(TextUtils.isEmpty(auth))return;
        try {
            TPCookieManager.INSTANCE.setUserCookie(auth);
        } catch (Exception e) {
            // Cookie failures are printed and logged but never rethrown, so callers carry on
            // regardless.
            e.printStackTrace();
            LogUtil.e("Error when setLoginSuccessCookie:"+e.getMessage());
        }
    }

    public static void resetUserCookie(){
        if(PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,6203,new Class[]{},void.class).isSupported){
            return;
        }
        try {
            TPCookieManager.INSTANCE.resetUserCookie();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Error when resetUserCookie:"+e.getMessage());
        }
    }

    public static String getCookieDomain(){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{},null,changeQuickRedirect,true,6204,new Class[]{},String.class);
        if(proxyResult.isSupported){
            return (String) proxyResult.result;
        }
        // Production builds get PRO_COOKIE_DOMAIN; every other environment falls back to
        // FAT_COOKIE_DOMAIN.
        if(Env.isProductEnv())return PRO_COOKIE_DOMAIN;
        return FAT_COOKIE_DOMAIN;
    }

    public static TPUser getDBUser(String email){
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{email},null,changeQuickRedirect,true,6197,new Class[]{String.class},TPUser.class);
        if(proxyResult.isSupported){
            return (TPUser) proxyResult.result;
        }
        // A null or empty email yields a blank TPUser without a database query, and a missing row
        // likewise yields a blank TPUser, so this path never returns null.
        if (CommonUtils.isEmptyOrNull(email)) return new TPUser();

        TPUser tpUser= PalApplication.getInstance().getDaoSession("user.db").getTPUserDao().load(email);
        return tpUser==null?new TPUser():tpUser;
    }
}
