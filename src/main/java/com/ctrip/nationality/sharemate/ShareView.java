/*
 * Hosts the share chooser inside a LinearLayout and drives one share from choice to completion.
 * setData builds the chooser view from a ShareManager's messages and source, replaces any existing
 * children with it, and traces how long that took. Choosing a message requests storage permission.
 * On success, it creates the platform's ShareAction, fills the message with a PDF or image on an
 * io thread, and shares it on the main thread while a cancelable loading dialog is shown.
 * Cancelling the dialog disposes the pending fill, and failures and cancels reach the optional
 * ShareListener.
 */
package com.ctrip.nationality.sharemate;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.permissions.PermissionsUtils;
import com.ctrip.nationality.sharemate.action.ShareAction;
import com.ctrip.nationality.sharemate.config.ShareMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import share.ShareManager;

public class ShareView extends LinearLayout {
    private static String TAG = "ShareView";

    public interface ShareViewListener {
    }

    static String getLogTag() {
        return TAG;
    }

    public void setCallback(ShareViewListener shareViewListener) {
    }

    public ShareView(Context context) {
        this(context, (AttributeSet) null);
    }

    public void setData(final Activity activity, final ShareManager shareManager, @Nullable final ShareListener listener) {
        long startTime = SystemClock.elapsedRealtime();
        // The chooser listener forwards a cancel straight to the ShareListener and turns a choice
        // into a permission request, so nothing is shared before storage access is granted.
        View shareView = new ShareChooser().setActivity(activity).setSource(shareManager.getSource()).setMessages(shareManager.getShareMessages()).setListener(new ShareChooser.ChooserListener() {

            public void onChooseCancel() {
                CTLog.d(ShareView.getLogTag(),"share cancel");
                if (listener != null) {
                    listener.onShareCancel();
                }
            }

            public void onMessageChosen(final ShareMessage message) {
                CTLog.d(ShareView.getLogTag(),"click platform " + message.getPlatform().getKey());
                ShareView.this.requestStorageAndShare(activity, message, listener, shareManager);
            }
        }).createView();
        // Removing existing children first means repeated setData calls leave only the newest
        // chooser in this layout.
        removeAllViews();
        addView(shareView);
        long endTime = SystemClock.elapsedRealtime();
        Map<String, Object> performanceMap = new HashMap();
        // cost is the elapsed milliseconds spent building and attaching the chooser; for example,
        // a start of 1000 and an end of 1012 records 12.
        performanceMap.put("cost", Long.valueOf(endTime - startTime));
        performanceMap.put("type", "share_view");
        performanceMap.put("source", shareManager.getSource());
        UbtUtil.trace("ibu.component.time.cost", performanceMap);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void requestStorageAndShare(final Activity activity, final ShareMessage message, final ShareListener listener, final ShareManager shareManager) {
        PermissionsUtils.requestStoragePermission(new PermissionsUtils.PermissionCallBack() {
            public void success() throws IOException {
                ShareView.this.share(activity, message, listener, shareManager);
            }

            // A denied permission ends the flow with no listener method called.
            public void fail() {
            }
        });
    }

    private void share(Activity activity, ShareMessage message, ShareListener listener, ShareManager shareManager) {
        ShareAction shareAction = message.getPlatform().createShareAction();
        // A platform without a ShareAction reports onShareFail and stops before any dialog is
        // created.
        if (shareAction == null) {
            CTLog.d(TAG, "shareAction null,share fail.");
            if (listener != null) {
                listener.onShareFail(message.getPlatform());
                return;
            }
            return;
        }
        try {
            // Listener and source are set on the action before the fill starts, so they are in
            // place by the time share is called.
            shareAction.setListener(listener);
            shareAction.setSource(shareManager.getSource());
            IBULoadingDialog loadingDialog = new IBULoadingDialog.Builder(activity).setCancelable(true).create();
            String shareMIMEType = message.getShareMIMEType();
            Disposable disposable;
            // Only an exact application/pdf MIME type takes the PDF fill. Every other type,
            // including null, goes through fillImageWithImage.
            if ("application/pdf".equals(shareMIMEType)) {
                // The fill runs on the io scheduler and its result is observed on the main thread.
                // There the action shares the filled message for the original platform, and the
                // dialog is closed if still shown.
                disposable = message.fillPDFWithPDF(activity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShareMessage>() {
                    public void accept(ShareMessage filledMessage) throws Exception {
                        CTLog.d(ShareView.getLogTag(),"share: " + filledMessage);
                        shareAction.share(activity, message.getPlatform(), filledMessage);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A fill error reports onShareFail and closes the dialog without calling the
                    // action.
                    public void accept(Throwable throwable) throws Exception {
                        CTLog.d(ShareView.getLogTag(),"share error: " + throwable);
                        if (listener != null) {
                            listener.onShareFail(message.getPlatform());
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            } else {
                disposable = message.fillImageWithImage(activity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShareMessage>() {
                    public void accept(ShareMessage filledMessage) throws Exception {
                        CTLog.d(ShareView.getLogTag(),"share: " + filledMessage);
                        shareAction.share(activity, message.getPlatform(), filledMessage);
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    public void accept(Throwable throwable) throws Exception {
                        CTLog.d(ShareView.getLogTag(),"share error: " + throwable);
                        if (listener != null) {
                            listener.onShareFail(message.getPlatform());
                        }
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                    }
                });
            }
            // The cancel listener is bound before show, so cancelling the dialog at any point
            // disposes the subscription.
            bindCancelListener(listener, loadingDialog, disposable);
            loadingDialog.show();
        } catch (Throwable t) {
            CTLog.e(TAG, "share fail: " + t);
            if (listener != null) {
                listener.onShareFail(message.getPlatform());
            }
        }
    }

    private void bindCancelListener(final ShareListener listener, IBULoadingDialog loadingDialog, final Disposable disposable) {
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                // Disposing an active subscription stops a pending fill from sharing later.
                // onShareCancel is called whether or not the subscription was still active.
                if (!disposable.isDisposed()) {
                    CTLog.d(ShareView.getLogTag(),"share click cancel");
                    disposable.dispose();
                }
                if (listener != null) {
                    listener.onShareCancel();
                }
            }
        });
    }
}
