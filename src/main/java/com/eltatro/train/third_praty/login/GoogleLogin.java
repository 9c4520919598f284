/*
 * Drives Google Sign-In through a GoogleApiClient tied to one FragmentActivity and reports results
 * to a GoogleSignListener. init builds sign-in options asking for email, id, profile and an ID
 * token for the server client id in resources. It then builds an auto-managed client with this
 * object as its connection-failure listener. signIn starts Google's sign-in screen under
 * REQUEST_GOOGLE_LOGIN, and handleSignInResult takes the GoogleSignInResult from that reply.
 * signOut and HideSignOut both end the session and differ only in their toasts. Each method first
 * hands its call to any object ASMUtils returns for its index and skips its own body.
 */
package com.eltatro.train.third_praty.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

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
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.utils.StringUtil;

import java.util.Set;

/**
 * Google 登录
 */
public class GoogleLogin implements GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code 0x0064 (100) that tags the sign-in activity; the host's onActivityResult
     * matches on it, so it must not clash with the host's other request codes.
     */
    public static final int REQUEST_GOOGLE_LOGIN = 0x0064;
    /**
     * Built once in init and handed to the client.
     */
    public GoogleSignInOptions gso;
    /**
     * Null until init runs; connect, disconnect, signIn and both sign-out methods all use this one
     * client.
     */
    public GoogleApiClient mGoogleApiClient;
    private FragmentActivity activity;
    private GoogleSignListener googleSignListener;



    public GoogleLogin(FragmentActivity activity){
        this.activity = activity;
        init();
    }

    private void init() {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 3) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 3).accessFunc(3, new Object[0], this);
            return;
        }

        gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestId()
                .requestIdToken(activity.getResources().getString(R.string.google_server_client_id))
                .requestProfile()
                .build();
        // enableAutoManage makes the activity connect and disconnect the client with its own
        // lifecycle. An activity accepts only one auto-managed client per id, which is why
        // disconnect calls stopAutoManage before disconnecting.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, this)
                .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }

    public void connect() {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 1) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 1).accessFunc(1, new Object[0], this);
            return;
        }

        // Does nothing when no client exists.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    public void disconnect() {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 2) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 2).accessFunc(2, new Object[0], this);
            return;
        }

        // Only a connected client is detached: stopAutoManage releases it from the activity's
        // lifecycle, then disconnect closes it.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.stopAutoManage(activity);
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * 登入
     *
     * @param activity
     */
    public void signIn(@NonNull Fragment activity) {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 4) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 4).accessFunc(4, new Object[]{activity}, this);
            return;
        }

        // Starts Google's sign-in screen for a result; the account arrives later in the Fragment's
        // onActivityResult under REQUEST_GOOGLE_LOGIN, not from this method.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        activity.startActivityForResult(signInIntent, REQUEST_GOOGLE_LOGIN);
    }

    public void signIn(@NonNull Activity activity) {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 5) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 5).accessFunc(5, new Object[]{activity}, this);
            return;
        }

        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        // Same as the Fragment variant, but the reply goes to the Activity's onActivityResult.
        activity.startActivityForResult(signInIntent, REQUEST_GOOGLE_LOGIN);
    }

    public void signOut() {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 6) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // Sign-out is asynchronous; the callback shows a success or failure toast and then tells
        // the listener, if one is set.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if (ASMUtils.getInterface("ef626f833f06939cfa3811fc849df292", 1) != null) {
                    ASMUtils.getInterface("ef626f833f06939cfa3811fc849df292", 1).accessFunc(1, new Object[]{status}, this);
                    return;
                }

                if (status.isSuccess()) {
                    MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_sign_out_successfully_with_google));
                    if (googleSignListener != null) {
                        googleSignListener.googleLogoutSuccess();
                    }
                } else {
                    MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_sign_out_failed_with_google));
                    if (googleSignListener != null) {
                        googleSignListener.googleLogoutFail();
                    }
                }
            }
        });
    }

    public void HideSignOut() {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 7) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 7).accessFunc(7, new Object[0], this);
            return;
        }

        // Same sign-out as signOut, but without toasts, so only the listener hears the result.
        Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(new ResultCallback<Status>() {
            @Override
            public void onResult(Status status) {
                if (ASMUtils.getInterface("bd5126c003e5de23d921bbac1b3b2864", 1) != null) {
                    ASMUtils.getInterface("bd5126c003e5de23d921bbac1b3b2864", 1).accessFunc(1, new Object[]{status}, this);
                    return;
                }

                if (status.isSuccess()) {
                    if (googleSignListener != null) {
                        googleSignListener.googleLogoutSuccess();
                    }
                } else {
                    if (googleSignListener != null) {
                        googleSignListener.googleLogoutFail();
                    }
                }
            }
        });
    }

    public void handleSignInResult(GoogleSignInResult result) {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 8) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 8).accessFunc(8, new Object[]{result}, this);
            return;
        }

        // Success alone is not enough: the branch below depends on whether the account carries an
        // email.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            String displayName = acct.getDisplayName();
            String email = acct.getEmail();
            String idToken = acct.getIdToken();
            Uri image = acct.getPhotoUrl();
            String sub = acct.getId();
            Set<Scope> scopes = acct.getGrantedScopes();
            // With a non-empty email the whole account goes to the listener, which can read the
            // name, ID token, photo, id and scopes from it.
            if (!StringUtil.emptyOrNull(email)) {
                if (googleSignListener != null) {
                    googleSignListener.googleLoginSuccess(acct);
                }
            } else {
                // A null or empty email gets a toast and googleLoginSuccessButNoEmail, with no
                // account passed.
                MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_can_find_email));
                if (googleSignListener != null) {
                    googleSignListener.googleLoginSuccessButNoEmail();
                }
            }

        } else {
            // On failure the toast is shown only when a listener is set, unlike the no-email case
            // above.
            if (googleSignListener != null) {
                MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_sign_in_failed_with_google));
                googleSignListener.googleLoginFail();
            }
        }
    }

    public void setGoogleSignListener(GoogleSignListener googleSignListener) {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 9) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 9).accessFunc(9, new Object[]{googleSignListener}, this);
            return;
        }

        // Replaces any earlier listener; passing null drops later results.
        this.googleSignListener = googleSignListener;
    }

    /**
     * Google登入监听器
     */
    public interface GoogleSignListener {
        /**
         * Receives the signed-in account, only when it has a non-empty email.
         */
        public void googleLoginSuccess(GoogleSignInAccount acct);

        public void googleLoginSuccessButNoEmail();

        /**
         * Called by both signOut and HideSignOut when sign-out succeeds.
         */
        public void googleLogoutSuccess();

        public void googleLogoutFail();

        public void googleLoginFail();
    }

    /**
     * Called by the auto-managed client when it cannot connect, since init registered this object
     * as its failure listener.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult result) {
        if (ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 10) != null) {
            ASMUtils.getInterface("4863f8bb25d4a32650c96c8f4fe75131", 10).accessFunc(10, new Object[]{result}, this);
            return;
        }

        // Shows Google Play services' own error dialog for this failure code, when one exists.
        android.app.Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(result.getErrorCode(), activity, 0);
        if (errorDialog != null) {
            errorDialog.show();
        }
    }
}
