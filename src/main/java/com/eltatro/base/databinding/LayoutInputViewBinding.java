/*
 * Binds the input layout, a LinearLayout holding a RecyclerView and an error text view. bind looks
 * up both children by id and throws a NullPointerException naming the first missing one. The
 * inflate overloads produce the tree and pass it to bind. A patched result from PatchProxy takes
 * precedence in every public method, and each static method keeps its AppMethodBeat.i and
 * AppMethodBeat.o calls paired on one number.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class LayoutInputViewBinding implements ViewBinding {
    /**
     * Static hook checked by each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final RecyclerView recyclerViewInput;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TPI18nTextView tvError;

    private LayoutInputViewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerViewInput, @NonNull TPI18nTextView tvError) {
        this.rootView = rootView;
        this.recyclerViewInput = recyclerViewInput;
        this.tvError = tvError;
    }

    @NonNull
    public static LayoutInputViewBinding bind(@NonNull View view) {
        AppMethodBeat.i(3053);
        // A supported proxy result is returned without looking up either child.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 22116, new Class[]{View.class});
        if (proxy.isSupported) {
            LayoutInputViewBinding result = (LayoutInputViewBinding) proxy.result;
            AppMethodBeat.o(3053);
            return result;
        }
        // id of the first required child that is missing
        int missingId = R.ViewIds.recyclerView_input;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, missingId);
        if (recyclerView != null) {
            int tvErrorId = R.ViewIds.tv_error;
            TPI18nTextView tvError = (TPI18nTextView) ViewBindings.findChildViewById(view, tvErrorId);
            if (tvError != null) {
                // The root is cast only after both children are found, so a non-LinearLayout view
                // with both children fails here with ClassCastException.
                LayoutInputViewBinding binding = new LayoutInputViewBinding((LinearLayout) view, recyclerView, tvError);
                AppMethodBeat.o(3053);
                return binding;
            }
            // Reached when the RecyclerView was found but tv_error was not.
            missingId = tvErrorId;
        }
        // Runs only after a failed lookup and turns missingId into its resource name for the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(3053);
        throw nullPointerException;
    }

    @NonNull
    public static LayoutInputViewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(3051);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 22114, new Class[]{LayoutInflater.class});
        if (proxy.isSupported) {
            LayoutInputViewBinding result = (LayoutInputViewBinding) proxy.result;
            AppMethodBeat.o(3051);
            return result;
        }
        // Delegates to the three-argument overload with a null parent and no attach.
        LayoutInputViewBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(3051);
        return inflate;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22117, new Class[0]);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Same object as getRootLayout, returned as the View that ViewBinding requires.
        return getRootLayout();
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public static LayoutInputViewBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        AppMethodBeat.i(3052);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 22115, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE});
        if (proxy.isSupported) {
            LayoutInputViewBinding result = (LayoutInputViewBinding) proxy.result;
            AppMethodBeat.o(3052);
            return result;
        }
        // Inflating with attachToRoot false makes the returned view the layout root, which bind
        // needs to cast to LinearLayout.
        View inflate = layoutInflater.inflate(R.layout.layout_input_view, viewGroup, false);
        // Attaching happens here instead, so attachToParent true needs a non-null viewGroup.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        LayoutInputViewBinding bind = bind(inflate);
        AppMethodBeat.o(3052);
        return bind;
    }
}
