/*
 * Hosts a full-size loading view and an optional error view in one frame, switches which one is
 * shown, and measures how long loading stays on screen. The constructors settle the layout
 * resource ids, from XML attributes and possibly from the H5Registry delegate, and then call
 * setUpPartProcessLayout to inflate and attach the loading child. showLoading and showError swap
 * which child is VISIBLE and on top, while hideLoading and hideError only set their child GONE.
 * recordLoadingStart and reportLoadingDuration share loadingStartTime: the start is stamped when
 * loading is first seen visible. The span is written to the activity's page watch entry once
 * loading is no longer showing.
 */
package ctrip.android.view.loading;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.apm.uiwatch.WatchEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.basebusiness.ui.vacantstate.CtripEmptyStateView;
import ctrip.android.basebusiness.ui.vacantstate.EmptyStateViewType;
import ctrip.android.view.h5v2.H5Registry;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.NetworkStateUtil;

import h5container.ContainerProvider;

public class CtripLoadingLayout extends FrameLayout {
    /**
     * Patch slot passed to every PatchProxy.proxy call in this class; when a patch reports
     * isSupported, the method returns early, or returns the patch result, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout inflated as the loading child. It defaults to the common list loading indicator and
     * can be replaced by an XML attribute or by the registry delegate.
     */
    private int loadingLayoutRes;

    /**
     * Layout for the error child. It stays 0 unless XML or the registry sets it, and showErrorInfo
     * builds nothing while it is 0 or below.
     */
    private int errorLayoutRes;

    /**
     * Retry callback for both error styles. It is wired only if set before showErrorInfo inflates
     * the error view; after that, the wrappers read this field at click time.
     */
    private View.OnClickListener refreshClickListener;

    /**
     * Inflated loading child; null if inflation failed or returned nothing, which is why every
     * user checks it for null first.
     */
    public View loadingLayout;

    /**
     * Error child, inflated anew on each successful showErrorInfo call after the previous instance
     * is removed from the frame.
     */
    protected View errorLayout;

    private TextView tipsText;

    private TextView refreshButton;

    private TextView errorText;

    /**
     * Secondary loading caption, capped to a share of the screen width and kept GONE until
     * setTipsDescript shows it.
     */
    private TextView tipsDescriptText;

    private ImageView loadingBackImage;

    /**
     * Chooses how showErrorInfo fills the error view: the empty-state widget when true, the plain
     * refresh button and error text when false.
     */
    private boolean showEmptyStateView;

    // Moment the loading view was first seen visible; 0 while not measured
    private long loadingStartTime;

    /**
     * Code-only constructor: it uses the default loading layout, reads no attributes, applies no
     * registry override and leaves errorLayoutRes at 0, so showErrorInfo builds no error view.
     */
    public CtripLoadingLayout(Context context) {
        super(context);
        this.showEmptyStateView = false;
        this.loadingLayoutRes = R.layout.common_list_view_loading_indicator;
        setUpPartProcessLayout();
    }

