/*
 * Bridges login state between hybrid pages and the native account layer. getUserInfo builds a JSON
 * snapshot of the stored TPUser only when Login reports a signed-in user. memberLogin either
 * answers at once or opens the native sign-in screen through TPRouter and answers from its result;
 * the callback tag is kept in memberLoginCallbackTagName and read back by finishedMemberLogin.
 * initMemberH5Info returns the hybrid init parameters from HybridConfigV2, and userLogout only
 * acknowledges with a null result.
 */
package com.eltatro.base.web.core.plugin;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.greendao.entity.TPUser;
import com.eltatro.base.db.greendao.helper.TPUserHelper;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.route.TPRouter;
import com.eltatro.base.route.result.ResultListener;
import com.tencent.matrix.trace.core.AppMethodBeat;

import ctrip.android.view.h5v2.HybridConfigV2;
import ctrip.android.view.h5v2.plugin.H5Plugin;
import ctrip.android.view.h5v2.plugin.H5URLCommand;
import ctrip.android.view.h5v2.plugin.interfaces.H5MemberLoginInterface;
import ctrip.base.component.dialog.CtripBaseDialogFragmentV2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Information transfer object between user-related H5 pages and native during login
 */
public class H5UserPlugin extends H5Plugin implements H5MemberLoginInterface {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String TAG = "User_a";
    /**
     * Not logged in this time
     */
    public static final String NO_MEMBER = "no member login";

    /**
     * This field holds the tag of the latest memberLogin call. A second memberLogin before the
     * first sign-in finishes replaces it, so the earlier result is also sent under the newer tag.
     */
    private String memberLoginCallbackTagName;
    private String nonMemberLoginCallbackTagName;
    private String memberRegisterCallbackTagName;
    //progress dialog
    private CtripBaseDialogFragmentV2 currentProgressFragment;
    public static final String NO_MEMBER_ERROR = "no member error";

    /**
     * Gets the stored user's auth, email, names, birth date, subscription state and invite code
     *
     * @return the user information, or null if it could not be built
     */
    private static JSONObject getLoginUserInfo() {
        AppMethodBeat.i(73023);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11629, new Class[0], JSONObject.class);
        if (proxyResult.isSupported) {
            JSONObject patched = (JSONObject) proxyResult.result;
            AppMethodBeat.o(73023);
            return patched;
        }
        try {
            TPUser user = TPUserHelper.getDBUser();
            // Values are stored as the getters return them, and a null String value makes put drop
            // that key, so missing fields are simply absent from the object.
            JSONObject userInfo = new JSONObject();
            userInfo.put("auth", user.getAuth());
            userInfo.put("userEmail", user.getUserEmail());
            userInfo.put("userName", user.getUserName());
            userInfo.put("firstName", user.getUserFirstName());
            userInfo.put("lastName", user.getUserLastName());
            userInfo.put("birthDate", user.getBirthDate());
            userInfo.put("isSubscribe", user.getIsSubscribe());
            userInfo.put("inviteCode", user.getInviteCode());
            AppMethodBeat.o(73023);
            return userInfo;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(73023);
        return null;
    }

