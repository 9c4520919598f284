/*
 * Runs a share from start to finish, and every public entry point ends in doShare. doShare traces
 * the click, asks for storage permission when the first message carries an image or PDF, then
 * shares the first message through the system share sheet or opens a ShareChooser.
 * shareWithPlatform creates the platform's ShareAction, shows a cancelable loading dialog,
 * prepares the message content on an IO thread and calls the action on the main thread. Failures
 * and cancels reach the optional ShareListener, and ItemClickListener fires once a platform action
 * exists.
 */
package com.ctrip.nationality.sharemate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ibu.utility.permissions.PermissionsUtils;
import com.ctrip.nationality.sharemate.action.ShareAction;
import com.ctrip.nationality.sharemate.config.ShareMessage;
import com.ctrip.nationality.sharemate.platform.Platform;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import share.ShareManager;

/**
 * 分享弹窗框
 */
public class ShareLauncher {

    /**
     * Logging tag.
     */
    private static String TAG = "c";

    static String getTag() {
        return TAG;
    }

    /**
     * A null or empty message list ends the flow here after the click trace, with no listener
     * callback.
     */
    @SuppressLint("CheckResult")
    private static void doShare(final Activity activity,
                                final ShareManager shareManager,
                                @Nullable final ShareListener listener,
                                @Nullable final ItemClickListener itemClickListener) {

        Map<String, Object> exposureMap = new HashMap<>();
        exposureMap.put("share_pagefrom", shareManager.getSource());
        exposureMap.put("source", shareManager.getSource());
        UbtUtil.trace("ibu.share.click", exposureMap);
        if (!ListUtil.isNullOrEmpty(shareManager.getShareMessages())) {
            //share Image|pdf
            ShareMessage firstShareMessage = shareManager.getShareMessages().get(0);
            // Only the first message decides whether permission is requested, and that decision
            // covers whichever message the picker returns later. Example: a first message with
            // MIME type "text/plain" but a non-empty file URL still goes through the permission
            // request.
            if ("image/*".equals(firstShareMessage.getShareMIMEType())
                    || "application/pdf".equals((firstShareMessage.getShareMIMEType()))
                    || !StringUtil.stringIsEmpty(firstShareMessage.getImageUrl())
                    //imageUrl may be empty, should judge fileUrl
                    || !StringUtil.stringIsEmpty(firstShareMessage.getFileUrl())) {
                PermissionsUtils.requestStoragePermission(new PermissionsUtils.PermissionCallBack() {
                    @Override
                    public void success() throws IOException {
                        // After a permission request, the share continues only from this callback.
                        shareOrShowChooser(activity,shareManager,listener,itemClickListener);
                    }

                    @Override
                    public void fail() {

                    }
                });
            } else {
                shareOrShowChooser(activity,shareManager,listener,itemClickListener);
            }
        }

    }

    /**
     * Returns null when the list is empty or its first entry is null; the caller then skips the
     * share.
     */
    private static ShareMessage getFirstMessage(ShareManager shareManager) {
        shareManager.getShareMessages();
        return shareManager.getShareMessages().size() > 0 && shareManager.getShareMessages().get(0) != null? shareManager.getShareMessages().get(0) : null;
    }

    /**
     * Only the value 1 selects the system share; every other value shows the picker.
     */
    private static boolean isSystemShare(ShareManager shareManager) {
        return shareManager.getUseSystemShare() == 1;
    }

