/*
 * Binds the traffic item layout, whose root is a ConstraintLayout holding two images and two text
 * views. Inflation, optional attachment and the ID lookups flow through the same inflate-then-bind
 * path as the other bindings. Each public method first offers the call to PatchProxy and brackets
 * its work with matching AppMethodBeat.i/o calls.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutTrafficItemViewBinding implements ViewBinding {
    /**
     * Static and shared by every instance, it is passed to each PatchProxy.proxy call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivMode;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvTime;

    /**
     * Only bind calls this, and only once all four children are found.
     */
    private LayoutTrafficItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
            @NonNull ImageView ivMode, @NonNull TextView tvDuration, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivMode = ivMode;
        this.tvDuration = tvDuration;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80449);
        // This method takes no parameters, so it passes empty arrays and false because it is an
        // instance method.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18769,
                new Class[0], View.class);
        if (result.isSupported) {
            View root = (View) result.result;
            AppMethodBeat.o(80449);
            return root;
        }
        ConstraintLayout constraintLayout = getRoot_2();
        AppMethodBeat.o(80449);
        return constraintLayout;
    }

    @NonNull
    public static LayoutTrafficItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80446);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18766,
                new Class[]{LayoutInflater.class}, LayoutTrafficItemViewBinding.class);
        if (result.isSupported) {
            LayoutTrafficItemViewBinding patched = (LayoutTrafficItemViewBinding) result.result;
            AppMethodBeat.o(80446);
            return patched;
        }
        // Delegates with a null parent and false, so nothing is attached and no parent layout
        // params are applied.
        LayoutTrafficItemViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(80446);
        return inflate;
    }

    @NonNull
    public static LayoutTrafficItemViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80447);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18767,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                LayoutTrafficItemViewBinding.class);
        if (result.isSupported) {
            LayoutTrafficItemViewBinding patched = (LayoutTrafficItemViewBinding) result.result;
            AppMethodBeat.o(80447);
            return patched;
        }
        // A non-null parent only supplies layout params here, and the manual addView below does
        // the attaching.
        View inflate = inflater.inflate(R.layout.layout_traffic_item_view, parent, false);
        // addView is called on parent, so parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(inflate);
        }
        LayoutTrafficItemViewBinding bind = bind(inflate);
        AppMethodBeat.o(80447);
        return bind;
    }

    @NonNull
    public static LayoutTrafficItemViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(80448);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 18768,
                new Class[]{View.class}, LayoutTrafficItemViewBinding.class);
        if (result.isSupported) {
            LayoutTrafficItemViewBinding patched = (LayoutTrafficItemViewBinding) result.result;
            AppMethodBeat.o(80448);
            return patched;
        }
        // i always names the ID currently being looked up. If, for example, tv_duration is
        // missing, the chain stops with i equal to R.id.tv_duration and that name goes into the
        // exception.
        int i = R.id.iv_arrow;
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_arrow);
        if (imageView != null) {
            i = R.id.iv_mode;
            ImageView imageView2 = (ImageView) view.findViewById(R.id.iv_mode);
            if (imageView2 != null) {
                i = R.id.tv_duration;
                TextView textView = (TextView) view.findViewById(R.id.tv_duration);
                if (textView != null) {
                    i = R.id.tv_time;
                    TextView textView2 = (TextView) view.findViewById(R.id.tv_time);
                    if (textView2 != null) {
                        // The root is cast, not looked up, so bind throws a ClassCastException
                        // unless view is a ConstraintLayout.
                        LayoutTrafficItemViewBinding layoutTrafficItemViewBinding = new LayoutTrafficItemViewBinding((ConstraintLayout) view, imageView, imageView2, textView, textView2);
                        AppMethodBeat.o(80448);
                        return layoutTrafficItemViewBinding;
                    }
                }
            }
        }
        // Builds a message of the form "Missing required view with ID: " plus the full resource
        // name of the missing view.
        String resourceName = view.getResources().getResourceName(i);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: "
                .concat(resourceName));
        // The trace is closed before throwing so enter and exit stay paired.
        AppMethodBeat.o(80448);
        throw nullPointerException;
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }
}
