/*
 * Binds the ibu_baseview_view_drag_edit layout into a caller-supplied parent: its I18nEditText,
 * ImageView and RelativeLayout are found by id among parent's descendants. Unlike a binding that
 * owns its root, inflate adds the layout's views into parent and binds parent itself, so getRoot
 * returns the caller's ViewGroup. bind and inflate first route through PatchProxy with the shared
 * static changeQuickRedirect and return its result when it reports support; getRoot has no proxy
 * check.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewViewDragEditBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Typed as plain View because it is whatever was passed to bind; through inflate it is the
     * caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final I18nEditText etEdit;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RelativeLayout rlDrag;

    private IbuBaseviewViewDragEditBinding(@NonNull View rootView, @NonNull I18nEditText etEdit,
                                           @NonNull ImageView ivClose, @NonNull RelativeLayout rlDrag) {
        this.rootView = rootView;
        this.etEdit = etEdit;
        this.ivClose = ivClose;
        this.rlDrag = rlDrag;
    }

    @Override
    @NonNull
    public View getRoot() {
        // No proxy check here, so this always returns the stored view.
        return rootView;
    }

    @NonNull
    public static IbuBaseviewViewDragEditBinding bind(@NonNull View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 17987, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDragEditBinding) proxyResult.result;
        }
        // Leaves the block with the id of the first missing child view.
        int id;
        // Checks et_edit, iv_close and rl_drag in that order; if iv_close and rl_drag are both
        // missing, the message names iv_close.
        missingId: {
            id = R.id.et_edit;
            I18nEditText etEdit = ViewBindings.findChildViewById(view, id);
            if (etEdit == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rl_drag;
            RelativeLayout rlDrag = ViewBindings.findChildViewById(view, id);
            if (rlDrag == null) {
                break missingId;
            }

            // The view is stored without a cast, so any View type is accepted as the root.
            return new IbuBaseviewViewDragEditBinding(view, etEdit, ivClose, rlDrag);
        }
        // Converts the first missing id into its resource name for the exception text.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IbuBaseviewViewDragEditBinding inflate(@NonNull LayoutInflater inflater,
                                                         @NonNull ViewGroup parent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent}, null, changeQuickRedirect, true, 17986, new Class[]{LayoutInflater.class, ViewGroup.class});
        if (proxyResult.isSupported) {
            return (IbuBaseviewViewDragEditBinding) proxyResult.result;
        }
        // Checked at runtime because the NonNull annotation does not stop a null argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        } else {
            // This overload of inflate attaches the layout to parent, so its views become
            // descendants of parent.
            inflater.inflate(R.layout.ibu_baseview_view_drag_edit, parent);
            // Binding parent rather than the inflated view lets the lookups find the newly added
            // children inside it, and makes parent the binding's root.
            return bind(parent);
        }
    }
}