    private static void shareWithPlatform(final Activity activity, final ShareMessage shareMessage,
                                   final ShareListener listener, @Nullable final ItemClickListener itemClickListener, final ShareManager shareManager) {
        // Without an action, onShareFail is reported and ItemClickListener is not called.
        ShareAction shareAction = shareMessage.getPlatform().createShareAction();
        if (shareAction == null) {
            CTLog.d(TAG, "shareAction null,share fail.");
            if (listener != null) {
                listener.onShareFail(shareMessage.getPlatform());
            }
            return;
        }
        // Fires before the content is prepared, so it runs even if preparation later fails or is
        // cancelled.
        if (itemClickListener != null) itemClickListener.onItemClick();
        try {
            final ShareAction action = shareAction;
            action.setListener(listener);
            action.setSource(shareManager.getSource());
            // Created before subscribing so that the cancel listener can be bound to it; it is
            // shown only after the subscription has started.
            final IBULoadingDialog dialog = new IBULoadingDialog.Builder(activity).setCancelable(true).create();
            // PDF messages are filled by fillPDFWithPDF. Every other message, including one
            // without an image, goes through fillImageWithImage.
            if ("application/pdf".equals(shareMessage.getShareMIMEType())) {
                bindCancelListener(shareMessage.fillPDFWithPDF(activity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ShareMessage>() {
                    @Override
                    public void accept(ShareMessage message) throws Exception {
                        CTLog.d(getTag(), "share: " + message);
                        // Shares the filled message but uses the platform of the message that was
                        // chosen.
                        action.share(activity, shareMessage.getPlatform(), message);
                        // The isShowing check covers a dialog the user has already closed.
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A preparation error reports onShareFail and closes the loading dialog.
                        CTLog.d(getTag(), "share error: " + throwable);
                        if (listener != null) {
                            listener.onShareFail(shareMessage.getPlatform());
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }), listener, dialog);
            } else {
                bindCancelListener(shareMessage.fillImageWithImage(activity)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<ShareMessage>() {
                    @Override
                    public void accept(ShareMessage message) throws Exception {
                        CTLog.d(getTag(), "share: " + message);
                        action.share(activity, shareMessage.getPlatform(), message);
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CTLog.d(getTag(), "share error: " + throwable);
                        if (listener != null) {
                            listener.onShareFail(shareMessage.getPlatform());
                        }
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                }), listener, dialog);
            }
            dialog.show();
        } catch (Throwable throwable) {
            // Errors thrown during setup, outside the subscription callbacks, are logged and
            // reported as onShareFail.
            CTLog.e(TAG, "share fail: " + throwable);
            if (listener != null) {
                listener.onShareFail(shareMessage.getPlatform());
            }
        }
    }

    /**
     * Cancelling the loading dialog disposes the subscription, so a result still in flight never
     * reaches action.share, and then reports onShareCancel. A normal finish closes the dialog with
     * dismiss(), which does not trigger this listener.
     */
    private static void bindCancelListener(final Disposable disposable,
                                           final ShareListener listener, final IBULoadingDialog dialog) {
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (!disposable.isDisposed()) {
                    CTLog.d(getTag(), "share click cancel");
                    disposable.dispose();
                }
                if (listener != null) {
                    listener.onShareCancel();
                }
            }
        });
    }

    /**
     * A null activity is reported and nothing else happens. Otherwise the URL is passed to parse2
     * on a new ShareManager, and the share proceeds as in shareWithListener.
     */
    public static void shareUrl(Activity activity, String url, @Nullable ShareListener listener, ItemClickListener itemClickListener) {
        if (activity == null) {
            IbuExceptionHelper.report(ExceptionData.createBuilder(GroupName.Public, "ibu.tripkit.share")
                    .addErrorMsg("context is null in Share.share()").get());
            return;
        }
        ShareManager shareManager = new ShareManager(activity);
        shareManager.parse2(url);
        shareWithListener(activity, shareManager, listener, itemClickListener);
    }


    /**
     * Same as shareWithListener, but with no ItemClickListener.
     */
    public static void share(Activity activity, ShareManager shareManager, @Nullable ShareListener listener) {
        doShare(activity, shareManager, listener, null);
    }

    public static void shareWithListener(Activity activity, ShareManager shareManager, @Nullable ShareListener listener, ItemClickListener itemClickListener){
        doShare(activity, shareManager, listener, itemClickListener);
    }

    //系统分享直接分享首条消息，否则弹出选择框
    private static void shareOrShowChooser(final Activity activity, final ShareManager shareManager, @Nullable final ShareListener listener, @Nullable final ItemClickListener itemClickListener) {
        // System share overwrites the first message's platform with Platform.More and skips the
        // picker. The exposure trace is sent after the share starts, whatever its outcome.
        if (isSystemShare(shareManager)) {
            ShareMessage firstShareMessage = getFirstMessage(shareManager);
            if (firstShareMessage == null) return;
            firstShareMessage.setPlatform(Platform.More);  //系统分享
            shareWithPlatform(activity, firstShareMessage, listener, itemClickListener, shareManager);

            //系统分享曝光埋点
            Map<String, Object> map = new HashMap<>();
            map.put("source", shareManager.getSource());
            UbtUtil.trace("ibu_component_share_system_exposure", (Object) map);

        } else {
            // On the picker path the chooser lists only installed platforms, and a tapped message
            // goes through shareWithPlatform with the same listeners.
            new ShareChooser().setActivity(activity)
                    .setSource(shareManager.getSource())
                    .setMessages(shareManager.getShareMessages())
                    .setListener(new ShareChooser.ChooserListener() {
                        @Override
                        public void onMessageChosen(final ShareMessage shareMessage) {
                            shareWithPlatform(activity, shareMessage, listener, itemClickListener, shareManager);
                        }

                        @Override
                        public void onChooseCancel() {
                            // A cancel in the picker maps to onShareCancel.
                            if (listener != null) {
                                listener.onShareCancel();
                            }
                        }
                    })
                    .show();
        }
    }


    /**
     * Notified once a chosen platform has a share action, before its content is prepared.
     */
    public interface ItemClickListener {

        void onItemClick();

    }
}
