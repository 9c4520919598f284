/*
 * Binds the live-tracker screen layout to typed view references. inflate reads
 * R.layout.activity_train_live_tracker into a View, and bind walks that tree with findViewById for
 * twelve required child IDs. The private constructor stores what bind found in public final
 * fields. The one-argument inflate delegates to the three-argument one, which delegates to bind.
 * getRoot, both inflate overloads and bind first ask PatchProxy.proxy, keyed by the shared static
 * changeQuickRedirect, for a substitute result and return it when isSupported is true. Each of
 * them brackets its body with AppMethodBeat.i and AppMethodBeat.o using one number per method on
 * every exit.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.classic.common.MultipleStatusView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.view.DisruptionAlertView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTrainLiveTrackerBinding implements ViewBinding {
    /**
     * Static and shared by every PatchProxy.proxy call in this class. getRoot passes this as the
     * target with false for the static flag, while the static factories pass null and true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final DisruptionAlertView avDisruption;
    @NonNull
    public final TPI18nButtonView btnNo;
    @NonNull
    public final TPI18nButtonView btnYes;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final MultipleStatusView mMultipleStatusView;
    @NonNull
    public final SmartRefreshLayout mSmartRefreshLayout;
    @NonNull
    public final RelativeLayout rlFeedback;
    @NonNull
    public final RecyclerView rvSegment;
    @NonNull
    public final TextView tvDurationChange;
    @NonNull
    public final TPI18nTextView tvHelpful;
    @NonNull
    public final TextView tvStationDesc;
    @NonNull
    public final View viewBaseLine;
    /**
     * Private, so the root is reached only through getRoot, which returns it as a View, or through
     * getRoot_2, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only bind calls this constructor, and only after every lookup returned non-null, so an
     * instance built by bind has no null field.
     */
    private ActivityTrainLiveTrackerBinding(@NonNull LinearLayout rootView, @NonNull DisruptionAlertView avDisruption, @NonNull TPI18nButtonView btnNo, @NonNull TPI18nButtonView btnYes, @NonNull ImageView ivClose, @NonNull MultipleStatusView mMultipleStatusView, @NonNull SmartRefreshLayout mSmartRefreshLayout, @NonNull RelativeLayout rlFeedback, @NonNull RecyclerView rvSegment, @NonNull TextView tvDurationChange, @NonNull TPI18nTextView tvHelpful, @NonNull TextView tvStationDesc, @NonNull View viewBaseLine) {
        this.rootView = rootView;
        this.avDisruption = avDisruption;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivClose = ivClose;
        this.mMultipleStatusView = mMultipleStatusView;
        this.mSmartRefreshLayout = mSmartRefreshLayout;
        this.rlFeedback = rlFeedback;
        this.rvSegment = rvSegment;
        this.tvDurationChange = tvDurationChange;
        this.tvHelpful = tvHelpful;
        this.tvStationDesc = tvStationDesc;
        this.viewBaseLine = viewBaseLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80181);
        // The argument and type arrays are empty because getRoot takes no parameters. When the
        // proxy reports isSupported, its result replaces the stored root, and AppMethodBeat.o
        // still runs before the return to match the AppMethodBeat.i above.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18501, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80181);
            return view;
        }
        // Delegates to getRoot_2, so both accessors hand out the same rootView reference.
        LinearLayout root = getRoot_2();
        AppMethodBeat.o(80181);
        return root;
    }

    // Typed access to the root layout
    @NonNull
    public LinearLayout getRoot_2() {
        return this.rootView;
    }

    @NonNull
    public static ActivityTrainLiveTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80178);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 18498, new Class[]{LayoutInflater.class}, ActivityTrainLiveTrackerBinding.class);
        if (proxy.isSupported) {
            ActivityTrainLiveTrackerBinding binding = (ActivityTrainLiveTrackerBinding) proxy.result;
            AppMethodBeat.o(80178);
            return binding;
        }
        // A null parent with attach false yields a detached root with no parent-derived layout
        // parameters, which the caller has to place in a container itself.
        ActivityTrainLiveTrackerBinding inflate = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(80178);
        return inflate;
    }

    @NonNull
    public static ActivityTrainLiveTrackerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80179);
        // The boolean is boxed as a Byte (1 for true, 0 for false) while the declared parameter
        // type stays Boolean.TYPE, so the proxy sees the method's real signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 18499, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityTrainLiveTrackerBinding.class);
        if (proxy.isSupported) {
            ActivityTrainLiveTrackerBinding binding = (ActivityTrainLiveTrackerBinding) proxy.result;
            AppMethodBeat.o(80179);
            return binding;
        }
        // Passing parent with attachToRoot false lets LayoutInflater build layout parameters that
        // suit parent without adding the view yet.
        View root = inflater.inflate(R.layout.activity_train_live_tracker, parent, false);
        // Attaching is a separate step; when attachToParent is true, parent must be non-null, or
        // addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a missing child ID throws even though the root is already
        // attached to parent.
        ActivityTrainLiveTrackerBinding binding = bind(root);
        AppMethodBeat.o(80179);
        return binding;
    }

    @NonNull
    public static ActivityTrainLiveTrackerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80180);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 18500, new Class[]{View.class}, ActivityTrainLiveTrackerBinding.class);
        if (proxy.isSupported) {
            ActivityTrainLiveTrackerBinding activityTrainLiveTrackerBinding = (ActivityTrainLiveTrackerBinding) proxy.result;
            AppMethodBeat.o(80180);
            return activityTrainLiveTrackerBinding;
        }
        // i always holds the ID being looked up, so when a lookup returns null the exception below
        // names exactly that ID. For example, if btnNo is absent, i equals R.id.btnNo when control
        // falls out of the nested ifs.
        int i = R.id.avDisruption;
        DisruptionAlertView disruptionAlertView = (DisruptionAlertView) rootView.findViewById(i);
        if (disruptionAlertView != null) {
            i = R.id.btnNo;
            TPI18nButtonView tPI18nButtonView = (TPI18nButtonView) rootView.findViewById(i);
            if (tPI18nButtonView != null) {
                i = R.id.btnYes;
                TPI18nButtonView tPI18nButtonView2 = (TPI18nButtonView) rootView.findViewById(i);
                if (tPI18nButtonView2 != null) {
                    i = R.id.ivClose;
                    ImageView imageView = (ImageView) rootView.findViewById(i);
                    if (imageView != null) {
                        i = R.id.mMultipleStatusView;
                        MultipleStatusView multipleStatusView = (MultipleStatusView) rootView.findViewById(i);
                        if (multipleStatusView != null) {
                            i = R.id.mSmartRefreshLayout;
                            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(i);
                            if (smartRefreshLayout != null) {
                                i = R.id.rlFeedback;
                                RelativeLayout relativeLayout = (RelativeLayout) rootView.findViewById(i);
                                if (relativeLayout != null) {
                                    i = R.id.rvSegment;
                                    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(i);
                                    if (recyclerView != null) {
                                        i = R.id.tvDurationChange;
                                        TextView textView = (TextView) rootView.findViewById(i);
                                        if (textView != null) {
                                            i = R.id.tvHelpful;
                                            TPI18nTextView tPI18nTextView = (TPI18nTextView) rootView.findViewById(i);
                                            if (tPI18nTextView != null) {
                                                i = R.id.tvStationDesc;
                                                TextView textView2 = (TextView) rootView.findViewById(i);
                                                if (textView2 != null) {
                                                    i = R.id.view_baseLine;
                                                    // No cast is needed because the field is a plain
                                                    // View; note that the resource ID is view_baseLine
                                                    // while the field is viewBaseLine.
                                                    View baseLine = rootView.findViewById(i);
                                                    if (baseLine != null) {
                                                        // Casting rootView to LinearLayout throws
                                                        // ClassCastException if bind receives a root of
                                                        // another type. Likewise, each earlier cast requires
                                                        // the found view to match its field's type.
                                                        ActivityTrainLiveTrackerBinding activityTrainLiveTrackerBinding2 = new ActivityTrainLiveTrackerBinding((LinearLayout) rootView, disruptionAlertView, tPI18nButtonView, tPI18nButtonView2, imageView, multipleStatusView, smartRefreshLayout, relativeLayout, recyclerView, textView, tPI18nTextView, textView2, baseLine);
                                                        AppMethodBeat.o(80180);
                                                        return activityTrainLiveTrackerBinding2;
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
        // Reached only when some findViewById returned null. getResourceName turns the integer in
        // i into a readable resource name for the message, and AppMethodBeat.o is called before
        // the throw so entry and exit stay paired.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80180);
        throw exception;
    }
}
