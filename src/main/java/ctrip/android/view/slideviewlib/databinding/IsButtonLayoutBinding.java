/*
 * Wraps the is_button_layout layout, a FrameLayout holding a progress bar and a text view, in an
 * object with both children as final fields. inflate loads the layout and hands the root to bind,
 * which looks up progressBar and then textview and throws NullPointerException naming the first
 * one missing. Each public method tries PatchProxy with the static changeQuickRedirect before its
 * own code.
 */
package ctrip.android.view.slideviewlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.view.slideviewlib.common.widget.ISTextView;

/**
 * Only bind creates instances, so progressBar and textview are never null once an object exists.
 */
public final class IsButtonLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ISTextView textview;

    private IsButtonLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar,
        @NonNull ISTextView textview) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.textview = textview;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // A supported proxy result is returned in place of the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52941, new Class[0]);
        if (proxyResult.isSupported) {
            return (FrameLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 52938, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IsButtonLayoutBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static IsButtonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 52939, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IsButtonLayoutBinding) proxyResult.result;
        }

        // Inflating with attachToRoot false makes the call return the layout root, not parent, so
        // bind gets the FrameLayout.
        View root = inflater.inflate(R.layout.is_button_layout, parent, false);
        // attachToParent true with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IsButtonLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 52940, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IsButtonLayoutBinding) proxyResult.result;
        }

        // A missing child breaks out of the block with its ID kept for the error message.
        int id;
        // If progressBar is absent, the break leaves id at ViewIds.progressBar and textview is not
        // searched.
        missingId: {
            id = ViewIds.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = ViewIds.textview;
            // findChildViewById casts its result, so a view that is not an ISTextView under
            // textview throws ClassCastException here rather than the missing-view error.
            ISTextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            // The root must be a FrameLayout for this cast to pass.
            return new IsButtonLayoutBinding((FrameLayout) rootView, progressBar, textview);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
