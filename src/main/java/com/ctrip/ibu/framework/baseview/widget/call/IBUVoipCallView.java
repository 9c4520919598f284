/*
 * A card view that offers a VoIP call, fills its labels from a VoIPCallVM and, on click, opens
 * VoIP through IBUTelManager, notifies an optional Callback and sends UBT trace events. The
 * Builder collects settings and applies them to a fresh view, ending with setData. The pageId and
 * sessionId are stored on the view and copied into traceData just before VoIP opens. That same map
 * is then traced. Clicks need the view's Context to be an Activity.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.app.Activity;
import android.content.Context;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.ctrip.ibu.framework.baseview.widget.call.c2b.ConsultServiceCallTracer;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.model.response.VoIPCallVM;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.myctrip.myctripbase.localization.MyTripI18nUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.ctrip.ibu.utility.ViewUtil;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

public class IBUVoipCallView extends FrameLayout {

    private Callback callback;
    private I18nTextView mSubtitle;
    private IconFontView mTelIv;
    private I18nTextView mTitleTv;
    private I18nTextView mTitleTv2;
    private I18nTextView mFree;
    private I18nTextView mFree2;
    private LinearLayout llContent;
    private LinearLayout llRoot;

    /**
     * Set only by a non-null setData; showPhoneCallDialog does nothing while it is null.
     */
    private VoIPCallVM mCallItem;
    private String prdType;
    private String pageId;
    private String sessionId;
    @Nullable private String source;
    private String orderId;
    /**
     * Kept by reference, so showPhoneCallDialog writes pageId and sessionId into the same map
     * object the caller passed in.
     */
    private Map<String, String> traceData;

    public IBUVoipCallView(Context context) {
        this(context, null);
    }

    public IBUVoipCallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IBUVoipCallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    // Returns the part of the content shown on the first line of the text view.
    private String getTextLineContent(I18nTextView textView, String content) {
        // A null view or empty content yields "", which the title wrap in setData treats as an
        // empty first line.
        if (textView == null || content.isEmpty() || textView.getLineCount() < 0
        ) {
            return "";
        }
        // The first line's indices come from the view's own text, so they only match content when
        // content is exactly what the view shows. Before layout, getLayout() is null and the whole
        // content is returned. For example, if the first line ends at 9 in "Internet Call", the
        // result is "Internet ".
        Layout layout = textView.getLayout();
        StringBuilder sb = new StringBuilder(content);
        return layout != null ? sb.subSequence(layout.getLineStart(0), layout.getLineEnd(0)).toString() : sb.toString();
    }

    private void initEAA() {
        AccessibilityUtilsKt.bindAutoTestKey(llRoot, "Internet phone view");
        AccessibilityUtilsKt.bindAutoTestKey(mTitleTv, "Internet phone title");
        AccessibilityUtilsKt.bindAutoTestKey(mSubtitle, "Internet phone subtitle");
        AccessibilityUtilsKt.bindAutoTestKey(mTelIv, "Internet phone icon");
    }

    private void initView() {
        // Inflation attaches the layout to this frame, so every findViewById and initEAA must come
        // after it.
        View itemView = View.inflate(getContext(), R.layout.layout_voip_call_new, this);

        mFree = itemView.findViewById(R.id.tv_free);
        mFree2 = itemView.findViewById(R.id.tv_free_2);
        mSubtitle = itemView.findViewById(R.id.tv_voipcall);
        llRoot = itemView.findViewById(R.id.ll_root);
        llContent = itemView.findViewById(R.id.ll_content);
        mTitleTv = itemView.findViewById(R.id.tv_title);
        mTitleTv2 = itemView.findViewById(R.id.tv_title_2);
        mTelIv = itemView.findViewById(R.id.iv_tel);
        initEAA();
    }

    /**
     * Private and called only from Builder.build; the value goes to the click tracer.
     */
    private IBUVoipCallView setPrdType(String prdType) {
        this.prdType = prdType;
        return this;
    }

    /**
     * The map is created only if no traceData was set. Existing "pageId" and "sessionId" entries
     * are overwritten on every click.
     */
    private void showPhoneCallDialog() {
        if (mCallItem == null) {
            return;
        }
        if (traceData == null) {
            traceData = new HashMap<String, String>();
        }
        traceData.put("pageId", pageId);
        traceData.put("sessionId", sessionId);

        // getContext() must be an Activity, or this cast throws. Both branches open VoIP; the
        // click handler notifies the callback.
        if (VoipHelper.isAllVoipPermissionGranted((Activity) getContext())) {
            IBUTelManager.openVoIP((Activity) getContext(), mCallItem.phoneNum, mCallItem.channelNum, mCallItem.tip, orderId,
                    "contact_us_page", traceData);
        } else {
            IBUTelManager.openVoIP((Activity) getContext(), mCallItem.phoneNum, mCallItem.channelNum, mCallItem.tip, orderId,
                    "contact_us_page", traceData);
        }
    }

    public IBUVoipCallView applyTrace(String source) {
        this.source = source;
        return this;
    }

    public IBUVoipCallView setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * A null item hides the view and returns early, so an earlier item and its click listener stay
     * in place.
     */
    public void setData(VoIPCallVM callItem) {
        if (callItem == null) {
            setVisibility(GONE);
            return;
        }
        mCallItem = callItem;
        setVisibility(VISIBLE);

        // Both title views get the full text at first; mTitleTv2 is cut down to the overflow once
        // layout is known.
        final String title = TripKitI18NUtil.getString(R.string.key_voip_call);
        mTitleTv.setText(title);
        mTitleTv2.setText(title);
        mFree.setText(MyTripI18nUtil.getString(R.string.key_common_contactus_voipfree));
        mFree2.setText(MyTripI18nUtil.getString(R.string.key_common_contactus_voipfree));
        mSubtitle.setText(MyTripI18nUtil.getString(R.string.key_common_contactus_voipcall));

        // Posting defers the check until after layout, so getLayout() reflects real line breaks.
        // If the title is 20 characters and the first line holds 12, mTitleTv2 shows the last 8
        // and the "free" label moves to the second row. If it all fits, the second row is hidden.
        mTitleTv.post(new Runnable() {
            @Override
            public void run() {
                String titleLine = getTextLineContent(mTitleTv, title);
                if (TextUtils.equals(title, titleLine)) {
                    mTitleTv2.setVisibility(GONE);
                    mFree2.setVisibility(GONE);
                    mFree.setVisibility(VISIBLE);
                } else {
                    mTitleTv2.setText(title.substring(titleLine.length()));
                    mTitleTv2.setVisibility(VISIBLE);
                    mFree2.setVisibility(VISIBLE);
                    mFree.setVisibility(GONE);
                }
            }

        });

        // The listener captures this call's item, and a click with an empty phone number does
        // nothing. On each other click, VoIP opens first, then the callback runs, then three
        // traces are sent.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!StringUtil.stringIsEmpty(callItem.phoneNum)) {
                    showPhoneCallDialog();
                    if (callback != null) {
                        callback.callback();
                    }

                    Map<String, Object> ubtData = new HashMap<>();
                    ubtData.put("voipNumber", callItem.phoneNum);
                    ubtData.put("channelNumber", callItem.channelNum);
                    UbtUtil.trace("ibu.call.component.popup.voip.click", ubtData);
                    // The cast picks the overload taking an Object. By now traceData is non-null
                    // and holds pageId and sessionId, because showPhoneCallDialog ran with a
                    // non-null mCallItem.
                    UbtUtil.trace("key.component.service.tel.item.click", (Object) traceData);
                    ConsultServiceCallTracer.INSTANCE.traceClickToc
                            (
                                    "c",
                                    prdType,
                                    "cvoip",
                                    callItem.phoneNum,
                                    callItem.channelNum
                            );
                }
            }
        });
    }

    public IBUVoipCallView setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public IBUVoipCallView setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    /**
     * Only all four values being -1 leaves the laid-out padding unchanged. This is the Builder's
     * default when setPadding is never called. Otherwise each value is converted by ViewUtil.dp2px
     * and applied as start/top/end/bottom.
     */
    public IBUVoipCallView setRootPadding(int start, int top, int end, int bottom) {
        if (start == -1 && top == -1 && end == -1 && bottom == -1) {
            return this;
        }
        llRoot.setPaddingRelative(
                ViewUtil.dp2px(getContext(), start),
                ViewUtil.dp2px(getContext(), top),
                ViewUtil.dp2px(getContext(), end),
                ViewUtil.dp2px(getContext(), bottom)
        );
        return this;
    }

    public IBUVoipCallView setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    /**
     * A null map is allowed; showPhoneCallDialog then creates one on first click.
     */
    public IBUVoipCallView setTraceData(Map<String, String> traceData) {
        this.traceData = traceData;
        return this;
    }

    /**
     * Holds settings until build; every field except context may stay unset, and then the view
     * receives null or the -1 padding defaults.
     */
    public static class Builder {
        @Nullable private Callback callback;
        private String pageId;
        private String sessionId;
        @Nullable private String source;
        private int leftPadding = -1;
        private int topPadding = -1;
        private int rightPadding = -1;
        private int bottomPadding = -1;
        @Nullable private VoIPCallVM callItem;
        private Map<String, String> traceData;
        private String orderId;
        private String prdType;

        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * setData returns void, so it must end the chain. With no call item set, the built view is
         * GONE.
         */
        public IBUVoipCallView build() {
            IBUVoipCallView vm = new IBUVoipCallView(context);
            vm.setRootPadding(leftPadding, topPadding, rightPadding, bottomPadding)
                    .setCallback(callback)
                    .setTraceData(traceData)
                    .setOrderId(orderId)
                    .setPageId(pageId)
                    .setSessionId(sessionId)
                    .setPrdType(prdType)
                    .applyTrace(source)
                    .setData(callItem);
            return vm;
        }

        public Builder setCallItem(@Nullable VoIPCallVM callItem) {
            this.callItem = callItem;
            return this;
        }

        public Builder setCallback(@Nullable Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        /**
         * The left/right fields hold start/end and are applied as relative padding, so they swap
         * in right-to-left layouts.
         */
        public Builder setPadding(int start, int top, int end, int bottom) {
            leftPadding = start;
            topPadding = top;
            rightPadding = end;
            bottomPadding = bottom;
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

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setSource(@Nullable String source) {
            this.source = source;
            return this;
        }

        public Builder setTraceData(Map<String, String> traceData) {
            this.traceData = traceData;
            return this;
        }
    }

    /**
     * Invoked after VoIP is opened, on every click whose item has a non-empty phone number.
     */
    public interface Callback {
        void callback();
    }
}