    /**
     * Stamps the start only once. The first call that finds both this layout and the loading view
     * VISIBLE wins, and nothing here resets it to 0, so later calls never move it.
     */
    private void recordLoadingStart() {
        View view;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52753, new Class[0]).isSupported) {
            return;
        }
        // The frame itself must be VISIBLE too, so a loading child shown inside a hidden frame is
        // not timed until onVisibilityChanged or showLoading later finds both visible.
        if (this.loadingStartTime == 0 && getVisibility() == View.VISIBLE && (view = this.loadingLayout) != null && view.getVisibility() == View.VISIBLE) {
            this.loadingStartTime = System.currentTimeMillis();
        }
    }

    // Hands the measured loading time to the page watch once the loading view is gone
    private void reportLoadingDuration() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52754, new Class[0]).isSupported) {
            return;
        }
        // A context that is not itself an Activity skips reporting, because the watch entry is
        // looked up per Activity.
        Activity context = getContext() instanceof Activity ? (Activity) getContext() : null;
        if (this.loadingStartTime > 0 && context != null) {
            // While the frame and the loading child are both still VISIBLE the span has not ended,
            // so nothing is written; either one being non-VISIBLE counts as the end.
            if (getVisibility() == View.VISIBLE) {
                View view = this.loadingLayout;
                if (view != null && view.getVisibility() == View.VISIBLE) {
                    return;
                }
            }
            WatchEntry watchEntry = CTUIWatch.getInstance().getWatchEntry(context);
            // Writes only for "Native" pages whose start and end are both still unset, so the
            // first report wins. Example: start stamped at 1000 and loading hidden at 2400 gives
            // start 1000 and end 2400 on the entry; a later report sees end > 0 and skips.
            if (watchEntry != null && watchEntry.getPageType() != null && watchEntry.getPageType().equals("Native") && watchEntry.bbzPageStartLoadingTime() <= 0 && watchEntry.bbzPageEndLoadingTime() <= 0) {
                watchEntry.setBbzPageStartLoadingTime(this.loadingStartTime);
                watchEntry.setBbzPageEndLoadingTime(System.currentTimeMillis());
            }
        }
    }

    /**
     * Fills the empty-state widget inside a freshly inflated error layout with three things: the
     * no-network style when the network check fails, a retry button tied to refreshClickListener,
     * and the response's error text as sub text. It returns early when there is no error layout.
     */
    private void setUpEmptyStateView(ResponseModel responseModel) {
        if (PatchProxy.proxy(new Object[]{responseModel}, this, changeQuickRedirect, false, 52752, new Class[]{ResponseModel.class}).isSupported || this.errorLayout == null) {
            return;
        }
        CtripEmptyStateView ctripEmptyStateView = (CtripEmptyStateView) this.errorLayout.findViewById(ViewIds.load_layout_error_empty_state_view);
        if (ctripEmptyStateView != null) {
            // With the network available, the widget keeps whatever type its layout defines.
            if (!NetworkStateUtil.checkNetworkState()) {
                ctripEmptyStateView.setupCtripEmptyStateView(EmptyStateViewType.NO_NETWORK, "Base_Hybrid");
            }
            if (this.refreshClickListener != null) {
                ctripEmptyStateView.setRetryButtonText(getResources().getString(R.string.commom_list_loading_retry02), new CtripEmptyStateView.OnEmptyStateViewClickListener() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // ctrip.android.basebusiness.ui.vacantstate.CtripEmptyStateView.OnEmptyStateViewClickListener
                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52756, new Class[0]).isSupported) {
                            return;
                        }
                        // The empty-state callback carries no View, so the shared listener
                        // receives null as its argument.
                        CtripLoadingLayout.this.refreshClickListener.onClick(null);
                    }
                });
            }
            // responseModel is non-null here because showErrorInfo returns on null before calling
            // this method.
            if (!TextUtils.isEmpty(responseModel.getErrorInfo())) {
                ctripEmptyStateView.setSubText(responseModel.getErrorInfo(), "", "", null);
            }
            ctripEmptyStateView.showVerticalHolderView(true);
        }
    }

    /**
     * True only while an error child exists and is VISIBLE; INVISIBLE and GONE both count as not
     * visible.
     */
    public boolean getErrorViewVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52748, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        View view = this.errorLayout;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    /**
     * True only while the loading child exists and is VISIBLE.
     */
    public boolean getLoadingViewVisible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52749, new Class[0]);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        View view = this.loadingLayout;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    public void hideError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52750, new Class[0]).isSupported) {
            return;
        }
        View view = this.errorLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the loading child and the secondary caption; the caption stays hidden until
     * setTipsDescript shows it again.
     */
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52743, new Class[0]).isSupported) {
            return;
        }
        View view = this.loadingLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        TextView textView = this.tipsDescriptText;
        if (textView != null) {
            textView.setVisibility(View.GONE);
        }
        // Called after the visibility change so the still-visible check in reportLoadingDuration
        // lets the report through.
        reportLoadingDuration();
    }

    @Override // android.view.View
    public void onVisibilityChanged(@NonNull View view, int i) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(i)}, this, changeQuickRedirect, false, 52744, new Class[]{View.class, Integer.TYPE}).isSupported) {
            return;
        }
        super.onVisibilityChanged(view, i);
        // Only this view's own visibility counts; ancestor changes are ignored. Going GONE
        // reports, INVISIBLE does not report from here.
        if (view == this) {
            // Runs on every change of this frame's own visibility. A change to VISIBLE can stamp
            // the start when loading was already shown while the frame was hidden.
            recordLoadingStart();
            if (i == View.GONE) {
                reportLoadingDuration();
            }
        }
    }

    /**
     * Must be set before showErrorInfo for the retry control to be wired; once wired, a new value
     * takes effect on the next click.
     */
    public void setRefreashClickListener(View.OnClickListener onClickListener) {
        this.refreshClickListener = onClickListener;
    }

    /**
     * Read only in showErrorInfo, so it affects the next error inflation and leaves the current
     * error view as it is.
     */
    public void setShowEmptyStateView(boolean z) {
        this.showEmptyStateView = z;
    }

    /**
     * Shows the main loading caption with the given text; does nothing when the loading layout has
     * no view with that id.
     */
    public void setTips(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 52745, new Class[]{String.class}).isSupported) {
            return;
        }
        TextView textView = this.tipsText;
        if (textView != null) {
            textView.setVisibility(View.VISIBLE);
            this.tipsText.setText(str);
        }
    }

    public void setTipsDescript(String str) {
        TextView textView;
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 52746, new Class[]{String.class}).isSupported) {
            return;
        }
        // The caption appears only while LogUtil.xlgEnabled() is true; otherwise the text is
        // dropped and the view keeps its current state.
        if (LogUtil.xlgEnabled() && (textView = this.tipsDescriptText) != null) {
            textView.setVisibility(View.VISIBLE);
            this.tipsDescriptText.setText(str);
        }
    }

    /**
     * Inflates loadingLayoutRes without a parent and attaches it full-size and centred. Both
     * constructors call it after the resource id is final.
     */
    public void setUpPartProcessLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52741, new Class[0]).isSupported) {
            return;
        }
        try {
            View inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(this.loadingLayoutRes, null);
            this.loadingLayout = inflate;
            if (inflate != null) {
                this.tipsText = (TextView) inflate.findViewById(ViewIds.load_layout_loading_text);
                TextView textView = (TextView) this.loadingLayout.findViewById(ViewIds.loadingTipsDescript);
                this.tipsDescriptText = textView;
                if (textView != null) {
                    // Example: on a 1080-pixel-wide screen the caption is capped at 594 pixels.
                    textView.setMaxWidth((int) (DeviceUtil.getScreenWidth() * 0.55d));
                    this.tipsDescriptText.setVisibility(View.GONE);
                }
            }
            // In the layout editor the view is inflated but not attached, and the early return
            // also skips recording a start time.
            if (isInEditMode()) {
                return;
            }
            addView(this.loadingLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stamps the start right away when both this frame and the new loading child are visible.
        recordLoadingStart();
    }

    /**
     * Makes the error child clickable so it consumes touches, shows it, hides loading and raises
     * the error child above it; the page watch is told about the error even when no error child
     * exists.
     */
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52747, new Class[0]).isSupported) {
            return;
        }
        View view = this.errorLayout;
        if (view != null) {
            View view2 = this.loadingLayout;
            if (view2 != null) {
                view2.setVisibility(View.GONE);
            }
            view.setClickable(true);
            view.setVisibility(View.VISIBLE);
            view.bringToFront();
        }
        Context context = getContext();
        if (context instanceof Activity) {
            try {
                // Exceptions from the watch callback are ignored so that showing the error does
                // not fail because of it.
                CTUIWatch.getInstance().h5ErrorCallback((Activity) context);
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Builds the error child anew for each response: removes the old child, inflates
     * errorLayoutRes, fills it by the empty-state or plain path, attaches it full-size and calls
     * showError. A null response returns before anything changes.
     */
    public void showErrorInfo(ResponseModel responseModel, boolean z) {
        if (PatchProxy.proxy(new Object[]{responseModel, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 52751, new Class[]{ResponseModel.class, Boolean.TYPE}).isSupported || responseModel == null) {
            return;
        }
        View view = this.errorLayout;
        if (view != null) {
            // The old child is detached before the resource check, so when errorLayoutRes is 0 the
            // call ends with no error view left in the frame.
            removeView(view);
        }
        int i = this.errorLayoutRes;
        if (i <= 0 || getContext() == null) {
            return;
        }
        View inflate = ((LayoutInflater) getContext().getSystemService("layout_inflater")).inflate(i, null);
        this.errorLayout = inflate;
        if (inflate != null) {
            if (this.showEmptyStateView) {
                setUpEmptyStateView(responseModel);
            } else {
                TextView textView2 = (TextView) inflate.findViewById(ViewIds.load_layout_refreash_btn);
                this.refreshButton = textView2;
                if (textView2 != null && this.refreshClickListener != null) {
                    textView2.setOnClickListener(new View.OnClickListener() {

                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public void onClick(View view2) {
                            if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 52755, new Class[]{View.class}).isSupported) {
                                return;
                            }
                            CtripLoadingLayout.this.refreshClickListener.onClick(view2);
                        }
                    });
                }
                this.errorText = (TextView) this.errorLayout.findViewById(ViewIds.load_layout_error_text);
                // An empty error message leaves the layout's own default text in place.
                if (this.errorText != null && !TextUtils.isEmpty(responseModel.getErrorInfo())) {
                    this.errorText.setText(responseModel.getErrorInfo());
                }
            }
            // Added last, so it draws above the loading child even before showError brings it to
            // front.
            addView(this.errorLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            showError();
        }
    }

    /**
     * Shows the loading child on top, hides any error child and starts timing if it has not
     * started yet.
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 52742, new Class[0]).isSupported) {
            return;
        }
        if (this.loadingBackImage == null && this.loadingLayout != null) {
            this.loadingBackImage = (ImageView) this.loadingLayout.findViewById(ViewIds.loading_back);
        }
        View view = this.loadingLayout;
        if (view != null) {
            // Clickable so the loading cover consumes touches instead of passing them to the views
            // beneath it.
            view.setClickable(true);
            this.loadingLayout.setVisibility(View.VISIBLE);
            this.loadingLayout.bringToFront();
        }
        View view2 = this.errorLayout;
        if (view2 != null) {
            view2.setVisibility(View.GONE);
        }
        recordLoadingStart();
    }

    /**
     * XML constructor: reads the layout ids and a registry flag from the styleable attributes.
     * When the flag is set, the H5Registry delegate can override either layout, unless it reports
     * -1 for that layout.
     */
    public CtripLoadingLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        boolean useRegistryLayouts = false;
        this.showEmptyStateView = false;
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ctrip.android.view.h5.R.styleable.CtripLoadingLayout);
            if (obtainStyledAttributes != null) {
                // The default indicator is used when the attribute is absent.
                this.loadingLayoutRes = obtainStyledAttributes.getResourceId(10, R.layout.common_list_view_loading_indicator);
                // Without this attribute the error layout stays 0 and showErrorInfo builds
                // nothing.
                this.errorLayoutRes = obtainStyledAttributes.getResourceId(7, 0);
                useRegistryLayouts = obtainStyledAttributes.getBoolean(12, false);
                obtainStyledAttributes.recycle();
            }
        }
        ContainerProvider.getDelegate();
        ContainerProvider.getDelegate();
        if (useRegistryLayouts && H5Registry.getDelegate() != null && H5Registry.getDelegate().getLoadingLayoutId() != -1) {
            this.loadingLayoutRes = H5Registry.getDelegate().getLoadingLayoutId();
        }
        // Example: with the flag true and the delegate returning -1 for loading but a real id for
        // error, only errorLayoutRes is replaced.
        if (useRegistryLayouts && H5Registry.getDelegate() != null && H5Registry.getDelegate().getErrorLayoutId() != -1) {
            this.errorLayoutRes = H5Registry.getDelegate().getErrorLayoutId();
        }
        // Runs after the overrides so that the registry's loading layout, if any, is the one
        // inflated.
        setUpPartProcessLayout();
    }
}
