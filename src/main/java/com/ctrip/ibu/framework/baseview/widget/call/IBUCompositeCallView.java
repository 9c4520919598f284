/*
 * A FrameLayout card that shows one service phone entry and lets the user dial it after a confirm
 * dialog; the entry is a location name, a number with an icon, and one row per service time line.
 * The Builder or the chained setters set padding, callback, trace source and style type, and
 * setData then fills the views and installs the click handler. A tap on the card shows the dialog,
 * fires the callback and logs a "phone" trace; confirming dials and logs a "contact" trace with
 * the source. Most methods first ask PatchProxy and return its result early when the call is
 * reported as supported.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogHelper;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ListUtil;
import com.ctrip.ibu.utility.StringUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import java.util.HashMap;
import java.util.Map;

public class IBUCompositeCallView extends FrameLayout {

    /**
     * Style types passed to setFromType; only FLOATING_TYPE changes the look, by giving the root a
     * solid background colour.
     */
    public static final int HELPCENTER_TYPE = 1;
    public static final int FLOATING_TYPE = 2;

    public static ChangeQuickRedirect changeQuickRedirect;

    private LinearLayout llTimeContainer;
    private FrameLayout llRoot;
    private I18nTextView mCountryNameTv;
    private I18nTextView mTelTv;
    private IconFontView mTelIv;

    /**
     * Read at click time, so a callback set after setData is still invoked.
     */
    private Callback callback;

    /**
     * Starts at HELPCENTER_TYPE, matching the Builder default.
     */
    public int fromType = 1;

    /**
     * Read when the dial dialog is confirmed, not when setData runs, so applyTrace may be called
     * before or after setData.
     */
    @Nullable
    private String source;


    public IBUCompositeCallView(Context context) {
        this(context, null);
    }

    public IBUCompositeCallView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Each constructor funnels here, so the layout is inflated and the child view fields are
     * looked up before any setter runs.
     */
    public IBUCompositeCallView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public IBUCompositeCallView setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public IBUCompositeCallView enableCorner() {
        return this;
    }

    private void initEAA() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7080, new Class[0]).isSupported) {
            return;
        }
        // Tags each view with a fixed key; the icon is then hidden from accessibility services so
        // the number is announced only through mTelTv.
        AccessibilityUtilsKt.bindAutoTestKey(mTelIv, "phone icon");
        AccessibilityUtilsKt.bindAutoTestKey(mTelTv, "phone");
        AccessibilityUtilsKt.bindAutoTestKey(mCountryNameTv, "country name");
        mTelIv.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7079, new Class[0]).isSupported) {
            return;
        }
        // Inflating with this as root attaches the layout directly under the card, and the
        // returned view is this card itself.
        View view = View.inflate(getContext(), R.layout.ibu_baseview_layout_complex_call,this);
        llTimeContainer = view.findViewById(R.ViewIds.ll_support_time_container);
        llRoot = view.findViewById(R.ViewIds.ll_root);
        mCountryNameTv = view.findViewById(R.ViewIds.tv_country_name);
        mTelTv = view.findViewById(R.ViewIds.tv_tel);
        mTelIv = view.findViewById(R.ViewIds.iv_tel);

        initEAA();
    }
    public void setData(IBUCompositeCallItem callItem) {
        if (PatchProxy.proxy(new Object[]{callItem}, this, changeQuickRedirect, false, 7082, new Class[]{IBUCompositeCallItem.class}).isSupported) {
            return;
        }
        // Null hides the whole card and returns early, leaving the previous texts, rows and click
        // listener in place.
        if (callItem == null) {
            this.setVisibility(GONE);
            return;
        }

        this.setVisibility(VISIBLE);
        mCountryNameTv.setText(callItem.name);
        // An empty name or number hides the matching views; the icon follows the number.
        mCountryNameTv.setVisibility(StringUtil.stringIsEmpty(callItem.name) ? GONE : VISIBLE);

        mTelTv.setText(callItem.tel);
        mTelTv.setVisibility(StringUtil.stringIsEmpty(callItem.tel) ? GONE : VISIBLE);
        mTelIv.setVisibility(StringUtil.stringIsEmpty(callItem.tel) ? GONE : VISIBLE);

        // Clearing first keeps rows from piling up when setData is called again on the same view.
        llTimeContainer.removeAllViews();
        if (!ListUtil.isNullOrEmpty(callItem.desc)) {
            // cnt grows only for non-empty lines, so keys stay gapless: ["9-18", "", "24h"] adds
            // two rows keyed "service time1" and "service time2".
            int cnt = 1;
            for (String timeStr : callItem.desc) {
                if (!StringUtil.stringIsEmpty(timeStr)) {
                    llTimeContainer.addView(newTextView(timeStr, cnt++));
                }
            }
        }

        // Replaces any earlier listener; with an empty number a click does nothing, with no
        // dialog, callback or trace.
        llRoot.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7091, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (!StringUtil.stringIsEmpty(callItem.tel)) {
                    // The dialog is shown before the callback and the trace; the call itself
                    // happens only if the user confirms.
                    showPhoneCallDialog(callItem.tel);
                    if (callback != null) {
                        callback.callback();
                    }
                    Map<String, Object> ubtData = new HashMap<>();
                    ubtData.put("phone", callItem.tel);
                    UbtUtil.trace("phone", ubtData);
                }
            }
        });
    }

    public IBUCompositeCallView setFromType(int fromType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(fromType)}, this, changeQuickRedirect, false, 7087, new Class[]{Integer.TYPE});
        if (result.isSupported) {
            return (IBUCompositeCallView) result.result;
        }
        this.fromType = fromType;
        // Other types leave the current background untouched, so switching back from FLOATING_TYPE
        // does not restore the earlier look.
        if (llRoot != null && fromType == FLOATING_TYPE) {
            ColorDrawable drawable = new ColorDrawable(ContextCompat.getColor(getContext(), R.color.color_secondary_content_white));
            llRoot.setBackground(drawable);
        }
        return this;
    }

    /**
     * Sequence: l t r b; all -1 leaves the padding unchanged.
     */
    public IBUCompositeCallView setRootPadding(int left, int top, int right, int bottom) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, 7081, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (result.isSupported) {
            return (IBUCompositeCallView) result.result;
        }
        if (left != -1 || top != -1 || right != -1 || bottom != -1) {
            llRoot.setPaddingRelative(left, top, right, bottom);
        }
        return this;
    }

    /**
     * Builds one service time row; count is the 1-based position used in its test key. The row
     * wraps its text and gets a small top padding that separates it from the row above.
     */
    private I18nTextView newTextView(String text, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, new Integer(count)}, this, changeQuickRedirect, false, 7083, new Class[]{String.class, Integer.TYPE});
        if (result.isSupported) {
            return (I18nTextView) result.result;
        }
        I18nTextView view = new I18nTextView(getContext());

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        view.setTextDirection(6);
        TextViewCompat.setTextAppearance(view, R.style.TextAppearance_Trip_Body_13sp);
        view.setTextColor(ContextCompat.getColor(getContext(), R.color.color_tertiary_black));
        view.setPaddingRelative(0, getResources().getDimensionPixelOffset(R.dimen.dimen_4dp), 0, 0);

        view.setText(text);
        AccessibilityUtilsKt.bindAutoTestKey(view, "service time"+count);

        return view;
    }

    private void showPhoneCallDialog(String tel) {
        if (PatchProxy.proxy(new Object[]{tel}, this, changeQuickRedirect, false, 7084, new Class[]{String.class}).isSupported) {
            return;
        }
        // The dialog title is the number itself; only the positive button gets a listener here, so
        // the cancel button runs no code of this view.
        IBUDialogConfig config = new IBUDialogConfig()
                .title(tel)
                .textNegative(TripKitI18NUtil.getString(R.string.key_dialog_component_cancel))
                .textPositive(TripKitI18NUtil.getString(R.string.key_myctrip_feedback_dial_confirm_text))
                .textPositiveListener(new IBUDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7092, new Class[0]).isSupported) {
                            return;
                        }
                        makePhoneCall(tel);
                        // source is the outer field read at confirm time and may be null, which
                        // HashMap stores as is.
                        trace(tel, source);
                    }
                });
        IBUDialogHelper.showIBUDialogwithConfig(getContext(), config);
    }

    private void makePhoneCall(String tel) {
        if (PatchProxy.proxy(new Object[]{tel}, this, changeQuickRedirect, false, 7085, new Class[]{String.class}).isSupported) {
            return;
        }
        // The page tag passed to the call is fixed, whatever the trace source is.
        TelephoneUtils.call(getContext(), tel, "contact_us_page");
    }

    private void trace(String tel, String source) {
        if (PatchProxy.proxy(new Object[]{tel, source}, this, changeQuickRedirect, false, 7086, new Class[]{String.class, String.class}).isSupported) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("source", source);
        data.put("phoneNum", tel);
        // Separate from the "phone" trace sent on the tap: this one fires only after the user
        // confirms dialing.
        UbtUtil.trace("contact", (Object) data);
    }

    public IBUCompositeCallView applyTrace(String source) {
        this.source = source;
        return this;
    }

    public interface Callback {
        public void callback();
    }

    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private Context context;
        /**
         * -1 marks a padding side not set; with all four left at -1, build leaves the root padding
         * unchanged.
         */
        private int leftPadding = -1;
        private int topPadding = -1;
        private int rightPadding = -1;
        private int bottomPadding = -1;

        @Nullable
        private String source;

        @Nullable
        private Callback callback;

        @Nullable
        private IBUCompositeCallItem callItem;

        /**
         * Defaults to HELPCENTER_TYPE, like the view field.
         */
        private int fromType = HELPCENTER_TYPE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setSource(@Nullable String source) {
            this.source = source;
            return this;
        }

        public Builder setCallback(@Nullable Callback callback) {
            this.callback = callback;
            return this;
        }

        public Builder setCallItem(IBUCompositeCallItem callItem) {
            this.callItem = callItem;
            return this;
        }

        public Builder setFromType(int fromType) {
            this.fromType = fromType;
            return this;
        }

        public Builder setPadding(int left, int top, int right, int bottom) {
            this.leftPadding = left;
            this.topPadding = top;
            this.rightPadding = right;
            this.bottomPadding = bottom;
            return this;
        }

        public IBUCompositeCallView build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7093, new Class[0]);
            if (result.isSupported) {
                return (IBUCompositeCallView) result.result;
            }
            // Padding, callback, source and type are applied before setData, so the view is fully
            // configured when the data is bound; a null callItem leaves the built view hidden.
            IBUCompositeCallView view = new IBUCompositeCallView(context);
            view.setRootPadding(leftPadding, topPadding, rightPadding, bottomPadding)
                    .setCallback(callback).applyTrace(source).setFromType(fromType).setData(callItem);
            return view;
        }
    }
}
