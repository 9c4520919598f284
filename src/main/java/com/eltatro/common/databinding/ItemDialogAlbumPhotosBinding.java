/*
 * Binds the item_dialog_album_photos layout, a ConstraintLayout holding a Guideline, one ImageView
 * and two TextViews. Each inflate overload produces the view tree and hands it to bind, which
 * looks up the four children by ID in a fixed order and stops at the first one missing. The root
 * is stored twice, as rootView and as the public mRootView. Every method first asks PatchProxy
 * whether a replacement is registered in changeQuickRedirect and returns that result if so. In
 * every static method, AppMethodBeat.i and AppMethodBeat.o are paired on each path out.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * A view binding class for the layout R.layout.item_dialog_album_photos
 */
public final class ItemDialogAlbumPhotosBinding implements ViewBinding {
    /**
     * A static slot shared by every instance; each PatchProxy.proxy call below reads it to decide
     * whether to run a replacement.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the root view that bind received; getRoot and getRootLayout return it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivAlbumCover;

    /**
     * Refers to the same object as rootView, because bind passes the cast view for both; changing
     * one reference's view state affects the other.
     */
    @NonNull
    public final ConstraintLayout mRootView;

    @NonNull
    public final TextView tvAlbumName;

    @NonNull
    public final TextView tvAlbumPhotosCount;

    /**
     * Field assignment follows the parameter order, so bind's constructor call must list the views
     * in exactly this order.
     */
    private ItemDialogAlbumPhotosBinding(@NonNull ConstraintLayout rootView,
        @NonNull Guideline guideline, @NonNull ImageView ivAlbumCover,
        @NonNull ConstraintLayout mRootView, @NonNull TextView tvAlbumName,
        @NonNull TextView tvAlbumPhotosCount) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivAlbumCover = ivAlbumCover;
        this.mRootView = mRootView;
        this.tvAlbumName = tvAlbumName;
        this.tvAlbumPhotosCount = tvAlbumPhotosCount;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Instance call with no arguments: empty arrays, this as the target, and the static flag
        // false.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30104, new Class[0]);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemDialogAlbumPhotosBinding bind(@NonNull View view) {
        AppMethodBeat.i(10309);
        // A null target and a true static flag are passed because bind is static; the arrays match
        // its one View parameter.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30103, new Class[]{View.class});
        if (patchProxyResult.isSupported) {
            ItemDialogAlbumPhotosBinding patchedBinding = (ItemDialogAlbumPhotosBinding) patchProxyResult.result;
            AppMethodBeat.o(10309);
            return patchedBinding;
        }

        int id;
        // On the first child not found, id is set and control breaks to the shared error path.
        // Because lookups run in a fixed order, when both text views are absent the message names
        // only tv_album_name.
        missingId:
        {
            // A null result here stops binding immediately, so the three lookups after it never
            // run.
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.guideline);
            if (guideline == null) {
                id = R.id.guideline;
                break missingId;
            }

            ImageView ivAlbumCover = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_album_cover);
            if (ivAlbumCover == null) {
                id = R.id.iv_album_cover;
                break missingId;
            }

            // This is not a lookup but the root itself cast to ConstraintLayout, so it can never
            // be missing; a root of another type throws ClassCastException.
            ConstraintLayout mRootView = (ConstraintLayout) view;

            TextView tvAlbumName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_album_name);
            if (tvAlbumName == null) {
                id = R.id.tv_album_name;
                break missingId;
            }

            // Last required child; once it is found, every field is non-null and the binding can
            // be built.
            TextView tvAlbumPhotosCount = (TextView) ViewBindings.findChildViewById(view, R.id.tv_album_photos_count);
            if (tvAlbumPhotosCount == null) {
                id = R.id.tv_album_photos_count;
                break missingId;
            }

            // The root is passed twice, cast for rootView and already cast as mRootView, so both
            // fields refer to one object.
            ItemDialogAlbumPhotosBinding itemDialogAlbumPhotosBinding = new ItemDialogAlbumPhotosBinding((ConstraintLayout) view, guideline, ivAlbumCover, mRootView, tvAlbumName, tvAlbumPhotosCount);
            AppMethodBeat.o(10309);
            return itemDialogAlbumPhotosBinding;
        }
        // Turns the numeric ID into its resource name, such as one ending in id/iv_album_cover, so
        // the message says which view is missing.
        String missingResourceName = view.getResources().getResourceName(id);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
        // The exit marker is recorded before throwing so bind's entry marker stays matched on the
        // failure path.
        AppMethodBeat.o(10309);
        throw nullPointerException;
    }

    @NonNull
    public static ItemDialogAlbumPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(10307);
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 30101, new Class[]{LayoutInflater.class});
        if (patchProxyResult.isSupported) {
            ItemDialogAlbumPhotosBinding patchedBinding = (ItemDialogAlbumPhotosBinding) patchProxyResult.result;
            AppMethodBeat.o(10307);
            return patchedBinding;
        }
        // Uses no parent and false, so the row view is returned detached, without layout params
        // from a container.
        ItemDialogAlbumPhotosBinding itemDialogAlbumPhotosBinding = inflate(inflater, null, false);
        AppMethodBeat.o(10307);
        return itemDialogAlbumPhotosBinding;
    }

    @NonNull
    public static ItemDialogAlbumPhotosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(10308);
        // attachToParent is boxed as a Byte, 1 or 0, in the argument array, while Boolean.TYPE
        // stands for it in the type array.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 30102, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (patchProxyResult.isSupported) {
            ItemDialogAlbumPhotosBinding patchedBinding = (ItemDialogAlbumPhotosBinding) patchProxyResult.result;
            AppMethodBeat.o(10308);
            return patchedBinding;
        }
        // Never attaches during inflation; parent only supplies layout params, which matters when
        // the row goes into a list or grid container.
        View root = inflater.inflate(R.layout.item_dialog_album_photos, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding follows attaching, so a missing child throws while root has already been added
        // to parent.
        ItemDialogAlbumPhotosBinding bind = bind(root);
        AppMethodBeat.o(10308);
        return bind;
    }
}
