/*
 * Binds the views of a list header layout that holds a close image and three text views. inflate()
 * creates the view tree from R.layout.layout_train_list_header_garvoria, may attach it to a
 * parent, and passes it to bind(). bind() looks up each child by id and builds the holder through
 * the private constructor. Every public method first offers its arguments to PatchProxy with
 * changeQuickRedirect; when the result reports isSupported, that result is returned instead of
 * running the body. Every exit path closes the AppMethodBeat.i marker with a matching
 * AppMethodBeat.o.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Holds the views of layout_train_list_header_garvoria. Instances come only from bind(), which
 * guarantees every field is non-null.
 */
public final class LayoutTrainListHeaderGarvoriaBinding implements ViewBinding {
    /**
     * Static redirect slot shared by all instances; while it yields no supported result, each
     * method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivGarvoriaClose;
    @NonNull
    public final TextView tvGarvoriaDesc;
    @NonNull
    public final TextView tvGarvoriaName;
    @NonNull
    public final TextView tvGarvoriaTag;

    @NonNull
    public static LayoutTrainListHeaderGarvoriaBinding bind(@NonNull View view) {
        // AppMethodBeat.i and AppMethodBeat.o bracket the method with the same number, so any new
        // return or throw must call o first to keep the pair balanced.
        AppMethodBeat.i(78518);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 19365, new Class[]{View.class}, LayoutTrainListHeaderGarvoriaBinding.class);
        if (proxy.isSupported) {
            LayoutTrainListHeaderGarvoriaBinding layoutTrainListHeaderGarvoriaBinding = (LayoutTrainListHeaderGarvoriaBinding) proxy.result;
            AppMethodBeat.o(78518);
            return layoutTrainListHeaderGarvoriaBinding;
        }
        // id of the view looked up last, reported if it is missing
        int id = 2131232188;
        // Lookups run in a fixed order and stop at the first null, so the exception names only the
        // first missing view. For example, if the image is found but the next text view is not, id
        // already holds the second id when control falls through to the throw.
        ImageView imageView = (ImageView) view.findViewById(2131232188);
        if (imageView != null) {
            id = 2131234192;
            TextView textView = (TextView) view.findViewById(2131234192);
            if (textView != null) {
                id = 2131234195;
                TextView textView2 = (TextView) view.findViewById(2131234195);
                if (textView2 != null) {
                    id = 2131234197;
                    TextView textView3 = (TextView) view.findViewById(2131234197);
                    if (textView3 != null) {
                        // The cast requires the passed view itself to be a LinearLayout; any other
                        // root type throws ClassCastException here rather than the missing-view
                        // error.
                        LayoutTrainListHeaderGarvoriaBinding binding = new LayoutTrainListHeaderGarvoriaBinding((LinearLayout) view, imageView, textView, textView2, textView3);
                        AppMethodBeat.o(78518);
                        return binding;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the recorded id into a
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(resourceName));
        AppMethodBeat.o(78518);
        throw exception;
    }

    @NonNull
    public static LayoutTrainListHeaderGarvoriaBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(78516);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 19363, new Class[]{LayoutInflater.class}, LayoutTrainListHeaderGarvoriaBinding.class);
        if (proxy.isSupported) {
            LayoutTrainListHeaderGarvoriaBinding layoutTrainListHeaderGarvoriaBinding = (LayoutTrainListHeaderGarvoriaBinding) proxy.result;
            AppMethodBeat.o(78516);
            return layoutTrainListHeaderGarvoriaBinding;
        }
        // Delegates with no parent and no attaching, so the root gets no layout params from a
        // container and the caller must add it somewhere itself.
        LayoutTrainListHeaderGarvoriaBinding inflate = inflate(layoutInflater, null, false);
        AppMethodBeat.o(78516);
        return inflate;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(78519);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19366, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(78519);
            return view;
        }
        // getRoot must return View to satisfy ViewBinding, so it forwards to getRoot_2, which
        // returns the same object typed as LinearLayout.
        LinearLayout rootLayout = getRoot_2();
        AppMethodBeat.o(78519);
        return rootLayout;
    }

    private LayoutTrainListHeaderGarvoriaBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
        this.rootView = linearLayout;
        this.ivGarvoriaClose = imageView;
        this.tvGarvoriaDesc = textView;
        this.tvGarvoriaName = textView2;
        this.tvGarvoriaTag = textView3;
    }

    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static LayoutTrainListHeaderGarvoriaBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The boolean travels in the argument array as a Byte of 1 or 0, while the type array
        // declares Boolean.TYPE.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)};
        AppMethodBeat.i(78517);
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 19364, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutTrainListHeaderGarvoriaBinding.class);
        if (proxy.isSupported) {
            LayoutTrainListHeaderGarvoriaBinding layoutTrainListHeaderGarvoriaBinding = (LayoutTrainListHeaderGarvoriaBinding) proxy.result;
            AppMethodBeat.o(78517);
            return layoutTrainListHeaderGarvoriaBinding;
        }
        // attachToRoot is always false so that the returned view is the layout's own root, which
        // bind() needs; viewGroup only supplies layout params here.
        View inflate = layoutInflater.inflate(R.layout.layout_train_list_header_garvoria, viewGroup, false);
        // Attaching is done by hand after inflation; when z is true, viewGroup must be non-null or
        // addView throws.
        if (z) {
            viewGroup.addView(inflate);
        }
        LayoutTrainListHeaderGarvoriaBinding bind = bind(inflate);
        AppMethodBeat.o(78517);
        return bind;
    }
}
