/*
 * Wraps the Facebook share dialog so an Activity can share a link. The constructor creates a
 * CallbackManager and a ShareDialog, then registers one callback on the dialog. shareToFacebook
 * opens the dialog with a link, and the outcome comes back later through that callback. The
 * callback shows a toast and then tells the optional FacebookShareListener, so the listener only
 * has to be set before the result arrives. The dialog reports through the CallbackManager, so the
 * host has to pass its activity results to the manager returned by getCallbackManager.
 */
package com.eltatro.base.share;

import android.app.Activity;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.view.anim.material.MaterialToast;
import com.tencent.matrix.trace.core.AppMethodBeat;

/* 封装的facebook分享sdk */
public class FaceBookShare {
    ///region mark - 变量
    public static ChangeQuickRedirect changeQuickRedirect;
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private final Activity context;
    /**
     * Optional. When null, only the toasts are shown. It is read when a result arrives, so a
     * setter call made after construction still takes effect.
     */
    private FacebookShareListener facebookShareListener;
    ///endregion

    ///region mark - 构造方法
    public FaceBookShare(Activity context) {
        AppMethodBeat.i(69256);
        this.context = context;

        this.initFacebook();
        AppMethodBeat.o(69256);
    }

    /**
     * The host Activity passes its onActivityResult data to this manager. Without that, none of
     * the success, cancel or error callbacks below run.
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    ///endregion

    /*
     * Facebook
     */
    public void initFacebook() {
        AppMethodBeat.i(69257);
        // If a hot patch takes over this method, PatchProxy reports it as supported and the body
        // is skipped. AppMethodBeat.o is called on every exit, including this early return, so
        // each trace entry has a matching exit.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8161, new Class[]{}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69257);
            return;
        }
        //初始化facebook的callbackManager
        callbackManager = CallbackManager.Factory.create();

        shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                AppMethodBeat.i(69252);
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 8163, new Class[]{Sharer.Result.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(69252);
                    return;
                }
                // The toast comes first and the listener is told afterwards. All three outcomes
                // follow this order.
                MaterialToast.showToast("Shared successfully!");
                if (facebookShareListener != null) {
                    facebookShareListener.onSuccess();
                }
                AppMethodBeat.o(69252);
            }

            @Override
            public void onCancel() {
                AppMethodBeat.i(69253);
                if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 8164, new Class[]{}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(69253);
                    return;
                }
                MaterialToast.showToast("Sharing cancelled.");
                if (facebookShareListener != null) {
                    facebookShareListener.onCancel();
                }
                AppMethodBeat.o(69253);
            }

            @Override
            public void onError(FacebookException error) {
                AppMethodBeat.i(69254);
                if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 8165, new Class[]{FacebookException.class}, Void.TYPE).isSupported) {
                    AppMethodBeat.o(69254);
                    return;
                }
                MaterialToast.showToast("Failed to share. Please try later.");
                if (facebookShareListener != null) {
                    facebookShareListener.onError();
                }
                AppMethodBeat.o(69254);
            }

        });
        AppMethodBeat.o(69257);
    }

    public void setFacebookShareListener(FacebookShareListener facebookShareListener) {
        this.facebookShareListener = facebookShareListener;
    }

    public void shareToFacebook(String url) {
        AppMethodBeat.i(69258);
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 8162, new Class[]{String.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(69258);
            return;
        }
        // When the dialog cannot show link content, the call does nothing: no toast appears and no
        // listener method runs.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            // The result does not come from this call. It arrives later through the callback
            // registered in initFacebook.
            shareDialog.show(linkContent);
        }
        AppMethodBeat.o(69258);
    }

    ///region mark - 内部类
    public interface FacebookShareListener {
        void onSuccess();

        void onCancel();

        void onError();
    }
    ///endregion
}
