/*
 * Binds the USP component layout, a LinearLayout root holding an image, a title and a subtitle, to
 * a holder that exposes those three views. The one-argument inflate forwards to the three-argument
 * one, which inflates, optionally attaches and then calls bind; bind finds each child by id and
 * builds the holder. Every public method, getRoot included, tries PatchProxy first and returns its
 * result when that result is marked supported.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuBaseviewUspComponentBinding implements ViewBinding {
    /**
     * Used by the PatchProxy calls of all four methods; because it is static, a single assignment
     * affects every instance of this binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView uspComponentImg;

    @NonNull
    public final TextView uspComponentSubtitle;

    @NonNull
    public final TextView uspComponentTitle;

    private IbuBaseviewUspComponentBinding(@NonNull LinearLayout rootView,
                                           @NonNull ImageView uspComponentImg, @NonNull TextView uspComponentSubtitle,
                                           @NonNull TextView uspComponentTitle) {
        this.rootView = rootView;
        this.uspComponentImg = uspComponentImg;
        this.uspComponentSubtitle = uspComponentSubtitle;
        this.uspComponentTitle = uspComponentTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // getRoot passes this and false, the instance-call form, whereas the static methods pass
        // null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17901, new Class[0]);
        if (result.isSupported) {
            return (LinearLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuBaseviewUspComponentBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 17898,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            return (IbuBaseviewUspComponentBinding) result.result;
        }
        // Without a parent, the inflater has no container from which to build layout params for
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuBaseviewUspComponentBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 17899,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            return (IbuBaseviewUspComponentBinding) result.result;
        }
        // Passing false keeps the inflater from attaching, so root is the layout's own
        // LinearLayout; attaching happens below only when requested.
        View root = inflater.inflate(R.layout.ibu_baseview_usp_component, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuBaseviewUspComponentBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 17900,
                new Class[]{View.class});
        if (result.isSupported) {
            return (IbuBaseviewUspComponentBinding) result.result;
        }
        // Lookups run image, subtitle, title; the first null breaks out of the labeled block with
        // id pointing at that view.
        int id;
        missingId: {
            id = R.ViewIds.usp_component_img;
            ImageView uspComponentImg = ViewBindings.findChildViewById(rootView, id);
            if (uspComponentImg == null) {
                break missingId;
            }

            id = R.ViewIds.usp_component_subtitle;
            TextView uspComponentSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (uspComponentSubtitle == null) {
                break missingId;
            }

            id = R.ViewIds.usp_component_title;
            TextView uspComponentTitle = ViewBindings.findChildViewById(rootView, id);
            if (uspComponentTitle == null) {
                break missingId;
            }

            // The cast requires the inflated root to be a LinearLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new IbuBaseviewUspComponentBinding((LinearLayout) rootView, uspComponentImg,
                    uspComponentSubtitle, uspComponentTitle);
        }
        // The message uses the resource name of the id that failed; for example, it names the
        // subtitle when only the image was found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
