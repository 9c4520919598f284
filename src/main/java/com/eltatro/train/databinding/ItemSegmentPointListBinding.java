/*
 * Gives typed access to the views of one inflated row layout: four text views, four circle views
 * and three plain views, all held in final fields. The inflate overloads inflate the layout,
 * optionally add it to a parent, then hand the root to bind, which finds each child by id and
 * throws if any is absent. The one-argument inflate just forwards with a null parent and no
 * attachment. All methods except getRoot_2 first check the Robust PatchProxy and return a patch's
 * result when it reports support, and wrap their body in matching AppMethodBeat.i and
 * AppMethodBeat.o calls on every exit.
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
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ItemSegmentPointListBinding implements ViewBinding {

    // Robust hotfix hook; when a patch is loaded it may take over the methods below.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The layout's root, cast in bind from the view it receives; getRoot and getRoot_2 both return
     * it.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView tvPlatform;

    @NonNull
    public final TPI18nTextView tvRealTime;

    @NonNull
    public final TextView tvStation;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final CircleView viewCircleOne;

    @NonNull
    public final CircleView viewCircleOneBig;

    @NonNull
    public final CircleView viewCircleThree;

    @NonNull
    public final CircleView viewCircleTwo;

    @NonNull
    public final View viewPillarOne;

    @NonNull
    public final View viewPillarThree;

    @NonNull
    public final View viewPillarTwo;

    /**
     * Only bind calls this constructor, and only after all eleven lookups returned non-null views,
     * so no field is ever left null.
     */
    private ItemSegmentPointListBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvPlatform, @NonNull TPI18nTextView tvRealTime, @NonNull TextView tvStation, @NonNull TextView tvTime, @NonNull CircleView viewCircleOne, @NonNull CircleView viewCircleOneBig, @NonNull CircleView viewCircleThree, @NonNull CircleView viewCircleTwo, @NonNull View viewPillarOne, @NonNull View viewPillarThree, @NonNull View viewPillarTwo) {
        this.rootView = rootView;
        this.tvPlatform = tvPlatform;
        this.tvRealTime = tvRealTime;
        this.tvStation = tvStation;
        this.tvTime = tvTime;
        this.viewCircleOne = viewCircleOne;
        this.viewCircleOneBig = viewCircleOneBig;
        this.viewCircleThree = viewCircleThree;
        this.viewCircleTwo = viewCircleTwo;
        this.viewPillarOne = viewPillarOne;
        this.viewPillarThree = viewPillarThree;
        this.viewPillarTwo = viewPillarTwo;
    }

    @NonNull
    public static ItemSegmentPointListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80302);
        // Static methods give the proxy a null receiver and true; getRoot gives this and false.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 18622, new Class[]{LayoutInflater.class}, ItemSegmentPointListBinding.class);
        if (proxy.isSupported) {
            ItemSegmentPointListBinding itemSegmentPointListBinding = (ItemSegmentPointListBinding) proxy.result;
            AppMethodBeat.o(80302);
            return itemSegmentPointListBinding;
        }
        // No parent here, so the inflater cannot create LayoutParams for the root, and the layout_
        // attributes on that root are not applied at this point.
        ItemSegmentPointListBinding binding = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(80302);
        return binding;
    }

    @NonNull
    public static ItemSegmentPointListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80303);
        // The boolean argument is packed into the Object array as a Byte of 1 or 0, while the
        // Class array describes it as Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 18623, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemSegmentPointListBinding.class);
        if (proxy.isSupported) {
            ItemSegmentPointListBinding itemSegmentPointListBinding = (ItemSegmentPointListBinding) proxy.result;
            AppMethodBeat.o(80303);
            return itemSegmentPointListBinding;
        }
        // attachToRoot is always false so the inflater returns this layout's root; a parent passed
        // in is used only to generate LayoutParams here.
        View root = inflater.inflate(2131427904, parent, false);
        // Adding manually afterwards requires a non-null parent whenever attachToParent is true,
        // or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws for a missing child, a root already added to the parent stays attached.
        ItemSegmentPointListBinding binding = bind(root);
        AppMethodBeat.o(80303);
        return binding;
    }

    @NonNull
    public static ItemSegmentPointListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80304);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 18624, new Class[]{View.class}, ItemSegmentPointListBinding.class);
        if (proxy.isSupported) {
            ItemSegmentPointListBinding itemSegmentPointListBinding = (ItemSegmentPointListBinding) proxy.result;
            AppMethodBeat.o(80304);
            return itemSegmentPointListBinding;
        }
        // Seeded with the first lookup's id, since a miss on that lookup has no else branch to set
        // i.
        int i = 2131234191;
        // The nested checks use the same ids in the same order as
        // ItemLivetrackerCallingPointBinding.bind. The first null ends the chain, and its else
        // branch stores the id that failed.
        TextView textView = (TextView) rootView.findViewById(2131234191);
        if (textView != null) {
            TPI18nTextView tPI18nTextView = (TPI18nTextView) rootView.findViewById(2131234218);
            if (tPI18nTextView != null) {
                TextView textView2 = (TextView) rootView.findViewById(2131234267);
                if (textView2 != null) {
                    TextView textView3 = (TextView) rootView.findViewById(2131234306);
                    if (textView3 != null) {
                        CircleView circleView = (CircleView) rootView.findViewById(2131234621);
                        if (circleView != null) {
                            CircleView circleView2 = (CircleView) rootView.findViewById(2131234622);
                            if (circleView2 != null) {
                                CircleView circleView3 = (CircleView) rootView.findViewById(2131234623);
                                if (circleView3 != null) {
                                    CircleView circleView4 = (CircleView) rootView.findViewById(2131234624);
                                    if (circleView4 != null) {
                                        View findViewById = rootView.findViewById(2131234646);
                                        if (findViewById != null) {
                                            View findViewById2 = rootView.findViewById(2131234647);
                                            if (findViewById2 != null) {
                                                View findViewById3 = rootView.findViewById(2131234648);
                                                if (findViewById3 != null) {
                                                    // The root must be a RelativeLayout or this cast
                                                    // throws ClassCastException after all children were
                                                    // found.
                                                    ItemSegmentPointListBinding itemSegmentPointListBinding2 = new ItemSegmentPointListBinding((RelativeLayout) rootView, textView, tPI18nTextView, textView2, textView3, circleView, circleView2, circleView3, circleView4, findViewById, findViewById2, findViewById3);
                                                    AppMethodBeat.o(80304);
                                                    return itemSegmentPointListBinding2;
                                                }
                                                // Example: if the lookups for the circle views
                                                // succeed but the first of the three plain views is
                                                // missing, i ends as 2131234646 and that resource's
                                                // name goes into the message.
                                                i = 2131234648;
                                            } else {
                                                i = 2131234647;
                                            }
                                        } else {
                                            i = 2131234646;
                                        }
                                    } else {
                                        i = 2131234624;
                                    }
                                } else {
                                    i = 2131234623;
                                }
                            } else {
                                i = 2131234622;
                            }
                        } else {
                            i = 2131234621;
                        }
                    } else {
                        i = 2131234306;
                    }
                } else {
                    i = 2131234267;
                }
            } else {
                i = 2131234218;
            }
        }
        // getResourceName turns i into the resource's entry name for the message and throws
        // Resources.NotFoundException for an unknown id. The trace exit is recorded before
        // throwing.
        NullPointerException nullPointerException = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80304);
        throw nullPointerException;
    }

    /**
     * Typed accessor with no patch check or trace calls, used by getRoot.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80305);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18625, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80305);
            return view;
        }
        // Delegating to getRoot_2 keeps both accessors returning the same RelativeLayout when no
        // patch answers.
        RelativeLayout relativeLayout = getRoot_2();
        AppMethodBeat.o(80305);
        return relativeLayout;
    }
}
