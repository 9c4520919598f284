/*
 * Binds the recyclerview_item_mtickets_order_barcode layout to typed fields: a RelativeLayout root
 * with two ImageViews, a RelativeLayout, two LinearLayouts and four TextViews. Construction goes
 * through inflate, whose one-argument form calls the three-argument form with no parent, or
 * straight through bind when the view already exists. bind resolves all nine children by id in a
 * fixed order and builds the object only if every one is present, otherwise throwing a
 * NullPointerException that names the first missing id. Each public method except getRoot_2 lets
 * PatchProxy supply the result first and pairs AppMethodBeat.i with AppMethodBeat.o on every exit.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class RecyclerviewItemMticketsOrderBarcodeBinding implements ViewBinding {
    /**
     * Static hook read by each PatchProxy.proxy call in this class; its value decides whether the
     * redirect path is taken.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivBarcode;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final RelativeLayout layoutCenter;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutStatus;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final TextView tvMessage1;

    @NonNull
    public final TextView tvMessage2;

    @NonNull
    public final TextView tvTop;

    /**
     * The private constructor is reached only from bind, after all ten arguments are checked
     * non-null, which backs the NonNull marks on the fields.
     */
    private RecyclerviewItemMticketsOrderBarcodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBarcode, @NonNull ImageView ivStatus, @NonNull RelativeLayout layoutCenter, @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutStatus, @NonNull TextView tvBottom, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2, @NonNull TextView tvTop) {
        this.rootView = rootView;
        this.ivBarcode = ivBarcode;
        this.ivStatus = ivStatus;
        this.layoutCenter = layoutCenter;
        this.layoutContent = layoutContent;
        this.layoutStatus = layoutStatus;
        this.tvBottom = tvBottom;
        this.tvMessage1 = tvMessage1;
        this.tvMessage2 = tvMessage2;
        this.tvTop = tvTop;
    }

    /**
     * Returns the root typed as RelativeLayout, so callers need no cast; it skips the PatchProxy
     * and AppMethodBeat steps the other methods use.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static RecyclerviewItemMticketsOrderBarcodeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(66519);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5645, new Class[]{View.class}, RecyclerviewItemMticketsOrderBarcodeBinding.class);
        // If the redirect handles the call, its object is returned and no view lookups happen.
        if (proxy.isSupported) {
            RecyclerviewItemMticketsOrderBarcodeBinding recyclerviewItemMticketsOrderBarcodeBinding = (RecyclerviewItemMticketsOrderBarcodeBinding) proxy.result;
            AppMethodBeat.o(66519);
            return recyclerviewItemMticketsOrderBarcodeBinding;
        }

        // Each findViewById result is cast before its null check, so an id bound to a different
        // view type fails with ClassCastException rather than the missing-view message.
        ImageView imageView = (ImageView) rootView.findViewById(R.id.ivBarcode);
        // Children are checked in the order ivBarcode, ivStatus, layoutCenter, layout_content,
        // layoutStatus, tvBottom, tvMessage1, tvMessage2, tvTop; each failed check jumps to the
        // matching throw further down.
        if (imageView != null) {
            ImageView imageView2 = (ImageView) rootView.findViewById(R.id.ivStatus);
            if (imageView2 != null) {
                RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(R.id.layoutCenter);
                if (relativeLayout != null) {
                    // This id is written with an underscore while its siblings use camel case; the
                    // lookup and the error message both use R.id.layout_content.
                    LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.layout_content);
                    if (linearLayout != null) {
                        LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.layoutStatus);
                        if (linearLayout2 != null) {
                            TextView textView = (TextView) rootView.findViewById(R.id.tvBottom);
                            if (textView != null) {
                                TextView textView2 = (TextView) rootView.findViewById(R.id.tvMessage1);
                                if (textView2 != null) {
                                    TextView textView3 = (TextView) rootView.findViewById(R.id.tvMessage2);
                                    if (textView3 != null) {
                                        TextView textView4 = (TextView) rootView.findViewById(R.id.tvTop);
                                        if (textView4 != null) {
                                            // The root is cast to RelativeLayout only after all
                                            // nine children are found, so a root of another type
                                            // surfaces as ClassCastException here.
                                            RecyclerviewItemMticketsOrderBarcodeBinding recyclerviewItemMticketsOrderBarcodeBinding2 = new RecyclerviewItemMticketsOrderBarcodeBinding((RelativeLayout) rootView, imageView, imageView2, relativeLayout, linearLayout, linearLayout2, textView, textView2, textView3, textView4);
                                            AppMethodBeat.o(66519);
                                            return recyclerviewItemMticketsOrderBarcodeBinding2;
                                        }

                                        // Throw blocks run from the innermost check outward, so
                                        // this first block belongs to the last lookup, tvTop, and
                                        // the final block below belongs to the first, ivBarcode.
                                        String concat = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvTop));
                                        NullPointerException nullPointerException = new NullPointerException(concat);
                                        AppMethodBeat.o(66519);
                                        throw nullPointerException;
                                    }

                                    // If tvMessage1 is present but tvMessage2 and tvTop are both
                                    // absent, the nesting reaches this block first, so the message
                                    // names only tvMessage2.
                                    String concat2 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessage2));
                                    NullPointerException nullPointerException2 = new NullPointerException(concat2);
                                    AppMethodBeat.o(66519);
                                    throw nullPointerException2;
                                }

                                String concat3 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvMessage1));
                                NullPointerException nullPointerException3 = new NullPointerException(concat3);
                                AppMethodBeat.o(66519);
                                throw nullPointerException3;
                            }

                            String concat4 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tvBottom));
                            NullPointerException nullPointerException4 = new NullPointerException(concat4);
                            AppMethodBeat.o(66519);
                            throw nullPointerException4;
                        }

                        // getResourceName returns the full package:type/entry name, so the message
                        // pins down the exact id even when several layouts share an entry name.
                        String concat5 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layoutStatus));
                        NullPointerException nullPointerException5 = new NullPointerException(concat5);
                        AppMethodBeat.o(66519);
                        throw nullPointerException5;
                    }

                    String concat6 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layout_content));
                    NullPointerException nullPointerException6 = new NullPointerException(concat6);
                    AppMethodBeat.o(66519);
                    throw nullPointerException6;
                }

                String concat7 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.layoutCenter));
                NullPointerException nullPointerException7 = new NullPointerException(concat7);
                AppMethodBeat.o(66519);
                throw nullPointerException7;
            }

            String concat8 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivStatus));
            NullPointerException nullPointerException8 = new NullPointerException(concat8);
            AppMethodBeat.o(66519);
            throw nullPointerException8;
        }

        // Reached when ivBarcode is absent, whatever else is missing, because it is looked up
        // first; AppMethodBeat.o runs before throwing to keep the trace paired.
        String concat9 = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ivBarcode));
        NullPointerException nullPointerException9 = new NullPointerException(concat9);
        AppMethodBeat.o(66519);
        throw nullPointerException9;
    }

    @NonNull
    public static RecyclerviewItemMticketsOrderBarcodeBinding inflate(@NonNull LayoutInflater layoutInflater) {
        AppMethodBeat.i(66517);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 5643, new Class[]{LayoutInflater.class}, RecyclerviewItemMticketsOrderBarcodeBinding.class);
        if (proxy.isSupported) {
            RecyclerviewItemMticketsOrderBarcodeBinding recyclerviewItemMticketsOrderBarcodeBinding = (RecyclerviewItemMticketsOrderBarcodeBinding) proxy.result;
            AppMethodBeat.o(66517);
            return recyclerviewItemMticketsOrderBarcodeBinding;
        }

        // No parent and attachToRoot false produce a detached view whose layout params come only
        // from the layout itself.
        RecyclerviewItemMticketsOrderBarcodeBinding recyclerviewItemMticketsOrderBarcodeBinding2 = inflate(layoutInflater, null, false);
        AppMethodBeat.o(66517);
        return recyclerviewItemMticketsOrderBarcodeBinding2;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(66520);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5646, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(66520);
            return view;
        }

        // Widens the typed root to View to satisfy ViewBinding.getRoot.
        RelativeLayout rootView2 = getRoot_2();
        AppMethodBeat.o(66520);
        return rootView2;
    }

    @NonNull
    public static RecyclerviewItemMticketsOrderBarcodeBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        AppMethodBeat.i(66518);
        // The boolean is boxed as a Byte holding 1 or 0 in the argument array, while the parameter
        // types list Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(z ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5644, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RecyclerviewItemMticketsOrderBarcodeBinding.class);
        if (proxy.isSupported) {
            RecyclerviewItemMticketsOrderBarcodeBinding recyclerviewItemMticketsOrderBarcodeBinding = (RecyclerviewItemMticketsOrderBarcodeBinding) proxy.result;
            AppMethodBeat.o(66518);
            return recyclerviewItemMticketsOrderBarcodeBinding;
        }

        // Inflating with viewGroup but attachToRoot false lets the parent shape the layout params,
        // and the returned view stays the item root that bind searches.
        View inflate = layoutInflater.inflate(R.layout.recyclerview_item_mtickets_order_barcode, viewGroup, false);
        // With z true the view is added to viewGroup after inflation; a null viewGroup then makes
        // addView throw a NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }

        // bind runs after any attach, so a missing child throws while the view may already sit
        // inside viewGroup.
        RecyclerviewItemMticketsOrderBarcodeBinding bind = bind(inflate);
        AppMethodBeat.o(66518);
        return bind;
    }
}
