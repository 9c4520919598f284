/*
 * Shows one support phone entry (country name, number with a phone icon, and service-time lines)
 * and, on a tap, asks the user to confirm the number before passing it to the
 * "ctcall/makePSTNCall" component call. Options come in through chainable setters or the nested
 * Builder, whose build() applies them all before calling setData. setData fills the views and
 * installs the click listener. The listener opens the confirm dialog, fires the optional Callback
 * and logs traces, and the dialog's positive button places the call and logs a contact trace.
 * orderId, traceData, prdType and source are fields read only at tap or confirm time, so a later
 * setter call still changes what the next call sends.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.baseview.widget.call.c2b.ConsultServiceCallTracer;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.cmpc.CMPC;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.business.model.EBusinessType;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.CTLog;
import com.ctrip.ibu.utility.JsonUtil;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Complex Call View
 */
public class IBUCompositeFloatingCallView extends FrameLayout {
    /**
     * Value that setFromType compares against, as the literal 2, to give the root a white
     * background.
     */
    public static final int FLOATING_TYPE = 2;
    public static final int HELPCENTER_TYPE = 1;
    /**
     * Static hook passed to each PatchProxy.proxy check; when a check reports isSupported, the
     * method returns at once, with the proxy's result for non-void methods, instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private I18nTextView mCountryNameTv;
    private I18nTextView mTelTv;
    private IconFontView mTelIv;
    private LinearLayout llTimeContainer;
    private String orderId;
    private String prdType;
    private Callback callback;
    private IBUCompositeCallItem callItem;
    /**
     * When non-null, serialized whole as traceContent, and its pageId and sessionId entries are
     * copied into the call parameters.
     */
    private Map<String, String> traceData;
    private String pageId;
    private EBusinessType channelNumber;
    private FrameLayout llRoot;
    /**
     * Sent with the contact trace after the user confirms; stays null unless applyTrace or
     * Builder.setSource gave a value.
     */
    @Nullable
    private String source;

    public int fromType = HELPCENTER_TYPE;

    /**
     * Invoked on every tap of the root while the number is non-empty, right after the confirm
     * dialog is requested, whether or not the user goes on to dial.
     */
    public interface Callback {
        void callback();
    }

    public IBUCompositeFloatingCallView(Context context) {
        this(context, null);
    }


    public IBUCompositeFloatingCallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors lead here, so the layout is inflated and the view fields bound
     * before any setter runs; setRootPadding and setData dereference these fields.
     */
    public IBUCompositeFloatingCallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Must run after initView's findViewById calls, or the three fields would still be null;
     * besides the auto-test keys it sets the icon glyph to 24sp.
     */
    private void initEAA() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7095, new Class[0]).isSupported) {
            return;
        }
        AccessibilityUtilsKt.bindAutoTestKey(mTelIv, "phone icon");
        AccessibilityUtilsKt.bindAutoTestKey(mTelTv, "phone");
        AccessibilityUtilsKt.bindAutoTestKey(mCountryNameTv, "country name");
        mTelIv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7094, new Class[0]).isSupported) {
            return;
        }
        // With this view passed as root, inflate attaches the layout's children to this
        // FrameLayout and returns this view, so the lookups below search its own children.
        View layoutView = View.inflate(getContext(), R.layout.ibu_baseview_layout_complex_call_new, this);
        llTimeContainer = layoutView.findViewById(R.id.ll_support_time_container);
        llRoot = layoutView.findViewById(R.id.ll_root);
        mCountryNameTv = layoutView.findViewById(R.id.tv_country_name);
        mTelTv = layoutView.findViewById(R.id.tv_tel);
        mTelIv = layoutView.findViewById(R.id.iv_tel);
        initEAA();
    }


    public IBUCompositeFloatingCallView enableCorner() {
        return this;
    }


    /**
     * Builds nested JSON: pstnParam is the JSON of map, and map itself holds traceContent and
     * extData as JSON strings. Example: traceData {"pageId":"p1","sessionId":"s1"} with orderId
     * "123" gives map pageId "p1" and extData holding sessionId "s1" and orderId "123". With no
     * traceData, map carries no pageId or traceContent and extData holds only the orderId entry.
     */
    private void makePhoneCall(String destinationNumber) {
        if (PatchProxy.proxy(new Object[]{destinationNumber}, this, changeQuickRedirect, false, 7100, new Class[]{String.class}).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        Map<String, String> eMap = new HashMap<>();
        map.put("destinationNumber", destinationNumber);
        map.put("channelNumber", "");

        if (traceData != null) {
            map.put("traceContent", JsonUtil.toJson(traceData));
            map.put("pageId", traceData.get("pageId"));
            eMap.put("sessionId", traceData.get("sessionId"));
            CTLog.i("sessionId:" + traceData.get("sessionId"));
        }
        eMap.put("orderId", orderId);
        map.put("extData", JsonUtil.toJson(eMap));

        Map<String, Object> paramMap = new HashMap<String, Object>(2);
        paramMap.put("activity", this.getContext());
        paramMap.put("pstnParam", JsonUtil.toJson(map));
        // No result callback is passed, so the outcome of the call is not observed here; the call
        // event below is logged right after the request is sent.
        CMPC.callAsync("ctcall", "ctcall/makePSTNCall", paramMap, null);
        UbtUtil.traceCallEvent("contact_us_page", destinationNumber);
    }


    /**
     * Builds one service-time line for llTimeContainer; index becomes part of the auto-test key,
     * giving "service time1", "service time2" and so on, and the 4dp top padding spaces
     * consecutive lines.
     */
    private I18nTextView newTextView(String content, int index) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, new Integer(index)}, this, changeQuickRedirect, false, 7098, new Class[]{String.class, Integer.TYPE});
        if (result.isSupported) {
            return (I18nTextView) result.result;
        }
        I18nTextView textView = new I18nTextView(getContext());
        textView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // FIRST_STRONG_LTR makes text with no strong-direction characters, such as digits and
        // times, lay out left to right.
        textView.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG_LTR);
        TextViewCompat.setTextAppearance(textView, R.style.TextAppearance_Trip_Body_13sp);
        textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tertiary_black));
        textView.setPaddingRelative(0, getResources().getDimensionPixelOffset(R.dimen.dimen_4dp), 0, 0);
        textView.setText(content);
        AccessibilityUtilsKt.bindAutoTestKey(textView, "service time" + index);
        return textView;
    }

    /**
     * Private but reachable from the nested Builder; prdType is read only when the root is tapped,
     * for the consult-service trace.
     */
    private IBUCompositeFloatingCallView setPrdType(String prdType) {
        this.prdType = prdType;
        return this;
    }

    /**
     * The dialog title is the number itself; only the positive button gets a listener here, so the
     * call and its trace happen only on confirm.
     */
    private void showPhoneCallDialog(final String phoneNum) {
        if (PatchProxy.proxy(new Object[]{phoneNum}, this, changeQuickRedirect, false, 7099, new Class[]{String.class}).isSupported) {
            return;
        }
        IBUDialogConfig dialogConfig = new IBUDialogConfig()
                .title(phoneNum).textNegative(TripKitI18NUtil.getString(R.string.key_dialog_component_cancel))
                .textPositive(
                        TripKitI18NUtil.getString(R.string.key_myctrip_feedback_dial_confirm_text))
                .textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7108, new Class[0]).isSupported) {
                            return;
                        }
                        // The call request goes out before the contact trace; both use the same
                        // phoneNum captured when the dialog was built.
                        makePhoneCall(phoneNum);
                        trace(phoneNum, source);
                    }
                });
        IBUDialogHelper.showIBUDialogwithConfig(getContext(), dialogConfig);
    }

    /**
     * Logs a "contact" event carrying the source and the dialed number.
     */
    private void trace(String phoneNum, String source) {
        if (PatchProxy.proxy(new Object[]{phoneNum, source}, this, changeQuickRedirect, false, 7101, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("phoneNum", phoneNum);
        UbtUtil.trace("contact", (Object) map);
    }

    /**
     * Only stores the source; nothing is logged until the user confirms a call.
     */
    public IBUCompositeFloatingCallView applyTrace(String source) {
        this.source = source;
        return this;
    }

    public IBUCompositeFloatingCallView setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public IBUCompositeFloatingCallView setChannelNumber(EBusinessType channelNumber) {
        this.channelNumber = channelNumber;
        return this;
    }

    /**
     * A null item hides the whole view and returns, leaving earlier texts and the click listener
     * in place. Otherwise the view is shown, and each view whose text is empty is hidden; the
     * phone icon follows the number's visibility.
     */
    public void setData(final IBUCompositeCallItem callItem) {
        if (PatchProxy.proxy(new Object[]{callItem}, this, changeQuickRedirect, false, 7097, new Class[]{IBUCompositeCallItem.class}).isSupported) {
            return;
        }
        if (callItem == null) {
            setVisibility(GONE);
            return;
        }
        this.callItem = callItem;
        setVisibility(VISIBLE);
        mCountryNameTv.setText(callItem.name);
        mCountryNameTv.setVisibility(StringUtil.stringIsEmpty(callItem.name) ? GONE : VISIBLE);

        mTelTv.setText(callItem.tel);
        mTelTv.setVisibility(StringUtil.stringIsEmpty(callItem.tel) ? GONE : VISIBLE);
        mTelIv.setVisibility(StringUtil.stringIsEmpty(callItem.tel) ? GONE : VISIBLE);

        // Clearing first makes a repeated setData replace the service-time lines instead of
        // appending to them.
        llTimeContainer.removeAllViews();
        if (!ListUtil.isNullOrEmpty(callItem.desc)) {
            // index counts only non-empty entries, so desc ["9-18", "", "Mon-Fri"] adds two lines
            // keyed "service time1" and "service time2", with no gap.
            int index = 1;
            for (String desc : callItem.desc) {
                if (!StringUtil.stringIsEmpty(desc)) {
                    llTimeContainer.addView(newTextView(desc, index));
                    index++;
                }
            }
        }

        // Each setData replaces the previous listener; the listener reads the callItem passed to
        // this call.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7107, new Class[]{View.class}).isSupported) {
                    return;
                }
                // A tap while the number is empty does nothing: no dialog, no callback and no
                // trace.
                if (!StringUtil.stringIsEmpty(callItem.tel)) {
                    showPhoneCallDialog(callItem.tel);
                    if (callback != null) {
                        callback.callback();
                    }
                    Map<String, Object> map = new HashMap<>();
                    map.put("phone", callItem.tel);
                    UbtUtil.trace("phone", map);
                    // prdType is read from the field at tap time and is null if it was never set.
                    ConsultServiceCallTracer.INSTANCE.traceClick("c", prdType, "ccall", callItem.tel);
                }
            }
        });
    }

    /**
     * Only the value 2 changes anything visible, setting a white background; any other value is
     * just stored and leaves the current background, including a white one set earlier, as it is.
     */
    public IBUCompositeFloatingCallView setFromType(int fromType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fromType)}, this, changeQuickRedirect, false, 7102, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (IBUCompositeFloatingCallView) result.result;
        }
        this.fromType = fromType;
        if (llRoot != null) {
            if (fromType == 2) {
                ColorDrawable colordDrawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_content_white));
                llRoot.setBackground(colordDrawable);
            }
        }
        return this;
    }


    public IBUCompositeFloatingCallView setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public IBUCompositeFloatingCallView setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    /**
     * Example: the Builder's defaults pass -1 on all four sides, so the inflated layout's padding
     * stays unless Builder.setPadding was called.
     */
    public IBUCompositeFloatingCallView setRootPadding(int left, int top, int right, int bottom) {
        Object[] args = {new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        Class[] paramTypes = new Class[4];
        Class intType = Integer.TYPE;
        paramTypes[0] = intType;
        paramTypes[1] = intType;
        paramTypes[2] = intType;
        paramTypes[3] = intType;
        PatchProxyResult proxy = PatchProxy.proxy(args, this, redirect, false, 7096, paramTypes);
        if (proxy.isSupported) {
            return (IBUCompositeFloatingCallView) proxy.result;
        }
        // -1 on every side means "keep the layout's padding"
        if (!(left == -1 && top == -1 && right == -1 && bottom == -1)) {
            llRoot.setPaddingRelative(left, top, right, bottom);
        }
        return this;
    }

    public IBUCompositeFloatingCallView setTraceData(Map<String, String> traceData) {
        this.traceData = traceData;
        return this;
    }

    /**
     * Holds options until build(); padding defaults to -1 on every side, keeping the layout's own
     * padding, and fromType defaults to HELPCENTER_TYPE.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int topPadding = -1;
        private int leftPadding = -1;
        private int rightPadding = -1;
        private int bottomPadding = -1;
        private Context context;
        private EBusinessType channelNumber;
        private String pageId;
        private String orderId;
        @Nullable
        private Callback callback;
        private Map<String, String> traceData;
        @Nullable
        private IBUCompositeCallItem callItem;
        private String prdType;
        private int fromType = HELPCENTER_TYPE;
        @Nullable
        private String source;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Creates a new view on each call; when no call item was set, the returned view is hidden.
         */
        public IBUCompositeFloatingCallView build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7109, new Class[0]);
            if (result.isSupported) {
                return (IBUCompositeFloatingCallView) result.result;
            }
            IBUCompositeFloatingCallView compositeCallView = new IBUCompositeFloatingCallView(context);
            // setData comes last so that the padding, background and tracing values are already in
            // place when the views are filled and the click listener is attached.
            compositeCallView.setRootPadding(leftPadding, topPadding, rightPadding, bottomPadding)
                    .setCallback(callback).setTraceData(traceData)
                    .setPageId(pageId)
                    .setChannelNumber(channelNumber)
                    .setOrderId(orderId)
                    .setPrdType(prdType)
                    .applyTrace(source)
                    .setFromType(fromType).setData(callItem);
            return compositeCallView;
        }

        public Builder setCallItem(IBUCompositeCallItem callItem) {
            this.callItem = callItem;
            return this;
        }

        public Builder setCallback(@Nullable Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setChannelNumber(EBusinessType channelNumber) {
            this.channelNumber = channelNumber;
            return this;
        }

        public Builder setFromType(int fromType) {
            this.fromType = fromType;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * Passing -1 for all four sides keeps the layout's own padding in the built view.
         */
        public Builder setPadding(int left, int top, int right, int bottom) {
            this.leftPadding = left;
            this.topPadding = top;
            this.rightPadding = right;
            this.bottomPadding = bottom;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setPrdType(String prdType) {
            this.prdType = prdType;
            return this;
        }

        /**
         * Source reported with the contact trace after a confirmed call; may be left null.
         */
        public Builder setSource(@Nullable String source) {
            this.source = source;
            return this;
        }

        public Builder setTraceData(Map<String, String> traceData) {
            this.traceData = traceData;
            return this;
        }
    }
}
