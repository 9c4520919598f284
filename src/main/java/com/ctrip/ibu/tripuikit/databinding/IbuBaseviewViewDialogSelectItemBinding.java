/*
 * Binds the ibu_baseview_view_dialog_select_item layout, a LinearLayout root with an I18nTextView
 * and an IconFontView found by id. The inflate overloads create the layout and pass its root to
 * bind, which resolves both children or throws, and the private constructor only stores the
 * results, so both public fields are non-null for any instance. Every public method except
 * getRootLayout first routes the call through PatchProxy with the shared static
 * changeQuickRedirect and returns the proxy's result when it reports the call as supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewDialogSelectItemBinding implements ViewBinding {
    /**
     * Static redirect shared by all methods here; PatchProxy.proxy consults it before each method
     * body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view passed to bind, cast to LinearLayout, and the object getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final I18nTextView tvTitle;

    @NonNull
    public final IconFontView vCheck;

    private IbuBaseviewViewDialogSelectItemBinding(@NonNull LinearLayout rootView, @NonNull I18nTextView tvTitle,
                                                   @NonNull IconFontView vCheck) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.vCheck = vCheck;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result replaces the stored root entirely.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17977, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewDialogSelectItemBinding bind(@NonNull View view) {
        // A supported proxy result is returned as the binding and no lookup happens.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17976, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogSelectItemBinding) proxyResult.result;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        // tv_title is checked before v_check, so if both are missing the exception names tv_title.
        missingId: {
            id = R.id.tv_title;
            I18nTextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_check;
            IconFontView vCheck = ViewBindings.findChildViewById(view, id);
            if (vCheck == null) {
                break missingId;
            }

            // The root is cast only after both children are found; a non-LinearLayout root then
            // throws ClassCastException.
            return new IbuBaseviewViewDialogSelectItemBinding((LinearLayout) view, tvTitle, vCheck);
        }
        // Converts the id left in id into its resource name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17974, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogSelectItemBinding) proxyResult.result;
        }
        // Inflates without a parent and without attaching, so the root carries no container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewViewDialogSelectItemBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17975, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDialogSelectItemBinding) proxyResult.result;
        }
        // false keeps the layout's own root as the return value for bind; attaching, when asked,
        // is a separate addView.
        View root = inflater.inflate(R.layout.ibu_baseview_view_dialog_select_item, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }
}
