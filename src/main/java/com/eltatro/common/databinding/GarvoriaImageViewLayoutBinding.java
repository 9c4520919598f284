/*
 * Binds the garvoria_image_view_layout layout to typed fields. inflate builds the tree, optionally
 * adds it to a parent, and passes the root to bind. bind looks up six children in field order and
 * throws on the first that is missing. Each method except getRootLayout returns a Robust patch's
 * result instead of running its body when the shared static changeQuickRedirect routes it to one.
 * AppMethodBeat i/o calls bracket the static methods on every exit.
 */
package com.eltatro.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Binding for R.layout.garvoria_image_view_layout: six child views (three ImageViews, two
 * RelativeLayouts and a TextView) under a RelativeLayout root. Instances are built only by bind,
 * directly or through inflate.
 */
public final class GarvoriaImageViewLayoutBinding implements ViewBinding {
    /**
     * Static patch hook shared by all PatchProxy.proxy calls of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * All six view fields are final and set once, from lookups that bind has already checked for
     * null.
     */
    @NonNull
    public final ImageView onePhotoView;
    @NonNull
    public final RelativeLayout photoLayout;
    @NonNull
    public final ImageView garvoria1617Name;
    @NonNull
    public final TextView garvoriaName;
    @NonNull
    public final RelativeLayout garvoriaNameLayout;
    @NonNull
    public final ImageView twoPhotoView;
    /**
     * Holds the view that bind received, kept as a RelativeLayout; getRoot and getRootLayout both
     * return it.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Called only by bind. Three parameters are ImageViews and two are RelativeLayouts, so a
     * swapped argument at that call would still compile and would bind a field to the wrong view.
     */
    private GarvoriaImageViewLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView onePhotoView, @NonNull RelativeLayout photoLayout, @NonNull ImageView garvoria1617Name, @NonNull TextView garvoriaName, @NonNull RelativeLayout garvoriaNameLayout, @NonNull ImageView twoPhotoView) {
        this.rootView = rootView;
        this.onePhotoView = onePhotoView;
        this.photoLayout = photoLayout;
        this.garvoria1617Name = garvoria1617Name;
        this.garvoriaName = garvoriaName;
        this.garvoriaNameLayout = garvoriaNameLayout;
        this.twoPhotoView = twoPhotoView;
    }

    /**
     * Same as the three-argument form with no parent and no attachment; the caller places
     * getRoot() itself.
     */
    @NonNull
    public static GarvoriaImageViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(10439);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 30277, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            GarvoriaImageViewLayoutBinding garvoriaImageViewLayoutBinding = (GarvoriaImageViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10439);
            return garvoriaImageViewLayoutBinding;
        }
        GarvoriaImageViewLayoutBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(10439);
        return inflate;
    }

    /**
     * When z is true, the root is added to viewGroup as its last child, which then requires a
     * non-null viewGroup.
     */
    @NonNull
    public static GarvoriaImageViewLayoutBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(10440);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 30278, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxyResult.isSupported) {
            GarvoriaImageViewLayoutBinding garvoriaImageViewLayoutBinding = (GarvoriaImageViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10440);
            return garvoriaImageViewLayoutBinding;
        }
        // attachToRoot is false, so viewGroup, when given, only shapes the root's LayoutParams.
        View inflate = layoutInflater.inflate(R.layout.garvoria_image_view_layout, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // If bind throws, a root already added to viewGroup stays attached.
        GarvoriaImageViewLayoutBinding bind = bind(inflate);
        AppMethodBeat.o(10440);
        return bind;
    }

    @NonNull
    public static GarvoriaImageViewLayoutBinding bind(@NonNull View view) {
        AppMethodBeat.i(10441);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 30279, new Class[]{View.class});
        if (proxyResult.isSupported) {
            GarvoriaImageViewLayoutBinding garvoriaImageViewLayoutBinding = (GarvoriaImageViewLayoutBinding) proxyResult.result;
            AppMethodBeat.o(10441);
            return garvoriaImageViewLayoutBinding;
        }
        // i follows the lookup in progress. For example, if onePhotoView, photoLayout and
        // garvoria1617Name are present but garvoriaName is absent, the fourth check fails, i is
        // R.ViewIds.garvoriaName, and the message names that resource.
        int i = R.ViewIds.onePhotoView;
        ImageView onePhotoView = (ImageView) ViewBindings.findChildViewById(view, R.ViewIds.onePhotoView);
        if (onePhotoView != null) {
            i = R.ViewIds.photoLayout;
            RelativeLayout photoLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.ViewIds.photoLayout);
            if (photoLayout != null) {
                i = R.ViewIds.garvoria1617Name;
                ImageView garvoria1617Name = (ImageView) ViewBindings.findChildViewById(view, R.ViewIds.garvoria1617Name);
                if (garvoria1617Name != null) {
                    i = R.ViewIds.garvoriaName;
                    // Each cast throws ClassCastException if the view under its id is of another
                    // type. The root's own cast comes only after all six lookups pass.
                    TextView garvoriaName = (TextView) ViewBindings.findChildViewById(view, R.ViewIds.garvoriaName);
                    if (garvoriaName != null) {
                        i = R.ViewIds.garvoriaNameLayout;
                        RelativeLayout garvoriaNameLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.ViewIds.garvoriaNameLayout);
                        if (garvoriaNameLayout != null) {
                            i = R.ViewIds.twoPhotoView;
                            ImageView twoPhotoView = (ImageView) ViewBindings.findChildViewById(view, R.ViewIds.twoPhotoView);
                            if (twoPhotoView != null) {
                                GarvoriaImageViewLayoutBinding binding = new GarvoriaImageViewLayoutBinding((RelativeLayout) view, onePhotoView, photoLayout, garvoria1617Name, garvoriaName, garvoriaNameLayout, twoPhotoView);
                                AppMethodBeat.o(10441);
                                return binding;
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing id is reported. The exit marker runs before the throw, so the
        // trace closes on failure too.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        AppMethodBeat.o(10441);
        throw nullPointerException;
    }

    /**
     * Returns the patched result when supported, and otherwise the same view that getRootLayout
     * returns; there are no tracing markers.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30280, new Class[0]);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    /**
     * No patch hook, so patching getRoot leaves this untouched.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }
}
