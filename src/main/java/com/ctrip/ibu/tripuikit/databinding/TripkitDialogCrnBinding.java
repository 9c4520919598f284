/*
 * Binds the tripkit_dialog_crn layout, whose root FrameLayout is itself the container exposed as
 * crnContainer, so both fields point to one view. inflate inflates the layout, attaches it only
 * when asked, and hands the root to bind, which checks for null and casts it. Every method first
 * tries PatchProxy.proxy with the shared static changeQuickRedirect and returns the proxied result
 * when the call is reported as supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class TripkitDialogCrnBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object as rootView; bind casts the one root view separately for each field.
     */
    @NonNull
    public final FrameLayout crnContainer;

    private TripkitDialogCrnBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout crnContainer) {
        this.rootView = rootView;
        this.crnContainer = crnContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19323, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static TripkitDialogCrnBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19320, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (TripkitDialogCrnBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attach, so the returned root sits in no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TripkitDialogCrnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19321, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (TripkitDialogCrnBinding) proxyResult.result;
        }
        // Inflated detached and added by hand afterwards, so bind always gets the layout root;
        // passing attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.tripkit_dialog_crn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TripkitDialogCrnBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19322, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (TripkitDialogCrnBinding) proxyResult.result;
        }
        // There are no children to look up, so the only check is for a null root, reported with
        // the parameter name as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root must be a FrameLayout; any other view fails this cast with ClassCastException.
        FrameLayout crnContainer = (FrameLayout) rootView;

        return new TripkitDialogCrnBinding((FrameLayout) rootView, crnContainer);
    }
}
