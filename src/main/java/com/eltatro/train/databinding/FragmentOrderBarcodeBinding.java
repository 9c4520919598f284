/*
 * Binds the fragment_order_barcode layout, whose root is a ScrollView, to typed fields for sixteen
 * child views: two ImageViews, a RecyclerView, and thirteen text views, five of them
 * TPI18nTextView. Callers inflate through either inflate method, both of which end in bind, or
 * pass an existing root to bind. bind looks up the children by ID in a fixed order, builds the
 * binding only when all are present, and otherwise throws a NullPointerException naming the first
 * missing ID. getRoot and each public static method first offer the call to PatchProxy through the
 * shared changeQuickRedirect field and return its result when it reports isSupported.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class FragmentOrderBarcodeBinding implements ViewBinding {
    /**
     * The root is held as a ScrollView; bind casts the given view to that type only after every
     * child lookup has succeeded.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView ivNext;

    @NonNull
    public final ImageView ivPre;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tv4;

    @NonNull
    public final TextView tv5;

    @NonNull
    public final TextView tv6;

    @NonNull
    public final TextView tv7;

    @NonNull
    public final TextView tv8;

    @NonNull
    public final TPI18nTextView tvActivate;

    @NonNull
    public final TPI18nTextView tvNext;

    /**
     * Declared as a plain TextView, unlike tvNext and tvPre, so bind's lookup for tv_page accepts
     * any TextView.
     */
    @NonNull
    public final TextView tvPage;

    @NonNull
    public final TPI18nTextView tvPre;

    @NonNull
    public final TPI18nTextView tvStatusText;

    /**
     * Private, so the only way to get an instance is bind, which passes references it has already
     * null-checked.
     */
    private FragmentOrderBarcodeBinding(@NonNull ScrollView rootView, @NonNull ImageView ivNext, @NonNull ImageView ivPre, @NonNull RecyclerView recyclerView, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TPI18nTextView tvActivate, @NonNull TPI18nTextView tvNext, @NonNull TextView tvPage, @NonNull TPI18nTextView tvPre, @NonNull TPI18nTextView tvStatusText) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.ivPre = ivPre;
        this.recyclerView = recyclerView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.tv8 = tv8;
        this.tvActivate = tvActivate;
        this.tvNext = tvNext;
        this.tvPage = tvPage;
        this.tvPre = tvPre;
        this.tvStatusText = tvStatusText;
    }

    /**
     * Returns the ScrollView root as a View for the ViewBinding contract, unless PatchProxy
     * supplies a replacement.
     */
    @Override
    @NonNull
    public View getRoot() {
        // AppMethodBeat.i and AppMethodBeat.o share one number within the method, and o runs
        // before each return so every entry has a matching exit.
        AppMethodBeat.i(80257);
        // this and false mark an instance call; the static methods pass null and true instead.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18577, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patchedRoot = (View) proxyResult.result;
            AppMethodBeat.o(80257);
            return patchedRoot;
        } else {
            ScrollView root = getRootScrollView();
            AppMethodBeat.o(80257);
            return root;
        }
    }

    /**
     * Gives the root with its ScrollView type and, unlike getRoot, skips PatchProxy.
     */
    @NonNull
    public ScrollView getRootScrollView() {
        return rootView;
    }

    /**
     * Static so the static factories and getRoot can all pass the same value to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delegates to the three-argument inflate with a null parent and no attaching.
     */
    @NonNull
    public static FragmentOrderBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80254);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18574, new Class[]{LayoutInflater.class}, FragmentOrderBarcodeBinding.class);
        if (proxyResult.isSupported) {
            FragmentOrderBarcodeBinding patchedBinding = (FragmentOrderBarcodeBinding) proxyResult.result;
            AppMethodBeat.o(80254);
            return patchedBinding;
        } else {
            FragmentOrderBarcodeBinding binding = FragmentOrderBarcodeBinding.inflate(inflater, null, false);
            AppMethodBeat.o(80254);
            return binding;
        }
    }

    /**
     * A null parent is allowed only with attachToParent false, because attaching calls
     * parent.addView.
     */
    @NonNull
    public static FragmentOrderBarcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80255);
        // The boolean argument travels as a Byte of 1 or 0 in the Object array, while the Class
        // array lists boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18575, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentOrderBarcodeBinding.class);
        if (proxyResult.isSupported) {
            FragmentOrderBarcodeBinding patchedBinding = (FragmentOrderBarcodeBinding) proxyResult.result;
            AppMethodBeat.o(80255);
            return patchedBinding;
        } else {
            // attachToRoot is false, so inflate returns the layout root itself, and a non-null
            // parent still supplies its layout parameters.
            View root = inflater.inflate(R.layout.fragment_order_barcode, parent, false);
            // Attaching after inflating keeps root as the ScrollView that bind casts, rather than
            // the parent.
            if (attachToParent) {
                parent.addView(root);
            }
            // If bind throws for a missing view, root is already in parent when attachToParent was
            // true.
            FragmentOrderBarcodeBinding binding = FragmentOrderBarcodeBinding.bind(root);
            AppMethodBeat.o(80255);
            return binding;
        }
    }

    /**
     * Each lookup sits inside the previous null check, so the constructor runs only at the
     * innermost level after all sixteen views are found; findViewById searches rootView and its
     * descendants.
     */
    @NonNull
    public static FragmentOrderBarcodeBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80256);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18576, new Class[]{View.class}, FragmentOrderBarcodeBinding.class);
        if (proxyResult.isSupported) {
            FragmentOrderBarcodeBinding patchedBinding = (FragmentOrderBarcodeBinding) proxyResult.result;
            AppMethodBeat.o(80256);
            return patchedBinding;
        } else {
            // id is updated before each lookup so it names the view that failed. For example, if
            // tv_5 is absent, the checks for iv_next through tv_4 pass, id is R.id.tv_5 when its
            // check fails, and the message names that resource.
            int id = R.id.iv_next;
            ImageView ivNext = rootView.findViewById(id);
            if (ivNext != null) {
                id = R.id.iv_pre;
                ImageView ivPre = rootView.findViewById(id);
                if (ivPre != null) {
                    id = R.id.recyclerView;
                    RecyclerView recyclerView = rootView.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.tv_1;
                        // The typed local forces a cast, so a view with this ID but an
                        // incompatible class throws ClassCastException here rather than reaching
                        // the missing-view exception.
                        TextView tv1 = rootView.findViewById(id);
                        if (tv1 != null) {
                            id = R.id.tv_2;
                            TextView tv2 = rootView.findViewById(id);
                            if (tv2 != null) {
                                id = R.id.tv_3;
                                TextView tv3 = rootView.findViewById(id);
                                if (tv3 != null) {
                                    id = R.id.tv_4;
                                    TextView tv4 = rootView.findViewById(id);
                                    if (tv4 != null) {
                                        id = R.id.tv_5;
                                        TextView tv5 = rootView.findViewById(id);
                                        if (tv5 != null) {
                                            id = R.id.tv_6;
                                            TextView tv6 = rootView.findViewById(id);
                                            if (tv6 != null) {
                                                id = R.id.tv_7;
                                                TextView tv7 = rootView.findViewById(id);
                                                if (tv7 != null) {
                                                    id = R.id.tv_8;
                                                    TextView tv8 = rootView.findViewById(id);
                                                    if (tv8 != null) {
                                                        id = R.id.tv_activate;
                                                        TPI18nTextView tvActivate = rootView.findViewById(id);
                                                        if (tvActivate != null) {
                                                            id = R.id.tv_next;
                                                            TPI18nTextView tvNext = rootView.findViewById(id);
                                                            if (tvNext != null) {
                                                                id = R.id.tv_page;
                                                                TextView tvPage = rootView.findViewById(id);
                                                                if (tvPage != null) {
                                                                    id = R.id.tv_pre;
                                                                    TPI18nTextView tvPre = rootView.findViewById(id);
                                                                    if (tvPre != null) {
                                                                        id = R.id.tv_status_text;
                                                                        TPI18nTextView tvStatusText = rootView.findViewById(id);
                                                                        if (tvStatusText != null) {
                                                                            // If the root is not a ScrollView, this cast throws
                                                                            // ClassCastException even though every child was
                                                                            // found.
                                                                            FragmentOrderBarcodeBinding binding = new FragmentOrderBarcodeBinding((ScrollView) rootView, ivNext, ivPre, recyclerView, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvActivate, tvNext, tvPage, tvPre, tvStatusText);
                                                                            AppMethodBeat.o(80256);
                                                                            return binding;
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup returned null, since the innermost branch returns;
            // getResourceName turns id into a readable resource name.
            String missingId = rootView.getResources().getResourceName(id);
            NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(missingId));
            // The exit marker is recorded before throwing, so the failure path is bracketed like
            // the returns.
            AppMethodBeat.o(80256);
            throw nullPointerException;
        }
    }

}
