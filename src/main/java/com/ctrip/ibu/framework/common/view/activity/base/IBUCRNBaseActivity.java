/*
 * React Native host activity that picks window animations from the CRN URL in its launch intent
 * and from the right-to-left flag. onCreate parses mCRNURL before anything else so that
 * applyEnterTransition can read it, and finish reuses the same URL in applyExitTransitionNew.
 * Touch events are published through a LiveData before normal dispatch, and activity results are
 * also forwarded to the Google Wallet helper.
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

import com.ctrip.ibu.framework.common.rtl.IBURtlManager;
import com.ctrip.ibu.framework.common.util.AppConfigurationManager;
import com.ctrip.ibu.framework.common.wallet.google.GoogleWalletApi;
import com.eltatro.train.R;

import ctrip.android.reactnative.CRNBaseActivity;
import ctrip.android.reactnative.utils.RNUtils;

public class IBUCRNBaseActivity extends CRNBaseActivity {

    /**
     * Fallback slide used when neither disabled animation nor a bottom slide applies; in RTL mode
     * the page enters from the left instead of the right.
     */
    private void applyHorizontalEnterTransition() {
        if (IBURtlManager.getInstance().isRtlOpen()) {
            overridePendingTransition(R.anim.common_rtl_in_from_left, R.anim.common_rtl_out_to_right);
        } else {
            overridePendingTransition(R.anim.common_in_from_right, R.anim.common_out_to_left);
        }
    }

    /**
     * In RTL mode both sides mirror the enter slide; otherwise the page underneath gets no
     * animation (0) while this one slides out to the right.
     */
    private void applyHorizontalExitTransition() {
        if (IBURtlManager.getInstance().isRtlOpen()) {
            overridePendingTransition(R.anim.common_rtl_in_from_right, R.anim.common_rtl_out_to_left);
        } else {
            overridePendingTransition(0, R.anim.common_out_to_right);
        }
    }

    /**
     * Precedence is disableAnimation, then bottom slide, then horizontal; passing 0 for both
     * resources turns the transition off, and a null URL falls back to horizontal.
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
     * Same precedence as on enter, so a page opened from the bottom slides back down while the
     * page below fades in.
     */
    public void applyExitTransitionNew() {
        if (mCRNURL != null) {
            if (mCRNURL.disableAnimation()) {
                overridePendingTransition(0, 0);
            } else if (mCRNURL.isSlidingFromBottom()) {
                overridePendingTransition(R.anim.fade_in, R.anim.out_to_bottom);
            } else {
                applyHorizontalExitTransition();
            }
        } else {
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
     * Receives every event seen by dispatchTouchEvent, down or not; setValue must run on the main
     * thread, which is where touch dispatch happens.
     */
    public final MutableLiveData<MotionEvent> crnActivityV1TouchEventLiveData = new MutableLiveData<>();

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            crnActivityV1TouchEventLiveData.setValue(ev);
        } else {
            crnActivityV1TouchEventLiveData.setValue(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Parsed first because applyEnterTransition falls back to the horizontal slide on a null
        // URL; both run before super.onCreate.
        mCRNURL = RNUtils.getCRNURLFromIntent(getIntent());
        applyEnterTransition();
        super.onCreate(savedInstanceState);
        isSlideSwitch = false;
        // When the status bar is not transparent, a throwaway AppCompatDelegate with no-op
        // callbacks applies the day/night mode and the bar gets a fixed colour.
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
    public void finish() {
        super.finish();
        // Runs after super.finish() because overridePendingTransition applies to the transition
        // that finish starts.
        applyExitTransitionNew();
    }

    /**
     * Drag-back toggling is ignored.
     */
    @Override
    public void setDragBackEnable(boolean isEnable) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GoogleWalletApi.Companion.onActivityResult(requestCode, resultCode, data);
    }
}
