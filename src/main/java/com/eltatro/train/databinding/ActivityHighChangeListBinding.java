/*
 * Holds typed references to the views of the activity_high_change_list layout, so callers can
 * reach them without their own findViewById calls. Both inflate overloads end in bind. bind looks
 * up sixteen child views by id under a RelativeLayout root and builds the immutable holder through
 * the private constructor. A missing view ends in a NullPointerException naming its id. bind, both
 * inflate overloads and getRoot first hand their call to PatchProxy.proxy and return its result
 * when it reports isSupported. Each of these four methods wraps every exit in a matching
 * AppMethodBeat.i/o pair with the same tag.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.eltatro.base.view.TPReminderView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityHighChangeListBinding implements ViewBinding {
    /**
     * Static and shared by every instance; it is passed to each of the four PatchProxy.proxy calls
     * in this class together with that method's own index.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Top-level view of the layout: the View given to bind, stored after a cast to RelativeLayout,
     * and returned by both getRoot and getRoot_2.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDiscount;

    @NonNull
    public final RelativeLayout layoutCardTip;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final LinearLayout layoutDate;

    @NonNull
    public final RelativeLayout layoutReminderView;

    @NonNull
    public final RelativeLayout layoutReminderView2;

    @NonNull
    public final LinearLayout llTopOutbound;

    @NonNull
    public final MultipleStatusView mMultipleStatusView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TPReminderView reminderView;

    @NonNull
    public final TPReminderView reminderView2;

    @NonNull
    public final RecyclerView trainListLv;

    @NonNull
    public final TextView tvCardTip;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvTopOutbound;

    @NonNull
    public final TextView tvTopfromtext;

    /**
     * Private, so instances come only from bind; it stores its arguments without checks and relies
     * on bind having already rejected any null view.
     */
    private ActivityHighChangeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDiscount,
            @NonNull RelativeLayout layoutCardTip, @NonNull LinearLayout layoutContent,
            @NonNull LinearLayout layoutDate, @NonNull RelativeLayout layoutReminderView,
            @NonNull RelativeLayout layoutReminderView2, @NonNull LinearLayout llTopOutbound,
            @NonNull MultipleStatusView mMultipleStatusView, @NonNull ProgressBar progressBar,
            @NonNull TPReminderView reminderView, @NonNull TPReminderView reminderView2,
            @NonNull RecyclerView trainListLv, @NonNull TextView tvCardTip, @NonNull TextView tvDate,
            @NonNull TextView tvTopOutbound, @NonNull TextView tvTopfromtext) {
        this.rootView = rootView;
        this.ivDiscount = ivDiscount;
        this.layoutCardTip = layoutCardTip;
        this.layoutContent = layoutContent;
        this.layoutDate = layoutDate;
        this.layoutReminderView = layoutReminderView;
        this.layoutReminderView2 = layoutReminderView2;
        this.llTopOutbound = llTopOutbound;
        this.mMultipleStatusView = mMultipleStatusView;
        this.progressBar = progressBar;
        this.reminderView = reminderView;
        this.reminderView2 = reminderView2;
        this.trainListLv = trainListLv;
        this.tvCardTip = tvCardTip;
        this.tvDate = tvDate;
        this.tvTopOutbound = tvTopOutbound;
        this.tvTopfromtext = tvTopfromtext;
    }

    /**
     * Looks up each required child under rootView in a fixed order and stops at the first one that
     * is absent. rootView must itself be a RelativeLayout, because it is cast to one when the
     * holder is built; any other root type fails with ClassCastException after all lookups
     * succeed.
     */
    @NonNull
    public static ActivityHighChangeListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80148);
        // When the proxy result reports isSupported, its result is returned instead of running the
        // lookups below, and AppMethodBeat.o is still called first so the i/o pair stays balanced.
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18468, new Class[]{View.class}, ActivityHighChangeListBinding.class);
        if (traceOperate.isSupported) {
            ActivityHighChangeListBinding traceReturn = (ActivityHighChangeListBinding) traceOperate.result;
            AppMethodBeat.o(80148);
            return traceReturn;
        }
        // id of the view currently being looked up, reported if it is missing
        int id;

        // Each failed lookup breaks out of this labelled block, which skips construction and lands
        // on the error path with id still holding the id that failed. For example, if iv_discount,
        // layout_card_tip and layout_content are found but layout_date is not, the break happens
        // with id equal to R.id.layout_date and the message names that resource.
        missingView:
        {
            id = R.id.iv_discount;
            ImageView ivDiscount = (ImageView) rootView.findViewById(id);
            if (ivDiscount == null) {
                break missingView;
            }

            id = R.id.layout_card_tip;
            RelativeLayout layoutCardTip = (RelativeLayout) rootView.findViewById(id);
            if (layoutCardTip == null) {
                break missingView;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = (LinearLayout) rootView.findViewById(id);
            if (layoutContent == null) {
                break missingView;
            }

            id = R.id.layout_date;
            LinearLayout layoutDate = (LinearLayout) rootView.findViewById(id);
            if (layoutDate == null) {
                break missingView;
            }

            id = R.id.layout_reminder_view;
            RelativeLayout layoutReminderView = (RelativeLayout) rootView.findViewById(id);
            if (layoutReminderView == null) {
                break missingView;
            }

            id = R.id.layout_reminder_view2;
            RelativeLayout layoutReminderView2 = (RelativeLayout) rootView.findViewById(id);
            if (layoutReminderView2 == null) {
                break missingView;
            }

            id = R.id.ll_top_outbound;
            LinearLayout llTopOutbound = (LinearLayout) rootView.findViewById(id);
            if (llTopOutbound == null) {
                break missingView;
            }

            id = R.id.mMultipleStatusView;
            MultipleStatusView mMultipleStatusView = (MultipleStatusView) rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingView;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
            if (progressBar == null) {
                break missingView;
            }

            id = R.id.reminder_view;
            TPReminderView reminderView = (TPReminderView) rootView.findViewById(id);
            if (reminderView == null) {
                break missingView;
            }

            id = R.id.reminder_view2;
            TPReminderView reminderView2 = (TPReminderView) rootView.findViewById(id);
            if (reminderView2 == null) {
                break missingView;
            }

            id = R.id.train_list_lv;
            RecyclerView trainListLv = (RecyclerView) rootView.findViewById(id);
            if (trainListLv == null) {
                break missingView;
            }

            id = R.id.tv_card_tip;
            TextView tvCardTip = (TextView) rootView.findViewById(id);
            if (tvCardTip == null) {
                break missingView;
            }

            id = R.id.tv_date;
            TextView tvDate = (TextView) rootView.findViewById(id);
            if (tvDate == null) {
                break missingView;
            }

            id = R.id.tv_top_outbound;
            TextView tvTopOutbound = (TextView) rootView.findViewById(id);
            if (tvTopOutbound == null) {
                break missingView;
            }

            id = R.id.tv_topfromtext;
            TextView tvTopfromtext = (TextView) rootView.findViewById(id);
            if (tvTopfromtext == null) {
                break missingView;
            }
            // Reached only when all sixteen lookups returned non-null views.
            ActivityHighChangeListBinding traceReturn = new ActivityHighChangeListBinding((RelativeLayout) rootView, ivDiscount, layoutCardTip, layoutContent, layoutDate, layoutReminderView, layoutReminderView2, llTopOutbound, mMultipleStatusView, progressBar, reminderView, reminderView2, trainListLv, tvCardTip, tvDate, tvTopOutbound, tvTopfromtext);
            AppMethodBeat.o(80148);
            return traceReturn;
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // the layout's id name rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        // The exit marker has to come before the throw, since nothing after the throw runs.
        AppMethodBeat.o(80148);
        throw exception;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no LayoutParams from a parent;
     * the work is delegated to the three-argument overload.
     */
    @NonNull
    public static ActivityHighChangeListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80146);
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18466, new Class[]{LayoutInflater.class}, ActivityHighChangeListBinding.class);
        if (traceOperate.isSupported) {
            ActivityHighChangeListBinding traceReturn = (ActivityHighChangeListBinding) traceOperate.result;
            AppMethodBeat.o(80146);
            return traceReturn;
        }
        ActivityHighChangeListBinding traceReturn = inflate(inflater, null, false);
        AppMethodBeat.o(80146);
        return traceReturn;
    }

    /**
     * Meets the ViewBinding contract by returning the same object as getRoot_2, widened to View,
     * unless the proxy supplies the result.
     */
    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80149);
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18469, new Class[0], View.class);
        if (traceOperate.isSupported) {
            View traceReturn = (View) traceOperate.result;
            AppMethodBeat.o(80149);
            return traceReturn;
        }
        RelativeLayout traceReturn = getRoot_2();
        AppMethodBeat.o(80149);
        return traceReturn;
    }

    /**
     * Always inflates with attachToRoot false and attaches the view itself afterwards, so bind
     * always receives the layout's own root rather than the parent. A non-null parent still lets
     * the inflater build the root's LayoutParams. Setting attachToParent to true requires a
     * non-null parent, because addView is called on it.
     */
    @NonNull
    public static ActivityHighChangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80147);
        // The boolean is boxed as a Byte of 1 or 0 for the proxy's argument array, while the Class
        // array still lists boolean.class.
        PatchProxyResult traceOperate = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 18467, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityHighChangeListBinding.class);
        if (traceOperate.isSupported) {
            ActivityHighChangeListBinding traceReturn = (ActivityHighChangeListBinding) traceOperate.result;
            AppMethodBeat.o(80147);
            return traceReturn;
        }
        View root = inflater.inflate(R.layout.activity_high_change_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind checks every required id again, so a layout that inflates but lacks one of them
        // fails here.
        ActivityHighChangeListBinding traceReturn = bind(root);
        AppMethodBeat.o(80147);
        return traceReturn;
    }

    /**
     * Typed accessor for the root, so callers can use RelativeLayout methods without a cast;
     * unlike getRoot, it is neither proxied nor traced.
     */
    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
