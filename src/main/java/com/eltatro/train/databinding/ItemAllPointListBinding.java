/*
 * Binds the item_all_point_list row layout, whose root is a RelativeLayout, to eleven typed child
 * views. These are four text views, three CircleViews, three plain pillar Views and a stop
 * background view. The inflate overloads inflate the row, attach it only on request, and pass the
 * root to bind. bind finds every child in a fixed order, and either builds the binding or throws
 * naming the first view it could not find. Each public method gives PatchProxy the first chance to
 * answer, and keeps its AppMethodBeat.i/o calls paired on every exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.CircleView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemAllPointListBinding implements ViewBinding {
    // Set by Robust when a hotfix patch replaces methods of this class.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * This is the row's root view, returned by both getRoot and getRoot_2.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvPlatform;

    /**
     * tvRealTime is looked up and stored as a TPI18nTextView rather than a plain TextView, so the
     * layout must declare that class for the id.
     */
    @NonNull
    public final TPI18nTextView tvRealTime;

    @NonNull
    public final TextView tvStation;

    @NonNull
    public final TextView tvTime;

    /**
     * The circle fields are declared in the order One, Three, Two, and the constructor and bind
     * use the same order.
     */
    @NonNull
    public final CircleView viewCircleOne;

    @NonNull
    public final CircleView viewCircleThree;

    @NonNull
    public final CircleView viewCircleTwo;

    /**
     * The three pillar fields are plain Views; the code applies no type beyond View to them.
     */
    @NonNull
    public final View viewPillarOne;

    @NonNull
    public final View viewPillarThree;

    @NonNull
    public final View viewPillarTwo;

    @NonNull
    public final View viewStopBg;

    /**
     * The arguments follow field order: One, Three, Two. Circles share one type and pillars share
     * another, so swapping two of them compiles but binds the wrong views.
     */
    private ItemAllPointListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPlatform,
                                    @NonNull TPI18nTextView tvRealTime, @NonNull TextView tvStation,
                                    @NonNull TextView tvTime, @NonNull CircleView viewCircleOne,
                                    @NonNull CircleView viewCircleThree, @NonNull CircleView viewCircleTwo,
                                    @NonNull View viewPillarOne, @NonNull View viewPillarThree,
                                    @NonNull View viewPillarTwo, @NonNull View viewStopBg) {
        this.rootView = rootView;
        this.tvPlatform = tvPlatform;
        this.tvRealTime = tvRealTime;
        this.tvStation = tvStation;
        this.tvTime = tvTime;
        this.viewCircleOne = viewCircleOne;
        this.viewCircleThree = viewCircleThree;
        this.viewCircleTwo = viewCircleTwo;
        this.viewPillarOne = viewPillarOne;
        this.viewPillarThree = viewPillarThree;
        this.viewPillarTwo = viewPillarTwo;
        this.viewStopBg = viewStopBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80285);
        // PatchProxy receives an empty argument array and this instance; the static methods below
        // pass null instead of this.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18605,
                new Class[0], View.class);
        if (proxyResult.isSupported) {
            View patched = (View) proxyResult.result;
            AppMethodBeat.o(80285);
            return patched;
        }
        // Without a patch, the result is the stored root, fetched through the typed getRoot_2.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80285);
        return root;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemAllPointListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80282);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18602,
                new Class[]{LayoutInflater.class}, ItemAllPointListBinding.class);
        if (proxyResult.isSupported) {
            ItemAllPointListBinding patched = (ItemAllPointListBinding) proxyResult.result;
            AppMethodBeat.o(80282);
            return patched;
        }
        // The one-argument form calls the three-argument form with a null parent and false, so the
        // row is returned detached. A RecyclerView adapter, for example, would add it itself.
        ItemAllPointListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80282);
        return binding;
    }

    @NonNull
    public static ItemAllPointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80283);
        PatchProxyResult proxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18603,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemAllPointListBinding.class);
        if (proxyResult.isSupported) {
            ItemAllPointListBinding patched = (ItemAllPointListBinding) proxyResult.result;
            AppMethodBeat.o(80283);
            return patched;
        }
        // The row is inflated against parent without attaching. When attachToParent is true it is
        // added afterwards with addView, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_all_point_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ItemAllPointListBinding binding = bind(root);
        AppMethodBeat.o(80283);
        return binding;
    }

    @NonNull
    public static ItemAllPointListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80284);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18604,
                new Class[]{View.class}, ItemAllPointListBinding.class);
        if (proxyResult.isSupported) {
            ItemAllPointListBinding patched = (ItemAllPointListBinding) proxyResult.result;
            AppMethodBeat.o(80284);
            return patched;
        }
        // id holds the resource id of the first view that could not be found. Every failure branch
        // sets it before leaving the labeled block.
        int id;
        missingId:
        {
            // The eleven lookups are nested, so each runs only if every earlier one succeeded.
            // They run in order: tvPlatform, tvRealTime, tvStation, tvTime, the three circles and
            // the three pillars (One, Three, Two each), then viewStopBg.
            TextView tvPlatform = rootView.findViewById(R.id.tvPlatform);
            if (tvPlatform != null) {
                TPI18nTextView tvRealTime = rootView.findViewById(R.id.tvRealTime);
                if (tvRealTime != null) {
                    TextView tvStation = rootView.findViewById(R.id.tvStation);
                    if (tvStation != null) {
                        TextView tvTime = rootView.findViewById(R.id.tvTime);
                        if (tvTime != null) {
                            // If viewCircleOne and viewPillarTwo are both missing, the fifth
                            // lookup fails first. id becomes viewCircleOne, and viewPillarTwo is
                            // never searched or reported.
                            CircleView viewCircleOne = rootView.findViewById(R.id.viewCircleOne);
                            if (viewCircleOne != null) {
                                CircleView viewCircleThree = rootView.findViewById(R.id.viewCircleThree);
                                if (viewCircleThree != null) {
                                    CircleView viewCircleTwo = rootView.findViewById(R.id.viewCircleTwo);
                                    if (viewCircleTwo != null) {
                                        View viewPillarOne = rootView.findViewById(R.id.viewPillarOne);
                                        if (viewPillarOne != null) {
                                            View viewPillarThree = rootView.findViewById(R.id.viewPillarThree);
                                            if (viewPillarThree != null) {
                                                View viewPillarTwo = rootView.findViewById(R.id.viewPillarTwo);
                                                if (viewPillarTwo != null) {
                                                    View viewStopBg = rootView.findViewById(R.id.viewStopBg);
                                                    if (viewStopBg != null) {
                                                        // The root is cast to RelativeLayout only after all
                                                        // eleven children are found. A different root type
                                                        // therefore surfaces as ClassCastException only when
                                                        // nothing is missing.
                                                        ItemAllPointListBinding binding = new ItemAllPointListBinding((RelativeLayout) rootView, tvPlatform,
                                                                tvRealTime, tvStation, tvTime, viewCircleOne, viewCircleThree, viewCircleTwo,
                                                                viewPillarOne, viewPillarThree, viewPillarTwo, viewStopBg);
                                                        AppMethodBeat.o(80284);
                                                        return binding;
                                                    }
                                                    // Each failure branch stores the id of the view just
                                                    // searched and breaks out, skipping the assignments
                                                    // of the outer branches.
                                                    id = R.id.viewStopBg;
                                                    break missingId;
                                                }
                                                id = R.id.viewPillarTwo;
                                                break missingId;
                                            }
                                            id = R.id.viewPillarThree;
                                            break missingId;
                                        }
                                        id = R.id.viewPillarOne;
                                        break missingId;
                                    }
                                    id = R.id.viewCircleTwo;
                                    break missingId;
                                }
                                id = R.id.viewCircleThree;
                                break missingId;
                            }
                            id = R.id.viewCircleOne;
                            break missingId;
                        }
                        id = R.id.tvTime;
                        break missingId;
                    }
                    id = R.id.tvStation;
                    break missingId;
                }
                id = R.id.tvRealTime;
                break missingId;
            }
            // This is the only branch that reaches the end of the block without break, when the
            // very first lookup fails.
            id = R.id.tvPlatform;
        }
        // The message carries the full resource name of the missing view, taken from the id
        // recorded above.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // AppMethodBeat.o is called before throwing so the trace entry opened at the start of bind
        // is closed on this path too.
        AppMethodBeat.o(80284);
        throw e;
    }
}
