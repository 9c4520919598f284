/*
 * Wraps the currency type layout, whose root is a single I18nTextView with no children. bind
 * checks the root for null, casts it and stores it both as rootView and as currencyType, so both
 * fields refer to one view. The inflate overloads load the layout, optionally attach it and then
 * call bind. Each public method first lets PatchProxy.proxy supply the result.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewCurrencyTypeBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final I18nTextView rootView;
    /**
     * Refers to the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final I18nTextView currencyType;

    private IbuBaseviewViewCurrencyTypeBinding(@NonNull I18nTextView rootView,
                                               @NonNull I18nTextView currencyType) {
        this.rootView = rootView;
        this.currencyType = currencyType;
    }

    @NonNull
    public static IbuBaseviewViewCurrencyTypeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 17964, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCurrencyTypeBinding) proxyResult.result;
        }
        // With no child lookups to fail, this explicit check is the only null guard; a null root
        // throws with the message "rootView" instead of a missing-id message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the root is not an I18nTextView.
        I18nTextView currencyType = (I18nTextView) rootView;

        return new IbuBaseviewViewCurrencyTypeBinding((I18nTextView) rootView, currencyType);
    }

    @NonNull
    public static IbuBaseviewViewCurrencyTypeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 17962, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCurrencyTypeBinding) proxyResult.result;
        }
        // Delegates with a null parent, so the view is created unattached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this,
                changeQuickRedirect, false, 17965, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getTypedRoot();
    }

    @NonNull
    public static IbuBaseviewViewCurrencyTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent,
                        new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 17963, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewCurrencyTypeBinding) proxyResult.result;
        }
        // Inflated with attach false so that the optional addView below is the only attachment.
        View root = inflater.inflate(R.layout.ibu_baseview_view_currency_type, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public I18nTextView getTypedRoot() {
        // Same object getRoot returns, typed as I18nTextView.
        return rootView;
    }
}
