/*
 * Binds the activity_change_list layout to typed public fields: a RelativeLayout root holding
 * sixteen required views, such as a status container, a progress bar, a train list, two reminder
 * views with their own layouts, and several text and date views. Both inflate overloads route to
 * bind, which makes one findViewById call per field in declaration order and constructs the
 * binding only when all of them are found. On the first missing id it throws a
 * NullPointerException carrying that id's resource name. Every public method offers its call to
 * PatchProxy first and returns the patched result when it is supported. Each pairs AppMethodBeat.i
 * with an o call on every exit path.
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

public final class ActivityChangeListBinding implements ViewBinding {
    /**
     * Static redirect shared by this class's one instance method and its three static factories,
     * since each of them passes it to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Top element of the layout. bind casts the passed view to RelativeLayout, so changing the
     * layout's root type means changing this field, the constructor and getRoot_2 together.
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

    /**
     * These ids are separate from reminderView and reminderView2, and each of the four is looked
     * up and null-checked on its own.
     */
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
     * Seventeen positional parameters in field order. Many share a type (four TextViews, three
     * RelativeLayouts, three LinearLayouts, two TPReminderViews), so reordering the call in bind
     * compiles silently and wires the wrong views.
     */
    private ActivityChangeListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDiscount,
                                      @NonNull RelativeLayout layoutCardTip, @NonNull LinearLayout layoutContent,
                                      @NonNull LinearLayout layoutDate,
                                      @NonNull RelativeLayout layoutReminderView,
                                      @NonNull RelativeLayout layoutReminderView2,
                                      @NonNull LinearLayout llTopOutbound,
                                      @NonNull MultipleStatusView mMultipleStatusView,
                                      @NonNull ProgressBar progressBar, @NonNull TPReminderView reminderView,
                                      @NonNull TPReminderView reminderView2, @NonNull RecyclerView trainListLv,
                                      @NonNull TextView tvCardTip, @NonNull TextView tvDate,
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

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80129);
        // this and false mark an instance call; the static methods below pass null and true.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18449, new Class[0],
                View.class);
        if (result.isSupported) {
            View patched = (View) result.result;
            AppMethodBeat.o(80129);
            return patched;
        }
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80129);
        return root;
    }

    @NonNull
    public static ActivityChangeListBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80126);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 18446,
                new Class[]{LayoutInflater.class}, ActivityChangeListBinding.class);
        if (result.isSupported) {
            ActivityChangeListBinding patched = (ActivityChangeListBinding) result.result;
            AppMethodBeat.o(80126);
            return patched;
        }
        // With no parent, the root is returned unattached and without parent-derived layout
        // params.
        ActivityChangeListBinding binding = inflate(inflater, null, false);
        AppMethodBeat.o(80126);
        return binding;
    }

    @NonNull
    public static ActivityChangeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        AppMethodBeat.i(80127);
        // attachToParent travels boxed as a Byte of 1 or 0, while the type list keeps
        // boolean.class.
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 18447,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ActivityChangeListBinding.class);
        if (result.isSupported) {
            ActivityChangeListBinding patched = (ActivityChangeListBinding) result.result;
            AppMethodBeat.o(80127);
            return patched;
        }
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // attaching it. The addView that follows does the attaching, so attachToParent true needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.activity_change_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityChangeListBinding binding = bind(root);
        AppMethodBeat.o(80127);
        return binding;
    }

    @NonNull
    public static ActivityChangeListBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80128);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 18448,
                new Class[]{View.class}, ActivityChangeListBinding.class);
        if (result.isSupported) {
            ActivityChangeListBinding patched = (ActivityChangeListBinding) result.result;
            AppMethodBeat.o(80128);
            return patched;
        }
        // 'id' keeps the last looked-up id so a missing view can be named in the error.
        int id;
        // Each failed check breaks to the throw below; the only normal way out of the block is the
        // return after all sixteen lookups succeed.
        missingId: {
            // Order matters for the error. If iv_discount exists but layout_card_tip does not, id
            // holds R.id.layout_card_tip at the break, and that is the name reported, whatever
            // later ids are missing.
            id = R.id.iv_discount;
            ImageView ivDiscount = rootView.findViewById(id);
            if (ivDiscount == null) {
                break missingId;
            }

            id = R.id.layout_card_tip;
            RelativeLayout layoutCardTip = rootView.findViewById(id);
            if (layoutCardTip == null) {
                break missingId;
            }

            id = R.id.layout_content;
            LinearLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_date;
            LinearLayout layoutDate = rootView.findViewById(id);
            if (layoutDate == null) {
                break missingId;
            }

            id = R.id.layout_reminderView;
            RelativeLayout layoutReminderView = rootView.findViewById(id);
            if (layoutReminderView == null) {
                break missingId;
            }

            id = R.id.layout_reminderView2;
            RelativeLayout layoutReminderView2 = rootView.findViewById(id);
            if (layoutReminderView2 == null) {
                break missingId;
            }

            id = R.id.ll_top_outbound;
            LinearLayout llTopOutbound = rootView.findViewById(id);
            if (llTopOutbound == null) {
                break missingId;
            }

            id = R.id.m_MultipleStatusView;
            MultipleStatusView mMultipleStatusView = rootView.findViewById(id);
            if (mMultipleStatusView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = rootView.findViewById(id);
            if (progressBar == null) {
                break missingId;
            }

            // findViewById searches the root and its descendants, so each id here must occur
            // somewhere in the tree passed to bind.
            id = R.id.reminderView;
            TPReminderView reminderView = rootView.findViewById(id);
            if (reminderView == null) {
                break missingId;
            }

            id = R.id.reminderView2;
            TPReminderView reminderView2 = rootView.findViewById(id);
            if (reminderView2 == null) {
                break missingId;
            }

            id = R.id.trainListLv;
            RecyclerView trainListLv = rootView.findViewById(id);
            if (trainListLv == null) {
                break missingId;
            }

            id = R.id.tv_card_tip;
            TextView tvCardTip = rootView.findViewById(id);
            if (tvCardTip == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_top_outbound;
            TextView tvTopOutbound = rootView.findViewById(id);
            if (tvTopOutbound == null) {
                break missingId;
            }

            id = R.id.tv_topfromtext;
            TextView tvTopfromtext = rootView.findViewById(id);
            if (tvTopfromtext == null) {
                break missingId;
            }

            // Reached only when all sixteen views are non-null. A root that is not a
            // RelativeLayout fails in this cast with a ClassCastException instead of the
            // missing-view error.
            ActivityChangeListBinding binding = new ActivityChangeListBinding((RelativeLayout) rootView, ivDiscount,
                    layoutCardTip, layoutContent, layoutDate, layoutReminderView, layoutReminderView2, llTopOutbound,
                    mMultipleStatusView, progressBar, reminderView, reminderView2, trainListLv, tvCardTip, tvDate,
                    tvTopOutbound, tvTopfromtext);
            AppMethodBeat.o(80128);
            return binding;
        }
        // Turns id into its full resource name for the message. The exit marker is recorded before
        // the throw, which keeps the i/o pair balanced on the failure path too.
        String missingId = rootView.getResources().getResourceName(id);
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(missingId));
        AppMethodBeat.o(80128);
        throw exception;
    }

    @NonNull
    public RelativeLayout getRoot_2() {
        return rootView;
    }
}
