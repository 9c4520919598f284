/*
 * A FrameLayout that inflates a call-list layout and fills its inner LinearLayout with one row per
 * call item, with divider lines between rows. Callers set the type, source, callbacks, trace
 * fields, hook and time visibility through setters first, because setData and setFloatingData only
 * read them while building rows. setData builds IBUCompositeCallView rows and setFloatingData
 * builds IBUCompositeFloatingCallView rows, which also receive trace data, page id, order id,
 * channel and prdType. The type switches between the help-center look and the floating look: how
 * empty data is hidden, first-row top padding, dividers, charge-description styling and whether
 * the country name shows.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.business.model.EBusinessType;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ListUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.Map;

public class IBUCompositeCallContainerView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    //底部帮助中心页面的咨询页面
    public static final int HELP_CENTER_TYPE = 0;
    //浮层咨询页
    public static final int FLOATING_CALL_TYPE = 1;

    /**
     * Defaults to 0, HELP_CENTER_TYPE; the code only checks it against FLOATING_CALL_TYPE, so any
     * other value behaves like the help center.
     */
    private int type;
    /**
     * Applied to every row's support-time container while rows are built; expects a View
     * visibility constant.
     */
    private int timeContainerVisibility = View.VISIBLE;
    @Nullable
    private String source;
    /**
     * The inflated list that setData and setFloatingData clear and refill.
     */
    private LinearLayout mContentLl;
    @Nullable
    private IBUCompositeCallView.Callback callback;
    @Nullable
    private IBUCompositeFloatingCallView.Callback floatingCallback;

    /**
     * These trace fields are forwarded only by setFloatingData.
     */
    private Map<String, String> traceData;
    private String pageId;
    private String orderId;
    private EBusinessType channelNumber;
    private String prdType;

    private I18nTextView tvCallChargeDesc, tvCountryName;
    /**
     * Called in floating mode once the last row has been added.
     */
    private AfterLastItemCompleteHook afterLastItemCompleteHook;

    public IBUCompositeCallContainerView(Context context) {
        this(context, null);
    }

    public IBUCompositeCallContainerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBUCompositeCallContainerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All three constructors chain here, so the layout is inflated exactly once per instance.
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 7073, new Class[]{Context.class}).isSupported) {
            return;
        }

        // Inflating with this as root attaches the layout and returns this, so view.findViewById
        // and findViewById search the same tree.
        View view = View.inflate(context, R.layout.layout_country_region_call, this);
        this.mContentLl = view.findViewById(R.id.ll_content);
        tvCallChargeDesc = findViewById(R.id.tv_call_charge_desc);
        tvCountryName = findViewById(R.id.tv_country_name);
        // Must run after the two text views are looked up, since it binds keys on them; both views
        // get the same key "call desc".
        initEAA();
    }

    private void initEAA() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7074, new Class[0]).isSupported) {
            return;
        }

        AccessibilityUtilsKt.bindAutoTestKey(tvCallChargeDesc, "call desc");
        AccessibilityUtilsKt.bindAutoTestKey(tvCountryName, "call desc");
    }

    public void setData(IBUCompositeCallList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7075,
                new Class[]{IBUCompositeCallList.class}).isSupported) {
            return;
        }

        // For empty data the floating view hides itself entirely, while the help-center view hides
        // only the list and keeps its header texts; earlier rows are hidden, not removed.
        if (data == null || ListUtil.isNullOrEmpty(data.list)) {
            //如果浮层的时候 显示隐藏
            if (isFloatingCallType()) {
                this.setVisibility(GONE);
            } else {
                mContentLl.setVisibility(GONE);
            }
            return;
        }

        // Both are shown again because an earlier empty call may have hidden either one.
        this.setVisibility(VISIBLE);
        mContentLl.setVisibility(VISIBLE);
        // Clearing first makes repeated calls replace the rows instead of appending to them.
        mContentLl.removeAllViews();
        int size = data.list.size();
        for (int i = 0; i < size; i++) {
            IBUCompositeCallItem callItem = data.list.get(i);
            IBUCompositeCallView.Builder builder = new IBUCompositeCallView.Builder(getContext())
                    .setSource(source)
                    .setCallItem(callItem)
                    //浮层
                    .setFromType(isFloatingCallType() ? 2 : 1)
                    .setCallback(callback);
            View callView;
            // Only the first row gets explicit padding: 8dp on top when floating, otherwise 16dp,
            // and 16dp on the other sides; later rows keep the builder defaults.
            if (i == 0) {
                int marginTop = isFloatingCallType() ?
                        getResources().getDimensionPixelOffset(R.dimen.ct_dp_8) : getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
                int margin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
                callView = builder.setPadding(margin, marginTop, margin, margin).build();
            } else {
                callView = builder.build();
                // Here only rows after the first get a test key, without a space, e.g. "call
                // view1".
                AccessibilityUtilsKt.bindAutoTestKey(callView, "call view" + i);
            }
            // The built row must contain ll_support_time_container, or the visibility call gets
            // null.
            LinearLayout supportContainer = callView.findViewById(R.id.ll_support_time_container);
            supportContainer.setVisibility(timeContainerVisibility);
            mContentLl.addView(callView);
            // In floating mode the last row gets no divider and the hook runs instead. For 3
            // floating items the list is row, line, row, line, row; in help-center mode each row,
            // the last included, is followed by a line.
            if (isFloatingCallType() && i == size - 1) {
                if (afterLastItemCompleteHook != null) {
                    afterLastItemCompleteHook.hook(mContentLl);
                }
            } else {
                mContentLl.addView(getLineView());
            }
        }

        // In floating mode the charge description gets a colored background and 16dp side padding,
        // and the country name is hidden.
        if (isFloatingCallType()) {
            int color = ContextCompat.getColor(getContext(), R.color.color_secondary_content_white);
            tvCallChargeDesc.setBackground(new ColorDrawable(color));
            int margin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
            tvCallChargeDesc.setPaddingRelative(margin, 0, margin, 0);
            ((ViewGroup.MarginLayoutParams) tvCallChargeDesc.getLayoutParams()).setMargins(0, 0, 0, 16);
            mContentLl.setPaddingRelative(0, 0, 0, 0);
            tvCountryName.setVisibility(GONE);
        } else {
            tvCountryName.setVisibility(VISIBLE);
            // In help-center mode the list's desc is shown as the country name.
            tvCountryName.setText(data.desc);
        }
    }

    private boolean isFloatingCallType() {
        return type == FLOATING_CALL_TYPE;
    }

    @NonNull
    private ImageView getLineView() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7077, new Class[0]);
        if (result.isSupported) {
            return (ImageView) result.result;
        }

        ImageView lineView = new ImageView(getContext());
        LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        int margin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
        lineParam.setMargins(margin, 0, margin, 0);
        lineView.setLayoutParams(lineParam);
        lineView.setBackgroundResource(R.color.color_tertiary_gray);
        return lineView;
    }

    /**
     * Must be set before setData or setFloatingData, which read the type while building rows.
     */
    public IBUCompositeCallContainerView setType(int type) {
        this.type = type;
        return this;
    }

    public IBUCompositeCallContainerView applyTrace(String pageSource) {
        this.source = pageSource;
        return this;
    }

    public IBUCompositeCallContainerView setCallback(@Nullable IBUCompositeCallView.Callback callback) {
        this.callback = callback;
        return this;
    }

    public void setAfterLastItemCompleteHook(AfterLastItemCompleteHook afterLastItemCompleteHook) {
        this.afterLastItemCompleteHook = afterLastItemCompleteHook;
    }

    /**
     * Affects only rows built by a later setData or setFloatingData call.
     */
    public void setTimeContainerVisibility(int visibility) {
        this.timeContainerVisibility = visibility;
    }

    /**
     * Receives the content list after the last floating row, so extra views can be appended after
     * the rows.
     */
    public interface AfterLastItemCompleteHook {
        void hook(LinearLayout ll_content);
    }

    public IBUCompositeCallContainerView setFloatingCallback(@Nullable IBUCompositeFloatingCallView.Callback callback) {
        this.floatingCallback = callback;
        return this;
    }

    public IBUCompositeCallContainerView setTraceData(Map<String, String> traceData) {
        this.traceData = traceData;
        return this;
    }

    public IBUCompositeCallContainerView setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public IBUCompositeCallContainerView setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public IBUCompositeCallContainerView setChannelNumber(EBusinessType channelNumber) {
        this.channelNumber = channelNumber;
        return this;
    }

    /**
     * 浮层呼叫数据
     */
    public void setFloatingData(IBUCompositeCallList data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 7076,
                new Class[]{IBUCompositeCallList.class}).isSupported) {
            return;
        }

        if (data == null || ListUtil.isNullOrEmpty(data.list)) {
            //如果浮层的时候 显示隐藏
            if (isFloatingCallType()) {
                this.setVisibility(GONE);
            } else {
                mContentLl.setVisibility(GONE);
            }
            return;
        }

        this.setVisibility(VISIBLE);
        mContentLl.setVisibility(VISIBLE);
        mContentLl.removeAllViews();
        int size = data.list.size();
        for (int i = 0; i < size; i++) {
            IBUCompositeCallItem callItem = data.list.get(i);
            IBUCompositeFloatingCallView.Builder builder = new IBUCompositeFloatingCallView.Builder(getContext())
                    .setSource(source)
                    .setCallItem(callItem)
                    //浮层
                    .setFromType(isFloatingCallType() ? 2 : 1)
                    .setCallback(floatingCallback)
                    .setTraceData(traceData)
                    .setPageId(pageId)
                    .setOrderId(orderId)
                    .setChannelNumber(channelNumber)
                    .setPrdType(prdType);
            View callView;
            if (i == 0) {
                int marginTop = isFloatingCallType() ?
                        getResources().getDimensionPixelOffset(R.dimen.ct_dp_8) : getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
                int margin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
                callView = builder.setPadding(margin, marginTop, margin, margin).build();
            } else {
                callView = builder.build();
            }
            AccessibilityUtilsKt.bindAutoTestKey(callView, "call view " + i);
            LinearLayout supportContainer = callView.findViewById(R.id.ll_support_time_container);
            supportContainer.setVisibility(timeContainerVisibility);
            mContentLl.addView(callView);
            if (isFloatingCallType() && i == size - 1) {
                mContentLl.addView(getLineView());
                if (afterLastItemCompleteHook != null) {
                    afterLastItemCompleteHook.hook(mContentLl);
                }
            } else {
                mContentLl.addView(getLineView());
            }
        }

        if (isFloatingCallType()) {
            // Floating rows here use the plain content white, not the secondary white used by
            // setData.
            int color = ContextCompat.getColor(getContext(), R.color.color_content_white);
            tvCallChargeDesc.setBackground(new ColorDrawable(color));
            int margin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
            tvCallChargeDesc.setPaddingRelative(margin, 0, margin, 0);
            ((ViewGroup.MarginLayoutParams) tvCallChargeDesc.getLayoutParams()).setMargins(0, 0, 0, 16);
            mContentLl.setPaddingRelative(0, 0, 0, 0);
            tvCountryName.setVisibility(GONE);
        } else {
            tvCountryName.setVisibility(VISIBLE);
            tvCountryName.setText(data.desc);
        }
    }

    /**
     * Read only by setFloatingData, which forwards it to each floating row.
     */
    public IBUCompositeCallContainerView setPrdType(String prdType) {
        this.prdType = prdType;
        return this;
    }
}
