/*
 * Bridges a web page's JavaScript to the app's account state. Each @JavascriptInterface method
 * parses its string argument with H5URLCommand to get a callback tag and arguments, and answers
 * through callBackToH5 under that tag. memberLogin stores its tag, then either answers at once for
 * a registered user or opens the sign-in page and answers from the activity result; both paths end
 * in finishedMemberLogin. Each method first offers its call to PatchProxy and skips its own body
 * when a patch handles it.
 */
package com.eltatro.base.component.web.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.greendao.entity.TPUser;
import com.eltatro.base.model.local.TPLocalSignInModel;

import ctrip.android.view.h5v2.H5Registry;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.plugin.interfaces.H5MemberLoginInterface;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;

import app.router.UrlRouter2;
import app.result.ActivityResultListener;
import app.locale.UserProfileStore;
import app.db.garvoria.UserDatabase;
import app.util2.UserPrefs;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户相关H5Plugin
 * 包含登录,获取登录信息,登出
 */
public class H5UserPlugin extends H5Plugin implements H5MemberLoginInterface {
    /**
     * Static patch hook passed to each PatchProxy.proxy call in this class; when the proxy reports
     * isSupported, the patched result is used instead of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "User_a";
    /**
     * Tag of the latest memberLogin request, read only when finishedMemberLogin runs; a second
     * memberLogin before the first finishes makes both answers go to the newer tag.
     */
    private String memberLoginCallbackTagName;

    private CtripBaseDialogFragmentV2 currentProgressFragment;
    private String nonMemberLoginCallbackTagName;//非会员登录tagName
    private String memberRegisterCallbackTagName;//会员注册tagName
    public static final String NO_MEMBER = "no member login";
    public static final String NO_MEMBER_ERROR = "no member error";


    /**
     * Builds the payload from the stored current user plus the quick-booking preference; a
     * JSONException while filling it makes the method return null rather than a partial object.
     */
    private static JSONObject getLoginUserInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21070, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        TPUser user;
        try {
            user = UserDatabase.getCurrentUser();
            JSONObject infoObj = new JSONObject();
            infoObj.put("auth", user.getAuth());
            infoObj.put("userEmail", user.getUserEmail());
            infoObj.put("userName", user.getUserName());
            infoObj.put("firstName", user.getUserFirstName());
            infoObj.put("lastName", user.getUserLastName());
            infoObj.put("birthDate", user.getBirthDate());
            infoObj.put("isSubscribe", user.getIsSubscribe());
            infoObj.put("inviteCode", user.getInviteCode());
            infoObj.put("isQuickBooking", UserPrefs.getInstance().getQuickBooking());
            return infoObj;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Adds its own patch point and otherwise returns exactly what getLoginUserInfo builds, null
     * included.
     */
    public static JSONObject getUserInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 21073, new Class[0]);
        if (proxyResult.isSupported) {
            return (JSONObject) proxyResult.result;
        }
        return getLoginUserInfo();
    }

    @Override
    public void finishedMemberLogin(boolean isMember) {
        if (PatchProxy.proxy(new Object[]{new Byte(isMember ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 21072, new Class[]{Boolean.TYPE}).isSupported) {
            return;
        }
        if (isMember) {
            callBackToH5(memberLoginCallbackTagName, getUserInfo());
        } else {
            callBackToH5(memberLoginCallbackTagName, null);
        }
    }


    @JavascriptInterface
    public void initMemberH5Info(String callbackTagName) throws JSONException {
        if (PatchProxy.proxy(new Object[]{callbackTagName}, this, changeQuickRedirect, false, 21074, new Class[]{String.class}).isSupported) {
            return;
        }
        writeLog(callbackTagName);
        H5URLCommand command = new H5URLCommand(callbackTagName);
        JSONObject memberH5Info = H5Registry.getFragmentDelegate().getMemberH5Info(mContext);
        callBackToH5(command.getCallbackTagName(), memberH5Info);
    }


    @JavascriptInterface
    public void memberLogin(String memberLoginInfo) {
        if (PatchProxy.proxy(new Object[]{memberLoginInfo}, this, changeQuickRedirect, false, 21071, new Class[]{String.class}).isSupported) {
            return;
        }
        final H5URLCommand command = new H5URLCommand(memberLoginInfo);

        // Without a host activity nothing can be launched, and this return comes before the tag is
        // stored, so the page gets no callback at all.
        if (h5Activity == null)
            return;
        this.memberLoginCallbackTagName = command.getCallbackTagName();
        if (UserProfileStore.isRegisteredUser()) {
            finishedMemberLogin(true);
            return;
        }
        JSONObject value = command.getArgumentsDict();
        String source = "";
        // Source rules: no arguments dict gives "", a dict without a "source" key gives
        // "activitys", otherwise the given value; e.g. {"source":"banner"} yields "banner".
        if (value != null) {
            source = value.optString("source", "activitys");
        }

        TPLocalSignInModel localSignInModel = new TPLocalSignInModel();
        localSignInModel.setSource(source);
        UrlRouter2.newBuilder(h5Activity)
                .setPage("/common/TPSignInIndexActivity")
                .addParam("localSignInModel", localSignInModel)
                .launch(new ActivityResultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int requestCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), data}, this, changeQuickRedirect, false, 21076, new Class[]{Integer.TYPE, Intent.class}).isSupported) {
                            return;
                        }
                        // The first value passed to onResult is compared with Activity.RESULT_OK;
                        // any other value, including a cancelled sign-in, is reported as not a
                        // member.
                        finishedMemberLogin(requestCode == Activity.RESULT_OK);

                    }
                });
    }


    @JavascriptInterface
    public void userLogout(String memberLoginInfo) {
        if (PatchProxy.proxy(new Object[]{memberLoginInfo}, this, changeQuickRedirect, false, 21075, new Class[]{String.class}).isSupported) {
            return;
        }
        writeLog(memberLoginInfo);
        final H5URLCommand command = new H5URLCommand(memberLoginInfo);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21077, new Class[0]).isSupported) {
                    return;
                }
                callBackToH5(command.getCallbackTagName(), null);
            }
        });
    }
}
