/*
 * Gives typed access to a banner item layout whose root is a CardView holding one ImageView. Both
 * inflate overloads end in the three-argument inflate, which hands the inflated root to bind, and
 * bind alone calls the private constructor. Every public method first passes its arguments to
 * PatchProxy.proxy and returns the proxy's result in place of its own body when isSupported is
 * set.
 */
package com.ctrip.ibu.framework.baseview.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class BaseviewFoxpageItemBannnerBinding implements ViewBinding {
    /**
     * Static hook that every PatchProxy.proxy call in this class reads; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final CardView rootView;
    @NonNull
    public final ImageView image;

    private BaseviewFoxpageItemBannnerBinding(@NonNull CardView rootView,
            @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Only this instance method passes this and false to the proxy; the static factories pass
        // null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                6322, new Class[0]);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns the same object as getRootView, widened to View for the ViewBinding contract.
        return getRootView();
    }

    @NonNull
    public CardView getRootView() {
        return rootView;
    }

    @NonNull
    public static BaseviewFoxpageItemBannnerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null,
                changeQuickRedirect, true, 6319, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (BaseviewFoxpageItemBannnerBinding) result.result;
        }
        // With a null parent the view is returned detached and gets no layout parameters from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseviewFoxpageItemBannnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(
                        attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true,
                6320, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (result.isSupported) {
            return (BaseviewFoxpageItemBannnerBinding) result.result;
        }
        // Passing false makes inflate return the layout's own root instead of parent, while a
        // non-null parent still supplies layout parameters; the root is then added by hand, so
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.baseview_foxpage_item_bannner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseviewFoxpageItemBannnerBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null,
                changeQuickRedirect, true, 6321, new Class[]{View.class});
        if (result.isSupported) {
            return (BaseviewFoxpageItemBannnerBinding) result.result;
        }
        int id;
        missingId:
        {
            // id is set before the lookup so that after the break it still holds the id that was
            // not found.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a CardView.
            return new BaseviewFoxpageItemBannnerBinding((CardView) rootView, image);
        }
        // Reached only through the break; the int id is turned into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
