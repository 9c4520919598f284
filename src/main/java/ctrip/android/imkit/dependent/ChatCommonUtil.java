/*
 * Shows toasts for the chat module. The message overloads skip empty text. The resource overload
 * looks up its string and then takes the single-message path. Only the two-argument overload posts
 * to the UI thread when it is called from another thread. Every method first lets PatchProxy take
 * over the call.
 */
package ctrip.android.imkit.dependent;

import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;

public class ChatCommonUtil {

    /**
     * Filled only when a patch targets this class. While it is null, PatchProxy.proxy reports
     * isSupported false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void showCommonErrorToast() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37702, new Class[0]).isSupported) {
            return;
        }
        // Goes through the resource overload, so the text is looked up with IMTextUtil and shown
        // with the default common_toast layout.
        showToast(R.string.key_common_network_error_try_later);
    }

    public static void showToast(String message) {
        if (PatchProxy.proxy(new Object[]{message}, null, changeQuickRedirect, true, 37703, new Class[]{String.class}).isSupported) {
            return;
        }
        // Null or empty text shows nothing. Unlike the two-argument overload, this one calls
        // CommonUtil directly on whatever thread it was called from.
        if (TextUtils.isEmpty(message)) {
        } else {
            CommonUtil.showToast(message, R.layout.common_toast);
        }
    }

    public static void showToast(@StringRes int resId) {
        if (PatchProxy.proxy(new Object[]{new Integer(resId)}, null, changeQuickRedirect, true, 37704, new Class[]{Integer.TYPE}).isSupported) {
            return;
        }
        showToast(IMTextUtil.getString(resId));
    }

    public static void showToast(final String message, @LayoutRes final int layoutId) {
        if (PatchProxy.proxy(new Object[]{message, new Integer(layoutId)}, null, changeQuickRedirect, true, 37705, new Class[]{String.class, Integer.TYPE}).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            CommonUtil.showToast(message, layoutId);
        } else {
            // Toasts must be shown on the main thread
            ThreadUtils.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37706, new Class[0]).isSupported) {
                        return;
                    }
                    CommonUtil.showToast(message, layoutId);
                }
            });
        }
    }
}
