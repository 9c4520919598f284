/*
 * Gives typed access to a dialog layout whose RelativeLayout root holds an IconFontView and an
 * IBUButton. The inflate overloads narrow down to the three-argument inflate, which inflates the
 * layout and passes the root to bind. bind finds both children in a fixed order and either builds
 * the binding or throws naming the first view it could not find. Each public method tries
 * PatchProxy.proxy first and uses its result when isSupported is true.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.IBUButton;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewAntiBotDialogBlackBinding implements ViewBinding {
    /**
     * Static hook consulted by each PatchProxy.proxy call below; it is never set in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final IconFontView ifRefresh;
    @NonNull
    public final IBUButton tvOk;

    private IbuBaseviewAntiBotDialogBlackBinding(@NonNull RelativeLayout rootView,
            @NonNull IconFontView ifRefresh, @NonNull IBUButton tvOk) {
        // All three references are fixed at construction, so a binding always points at the views
        // of one inflated layout.
        this.rootView = rootView;
        this.ifRefresh = ifRefresh;
        this.tvOk = tvOk;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The arguments array is empty because getRoot takes none; the instance itself is passed
        // as the call target.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                6342, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewAntiBotDialogBlackBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6339, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewAntiBotDialogBlackBinding) result.result;
        }
        // Delegates with parent null and attachToParent false, so the caller gets a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewAntiBotDialogBlackBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels to the proxy boxed as a Byte of 1 or 0, while the declared parameter
        // type stays Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(
                        attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                6340, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (IbuBaseviewAntiBotDialogBlackBinding) result.result;
        }
        // attachToRoot is always false here; when attachToParent is set the root is added with
        // addView afterwards, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.ibu_baseview_anti_bot_dialog_black, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewAntiBotDialogBlackBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6341, new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewAntiBotDialogBlackBinding) result.result;
        }
        int id;
        missingId:
        {
            // ViewBindings.findChildViewById searches the children of rootView, so a match on
            // rootView itself does not count.
            id = R.id.if_refresh;
            IconFontView ifRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ifRefresh == null) {
                break missingId;
            }

            // tv_ok is checked only after if_refresh is found; if both are missing, the message
            // names if_refresh.
            id = R.id.tv_ok;
            IBUButton tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            // Casting to RelativeLayout throws ClassCastException when bind is given a view of
            // another type.
            return new IbuBaseviewAntiBotDialogBlackBinding((RelativeLayout) rootView, ifRefresh,
                    tvOk);
        }
        // Only the break reaches here, with id holding the failed lookup; getResourceName gives
        // the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
