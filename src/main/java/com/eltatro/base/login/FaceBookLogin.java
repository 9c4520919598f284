/*
 * Wraps Facebook login for one Context. The constructor creates a CallbackManager, fixes the
 * read-permission list and registers facebookCallback with the shared LoginManager, so results of
 * either login overload arrive there via the CallbackManager exposed by getCallbackManager(). A
 * live token triggers getLoginInfo, an asynchronous Graph "me" request whose JSON Gson turns into
 * a FaceBookUser. The optional FacebookListener then hears success, success without email, cancel
 * or error, and cancel and error also show a toast. Log-out goes through the same lazily fetched
 * LoginManager.
 */
package com.eltatro.base.login;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.third_praty.login.FaceBookUser;
import com.eltatro.base.R;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.AppUtil;
import com.eltatro.base.util.util.LogUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogInterface;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FaceBookLogin {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created once in init and handed out by getCallbackManager, so results reach facebookCallback
     * only through this instance.
     */
    private CallbackManager callbackManager;
    private final Context context;
    /**
     * May stay null. Every callback checks it before calling, so outcomes are then reported by
     * toast alone or silently.
     */
    private FacebookListener facebookListener;
    private LoginManager loginManager;
    /**
     * Fixed list built in init and reused by both login overloads.
     */
    private List<String> permissions;

    /**
     * Each login callback calls at most one of these. An expired token on success leads to no call
     * at all.
     */
    public interface FacebookListener {
        void onLoginCancel();

        void onLoginError();

        void onLoginSuccess(FaceBookUser faceBookUser, String token);

        void onLoginSuccessButNoEmail();
    }

    /**
     * Fetches LoginManager.getInstance() on first use and caches it, so registration, login and
     * log-out all use one manager.
     */
    private LoginManager getLoginManager() {
        AppMethodBeat.i(68108);
        LoginManager loginManager;
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7117, new Class[0], LoginManager.class);
        if (result.isSupported) {
            loginManager = (LoginManager) result.result;
            AppMethodBeat.o(68108);
            return loginManager;
        }
        if (this.loginManager == null) {
            this.loginManager = LoginManager.getInstance();
        }
        loginManager = this.loginManager;
        AppMethodBeat.o(68108);
        return loginManager;
    }

    public FaceBookLogin(Context context) {
        AppMethodBeat.i(68102);
        this.context = context;
        // Field initializers run before the constructor body, so facebookCallback is already set
        // when init registers it.
        init();
        AppMethodBeat.o(68102);
    }

    private void init() {
        AppMethodBeat.i(68103);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7112, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(68103);
            return;
        }
        this.callbackManager = CallbackManager.Factory.create();
        LogUtils.d("KeyHash---------------------" + AppUtil.getKeyHash());
        // Arrays.asList gives a fixed-size list. The same list is requested on every login.
        this.permissions = Arrays.asList("email", "user_likes", "user_status", "user_photos", "user_birthday", "public_profile", "user_friends");
        // Registers on the shared LoginManager, so this instance's callback receives results of
        // logins it starts.
        getLoginManager().registerCallback(this.callbackManager, this.facebookCallback);
        AppMethodBeat.o(68103);
    }

    public void login(Activity activity) {
        AppMethodBeat.i(68104);
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 7113, new Class[]{Activity.class}, void.class).isSupported) {
            AppMethodBeat.o(68104);
            return;
        }
        // Starts login from an Activity. The outcome is delivered to facebookCallback, not
        // returned.
        getLoginManager().logInWithReadPermissions(activity, this.permissions);
        AppMethodBeat.o(68104);
    }

    public void login(Fragment fragment) {
        AppMethodBeat.i(68105);
        if (PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 7114, new Class[]{Fragment.class}, void.class).isSupported) {
            AppMethodBeat.o(68105);
            return;
        }
        // Same flow as the Activity overload, started from an androidx Fragment.
        getLoginManager().logInWithReadPermissions(fragment, this.permissions);
        AppMethodBeat.o(68105);
    }

    private void showDialog(String message, String positiveText, String negativeText) {
        AppMethodBeat.i(68106);
        if (PatchProxy.proxy(new Object[]{message, positiveText, negativeText}, this, changeQuickRedirect, false, 7115, new Class[]{String.class, String.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(68106);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        // Bottom vertical text dialog. The positive button logs out of the shared LoginManager and
        // the negative button only dismisses.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL").setMessage(message).setTextPositive(positiveText).setTextNegative(negativeText).setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.eltatro.base.view.anim.material.basedialog.TPDialogInterface.TextOnClickListener
            public void onClick() {
                AppMethodBeat.i(68100);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7124, new Class[0], void.class).isSupported) {
                    AppMethodBeat.o(68100);
                    return;
                }
                // FaceBookLogin.this reaches the outer instance from inside the anonymous
                // listener.
                FaceBookLogin.this.getLoginManager().logOut();
                AppMethodBeat.o(68100);
            }
        }).setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.eltatro.base.view.anim.material.basedialog.TPDialogInterface.TextOnClickListener
            public void onClick() {
            }
        });
        TPDialogHelper.showTPDialogWithConfig(this.context, config);
        AppMethodBeat.o(68106);
    }

    /**
     * Field initialized during construction, before the constructor body, and registered with the
     * LoginManager in init.
     */
    FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // com.facebook.FacebookCallback
        public void onSuccess(LoginResult loginResult) {
            AppMethodBeat.i(68096);
            if (PatchProxy.proxy(new Object[]{loginResult}, this, changeQuickRedirect, false, 7120, new Class[]{LoginResult.class}, void.class).isSupported) {
                AppMethodBeat.o(68096);
                return;
            }
            AccessToken accessToken = loginResult.getAccessToken();
            String userId = accessToken.getUserId();
            LogUtils.e("------userId=" + userId);
            // Only a live token goes on to the profile request. An expired token ends the attempt
            // with no toast and no listener call.
            if (accessToken != null && !accessToken.isExpired()) {
                FaceBookLogin.this.getLoginInfo(loginResult.getAccessToken());
            }
            AppMethodBeat.o(68096);
        }

        @Override // com.facebook.FacebookCallback
        public void onCancel() {
            AppMethodBeat.i(68097);
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7121, new Class[0], void.class).isSupported) {
                AppMethodBeat.o(68097);
                return;
            }
            // Shows a localized cancel toast first, then notifies the listener if one is set.
            MaterialToast.showToast(TPI18nUtil.getString(R.string.order_group_easemob_cancel_login, new Object[0]));
            if (FaceBookLogin.this.facebookListener != null) {
                FaceBookLogin.this.facebookListener.onLoginCancel();
            }
            AppMethodBeat.o(68097);
        }

        @Override // com.facebook.FacebookCallback
        public void onError(FacebookException facebookException) {
            AppMethodBeat.i(68098);
            if (PatchProxy.proxy(new Object[]{facebookException}, this, changeQuickRedirect, false, 7122, new Class[]{FacebookException.class}, void.class).isSupported) {
                AppMethodBeat.o(68098);
                return;
            }
            // Shows a localized error toast, then notifies the listener. The exception itself is
            // not passed on.
            MaterialToast.showToast(TPI18nUtil.getString(R.string.order_group_easemob_error_login, new Object[0]));
            if (FaceBookLogin.this.facebookListener != null) {
                FaceBookLogin.this.facebookListener.onLoginError();
            }
            AppMethodBeat.o(68098);
        }
    };

    /**
     * Public, so a caller holding a token can fetch the profile without going through login.
     */
    public void getLoginInfo(final AccessToken accessToken) {
        AppMethodBeat.i(68109);
        if (PatchProxy.proxy(new Object[]{accessToken}, this, changeQuickRedirect, false, 7118, new Class[]{AccessToken.class}, void.class).isSupported) {
            AppMethodBeat.o(68109);
            return;
        }
        // Called when the async request completes. A null JSON object reports onLoginError to the
        // listener, without a toast.
        GraphRequest newMeRequest = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.facebook.GraphRequest.GraphJSONObjectCallback
            public void onCompleted(JSONObject jSONObject, GraphResponse graphResponse) {
                AppMethodBeat.i(68101);
                if (PatchProxy.proxy(new Object[]{jSONObject, graphResponse}, this, changeQuickRedirect, false, 7125, new Class[]{JSONObject.class, GraphResponse.class}, void.class).isSupported) {
                    AppMethodBeat.o(68101);
                    return;
                }
                if (jSONObject != null) {
                    // Gson maps the response JSON onto FaceBookUser fields by name.
                    FaceBookUser faceBookUser = new Gson().fromJson(jSONObject.toString(), FaceBookUser.class);
                    // An email that is null or empty counts as missing and triggers a tips toast
                    // and onLoginSuccessButNoEmail. For example, {"id":"1","email":""} takes this
                    // branch, while a non-empty email calls onLoginSuccess with the user and the
                    // raw token string.
                    if (StringUtil.emptyOrNull(faceBookUser.getEmail())) {
                        MaterialToast.showToast(TPI18nUtil.getString(R.string.email_null_tips, new Object[0]));
                        if (FaceBookLogin.this.facebookListener != null) {
                            FaceBookLogin.this.facebookListener.onLoginSuccessButNoEmail();
                        }
                    } else if (FaceBookLogin.this.facebookListener != null) {
                        FaceBookLogin.this.facebookListener.onLoginSuccess(faceBookUser, accessToken.getToken());
                    }
                } else if (FaceBookLogin.this.facebookListener != null) {
                    FaceBookLogin.this.facebookListener.onLoginError();
                }
                AppMethodBeat.o(68101);
            }
        });
        Bundle bundle = new Bundle();
        // The Graph API returns only a few default fields unless fields are named, so email and
        // the other profile fields must be listed here.
        bundle.putString("fields", "id,name,email,link,gender,picture,locale,updated_time,age_range,first_name,last_name");
        newMeRequest.setParameters(bundle);
        // Runs asynchronously: this method returns at once and the callback above fires later.
        newMeRequest.executeAsync();
        AppMethodBeat.o(68109);
    }

    public void hideLogout() {
        AppMethodBeat.i(68107);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7116, new Class[0], void.class).isSupported) {
            AppMethodBeat.o(68107);
            return;
        }
        // Logs out directly, with no confirmation dialog.
        getLoginManager().logOut();
        AppMethodBeat.o(68107);
    }

    public CallbackManager getCallbackManager() {
        // Exposes the manager that must receive activity results for facebookCallback to fire.
        return this.callbackManager;
    }

    public void setFacebookListener(FacebookListener facebookListener) {
        // Callbacks read this field when they fire, so a listener set after construction still
        // receives later outcomes.
        this.facebookListener = facebookListener;
    }
}
