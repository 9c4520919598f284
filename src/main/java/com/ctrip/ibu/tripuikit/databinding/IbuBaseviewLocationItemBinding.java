/*
 * Binds a single location list item layout: a LinearLayout root plus an item root, a selection
 * icon view and a title text view, each looked up by ID. bind is the only place that builds an
 * instance, and the two inflate methods reach it after inflating the item layout. Before doing
 * their own work, bind, getRoot and both inflate methods ask the Robust patch proxy and return its
 * result when it reports support.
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

public final class IbuBaseviewLocationItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    /**
     * Kept in its own field next to rootView; bind finds it through the same child lookup as the
     * other two views.
     */
    @NonNull
    public final LinearLayout locationItemRoot;

    @NonNull
    public final IconFontView locationItemSelection;

    @NonNull
    public final I18nTextView locationItemTitle;

    /**
     * Private, so an instance exists only once bind has found all three children.
     */
    private IbuBaseviewLocationItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout locationItemRoot, @NonNull IconFontView locationItemSelection, @NonNull I18nTextView locationItemTitle) {
        this.rootView = rootView;
        this.locationItemRoot = locationItemRoot;
        this.locationItemSelection = locationItemSelection;
        this.locationItemTitle = locationItemTitle;
    }

    @NonNull
    public static IbuBaseviewLocationItemBinding bind(@NonNull View rootView) {
        // A supported proxy result is returned as is, skipping every lookup below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 19050, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewLocationItemBinding) patchProxyResult.result;
        }
        // Tracks the ID being looked up, so that the exception after a break can name it.
        int id;
        missingId:
        {
            // Looked up first, so when it is absent the message names location_item_root, whatever
            // the state of the other two views.
            id = R.id.location_item_root;
            LinearLayout locationItemRoot = ViewBindings.findChildViewById(rootView, id);
            if (locationItemRoot == null) {
                break missingId;
            }

            id = R.id.location_item_selection;
            IconFontView locationItemSelection = ViewBindings.findChildViewById(rootView, id);
            if (locationItemSelection == null) {
                break missingId;
            }

            id = R.id.location_item_title;
            I18nTextView locationItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (locationItemTitle == null) {
                break missingId;
            }

            // The given root must itself be a LinearLayout, or this cast throws
            // ClassCastException.
            return new IbuBaseviewLocationItemBinding((LinearLayout) rootView, locationItemRoot, locationItemSelection,
                    locationItemTitle);
        }
        // Reached only when a lookup broke out of missingId; getResourceName converts the numeric
        // ID for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static IbuBaseviewLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 19048, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewLocationItemBinding) patchProxyResult.result;
        }
        // Delegates with a null parent and attachToParent false, so the item comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // getRoot passes this as the proxy target because it is an instance method, unlike the
        // static bind and inflate calls, which pass null.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19051, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static IbuBaseviewLocationItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean flag is packed as a Byte, 1 for true and 0 for false, for the proxy argument
        // array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 19049, new Class[]{LayoutInflater.class,ViewGroup.class,boolean.class});
        if (patchProxyResult.isSupported) {
            return (IbuBaseviewLocationItemBinding) patchProxyResult.result;
        }
        // Inflating with attachToRoot false keeps the item root as the return value, so bind
        // inspects the item and not the parent.
        View root = inflater.inflate(R.layout.ibu_baseview_location_item, parent, false);
        if (attachToParent) {
            // Only when attachToParent is true is the root added, and parent must then be
            // non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

}
