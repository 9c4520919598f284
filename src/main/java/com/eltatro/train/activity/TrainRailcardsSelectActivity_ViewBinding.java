/*
 * Binds the views of the railcard selection screen to fields of the activity and clears them
 * again. The constructor looks up each required view under the source view, casts it and stores it
 * in the matching field of the target. The cancel text view also gets a debounced click listener
 * that forwards to the activity's onViewClicked. unbind nulls every bound field and detaches that
 * listener, and a second call throws, so it must run once after construction.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.common.business.garvoria.view.sidebar.IndexBar;
import com.eltatro.bus.view.sidebar.SideBar;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TrainRailcardsSelectActivity_ViewBinding implements Unbinder {
    private TrainRailcardsSelectActivity target;
    /**
     * Kept so unbind can still reach the cancel view and remove its listener after the activity's
     * tvCancel field has been nulled.
     */
    private View tvCancelClickView;

    @UiThread
    public TrainRailcardsSelectActivity_ViewBinding(TrainRailcardsSelectActivity
                                                            target) {
        // Uses the window's decor view as the lookup root, so every id below must exist in the
        // activity's content hierarchy; Utils.findRequiredView throws when one is missing, naming
        // the field in the message.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TrainRailcardsSelectActivity_ViewBinding(final TrainRailcardsSelectActivity
                                                            target, View source) {
        this.target = target;

        View view;

        target.mSmartRefreshLayout = Utils.findRequiredViewAsType
                (source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);

        target.mMultipleStatusView = Utils.findRequiredViewAsType
                (source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);

        target.etSearchGarvoria = Utils.findRequiredViewAsType
                (source, R.id.et_search_garvoria, "field 'etSearchGarvoria'", EditText.class);

        // Looked up as a plain View first because the same view serves both the tvCancel field and
        // the click listener; the description names both for the error message.
        view = Utils.findRequiredView
                (source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");

        target.tvCancel = Utils.castView(view, R.id
                .tv_cancel, "field 'tvCancel'", TextView.class);

        tvCancelClickView = view;

        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // When getInterface returns a handler for this key and index, the click goes to
                // its accessFunc with the clicked view and the activity method is skipped;
                // otherwise control falls through.
                if (ASMUtils.getInterface("73e251f372b36ab86d818778639285a7", 1) != null) {
                    ASMUtils.getInterface("73e251f372b36ab86d818778639285a7", 1).accessFunc(1,
                            new Object[]{clickedView}, this);
                    return;
                }
                target.onViewClicked(clickedView);
            }
        });

        target.rvSearchResults = Utils.findRequiredViewAsType
                (source, R.id.rv_search_results, "field 'rvSearchResults'", RecyclerView.class);

        target.rvAllRailcards = Utils.findRequiredViewAsType
                (source, R.id.rv_all_railcards, "field 'rvAllRailcards'", RecyclerView.class);

        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);

        target.indexBar = Utils.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", IndexBar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Same check: a non-null handler takes over the whole unbind, and none of the clearing
        // below runs.
        if (ASMUtils.getInterface("75b4bc39aebebc3bfe35b5eb125156a5", 1) != null) {
            ASMUtils.getInterface("75b4bc39aebebc3bfe35b5eb125156a5", 1).accessFunc(1,
                    new Object[0], this);
            return;
        }
        TrainRailcardsSelectActivity target = this.target;
        // Reading target once and nulling this.target right after makes any second unbind fail
        // here instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.etSearchGarvoria = null;
        target.tvCancel = null;
        target.rvSearchResults = null;
        target.rvAllRailcards = null;
        target.sideBar = null;
        target.indexBar = null;

        // The listener captures target, so removing it stops later clicks from calling into the
        // activity after unbinding.
        tvCancelClickView.setOnClickListener(null);
        tvCancelClickView = null;
    }
}
