/*
 * Second React Native host activity with the same URL-driven enter animations, touch LiveData and
 * wallet forwarding as IBUCRNBaseActivity, plus a TripTransitionManager singleton for custom
 * transitions. onCreate first ensures app start-up tasks are complete, then parses mCRNURL,
 * applies the enter animation and has the manager configure itself for this page.
 * reactViewDisplayed later tells the manager to run its animation. finish is routed entirely
 * through applyExitTransitionNew, which decides whether the activity closes now or leaves exit to
 * the manager.
 */
package com.ctrip.ibu.framework.common.view.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatCallback;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.view.ActionMode;
import androidx.lifecycle.MutableLiveData;

import com.ctrip.ibu.framework.common.AppInitCountDownManager;
import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.ctrip.ibu.framework.common.util.AppConfigurationManager;
import com.ctrip.ibu.framework.common.view.activity.base.anim.TripTransitionManager;
import com.ctrip.ibu.framework.common.wallet.google.GoogleWalletApi;
import com.eltatro.train.R;

import ctrip.android.reactnative.preloadv2.CRNBaseActivityV2;
import ctrip.android.reactnative.utils.RNUtils;

public class IBUCRNBaseActivityV2 extends CRNBaseActivityV2 {

    /**
     * Same RTL-aware horizontal pairs as in IBUCRNBaseActivity; the exit pair gives the page
     * underneath no animation outside RTL.
     */
    private void applyHorizontalEnterTransition() {
        if (IBURtlManager.getInstance().isRtlOpen()) {
            overridePendingTransition(R.anim.common_rtl_in_from_left, R.anim.common_rtl_out_to_right);
        } else {
            overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
        }
    }

    private void applyHorizontalExitTransition() {
        if (IBURtlManager.getInstance().isRtlOpen()) {
            overridePendingTransition(R.anim.common_rtl_in_from_right, R.anim.common_rtl_out_to_left);
        } else {
            overridePendingTransition(0, R.anim.common_out_to_right);
        }
    }

    /**
     * Precedence is disableAnimation, then bottom slide, then horizontal; a null URL gets the
     * horizontal slide.
     */
    public void applyEnterTransition() {
        if (mCRNURL != null) {
            if (mCRNURL.disableAnimation()) {
                overridePendingTransition(0, 0);
            } else if (mCRNURL.isSlidingFromBottom()) {
                overridePendingTransition(R.anim.common_in_from_bottom, R.anim.common_fade_out);
            } else {
                applyHorizontalEnterTransition();
            }
        } else {
            applyHorizontalEnterTransition();
        }
    }

    @Deprecated
    public void applyExitTransition() {
        if (IBURtlManager.getInstance().isRtlOpen()) {
            overridePendingTransition(R.anim.common_empty_anim, R.anim.common_rtl_out_to_left);
        }
    }

    /**
     * Reached from finish(), which never calls super.finish() itself, so each path here must
     * either close the activity or leave closing to TripTransitionManager. For URLs the manager
     * animates, a set finished flag is reset and the activity closes at once; when the flag is not
     * set, exitImmediately is asked to exit and super.finish() is not called in this pass.
     */
    public void applyExitTransitionNew() {
        if (mCRNURL != null) {
            if (TripTransitionManager.getInstance().useTransitionAnim(mCRNURL)) {
                if (TripTransitionManager.getInstance().isFinished()) {
                    TripTransitionManager.getInstance().resetFinish();
                    super.finish();
                } else {
                    TripTransitionManager.getInstance().exitImmediately(this, mCRNURL);
                }
            } else {
                // Without manager animation, finish comes first and the pending transition is
                // overridden afterwards, with the same precedence as on enter.
                super.finish();
                if (mCRNURL.disableAnimation()) {
                    overridePendingTransition(0, 0);
                } else if (mCRNURL.isSlidingFromBottom()) {
                    overridePendingTransition(R.anim.fade_in, R.anim.out_to_bottom);
                } else {
                    applyHorizontalExitTransition();
                }
            }
        } else {
            // No URL: close with the horizontal exit.
            super.finish();
            applyHorizontalExitTransition();
        }
    }

    @Deprecated
    public void applyRtlTransition() {
        if (IBURtlManager.getInstance().isRtlOpen()) {
            overridePendingTransition(R.anim.common_rtl_in_from_left, R.anim.common_empty_anim);
        }
    }

    /**
     * Fed with every touch event before normal dispatch, as in IBUCRNBaseActivity.
     */
    public final MutableLiveData<MotionEvent> crnActivityV2TouchEventLiveData = new MutableLiveData<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            crnActivityV2TouchEventLiveData.setValue(ev);
        } else {
            crnActivityV2TouchEventLiveData.setValue(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before intent parsing or any superclass setup, so none of it runs until app
        // start-up tasks are ensured complete.
        AppInitCountDownManager.get().ensureAllTaskCompleteBeforeActivityOnCreate();
        // Must precede applyEnterTransition, which falls back to the horizontal slide when the URL
        // is null.
        mCRNURL = RNUtils.getCRNURLFromIntent(getIntent());
        applyEnterTransition();
        super.onCreate(savedInstanceState);
        // The manager is configured only after the superclass has set up the activity, and it uses
        // the URL parsed above.
        TripTransitionManager.getInstance().configTransition(this, mCRNURL);
        isSlideSwitch = false;
        if (!useTransparentStatusBar()) {
            AppCompatDelegate.create(this, new AppCompatCallback() {
                @Override
                public void onSupportActionModeStarted(ActionMode mode) {

                }

                @Override
                public void onSupportActionModeFinished(ActionMode mode) {

                }

                @Nullable
                @Override
                public ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback) {
                    return null;
                }
            }).applyDayNight();
            getWindow().setStatusBarColor(getResources().getColor(R.color.crn_color_status_bar_30));
        }


        AppConfigurationManager.updateConfiguration(this);

    }

    @Override
    public void reactViewDisplayed() {
        super.reactViewDisplayed();
        //页面展示完再执行动画
        TripTransitionManager.getInstance().executeAnimImmediately(this);
    }

    @Override
    public void finish() {
        // Replaces the default finish entirely; applyExitTransitionNew decides when super.finish()
        // actually runs.
        applyExitTransitionNew();
    }

    @Override
    public void setDragBackEnable(boolean isEnable) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GoogleWalletApi.Companion.onActivityResult(requestCode, resultCode, data);
    }
}
