package ctrip.android.reactnative;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Callback;

import ctrip.android.basebusiness.activity.CtripBaseActivity;
import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.events.ToggleUrlCallbackEvent;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.android.reactnative.views.CRNContainerLayout;

/**
 * The activity of a hybrid page: its intent carries the page's CRNURL, its layout is the one the
 * app's CRN UI config names, inside a CRNContainerLayout, and a CRNBaseFragment in it hosts the page.
 */
public class CRNBaseActivity extends CtripBaseActivity {

    private static final String FRAGMENT_TAG = "CRNBaseFragment";

    protected CRNURL mCRNURL;
    protected CRNContainerLayout mCRNContainerLayout;
    protected boolean mLoadContainerError;
    protected CRNActivityShadow crnActivityShadow;
    /** Whether the page may be closed by dragging it back (swipe back). */
    protected boolean isSlideSwitch = true;
    private CRNBaseFragment mCRNBaseFragment;
    private Callback mOpenURLCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCRNURL == null) {
            mCRNURL = RNUtils.getCRNURLFromIntent(getIntent());
        }
        crnActivityShadow = CRNConfig.getContextConfig().getCRNActivityShadow();
        mCRNContainerLayout = new CRNContainerLayout(this);
        int layoutResId = CRNConfig.getUIConfig().getCRNActivityLayoutResId();
        if (layoutResId != 0) {
            getLayoutInflater().inflate(layoutResId, mCRNContainerLayout, true);
        }
        setContentView(mCRNContainerLayout);
        mLoadContainerError = mCRNURL == null || TextUtils.isEmpty(mCRNURL.getUrl());
        loadComponentViews();
    }

    /** Puts the page's fragment in the layout's fragment view (or in the container). */
    protected void loadComponentViews() {
        if (mLoadContainerError) {
            return;
        }
        View fragmentView = findViewById(R.id.rnFragmentView);
        int containerId;
        if (fragmentView instanceof ViewGroup) {
            containerId = fragmentView.getId();
        } else {
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            mCRNContainerLayout.addView(frame, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            containerId = frame.getId();
        }
        mCRNBaseFragment = (CRNBaseFragment) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        if (mCRNBaseFragment == null) {
            mCRNBaseFragment = createCRNBaseFragment();
            Bundle arguments = new Bundle();
            arguments.putString(CRNBaseFragment.CRNURL_KEY, mCRNURL.getUrl());
            mCRNBaseFragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(containerId, mCRNBaseFragment, FRAGMENT_TAG)
                    .commitNowAllowingStateLoss();
        }
    }

    protected CRNBaseFragment createCRNBaseFragment() {
        return new CRNBaseFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (crnActivityShadow != null) {
            crnActivityShadow.onResume(this);
        }
        // Back from a page that this one opened: the callback it left for that URL is answered.
        if (mOpenURLCallback != null) {
            Callback callback = mOpenURLCallback;
            mOpenURLCallback = null;
            CtripEventBus.post(new ToggleUrlCallbackEvent(callback));
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (crnActivityShadow != null) {
            crnActivityShadow.onWindowFocusChanged(this, hasFocus);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (crnActivityShadow != null) {
            crnActivityShadow.onActivityResult(this, requestCode, resultCode, data);
        }
    }

    /** A page with a transparent background draws under the status bar. */
    public boolean useTransparentStatusBar() {
        return mCRNURL != null && mCRNURL.needTransparentBackground();
    }

    public void setDragBackEnable(boolean isEnable) {
        isSlideSwitch = isEnable;
    }

    /** Called once the page's React view is on screen; subclasses run what waits for it. */
    public void reactViewDisplayed() {
    }

    public CRNBaseFragment getCRNBaseFragment() {
        return mCRNBaseFragment;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mCRNBaseFragment != null ? mCRNBaseFragment.getReactInstanceManager() : null;
    }

    public CRNURL getCRNURL() {
        return mCRNURL;
    }

    public void setOpenURLCallback(Callback openURLCallback) {
        mOpenURLCallback = openURLCallback;
    }

    /** No pre-render delay unless the page pre-renders. */
    public long getPreRenderDelayMS() {
        return -1;
    }

    public long getRealPreRenderDelayMS() {
        return -1;
    }
}
