/*
 * Binds the location header layout into typed fields: a RelativeLayout root with a
 * current-selection text view and a LinearLayout container. Inflating loads that layout and hands
 * its root to bind, which builds the object only if both children are found and otherwise throws
 * an exception naming the missing one. bind, getRoot and the inflate methods return a Robust patch
 * proxy result instead whenever the proxy reports one as supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewLocationHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final I18nTextView currentSelection;

    @NonNull
    public final LinearLayout llContainerV;

    /**
     * Only bind calls this, after confirming that both children exist.
     */
    private IbuBaseviewLocationHeaderBinding(@NonNull RelativeLayout rootView, @NonNull I18nTextView currentSelection, @NonNull LinearLayout llContainerV) {
        this.rootView = rootView;
        this.currentSelection = currentSelection;
        this.llContainerV = llContainerV;
    }

    @NonNull
    public static IbuBaseviewLocationHeaderBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19046, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewLocationHeaderBinding) patchProxyResult.result;
        }
        int id;
        // In this labelled block either both lookups succeed and the method returns inside it, or
        // a break jumps to the throw below with id still set to the lookup that failed.
        missingId:
        {
            id = R.id.current_selection;
            I18nTextView currentSelection = ViewBindings.findChildViewById(rootView, id);
            if (currentSelection == null) {
                break missingId;
            }

            // Reached only when current_selection was found, so if ll_container_v is missing the
            // message names ll_container_v.
            id = R.id.ll_container_v;
            LinearLayout llContainerV = ViewBindings.findChildViewById(rootView, id);
            if (llContainerV == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout; a root of another type throws ClassCastException
            // here.
            return new IbuBaseviewLocationHeaderBinding((RelativeLayout) rootView, currentSelection, llContainerV);
        }
        // Only a break reaches this line; the resource name of the failed ID goes into the
        // NullPointerException message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IbuBaseviewLocationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19044, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewLocationHeaderBinding) patchProxyResult.result;
        }
        // Same as inflate(inflater, null, false): there is no parent and nothing is attached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // Asks the proxy with this as the target and no arguments before falling back to the
        // stored root.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19047, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewLocationHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19045, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewLocationHeaderBinding) patchProxyResult.result;
        }
        // attachToRoot is always false, so the returned view is the inflated root; attachment,
        // when asked for, happens next and needs a non-null parent.
        View root = inflater.inflate(R.layout.ibu_baseview_location_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflated header passes through bind, so a layout missing either child fails here
        // instead of later.
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRootView() {
        return rootView;
    }

}
