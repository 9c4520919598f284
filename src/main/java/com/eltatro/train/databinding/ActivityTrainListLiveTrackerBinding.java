/*
 * Holds typed references to nineteen child views of an inflated LinearLayout root, each in a final
 * field. The one-argument inflate delegates with no parent to the three-argument inflate. That
 * method inflates a layout resource, attaches it if asked, and passes the root to bind. bind looks
 * up all nineteen ids in a fixed order and either constructs the object or throws
 * NullPointerException naming the first id not found. Each public method except getRootLayout
 * first offers its call to PatchProxy.proxy and returns the patched value when isSupported is set.
 * AppMethodBeat.i and o marks bracket every path through those methods.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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
import com.eltatro.base.view.uiview.TPPriceView;
import com.eltatro.train.R;
import com.eltatro.train.business.uk.view.TPLiveTrackerAlertView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTrainListLiveTrackerBinding implements ViewBinding {
    /**
     * Static redirect handle passed to every PatchProxy.proxy call here, for the instance getRoot
     * and the static factories alike.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by both getRoot and getRootLayout; it is the view given to bind, cast to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TPLiveTrackerAlertView alertView;

    @NonNull
    public final TPI18nButtonView btnNo;

    @NonNull
    public final TPI18nButtonView btnYes;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final LinearLayout layoutTop;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final TPPriceView priceView;

    @NonNull
    public final RelativeLayout rlFeedback;

    @NonNull
    public final RelativeLayout rlRefresh;

    @NonNull
    public final RecyclerView rvSegment;

    @NonNull
    public final TPI18nTextView tvDate;

    @NonNull
    public final TPI18nTextView tvDurationChange;

    @NonNull
    public final TPI18nTextView tvHelpful;

    @NonNull
    public final TPI18nTextView tvStationDesc;

    @NonNull
    public final TPI18nTextView tvTime;

    @NonNull
    public final TPI18nTextView tvTitle;

    /**
     * viewBaseLine and viewLine are typed only as View, so bind accepts any view class under their
     * ids.
     */
    @NonNull
    public final View viewBaseLine;

    @NonNull
    public final View viewLine;

    /**
     * Parameter order matches the field order and the lookup order in bind. Adding a view means
     * changing the field, this parameter list, the lookup and the constructor call in bind
     * together.
     */
    private ActivityTrainListLiveTrackerBinding(@NonNull LinearLayout rootView,
            @NonNull TPLiveTrackerAlertView alertView, @NonNull TPI18nButtonView btnNo,
            @NonNull TPI18nButtonView btnYes, @NonNull ImageView ivBack, @NonNull ImageView ivClose,
            @NonNull LinearLayout layoutTop, @NonNull MultipleStatusView mMultipleStatusView,
            @NonNull TPPriceView priceView, @NonNull RelativeLayout rlFeedback,
            @NonNull RelativeLayout rlRefresh, @NonNull RecyclerView rvSegment,
            @NonNull TPI18nTextView tvDate, @NonNull TPI18nTextView tvDurationChange,
            @NonNull TPI18nTextView tvHelpful, @NonNull TPI18nTextView tvStationDesc,
            @NonNull TPI18nTextView tvTime, @NonNull TPI18nTextView tvTitle,
            @NonNull View viewBaseLine, @NonNull View viewLine) {
        this.rootView = rootView;
        this.alertView = alertView;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.layoutTop = layoutTop;
        this.mMultipleStatusView = mMultipleStatusView;
        this.priceView = priceView;
        this.rlFeedback = rlFeedback;
        this.rlRefresh = rlRefresh;
        this.rvSegment = rvSegment;
        this.tvDate = tvDate;
        this.tvDurationChange = tvDurationChange;
        this.tvHelpful = tvHelpful;
        this.tvStationDesc = tvStationDesc;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewBaseLine = viewBaseLine;
        this.viewLine = viewLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80177);
        // Instance call: passes this as the target and false for the static flag; the static
        // methods below pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18497,
                new Class[0], View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80177);
            return patched;
        }
        // Returns the stored root LinearLayout, widened to View for the ViewBinding contract.
        LinearLayout root = getRootLayout();
        AppMethodBeat.o(80177);
        return root;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ActivityTrainListLiveTrackerBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80174);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18494,
                new Class[]{LayoutInflater.class}, ActivityTrainListLiveTrackerBinding.class);
        if (result.isSupported) {
            ActivityTrainListLiveTrackerBinding patched = (ActivityTrainListLiveTrackerBinding) result.result;
            AppMethodBeat.o(80174);
            return patched;
        }
        // A null parent and false mean no layout params come from a parent and nothing is
        // attached; the caller adds the root itself.
        ActivityTrainListLiveTrackerBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80174);
        return binding;
    }

    @NonNull
    public static ActivityTrainListLiveTrackerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80175);
        // attachToParent is boxed as a Byte of 1 or 0 for the Object[] array, while its Class[]
        // entry is boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18495,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ActivityTrainListLiveTrackerBinding.class);
        if (result.isSupported) {
            ActivityTrainListLiveTrackerBinding patched = (ActivityTrainListLiveTrackerBinding) result.result;
            AppMethodBeat.o(80175);
            return patched;
        }
        // The inflater never attaches, so it returns the layout root itself. Attaching is done by
        // hand below, and it requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(2131427425, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind both validates and wraps the root, so a layout missing any of the nineteen ids
        // fails here rather than later at first use.
        ActivityTrainListLiveTrackerBinding binding = bind(root);
        AppMethodBeat.o(80175);
        return binding;
    }

    @NonNull
    public static ActivityTrainListLiveTrackerBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80176);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18496,
                new Class[]{View.class}, ActivityTrainListLiveTrackerBinding.class);
        if (result.isSupported) {
            ActivityTrainListLiveTrackerBinding patched = (ActivityTrainListLiveTrackerBinding) result.result;
            AppMethodBeat.o(80176);
            return patched;
        }
        // id is overwritten before each lookup, so after a break it holds exactly the id that came
        // back null.
        int id;
        missingId: {
            // Lookups stop at the first null. For example, if alertView, btnNo and btnYes are
            // found but iv_back is not, the remaining fifteen lookups are skipped and the message
            // names R.id.iv_back.
            id = R.id.alertView;
            // findViewById is generic, so assigning its result to a specific type casts it; a view
            // of another class under this id throws ClassCastException rather than taking the
            // missing-view path.
            TPLiveTrackerAlertView alertView = rootView.findViewById(id);
            if (alertView == null) {
                break missingId;
            }

            id = R.id.btnNo;
            TPI18nButtonView btnNo = rootView.findViewById(id);
            if (btnNo == null) {
                break missingId;
            }

            id = R.id.btnYes;
            TPI18nButtonView btnYes = rootView.findViewById(id);
            if (btnYes == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_top;
            // This nested LinearLayout is looked up like any other child and is separate from the
            // root LinearLayout.
            LinearLayout layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }

            id = R.id.mMultipleStatusView;
            MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.priceView;
            TPPriceView priceView = rootView.findViewById(id);
            if (priceView == null) {
                break missingId;
            }

            id = R.id.rlFeedback;
            RelativeLayout rlFeedback = rootView.findViewById(id);
            if (rlFeedback == null) {
                break missingId;
            }

            id = R.id.rlRefresh;
            RelativeLayout rlRefresh = rootView.findViewById(id);
            if (rlRefresh == null) {
                break missingId;
            }

            id = R.id.rvSegment;
            RecyclerView rvSegment = rootView.findViewById(id);
            if (rvSegment == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TPI18nTextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvDurationChange;
            TPI18nTextView tvDurationChange = rootView.findViewById(id);
            if (tvDurationChange == null) {
                break missingId;
            }

            id = R.id.tvHelpful;
            TPI18nTextView tvHelpful = rootView.findViewById(id);
            if (tvHelpful == null) {
                break missingId;
            }

            id = R.id.tvStationDesc;
            TPI18nTextView tvStationDesc = rootView.findViewById(id);
            if (tvStationDesc == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TPI18nTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TPI18nTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewBaseLine;
            View viewBaseLine = rootView.findViewById(id);
            if (viewBaseLine == null) {
                break missingId;
            }

            id = R.id.viewLine;
            View viewLine = rootView.findViewById(id);
            if (viewLine == null) {
                break missingId;
            }

            // Reached only when all nineteen lookups are non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            ActivityTrainListLiveTrackerBinding binding = new ActivityTrainListLiveTrackerBinding(
                    (LinearLayout) rootView, alertView,
                    btnNo, btnYes, ivBack, ivClose, layoutTop, mMultipleStatusView, priceView,
                    rlFeedback, rlRefresh, rvSegment, tvDate, tvDurationChange, tvHelpful,
                    tvStationDesc, tvTime, tvTitle, viewBaseLine, viewLine);
            AppMethodBeat.o(80176);
            return binding;
        }
        // Entered only by a break; getResourceName turns the failing id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException e = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // Closing the mark before the throw keeps AppMethodBeat.i and o paired on the failure path
        // too.
        AppMethodBeat.o(80176);
        throw e;
    }
}
