/*
 * Defines the dialog's three tabs, each pairing a display string resource with a fixed code.
 */
package ctrip.android.imkit.widget.dialog.orders;

import androidx.annotation.StringRes;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMTextUtil;

public enum TabType {
    Order(R.string.key_im_bookings, "order"),
    History(R.string.key_im_recentlyviewed, "history"),
    Favorite(R.string.key_im_chat_collect, "collect");

    public static ChangeQuickRedirect changeQuickRedirect;
    @StringRes
    private int resId;
    private String code;

    TabType(@StringRes int resId, String code) {
        this.resId = resId;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Resolves the string on every call through IMTextUtil instead of caching it, so the text
     * follows the resources in use at call time; a PatchProxy result replaces it when one is
     * supported.
     */
    public String getText() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40933, new Class[0]);
        return patchProxy.isSupported ? (String) patchProxy.result : IMTextUtil.getString(this.resId);
    }
}
