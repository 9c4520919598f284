/*
 * Wraps the Facebook SDK login flow and reports the outcome to a FacebookListener. The constructor
 * registers loginCallback with the shared LoginManager against a new CallbackManager. login starts
 * the read-permission login, and activity results forwarded to the manager from getCallbackManager
 * reach loginCallback. An unexpired token leads to getLoginInfo, whose Graph request ends in
 * onLoginSuccess, onLoginSuccessButNoEmail or onLoginError. logout asks through a bottom dialog
 * first, while hideLogout logs out at once. Each method first asks ASMUtils for an object under
 * its index and, if one comes back, hands it the call and skips its own body.
 */
package com.eltatro.train.third_praty.login;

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
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.utils.AppUtil;
import com.eltatro.train.utils.LogUtils;
import com.eltatro.train.utils.StringUtil;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class FaceBookLogin {
    /**
     * May be null; every callback checks it before use, so with no listener set the outcome is
     * dropped, though the toasts still show.
     */
    private FacebookListener facebookListener;
    /**
     * Source of the logout strings and the context the logout dialog is shown with.
     */
    private Context context;
    private LoginManager loginManager;
    /**
     * Created in init; results the host forwards to it are routed by the SDK to loginCallback.
     */
    private CallbackManager callbackManager;
    /**
     * Fixed in init and requested on every login call, whether from an Activity or a Fragment.
     */
    private List<String> permissions;

    public FaceBookLogin(Context context){
        this.context = context;
        init();
    }

    private void init() {
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 1) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 1).accessFunc(1, new Object[0], this);
            return;
        }

        callbackManager = CallbackManager.Factory.create();

        LogUtils.d("KeyHash---------------------" + AppUtil.getKeyHash());

        permissions = Arrays.asList("email", "user_likes", "user_status", "user_photos", "user_birthday", "public_profile", "user_friends");

        // Registering once here means every later login reports through loginCallback.
        getLoginManager().registerCallback(callbackManager, loginCallback);
    }

    public void login(Activity activity){
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 2) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 2).accessFunc(2, new Object[]{activity}, this);
            return;
        }

        // Opens the SDK login for the fixed permission list; the outcome comes back later through
        // loginCallback, not from this call.
        getLoginManager().logInWithReadPermissions(activity, permissions);
    }

    public void login(Fragment fragment){
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 3) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 3).accessFunc(3, new Object[]{fragment}, this);
            return;
        }

        // Same as the Activity variant, but the Fragment hosts the login, so its activity results
        // are the ones to forward.
        getLoginManager().logInWithReadPermissions(fragment, permissions);
    }

    public void logout(){
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 4) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 4).accessFunc(4, new Object[0], this);
            return;
        }

        String message;
        String logout = context.getResources()
                .getString(R.string.com_facebook_loginview_log_out_action);
        String cancel = context.getResources()
                .getString(R.string.com_facebook_loginview_cancel_action);
        Profile profile = Profile.getCurrentProfile();
        // The prompt names the user when the SDK's cached profile has a name, filling the
        // placeholder of the logged-in-as string; otherwise the generic logged-in-with-Facebook
        // message is used.
        if (profile != null && profile.getName() != null) {
            message = String.format(context.getResources()
                    .getString(R.string.com_facebook_loginview_logged_in_as), profile.getName());
        } else {
            message = context.getResources()
                    .getString(R.string.com_facebook_loginview_logged_in_using_facebook);
        }
        // Nothing is logged out here; logout happens only if the user confirms in the dialog.
        showDialog(message, logout, cancel);
    }

    private void showDialog(String message, String logout, String cancel){
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 5) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 5).accessFunc(5, new Object[]{message, logout, cancel}, this);
            return;
        }

        TPDialogConfig config = new TPDialogConfig();
        // A bottom dialog with vertical buttons: the positive one carries the log-out text and the
        // negative one the cancel text.
        config.setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setMessage(message)
                .setTextPositive(logout)
                .setTextNegative(cancel)
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("34afa563175eee6f3865a22adb57232e", 1) != null) {
                            ASMUtils.getInterface("34afa563175eee6f3865a22adb57232e", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        // Ends the SDK session only; no listener method is called for this logout.
                        getLoginManager().logOut();
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("8702734f77fe91a829fda2920f945c63", 1) != null) {
                            ASMUtils.getInterface("8702734f77fe91a829fda2920f945c63", 1).accessFunc(1, new Object[0], this);
                            return;
                        }


                    }
                });
        TPDialogHelper.showTPDialogWithConfig(context, config);
    }

    public void hideLogout(){
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 6) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 6).accessFunc(6, new Object[0], this);
            return;
        }

        String logout = context.getResources()
                .getString(R.string.com_facebook_loginview_log_out_action);
        String cancel = context.getResources()
                .getString(R.string.com_facebook_loginview_cancel_action);
        Profile profile = Profile.getCurrentProfile();
        String message = "";
        if (profile != null && profile.getName() != null) {
            message = String.format(context.getResources()
                    .getString(R.string.com_facebook_loginview_logged_in_as), profile.getName());
        } else {
            message = context.getResources()
                    .getString(R.string.com_facebook_loginview_logged_in_using_facebook);
        }
        // Logs out right away, with no confirmation and no listener call.
        getLoginManager().logOut();
    }

    private LoginManager getLoginManager(){
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 7) != null) {
            return (LoginManager) ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 7).accessFunc(7, new Object[0], this);
        }

        // Lazily caches the SDK's singleton LoginManager, so init, login and logout all act on the
        // same instance.
        if(loginManager == null){
            loginManager = LoginManager.getInstance();
        }
        return loginManager;
    }

    public void getLoginInfo(final AccessToken accessToken){
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 8) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 8).accessFunc(8, new Object[]{accessToken}, this);
            return;
        }

        // The request runs asynchronously and the callback fires when it completes. A null object
        // means no user data came back, and then onLoginError is called.
        GraphRequest request = GraphRequest.newMeRequest(accessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                if (ASMUtils.getInterface("a0ba17a9e9d724eadf3c8177eebe6f25", 1) != null) {
                    ASMUtils.getInterface("a0ba17a9e9d724eadf3c8177eebe6f25", 1).accessFunc(1, new Object[]{object, response}, this);
                    return;
                }

                if (object != null) {
                    // Gson maps the returned JSON onto FaceBookUser; JSON fields the class does
                    // not declare are ignored.
                    FaceBookUser facebookUser = new Gson().fromJson(object.toString(), FaceBookUser.class);
                    // A null or empty email is handled apart: a toast explains it and
                    // onLoginSuccessButNoEmail receives neither the user nor the token.
                    if (StringUtil.emptyOrNull(facebookUser.getEmail())) {
                        MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_can_find_email));
                        if (facebookListener != null) {
                            facebookListener.onLoginSuccessButNoEmail();
                        }
                    } else {
                        if (facebookListener != null) {
                            // Passes the token string of the access token given to getLoginInfo
                            // along with the parsed user.
                            facebookListener.onLoginSuccess(facebookUser, accessToken.getToken());
                        }
                    }
                } else if (facebookListener != null) {
                    facebookListener.onLoginError();
                }
            }
        });
        Bundle parameters = new Bundle();
        //限制屬性
        parameters.putString("fields", "id,name,email,link,gender,picture,locale,updated_time,age_range,first_name,last_name");
        request.setParameters(parameters);
        // Returns at once; the callback above runs when the response arrives.
        request.executeAsync();
    }

    public CallbackManager getCallbackManager() {
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 9) != null) {
            return (CallbackManager) ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 9).accessFunc(9, new Object[0], this);
        }

        // Activity results must be forwarded to this manager, or loginCallback is never reached.
        return callbackManager;
    }

    public void setFacebookListener(FacebookListener facebookListener) {
        if (ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 10) != null) {
            ASMUtils.getInterface("ca44e950bf7879c06a4c008ec52850b0", 10).accessFunc(10, new Object[]{facebookListener}, this);
            return;
        }

        // Replaces any earlier listener; passing null drops all later outcomes.
        this.facebookListener = facebookListener;
    }

    /**
     * Assigned as a field initializer, which runs before the constructor body, so it is already
     * set when init registers it.
     */
    FacebookCallback<LoginResult> loginCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            if (ASMUtils.getInterface("fb70a038bef093a40f123b7dc9701353", 1) != null) {
                ASMUtils.getInterface("fb70a038bef093a40f123b7dc9701353", 1).accessFunc(1, new Object[]{loginResult}, this);
                return;
            }

            AccessToken accessToken = loginResult.getAccessToken();
            String userId = accessToken.getUserId();
            LogUtils.e("------userId=" + userId);


            // Only a token that has not expired goes on to fetch user data; an expired one ends
            // the flow with no listener call.
            if (accessToken != null && !accessToken.isExpired()) {
                getLoginInfo(loginResult.getAccessToken());
            }
        }

        @Override
        public void onCancel() {
            if (ASMUtils.getInterface("fb70a038bef093a40f123b7dc9701353", 2) != null) {
                ASMUtils.getInterface("fb70a038bef093a40f123b7dc9701353", 2).accessFunc(2, new Object[0], this);
                return;
            }

            // A cancelled login shows a toast and then calls onLoginCancel.
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_sign_in_cancelled_with_facebook));
            if (facebookListener != null) {
                facebookListener.onLoginCancel();
            }
        }

        @Override
        public void onError(FacebookException error) {
            if (ASMUtils.getInterface("fb70a038bef093a40f123b7dc9701353", 3) != null) {
                ASMUtils.getInterface("fb70a038bef093a40f123b7dc9701353", 3).accessFunc(3, new Object[]{error}, this);
                return;
            }

            // A failed login shows a toast and reports through onLoginError, the same method used
            // when the Graph request returns no data.
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_sign_in_failed_with_facebook));
            if (facebookListener != null) {
                facebookListener.onLoginError();
            }
        }
    };

    /**
     * 监听器
     */
    public interface FacebookListener {
        /**
         * Called only when the Graph data holds a non-empty email, together with the access token
         * string.
         */
        public void onLoginSuccess(FaceBookUser facebookUser, String token);

        /**
         * Login worked but no email came back; no user or token is passed.
         */
        public void onLoginSuccessButNoEmail();

        public void onLoginCancel();

        public void onLoginError();
    }
}
