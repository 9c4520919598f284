/*
 * Wraps the is_loading_layout layout, a FrameLayout with one progress bar, in an object exposing
 * that bar. inflate loads the layout and passes the root to bind, while the dialog bindings call
 * bind directly on their loading_layout child. Each public method lets PatchProxy with the static
 * changeQuickRedirect answer before running its own code.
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

/**
 * Created only by bind, so progressBar is always set on any instance.
 */
public final class IsLoadingLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    private IsLoadingLayoutBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // When PatchProxy reports support, its result is returned and rootView is not read.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52945, new Class[0]);
        if (proxyResult.isSupported) {
            return (FrameLayout) proxyResult.result;
        }

        return rootView;
    }

    @NonNull
    public static IsLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 52942, new Class[]{LayoutInflater.class});
        if (proxyResult.isSupported) {
            return (IsLoadingLayoutBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static IsLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 52943, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class});
        if (proxyResult.isSupported) {
            return (IsLoadingLayoutBinding) proxyResult.result;
        }

        // attachToRoot stays false so the returned view is the layout root; attaching, when
        // requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.is_loading_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IsLoadingLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 52944, new Class[]{View.class});
        if (proxyResult.isSupported) {
            return (IsLoadingLayoutBinding) proxyResult.result;
        }

        // With a single child there is no labelled block; a missing progressBar throws straight
        // away with its resource name.
        int id = ViewIds.progressBar;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // When called from a dialog binding, rootView is that dialog's loading_layout view, and
        // this cast fails with ClassCastException if it is not a FrameLayout.
        return new IsLoadingLayoutBinding((FrameLayout) rootView, progressBar);
    }
}
