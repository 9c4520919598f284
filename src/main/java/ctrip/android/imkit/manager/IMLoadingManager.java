/*
 * Keeps one loading dialog per process through a lazily created singleton, and shows or hides it
 * from any thread. Each overload leads to one of two workers that post to the UI thread. Showing
 * dismisses any current dialog and builds a new one, while hiding passes the stored dialog to
 * LoadingDialogFragment.refreshDialog. The shorter refreshLoadingDialog overloads default dim and
 * cancelable to true, and the no-dim variant uses its own theme. canShowLoading gates every
 * request and returns true unless patched.
 */
package ctrip.android.imkit.manager;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imkit.widget.LoadingDialogFragment;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

public class IMLoadingManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The dialog most recently created by a show request; it is read and written only inside the
     * UI-thread runnables, and a hide acts on whichever dialog it holds.
     */
    private LoadingDialogFragment mLoadingDialog;
    /**
     * volatile so the double-checked locking in instance() hands other threads a fully built
     * object.
     */
    private static volatile IMLoadingManager loadingManager = null;
    public static IMLoadingManager instance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38306, new Class[0]);
        if (result.isSupported) {
            return (IMLoadingManager) result.result;
        }
        // Checked once without the lock for the fast path and again inside it, so two threads
        // racing here create only one instance.
        if (loadingManager == null) {
            synchronized (IMLoadingManager.class) {
                if (loadingManager == null)
                    loadingManager = new IMLoadingManager();
            }
        }
        return loadingManager;
    }

    public void refreshLoadingDialog(Context context, boolean showLoading) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(showLoading ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38307, new Class[]{Context.class, Boolean.TYPE}).isSupported) {
            return;
        }
        refreshLoadingDialog(context, showLoading, true);
    }

    public void refreshLoadingDialogWithoutDim(final Context mContext, final boolean show) {
        // Requests are dropped when loading is disallowed or no context is given.
        if (PatchProxy.proxy(new Object[]{mContext, new Byte(show ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38310, new Class[]{Context.class, Boolean.TYPE}).isSupported || !canShowLoading() || mContext == null) {
            return;
        }
        // Posted to the UI thread, where the dialog fragment is built and shown and where
        // mLoadingDialog is swapped.
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38313, new Class[0]).isSupported) {
                    return;
                }
                try {
                    if (show) {
                        try {
                            // Dismissing first keeps a second show from leaving the earlier dialog
                            // on screen, unreachable once the field is overwritten.
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Theme_LoadingDialogNoDim is what leaves the background undimmed in this
                        // variant.
                        mLoadingDialog = new LoadingDialogFragment(mContext, R.style.Theme_LoadingDialogNoDim);
                    }
                    // For a hide, mLoadingDialog is the last dialog shown, and it is null if none
                    // was ever shown.
                    LoadingDialogFragment.refreshDialog(mContext, mLoadingDialog, show);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void refreshLoadingDialog(Context context, boolean showLoading, boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{context, new Byte(showLoading ? (byte) 1 : (byte) 0), new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38308, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE}).isSupported) {
            return;
        }
        refreshLoadingDialog(context, showLoading, true, cancelable);
    }

    public void refreshLoadingDialog(final Context mContext, final boolean show, final boolean dim, final boolean cancelable) {
        if (PatchProxy.proxy(new Object[]{mContext, new Byte(show ? (byte) 1 : (byte) 0), new Byte(dim ? (byte) 1 : (byte) 0), new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 38309, new Class[]{Context.class, Boolean.TYPE, Boolean.TYPE, Boolean.TYPE}).isSupported || !canShowLoading() || mContext == null) {
            return;
        }
        ThreadUtils.runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38312, new Class[0]).isSupported) {
                    return;
                }
                try {
                    if (show) {
                        try {
                            if (mLoadingDialog != null) {
                                mLoadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The cancelable flag applies only to a newly created dialog; a hide
                        // request does not use it.
                        mLoadingDialog = new LoadingDialogFragment(mContext);
                        mLoadingDialog.setCancelable(cancelable);
                    }
                    LoadingDialogFragment.refreshDialog(mContext, mLoadingDialog, show);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static boolean canShowLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 38311, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Loading is always allowed unless a patch supplies another answer.
        return true;
    }
}
