/*
 * Builds a typed holder for the item_share layout: an image and a name text inside a LinearLayout
 * root, which is also exposed as llItem. inflate creates the root, optionally attaches it to a
 * parent, and calls bind. bind looks up the two children by ID and fails with the name of the
 * first missing one. Every public method first consults PatchProxy.proxy with the static
 * changeQuickRedirect and returns its result when that result reports isSupported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class ItemShareBinding implements ViewBinding {
    /**
     * The redirect reference that each method passes to PatchProxy.proxy; nothing shown here
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivImage;

    /**
     * Refers to the same object as rootView, because bind takes it from the root rather than from
     * a child lookup.
     */
    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final I18nTextView tvName;

    private ItemShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
            @NonNull LinearLayout llItem, @NonNull I18nTextView tvName) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.llItem = llItem;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        PatchProxyResult progress = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18043, new Class[0]);
        if (progress.isSupported) {
            return (LinearLayout) progress.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18040, new Class[]{LayoutInflater.class});
        if (progress.isSupported) {
            return (ItemShareBinding) progress.result;
        }
        // Inflates with no parent and without attaching, so the root has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as Byte 1 or 0 because the proxy arguments are passed as an
        // Object array.
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18041, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (progress.isSupported) {
            return (ItemShareBinding) progress.result;
        }
        // attachToRoot false makes inflate return the item's own root. Any attaching is done
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShareBinding bind(@NonNull View rootView) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18042, new Class[]{View.class});
        if (progress.isSupported) {
            return (ItemShareBinding) progress.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            // No lookup is done for this view: the root itself is cast to LinearLayout. This cast
            // throws a ClassCastException if the root is of another type, and id is left unchanged
            // here.
            LinearLayout llItem = (LinearLayout) rootView;

            // Only iv_image and tv_name can trigger the break, so the id reported on failure is
            // always one of those two.
            id = R.id.tv_name;
            I18nTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemShareBinding((LinearLayout) rootView, ivImage, llItem, tvName);
        }
        // Turns the id of the missing child into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