    /**
     * Get login state and user information H5
     *
     * @return the user information if logged in, otherwise null
     */
    public static JSONObject getUserInfo() {
        AppMethodBeat.i(73026);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 11632, new Class[0], JSONObject.class);
        if (proxyResult.isSupported) {
            JSONObject patched = (JSONObject) proxyResult.result;
            AppMethodBeat.o(73026);
            return patched;
        }
        JSONObject userInfo = null;
        // Logged-out users get null rather than an empty object.
        if (Login.isLogin()) {
            userInfo = getLoginUserInfo();
        }
        AppMethodBeat.o(73026);
        return userInfo;
    }

    /**
     * Called when member login finishes
     *
     * @param success Whether the login was successful
     */
    @Override
    public void finishedMemberLogin(boolean success) {
        AppMethodBeat.i(73025);
        if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11631, new Class[]{boolean.class}, void.class).isSupported) {
            AppMethodBeat.o(73025);
            return;
        }
        // On failure the page still gets a callback, with a null result. On success it gets
        // getUserInfo(), which is itself null if Login no longer reports a login.
        if (success) {
            callBackToH5(memberLoginCallbackTagName, getUserInfo());
        } else {
            callBackToH5(memberLoginCallbackTagName, null);
        }
        AppMethodBeat.o(73025);
    }

    @JavascriptInterface
    public void initMemberH5Info(String commandTxt) throws JSONException {
        AppMethodBeat.i(73027);
        if (PatchProxy.proxy(new Object[]{commandTxt}, this, changeQuickRedirect, false, 11633, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(73027);
            return;
        }
        // Runs directly on the calling thread, unlike the posted commands. The reply is whatever
        // getHybridInitParams returns for mContext, and the command's own arguments are not read.
        writeLog(commandTxt);
        final H5URLCommand command = new H5URLCommand(commandTxt);
        JSONObject commandTxtParamJson = HybridConfigV2.getHybridBusinessConfig().getHybridInitParams(mContext);
        callBackToH5(command.getCallbackTagName(), commandTxtParamJson);
        AppMethodBeat.o(73027);
    }

    //Login H5
    @JavascriptInterface
    public void memberLogin(String commandTxt) {
        AppMethodBeat.i(73024);
        if (PatchProxy.proxy(new Object[]{commandTxt}, this, changeQuickRedirect, false, 11630, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(73024);
            return;
        }
        final H5URLCommand command = new H5URLCommand(commandTxt);
        // Without a hosting activity the call is dropped and no callback tag is saved or sent.
        if (h5Activity != null) {
            // The tag is saved before branching, so both the immediate path and the later sign-in
            // result reply to this command.
            memberLoginCallbackTagName = command.getCallbackTagName();
            //Determine if login
            if (Login.isLogin()) {
                finishedMemberLogin(true);
            } else {
                // source stays "" when there is no parameter object, and defaults to "activitys"
                // when the object lacks the key.
                String source = "";
                JSONObject argumentsDict = command.getArgumentsDict();
                if (argumentsDict != null) {
                    source = argumentsDict.optString("source", "activitys");
                }
                TPLocalSignInModel tpLocalSignInModel = new TPLocalSignInModel();
                tpLocalSignInModel.setSource(source);
                // Opens the native sign-in screen with the source attached. onResult treats
                // RESULT_OK as success and any other code, such as RESULT_CANCELED, as failure.
                TPRouter.with(h5Activity).target("/common/TPSignInIndexActivity").put("localSignInModel",tpLocalSignInModel).start(new ResultListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int resultCode, Intent d) {
                        AppMethodBeat.i(73021);
                        if (PatchProxy.proxy(new Object[]{new Integer(resultCode), d}, this, changeQuickRedirect, false, 11635, new Class[]{int.class, Intent.class}, void.class).isSupported) {
                            AppMethodBeat.o(73021);
                            return;
                        }
                        H5UserPlugin.this.finishedMemberLogin(resultCode == Activity.RESULT_OK);
                        AppMethodBeat.o(73021);
                    }
                });
            }
        }
        AppMethodBeat.o(73024);
    }

    @JavascriptInterface
    public void userLogout(String commandTxt) {
        AppMethodBeat.i(73028);
        if (PatchProxy.proxy(new Object[]{commandTxt}, this, changeQuickRedirect, false, 11634, new Class[]{String.class}, void.class).isSupported) {
            AppMethodBeat.o(73028);
            return;
        }
        // No logout is performed here; the posted Runnable only calls back with a null result.
        writeLog(commandTxt);
        final H5URLCommand command = new H5URLCommand(commandTxt);
        mHandler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                AppMethodBeat.i(73022);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11636, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(73022);
                    return;
                }
                callBackToH5(command.getCallbackTagName(), null);
                AppMethodBeat.o(73022);
            }
        });
        AppMethodBeat.o(73028);
    }
}
