/*
 * Binds the ibu_baseview_fragment_language layout, a LinearLayout root holding one RecyclerView,
 * into a typed binding. Both inflate overloads inflate the layout and end in bind, which finds the
 * RecyclerView by id and throws with its resource name if it is absent. Each method first routes
 * its call through PatchProxy and returns the proxy's result when the proxy reports the call as
 * supported.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewFragmentLanguageBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final RecyclerView baseviewActivityLanguageRv;

    /**
     * Only bind calls this constructor, and it does so after the lookup succeeds, so both
     * references are non-null once the binding is built.
     */
    private IbuBaseviewFragmentLanguageBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView baseviewActivityLanguageRv) {
        this.rootView = rootView;
        this.baseviewActivityLanguageRv = baseviewActivityLanguageRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the proxy's result instead of the field when the proxy reports support;
        // otherwise it returns the root that bind received.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6013, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 6010,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewFragmentLanguageBinding) result.result;
        }
        // The short form passes no parent and no attach, so the view is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewFragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 6011,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewFragmentLanguageBinding) result.result;
        }
        // Attach stays false here even when attachToParent is true, so the returned view is the
        // LinearLayout root rather than the parent. The view is added to the parent by hand below,
        // and in that case parent must not be null.
        View root = inflater.inflate(R.layout.ibu_baseview_fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewFragmentLanguageBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 6012,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewFragmentLanguageBinding) result.result;
        }
        int id;
        // With one required view there is one way out of the block: a missing RecyclerView breaks
        // out with id still set for the message.
        missingId: {
            id = R.id.baseview_activity_language_rv;
            RecyclerView baseviewActivityLanguageRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (baseviewActivityLanguageRv == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, for example
            // when bind is given the root of a different layout.
            return new IbuBaseviewFragmentLanguageBinding((LinearLayout) rootView, baseviewActivityLanguageRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
