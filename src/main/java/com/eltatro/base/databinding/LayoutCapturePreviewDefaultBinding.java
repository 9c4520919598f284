/*
 * Inflates or wraps the layout_capture_preview_default view tree and holds its ConstraintLayout
 * root together with five required children: two ImageViews, a LinearLayout and two TPI18nTextView
 * instances. The one-argument inflate delegates with no parent. The three-argument inflate
 * inflates detached, adds the root to parent if asked, then calls bind. bind resolves every child
 * in a fixed order and constructs the binding only when all five exist; otherwise it throws naming
 * the first gap. A supported PatchProxy result short-circuits each public method, and the static
 * methods keep their AppMethodBeat.i and o calls paired on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutCapturePreviewDefaultBinding implements ViewBinding {
    /**
     * Static hook handed to PatchProxy.proxy by every method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivPreview;

    /**
     * Bound from the view whose resource id is ll_share; the field name differs from the id in
     * case, unlike the other four fields.
     */
    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TPI18nTextView tvFeedback;

    @NonNull
    public final TPI18nTextView tvSharePic;

    private LayoutCapturePreviewDefaultBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull ImageView ivPreview,
            @NonNull LinearLayout llShare, @NonNull TPI18nTextView tvFeedback,
            @NonNull TPI18nTextView tvSharePic) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivPreview = ivPreview;
        this.llShare = llShare;
        this.tvFeedback = tvFeedback;
        this.tvSharePic = tvSharePic;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the proxy's value when isSupported is set; otherwise it returns the root given
        // to the constructor by bind.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22073,
                new Class[0]);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutCapturePreviewDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(3018);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 22070,
                new Class[]{LayoutInflater.class});
        if (result.isSupported) {
            LayoutCapturePreviewDefaultBinding patched = (LayoutCapturePreviewDefaultBinding) result.result;
            AppMethodBeat.o(3018);
            return patched;
        }
        // Null parent and false: the root is returned detached and without parent-generated
        // LayoutParams.
        LayoutCapturePreviewDefaultBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(3018);
        return binding;
    }

    @NonNull
    public static LayoutCapturePreviewDefaultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(3019);
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 22071,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (result.isSupported) {
            LayoutCapturePreviewDefaultBinding patched = (LayoutCapturePreviewDefaultBinding) result.result;
            AppMethodBeat.o(3019);
            return patched;
        }
        // Passing false for attachToRoot makes inflate hand back the layout root rather than
        // parent. Attaching happens separately, and requires parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_capture_preview_default, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        LayoutCapturePreviewDefaultBinding binding = bind(root);
        AppMethodBeat.o(3019);
        return binding;
    }

    @NonNull
    public static LayoutCapturePreviewDefaultBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(3020);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 22072,
                new Class[]{View.class});
        if (result.isSupported) {
            LayoutCapturePreviewDefaultBinding patched = (LayoutCapturePreviewDefaultBinding) result.result;
            AppMethodBeat.o(3020);
            return patched;
        }
        // Remembers the id of the first missing child for the error message.
        int id;
        // A break from this block skips construction and reaches the error code with id naming the
        // child that failed.
        missingId:
        {
            // Lookups stop at the first gap. For example, if ivClose and ivPreview are found but
            // ll_share is missing, id stays R.id.ll_share and tvFeedback and tvSharePic are never
            // searched.
            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivPreview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.tvFeedback;
            // The generic result is cast to TPI18nTextView on assignment, so a different view
            // class under this id throws ClassCastException rather than taking the missing-id
            // path.
            TPI18nTextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
            if (tvFeedback == null) {
                break missingId;
            }

            id = R.id.tvSharePic;
            TPI18nTextView tvSharePic = ViewBindings.findChildViewById(rootView, id);
            if (tvSharePic == null) {
                break missingId;
            }

            // The root cast happens only after all five children resolve; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            LayoutCapturePreviewDefaultBinding binding = new LayoutCapturePreviewDefaultBinding(
                    (ConstraintLayout) rootView, ivClose, ivPreview, llShare, tvFeedback, tvSharePic);
            AppMethodBeat.o(3020);
            return binding;
        }
        // getResourceName converts the remembered int id into its readable resource name, and
        // o(3020) runs before the throw so the trace bracket closes.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(3020);
        throw exception;
    }
}
