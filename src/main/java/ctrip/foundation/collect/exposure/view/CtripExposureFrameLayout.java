/*
 * Each attach, detach, aggregated-visibility and window-focus event is passed, after FrameLayout's
 * own handling, to the single CtripExposureHandler made with this view. That handler decides when
 * exposure starts and ends. setExposureParams gives the handler its data: a null or
 * ICtripExposureParams provider is passed on as it is, and any other ExposureDataProvider is
 * wrapped in an adapter first.
 */
package ctrip.foundation.collect.exposure.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Map;

import ctrip.foundation.collect.exposure.CtripExposureHandler;
import ctrip.foundation.collect.exposure.ICtripExposureParams;
import exposure.ExposureDataProvider;

/**
 * A frame whose exposure (shown long enough, large enough) is reported with the params set on it.
 */
public class CtripExposureFrameLayout extends FrameLayout {

    /**
     * Made once per view and never replaced, so params set before the view is attached stay in
     * place.
     */
    private final CtripExposureHandler exposureHandler = new CtripExposureHandler(this);

    public CtripExposureFrameLayout(Context context) {
        super(context);
    }

    public CtripExposureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExposureParams(final ExposureDataProvider provider) {
        // Null is handed on as null rather than wrapped, so no adapter ever calls into a null
        // provider.
        if (provider == null || provider instanceof ICtripExposureParams) {
            exposureHandler.setExposureParams((ICtripExposureParams) provider);
            return;
        }
        // The adapter asks the provider on every call instead of copying its answers, so later
        // changes in what the provider returns are seen.
        exposureHandler.setExposureParams(new ICtripExposureParams() {
            @Override
            public String customKey() {
                return provider.customKey();
            }

            @Override
            public Map<String, ?> customExtData() {
                return provider.customExtData();
            }

            @Override
            public boolean ignoreExposure() {
                return provider.ignoreExposure();
            }

            @Override
            public long effectiveTimeLimit() {
                return provider.effectiveTimeLimit();
            }

            @Override
            public int effectiveExposureRatio() {
                return provider.effectiveExposureRatio();
            }

            @Override
            public String getCustomTargetPage() {
                return provider.getCustomTargetPage();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        // Each hook calls super first, so the handler sees the view after its own state has
        // changed.
        super.onAttachedToWindow();
        exposureHandler.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        exposureHandler.onDetachedFromWindow();
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        exposureHandler.onVisibilityAggregated(isVisible);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Focus changes go to the handler's onWindowFocusChangedHandle, not to a method of the
        // same name as this override.
        exposureHandler.onWindowFocusChangedHandle(hasWindowFocus);
    }
}
