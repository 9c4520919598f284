/*
 * Shares a ShareMessage to Facebook through the SDK ShareDialog, hosted by a headless fragment
 * that forwards activity results into a CallbackManager so the dialog's outcome reaches the
 * listener. share reuses the tagged fragment if one is attached; otherwise it adds one and opens
 * the dialog after a short delay. An image-priority message with an image MIME type becomes photo
 * content, and anything else becomes link content with the text as quote. Dialog errors, content
 * the dialog cannot show and thrown exceptions end in onShareFail and reportShareFailure.
 */
package com.ctrip.nationality.sharemate.action;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.ShareMediaContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.widget.ShareDialog;

/**
 * Shares to Facebook through the Facebook SDK share dialog.
 */
public class FacebookShareAction extends ShareAction {

    /**
     * Headless fragment that hosts the share dialog so its onActivityResult can be relayed to the
     * SDK callback manager.
     */
    public static class EmptyFragment extends Fragment {

        /**
         * Tag used to look up an existing instance, so repeated shares reuse one fragment per
         * activity.
         */
        public static final String EMPTY_FRAGMENT = "EMPTY_FRAGMENT";

        CallbackManager callbackManager;

        @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Results arriving before setCallbackManager has been called are dropped.
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }

        public void setCallbackManager(CallbackManager callbackManager) {
            this.callbackManager = callbackManager;
        }
    }

    /**
     * Chooses the content type, then opens the dialog only if the SDK reports it can show that
     * content; otherwise it reports failure at once.
     */
    private void showShareDialog(final Platform platform, final ShareMessage message,
                                 final CallbackManager callbackManager,
                                 final Fragment fragment) {
        ShareContent shareContent;
        // Both checks must pass: a PRIORITY_IMAGE message whose MIME type is still the default
        // text/plain falls through to link content.
        if (message.getSharePriority() == ShareMessage.PRIORITY_IMAGE
                && ShareMessage.MIME_IMG.equals(message.getShareMIMEType())) {
            SharePhoto photo = new SharePhoto.Builder().setImageUrl(Uri.parse(message.getImageUrl()))
                    .build();
            ShareMediaContent mediaContent = new ShareMediaContent.Builder().addMedium(photo).build();
            shareContent = mediaContent;
        } else {
            // Without a share URL the method returns quietly, with no listener callback and no
            // failure report.
            if (message.getShareUrl() == null) {
                return;
            }
            ShareLinkContent linkContent = new ShareLinkContent.Builder().setContentUrl(Uri.parse(
                    message.getShareUrl())).setQuote(message.getShareContent()).build();
            shareContent = linkContent;
        }
        ShareDialog shareDialog = new ShareDialog(fragment);
        if (shareDialog.canShow(shareContent)) {
            // Registered on the same manager the host fragment holds, so results routed through
            // EmptyFragment.onActivityResult reach these callbacks.
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    if (listener == null) {
                        return;
                    }
                    listener.onShareSuccess(message.getPlatform());
                }

                @Override
                public void onCancel() {
                    if (listener == null) {
                        return;
                    }
                    listener.onShareCancel();
                }

                @Override
                public void onError(FacebookException error) {
                    if (listener == null) {
                        return;
                    }
                    listener.onShareFail(message.getPlatform());
                    // Runs only when a listener is set, because the null check above returns
                    // before it.
                    reportShareFailure(message.getPlatform(), error.getMessage());
                }
            });
            shareDialog.show(shareContent, ShareDialog.Mode.AUTOMATIC);
        } else {
            if (listener != null) {
                listener.onShareFail(platform);
            }
            // Unlike the dialog callbacks, this failure is reported even when no listener is set.
            reportShareFailure(platform, "can not show share dialog");
        }
    }

    @Override
    public void share(final Activity activity, final
    Platform platform, final ShareMessage message) {
        try {
            // A fresh manager is made per share and handed to the fragment, replacing any manager
            // a reused fragment held, so only the latest share's callbacks are wired.
            final CallbackManager callbackManager = CallbackManager.Factory.create();
            FragmentManager fragmentManager = activity.getFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            final Fragment fragment = fragmentManager.findFragmentByTag(EmptyFragment.EMPTY_FRAGMENT);
            if (fragment != null && fragment instanceof EmptyFragment) {
                ((EmptyFragment) fragment).setCallbackManager(callbackManager);
                showShareDialog(platform, message, callbackManager, fragment);
            } else {
                final EmptyFragment emptyFragment = new EmptyFragment();
                emptyFragment.setCallbackManager(callbackManager);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state; the commit is asynchronous, so the fragment is not attached yet
                // when this returns.
                transaction.add(emptyFragment, EmptyFragment.EMPTY_FRAGMENT).commitAllowingStateLoss();
                // give the newly added fragment time to attach before showing the dialog
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showShareDialog(platform, message, callbackManager, emptyFragment);
                    }
                }, 50);
            }
        } catch (Throwable throwable) {
            // Catches throwables from the synchronous path, including the reused-fragment
            // showShareDialog call; code run later in the posted runnable is outside this block.
            if (listener != null) {
                listener.onShareFail(platform);
            }
            reportShareFailure(platform, throwable.getMessage());
        }
    }
}
