/*
 * Builds a typed holder for the ibu_cmt_v2_horizontal_default_more layout: a text view and a drag
 * icon image under a FrameLayout root. The one-argument inflate calls the three-argument inflate,
 * which inflates the layout, optionally adds it to a parent, and hands the root to bind. bind
 * locates both children by ID or throws. Each public method first asks PatchProxy.proxy, using the
 * static changeQuickRedirect, whether to return its result in place of running the body.
 */
package com.ctrip.ibu.tripuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

public final class IbuCmtV2HorizontalDefaultMoreBinding implements ViewBinding {
    /**
     * Static and shared across all instances. Every PatchProxy.proxy call in the class receives
     * it, and no code here sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final I18nTextView itineraryMoreText;

    @NonNull
    public final AppCompatImageView tvDragIcon;

    private IbuCmtV2HorizontalDefaultMoreBinding(@NonNull FrameLayout rootView,
            @NonNull I18nTextView itineraryMoreText, @NonNull AppCompatImageView tvDragIcon) {
        this.rootView = rootView;
        this.itineraryMoreText = itineraryMoreText;
        this.tvDragIcon = tvDragIcon;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // An instance call, so this and false are passed; the static methods below pass null and
        // true instead.
        PatchProxyResult progress = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18035, new Class[0]);
        if (progress.isSupported) {
            return (FrameLayout) progress.result;
        }
        return rootView;
    }

    @NonNull
    public static IbuCmtV2HorizontalDefaultMoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18032, new Class[]{LayoutInflater.class});
        if (progress.isSupported) {
            return (IbuCmtV2HorizontalDefaultMoreBinding) progress.result;
        }
        // With a null parent and false, the returned root is detached and carries no layout
        // parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IbuCmtV2HorizontalDefaultMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is packed as a Byte of 1 or 0 because the arguments travel in an Object
        // array.
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18033, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (progress.isSupported) {
            return (IbuCmtV2HorizontalDefaultMoreBinding) progress.result;
        }
        // Passing false keeps inflate from attaching, so it returns the layout root instead of
        // parent. The root is attached below only when asked, which requires parent to be non-null
        // at addView.
        View root = inflater.inflate(R.layout.ibu_cmt_v2_horizontal_default_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IbuCmtV2HorizontalDefaultMoreBinding bind(@NonNull View rootView) {
        PatchProxyResult progress = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18034, new Class[]{View.class});
        if (progress.isSupported) {
            return (IbuCmtV2HorizontalDefaultMoreBinding) progress.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // If any lookup returns null, the labeled block is left early and the code after it builds
        // the error from the id last assigned.
        missingId: {
            // id is assigned before each search so that a failure reports this exact view.
            id = R.id.itinerary_more_text;
            I18nTextView itineraryMoreText = ViewBindings.findChildViewById(rootView, id);
            if (itineraryMoreText == null) {
                break missingId;
            }

            id = R.id.tv_drag_icon;
            AppCompatImageView tvDragIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvDragIcon == null) {
                break missingId;
            }

            // Reached only when both children exist. The root must be a FrameLayout, or the cast
            // throws a ClassCastException.
            return new IbuCmtV2HorizontalDefaultMoreBinding((FrameLayout) rootView, itineraryMoreText, tvDragIcon);
        }
        // For example, if itinerary_more_text is present but tv_drag_icon is missing, id still
        // holds R.id.tv_drag_icon and its resource name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
