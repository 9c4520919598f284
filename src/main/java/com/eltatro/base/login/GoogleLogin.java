/*
 * Wraps Google Sign-In for one FragmentActivity. The constructor builds sign-in options and an
 * auto-managed GoogleApiClient. signIn launches the sign-in screen, and handleSignInResult turns
 * the returned result into toasts and GoogleSignListener callbacks. Sign-out goes through signOut,
 * which shows toasts, or HideSignOut, which is silent; both report asynchronously to the same
 * listener. Most methods first ask PatchProxy whether a patch registered in changeQuickRedirect
 * handles the call, and return without running their body when isSupported is true.
 */
package com.eltatro.base.login;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.R;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.anim.material.MaterialToast;

public class GoogleLogin implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Static, so it is shared by all instances and by the anonymous ResultCallback classes below,
     * which pass it to PatchProxy too.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public GoogleApiClient mGoogleApiClient;
    /**
     * Request code that both signIn overloads pass to startActivityForResult; the caller's
     * onActivityResult must match it to recognise the sign-in reply.
     */
    public static final int REQUEST_GOOGLE_LOGIN = 100;
    public GoogleSignInOptions gso;
    /**
     * Host activity: it owns the auto-managed client lifecycle and is the context for the
     * connection error dialog.
     */
    private final FragmentActivity activity;

    private GoogleSignListener googleSignListener;

    /**
     * The client is built right away, so a second instance on the same activity, created without
     * calling disconnect first, would register a second auto-managed client under the same default
     * id, which Play services rejects.
     */
    public GoogleLogin(FragmentActivity activity) {
        this.activity = activity;
        init();
    }

    /**
     * Requests email, id, profile and an ID token issued for the server_client_id resource, then
     * binds the client to the activity with this object as its connection-failure listener. If the
     * patch check returns early, gso and mGoogleApiClient stay null.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7128, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        gso = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()//获取id
                .requestIdToken(activity.getResources().getString(R.string.server_client_id))
                .requestProfile()//获取名称
                .build();
        //自动管理Activity生命周期
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity /* FragmentActivity */, this /* OnConnectionFailedListener */)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)

                .build();

    }


    /**
     * Makes the same sign-out call as signOut but shows no toast, so the outcome reaches only the
     * listener, later, inside the ResultCallback.
     */
    public void HideSignOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7132, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            public void onResult(@NonNull Status status) {
                if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 7137, new Class[]{Status.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only status.isSuccess decides which listener method runs; no local state
                // changes.
                if (status.isSuccess()) {
                    if (googleSignListener != null) googleSignListener.googleLogoutSuccess();
                } else {
                    if (googleSignListener != null) googleSignListener.googleLogoutFail();
                }
            }

        });
    }

    /**
     * With enableAutoManage the activity lifecycle also connects the client; the null check covers
     * an init that the patch check skipped.
     */
    public void connect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7126, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    public void disconnect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7127, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // stopAutoManage runs before disconnect so the activity lifecycle does not reconnect the
        // client afterwards; if the client is not connected, neither call runs and auto-management
        // stays in place.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage(activity);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * With the Fragment overload the reply goes to that fragment's onActivityResult, not the
     * activity's.
     */
    public void signIn(Fragment object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 7129, new Class[]{Fragment.class}, Void.TYPE).isSupported) {
            return;
        }
        // The intent comes from the client built in init, so the options requested there decide
        // what the returned account contains.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        object.startActivityForResult(signInIntent, REQUEST_GOOGLE_LOGIN);
    }

    public void signIn(Activity object) {
        if (PatchProxy.proxy(new Object[]{object}, this, changeQuickRedirect, false, 7130, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        object.startActivityForResult(signInIntent, REQUEST_GOOGLE_LOGIN);
    }

    /**
     * 自己客户端登出
     */
    public void signOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7131, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            public void onResult(@NonNull Status status) {
                if (PatchProxy.proxy(new Object[]{status}, this, changeQuickRedirect, false, 7135, new Class[]{Status.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (status.isSuccess()) {
                    MaterialToast.showToast(TPI18nUtil.getString(R.string.key_mobile_android_sign_out_success));
                    if (googleSignListener != null) googleSignListener.googleLogoutSuccess();
                } else {
                    MaterialToast.showToast(TPI18nUtil.getString(R.string.key_mobile_android_sign_out_fail));
                    if (googleSignListener != null) googleSignListener.googleLogoutFail();
                }
            }
        });
    }

    /**
     * 登入结果
     */
    public void handleSignInResult(GoogleSignInResult result) {

        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7133, new Class[]{GoogleSignInResult.class}, Void.TYPE).isSupported) {
            return;
        }
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            acct.getDisplayName();
            String email = acct.getEmail();
            acct.getIdToken();
            acct.getPhotoUrl();
            acct.getId();
            acct.getGrantedScopes();
            // When StringUtil.emptyOrNull reports the email missing, the sign-in counts as
            // incomplete: a toast plus googleLoginSuccessButNoEmail, and googleLoginSuccess is not
            // called.
            if (StringUtil.emptyOrNull(email)) {
                MaterialToast.showToast(TPI18nUtil.getString(R.string.key_mobile_android_get_google_account_email_error));
                if (googleSignListener != null) googleSignListener.googleLoginSuccessButNoEmail();
            } else {
                if (googleSignListener != null) googleSignListener.googleLoginSuccess(acct);
            }
        } else {
            // The failure toast sits inside the listener check, so with no listener set a failed
            // sign-in shows nothing.
            if (googleSignListener != null) {
                MaterialToast.showToast(TPI18nUtil.getString(R.string.key_mobile_android_okbutton_login_failure));
                googleSignListener.googleLoginFail();
            }
        }
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        if (PatchProxy.proxy(new Object[]{connectionResult}, this, changeQuickRedirect, false, 7134, new Class[]{ConnectionResult.class}, Void.TYPE).isSupported) {
            return;
        }
        // Passes request code 0; getErrorDialog returns null for errors the user cannot resolve,
        // and then no dialog is shown.
        android.app.Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(connectionResult.getErrorCode(), activity, 0);
        if (errorDialog != null) {
            errorDialog.show();
        }
    }

    /**
     * Replaces any earlier listener. Null is allowed and makes every callback a no-op, while the
     * toasts other than the sign-in failure one still appear.
     */
    public void setGoogleSignListener(GoogleSignListener googleSignListener) {
        this.googleSignListener = googleSignListener;
    }

    /**
     * handleSignInResult calls one of the three login methods, and signOut or HideSignOut calls
     * one of the two logout methods, for each completed request while a listener is set.
     */
    public interface GoogleSignListener {
        /**
         * 登入成功
         *
         * @param acct
         */
        void googleLoginSuccess(GoogleSignInAccount acct);

        /**
         * 登入成功，但是没有邮箱，不让登入
         */
        void googleLoginSuccessButNoEmail();

        /**
         * 登入失败
         */
        void googleLoginFail();

        /**
         * 退出成功
         */
        void googleLogoutSuccess();

        /**
         * 退出失败
         */
        void googleLogoutFail();
    }
}
