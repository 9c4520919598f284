/*
 * Bridges the chat kit's user hooks to the app's own login state. getLoginInfo and isLogin read
 * Login on every call and keep no copy of their own. jumpToLogin stores the caller's callback in
 * pendingLogin and then opens the login chooser. The observer registered in the constructor takes
 * that callback on the next login-state change. Any change clears the callback, so a change to
 * logged out drops it without calling it.
 */
package app.user;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.common.business.entity.MemberInfoLike;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObservable;
import com.ctrip.ibu.framework.common.business.observer.LoginStateObserver;
import com.eltatro.base.common.livedata.AppUserLiveData;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.local.TPLocalSignInModel;

import app.router.TrainNavigator;
import ctrip.android.imbridge.helper.CTIMUserHelper;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.login.IMLoginInfo;
import ctrip.android.imlib.sdk.utils.BaseContextUtil;

/**
 * The chat kit's view of the app's account: the IM account is the user id, signed with the user's
 * auth ticket. Sign-in from a chat goes through the app's login chooser; once the user is signed
 * in the waiting callback gets a Bundle with code 2000.
 */
public class UserHelper extends CTIMUserHelper {
    private static final int LOGIN_SUCCESS = 2000;
    /**
     * Holds at most one request: a second jumpToLogin before any state change replaces the first
     * callback, and the first is never called.
     */
    private IMResultCallBack<Object> pendingLogin;

    public UserHelper() {
        // Each UserHelper instance registers its own observer, so every instance reacts to each
        // login-state change.
        LoginStateObservable.getInstance().registerObserver(new LoginStateObserver() {
            @Override
            public void loginStateChanged(boolean isLogin, @Nullable MemberInfoLike memberInfo) {
                // The field is read and cleared before onResult runs, so one callback is answered
                // at most once, even if onResult itself causes another state change.
                IMResultCallBack<Object> callBack = pendingLogin;
                pendingLogin = null;
                if (callBack != null && isLogin) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("code", LOGIN_SUCCESS);
                    callBack.onResult(IMResultCallBack.ErrorCode.SUCCESS, bundle, null);
                }
            }
        });
    }

    @Override
    public IMLoginInfo getLoginInfo() {
        // tripUid is read only after Login.isLogin() returns true; getValue() is dereferenced
        // directly, so AppUserLiveData must hold a user whenever the app counts as logged in.
        if (!Login.isLogin()) {
            return null;
        }
        Context context = BaseContextUtil.getApplicationContext();
        IMLoginInfo info = new IMLoginInfo(AppUserLiveData.INSTANCE.getValue().getTripUid(), Login.getUserAuth());
        info.setNickName(Login.getUserName(context));
        return info;
    }

    @Override
    public boolean isLogin() {
        return Login.isLogin();
    }

    @Override
    public void jumpToLogin(Context context, String orderId, IMResultCallBack<Object> callBack) {
        // The callback is stored before navigation starts, so a login that completes straight away
        // still finds it.
        pendingLogin = callBack;
        TPLocalSignInModel signInModel = new TPLocalSignInModel();
        signInModel.setSource("go_login_from_chat");
        TrainNavigator.openLoginWayChooser(context, signInModel);
    }
}
