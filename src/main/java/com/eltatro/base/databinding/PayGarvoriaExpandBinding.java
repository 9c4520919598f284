/*
 * Holds typed references to the pay_garvoria_expand layout's RelativeLayout root and its children:
 * one TPI18nTextView, three ImageViews and three RelativeLayouts. Callers either inflate the
 * layout, optionally attaching it to a parent, or hand an existing root straight to bind. Both
 * routes end in bind, which resolves the children in field order and throws on the first absent
 * one. Each public method first tries PatchProxy.proxy with the static changeQuickRedirect and
 * returns its result when it is marked supported. The static methods pair AppMethodBeat.i and
 * AppMethodBeat.o under one number per method.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Binding for R.layout.pay_garvoria_expand. bind constructs it only after all seven child lookups
 * succeed.
 */
public final class PayGarvoriaExpandBinding implements ViewBinding {
    /**
     * Shared redirect handed to every PatchProxy.proxy call in the class; the class never assigns
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Cast from the view given to bind only after every child is found, so a root that is not a
     * RelativeLayout raises ClassCastException at construction time.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TPI18nTextView conditionsText;

    @NonNull
    public final ImageView digitalImage;

    @NonNull
    public final RelativeLayout digitalImageLayout;

    @NonNull
    public final RelativeLayout digitalLayout;

    @NonNull
    public final ImageView returnImage;

    @NonNull
    public final RelativeLayout returnLayout;

    @NonNull
    public final ImageView testImage;

    private PayGarvoriaExpandBinding(@NonNull RelativeLayout rootView,
            @NonNull TPI18nTextView conditionsText, @NonNull ImageView digitalImage,
            @NonNull RelativeLayout digitalImageLayout, @NonNull RelativeLayout digitalLayout,
            @NonNull ImageView returnImage, @NonNull RelativeLayout returnLayout,
            @NonNull ImageView testImage) {
        this.rootView = rootView;
        this.conditionsText = conditionsText;
        this.digitalImage = digitalImage;
        this.digitalImageLayout = digitalImageLayout;
        this.digitalLayout = digitalLayout;
        this.returnImage = returnImage;
        this.returnLayout = returnLayout;
        this.testImage = testImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // this and false mark an instance call, where the static methods pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22265, new Class[0]);
        if (result.isSupported) {
            return (RelativeLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static PayGarvoriaExpandBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3162);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22262, new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            PayGarvoriaExpandBinding patched = (PayGarvoriaExpandBinding) result.result;
            AppMethodBeat.o(3162);
            return patched;
        }
        // No parent and no attaching, so the returned root has no parent layout params until the
        // caller adds it somewhere.
        PayGarvoriaExpandBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3162);
        return binding;
    }

    @NonNull
    public static PayGarvoriaExpandBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3163);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22263, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            PayGarvoriaExpandBinding patched = (PayGarvoriaExpandBinding) result.result;
            AppMethodBeat.o(3163);
            return patched;
        }
        // Inflated with attachToRoot false so this returns the new root itself; parent, if given,
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.pay_garvoria_expand, parent, false);
        // Attaching is done by hand and requires a non-null parent; true with a null parent throws
        // from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        PayGarvoriaExpandBinding binding = bind(root);
        AppMethodBeat.o(3163);
        return binding;
    }

    @NonNull
    public static PayGarvoriaExpandBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3164);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22264, new Class[]{View.class});
        if (result.isSupported) {
            PayGarvoriaExpandBinding patched = (PayGarvoriaExpandBinding) result.result;
            AppMethodBeat.o(3164);
            return patched;
        }
        // Each lookup records its ID so that a missing view can be reported below.
        int id;
        // Lookups run in declaration order, and the first null breaks out with id naming it. For
        // example, if conditionsText and digitalImage resolve but digitalImageLayout does not, the
        // remaining four lookups are skipped and id is R.id.digitalImageLayout.
        missingId: {
            id = R.id.conditionsText;
            // findChildViewById searches below the root, not the root itself, and returns null for
            // a root that is not a ViewGroup, so such a root fails on this first lookup.
            TPI18nTextView conditionsText = ViewBindings.findChildViewById(rootView, id);
            if (conditionsText == null) {
                break missingId;
            }

            id = R.id.digitalImage;
            ImageView digitalImage = ViewBindings.findChildViewById(rootView, id);
            if (digitalImage == null) {
                break missingId;
            }

            id = R.id.digitalImageLayout;
            RelativeLayout digitalImageLayout = ViewBindings.findChildViewById(rootView, id);
            if (digitalImageLayout == null) {
                break missingId;
            }

            id = R.id.digitalLayout;
            RelativeLayout digitalLayout = ViewBindings.findChildViewById(rootView, id);
            if (digitalLayout == null) {
                break missingId;
            }

            id = R.id.returnImage;
            ImageView returnImage = ViewBindings.findChildViewById(rootView, id);
            if (returnImage == null) {
                break missingId;
            }

            id = R.id.returnLayout;
            RelativeLayout returnLayout = ViewBindings.findChildViewById(rootView, id);
            if (returnLayout == null) {
                break missingId;
            }

            id = R.id.testImage;
            ImageView testImage = ViewBindings.findChildViewById(rootView, id);
            if (testImage == null) {
                break missingId;
            }

            // Only reached with every lookup non-null. The three RelativeLayouts share a type, as
            // do the three images, so argument order here must match the constructor or views
            // would be swapped without a compile error.
            PayGarvoriaExpandBinding offsetRet = new PayGarvoriaExpandBinding((RelativeLayout) rootView, conditionsText, digitalImage, digitalImageLayout, digitalLayout, returnImage, returnLayout, testImage);
            AppMethodBeat.o(3164);
            return offsetRet;
        }
        // Turns the failing ID into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException throwable = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closes the trace entry before throwing, matching the return paths.
        AppMethodBeat.o(3164);
        throw throwable;
    }
}
