/*
 * Builds a bottom-sheet panel of customer-service phone and VoIP options and shows it in a
 * BottomSheetDialog. Every constructor runs initView, which inflates the layout into this view,
 * creates the dialog and records a start time. The Builder or the chained setters then fill in the
 * tracing and display fields, and show() is called last. show() starts loading: with a network it
 * sends the local-number and VoIP requests in parallel, caching good replies through IBUTelManager
 * and falling back to that cache on failure; offline it reads the cache at once. Cancelling the
 * sheet cancels the stored request ids.
 */
package com.ctrip.ibu.framework.baseview.widget.call;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ctrip.ibu.cargo.Cargo;
import com.ctrip.ibu.framework.baseview.widget.call.c2b.ConsultServiceCallTracer;
import com.ctrip.ibu.framework.baseview.widget.call.c2b.IBUFloatingCallManager;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.common.accessibility.AccessibilityUtilsKt;
import com.ctrip.ibu.framework.common.business.model.EBusinessType;
import com.ctrip.ibu.framework.common.trace.ubt.UbtUtil;
import com.ctrip.ibu.framework.model.request.HelpCenterTelListRequest;
import com.ctrip.ibu.framework.model.request.VoipTelListRequest;
import com.ctrip.ibu.framework.model.response.CompositeCallListPayload;
import com.ctrip.ibu.framework.model.response.MultiVoipPayload;
import com.ctrip.ibu.framework.model.response.VoIPCallVM;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.Shark;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.network.IbuNetworkCallback;
import com.ctrip.ibu.network.IbuNetworkClient;
import com.ctrip.ibu.network.IbuNetworkResult;
import com.ctrip.ibu.network.request.IbuRequest;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.ViewUtil;
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData;
import com.ctrip.ibu.utility.exceptionhelper.GroupName;
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper;
import com.ctrip.ubt.mobile.util.NetworkUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.accessibility2.AccessibleViewUtilsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class IBUFloatingCall extends LinearLayout {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever the proxy result reports
     * isSupported, the method returns early (with the proxy's result if it has one) and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Nullable
    private String mainlandRequestId;
    /**
     * Recorded by requestLocaleTel before sending, so the sheet's cancel listener can pass it to
     * IbuNetworkClient.cancel.
     */
    @Nullable
    private String localeRequestId;
    /**
     * Recorded by requestVoipTel before sending, for the same cancel path as the locale request
     * id.
     */
    @Nullable
    private String voipRequestId;

    public static final String IBU_FLOATING_CALL = "ibu_floating_call";
    /**
     * Source codes stored in fromType. Only 0 to 6 map to distinct EBusinessType values in
     * getEBusinessType; the rest still go to IBUFloatingCallManager.getFromType to derive prdType.
     */
    public static final int TYPE_None = 0;
    public static final int TYPE_Hotel = 1;
    public static final int TYPE_Flights = 2;
    public static final int TYPE_InternationalFlights = 3;
    public static final int TYPE_Vacation = 4;
    public static final int TYPE_Others = 5;
    public static final int TYPE_Trains = 6;
    public static final int TYPE_CarRental = 7;
    public static final int TYPE_AirportTransfer = 8;
    public static final int TYPE_TNT = 9;
    public static final int TYPE_Cruise = 10;
    public static final int TYPE_CustomTour = 11;
    public static final int TYPE_GiftCard = 12;
    public static final int TYPE_Ferries = 13;
    public static final int TYPE_Bus = 14;
    public static final int TYPE_GroupTour = 15;
    public static final int TYPE_Chat = 16;

    /**
     * Read only when the sheet is laid out. For example, with a 2000 px screen height a value of 0
     * gives 2000 * 4 / 5 = 1600 px; any other value is converted from dp by ViewUtil.dp2px.
     */
    public int peekHeightDP = 0; // peekHeight为0时，默认为屏幕高度的4/5
    /**
     * Receives the converted local number list in handleLocalTelResult; the "more countries" row
     * is appended to its list through a completion hook.
     */
    protected IBUCompositeCallContainerView containerCallView;

    /**
     * Built in initView and handed to containerCallView, so choosing a number in the list closes
     * the sheet.
     */
    protected IBUCompositeFloatingCallView.Callback defaultCallback;

    /**
     * Holds the VoIP rows; handleVoipResult clears and rebuilds it on every non-null result.
     */
    private LinearLayout llVoip;
    protected IBUCompositeFloatingCallView mMainlandCcv;

    /**
     * Delegates through the two- and three-argument constructors, so this path also runs initView.
     */
    public IBUFloatingCall(Context context) {
        this(context, null);
    }

    /**
     * Filled with one text line per desc entry of the first call item; cleared before each
     * rebuild.
     */
    private LinearLayout llBottomTimeSupport;
    private TextView mAnnouncement;
    private I18nTextView mServiceTime, mPin, mPinText;
    /**
     * Hidden in show() when pinCode is empty; its margins are widened when no VoIP items arrive.
     */
    private LinearLayout llPinContainer;
    private IconFontView ifvClose;
    /**
     * Inflated without a parent in initView and attached only later, when the container's hook
     * adds it after the last call item.
     */
    private LinearLayout llOthers;
    /**
     * Found inside llOthers, so it is a different view from ifvClose even though both use the same
     * id.
     */
    private IconFontView ifvMore;
    private I18nTextView mTtileTv;

    /**
     * Created in initView, so it exists from construction; show() sets this view as its content.
     */
    private BottomSheetDialog sheetDialog;
    /**
     * Elapsed-realtime mark taken in initView; the delayed runnable in show() reports end minus
     * this as the cost, which therefore includes the 100 ms post delay.
     */
    private long start;

    /**
     * Derived from fromType inside setFromType and passed to call views and the exposure trace.
     */
    private String prdType;
    private int fromType = TYPE_None;
    private String orderId = "";
    private String pageId = "";
    private String sessionId = "";
    /**
     * An empty string means no pin; show() compares against "" to hide the pin row.
     */
    private String pinCode = "";
    private boolean useNewRule = false;

    /**
     * Reads the key.contactus.busy config value and parses it as an int. A missing value or a
     * non-numeric one such as "abc" leaves the result at 0, which keeps the announcement hidden;
     * "1" returns 1 and lets it show.
     */
    private int getAnnouncementCargoValue() {
        int switchValue = 0;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7122, new Class[0]);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        try {
            if (Cargo.engine().appId("37009").key("key.contactus.busy").getValue() != null) {
                switchValue = Integer.parseInt((String) Cargo.engine().appId("37009").key("key.contactus.busy").getValue());
            }
        } catch (NumberFormatException e) {
            // 非数字时保持0
        }
        return switchValue;
    }

    /**
     * Attaches test keys to the pin and service-time views; it has to run after initView has found
     * those views, which is why it is the last step there.
     */
    private void initEAA() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7111, new Class[0]).isSupported) {
            return;
        }
        AccessibilityUtilsKt.bindAutoTestKey(mPin, "pin title");
        AccessibilityUtilsKt.bindAutoTestKey(mPinText, "pin subtitle");
        AccessibilityUtilsKt.bindAutoTestKey(mServiceTime, "service time title");
    }

    /**
     * Wires the whole panel. It creates the dialog, starts the timer, finds the child views, sets
     * up the close, "more" and cancel handlers, and builds the callback that dismisses the sheet.
     */
    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7110, new Class[0]).isSupported) {
            return;
        }
        sheetDialog = new BottomSheetDialog(getContext());
        start = SystemClock.elapsedRealtime();
        // With attachToRoot true, inflate returns this view itself, so parent.findViewById and
        // findViewById search the same tree.
        View parent = LayoutInflater.from(getContext()).inflate(R.layout.layout_call_floating_view_new, this, true);
        mServiceTime = parent.findViewById(R.id.service_time);
        llBottomTimeSupport = parent.findViewById(R.id.ll_bottom_support_time);
        llPinContainer = parent.findViewById(R.id.pin_container);
        mPin = parent.findViewById(R.id.pin);
        mPinText = parent.findViewById(R.id.pin_text);
        mMainlandCcv = parent.findViewById(R.id.ccv_mainland);
        ifvClose = parent.findViewById(R.id.ifv_close);
        ifvClose.setContentDescription(TripKitI18NUtil.getString("key.common.notification.action.notinterested"));
        // Reports the close icon to accessibility services as a Button, so screen readers announce
        // it as an actionable control, with the localized label set just above.
        ifvClose.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(@NonNull View host, @NonNull AccessibilityNodeInfo info) {
                if (PatchProxy.proxy(new Object[]{host, info}, this, changeQuickRedirect, false, 7128, new Class[]{View.class, AccessibilityNodeInfo.class}).isSupported) {
                    return;
                }
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
            }
        });
        llVoip = findViewById(R.id.ll_voip);
        containerCallView = parent.findViewById(R.id.container_call_view);
        mAnnouncement = parent.findViewById(R.id.tv_announcement);
        // A null root means the row is not attached yet and the layout_ attributes of its root are
        // not applied; it gets its layout when the container hook adds it.
        llOthers = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_country_region_call_bottom, null, false);
        AccessibilityUtilsKt.bindAutoTestKey(llOthers, "more country button");
        ifvMore = llOthers.findViewById(R.id.ifv_close);
        ifvMore.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTtileTv = parent.findViewById(R.id.tv_title_voip);
        AccessibleViewUtilsKt.setMaxFontSizeMultiplier(mTtileTv, 1.3f, false);
        // Mirrors the arrow horizontally when the current locale string starts with "ar", so it
        // points the right way in right-to-left text.
        if (IBULocaleManager.currentLocale.getLocale().startsWith("ar")) {
            ifvMore.setRotationY(180f);
        }
        // Opens the country list activity by its class-name string, logs the click and closes the
        // sheet. The string must match a declared activity or startActivity fails.
        llOthers.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7131, new Class[]{View.class}).isSupported) {
                    return;
                }
                Intent moreIntent = new Intent();
                moreIntent.setClassName(getContext(), "com.ctrip.ibu.home.main.module.helpcenter.CountryRegionTelListActivity");
                getContext().startActivity(moreIntent);

                UbtUtil.trace("194209", null);
                sheetDialog.dismiss();
            }
        });
        defaultCallback = new IBUCompositeFloatingCallView.Callback() {
            @Override
            public void callback() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7132, new Class[0]).isSupported) {
                    return;
                }
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                }
            }
        };
        // dismiss() closes the sheet without firing the OnCancelListener below, so closing here
        // does not cancel the pending requests.
        ifvClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7133, new Class[]{View.class}).isSupported) {
                    return;
                }
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                }
            }
        });
        // Fires only when the dialog is cancelled (back press, touch outside, or cancel()). It
        // then cancels all three stored request ids so late replies are dropped.
        sheetDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 7134, new Class[]{DialogInterface.class}).isSupported) {
                    return;
                }
                IbuNetworkClient.get().cancel(mainlandRequestId);
                IbuNetworkClient.get().cancel(localeRequestId);
                IbuNetworkClient.get().cancel(voipRequestId);
            }
        });
        initEAA();
    }

    @NonNull
    private ImageView getLineView() {
        // Returns a 1 px high, full-width divider that is inset 16dp on the leading side.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7119, new Class[0]);
        if (proxyResult.isSupported) {
            return (ImageView) proxyResult.result;
        }
        /** 横线*/
        ImageView lineView = new ImageView(getContext());
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
        int leftMargin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
        lineParams.setMargins(leftMargin, 0, 0, 0);
        // setMargins sets the left value; setMarginStart makes the inset follow the layout
        // direction, so it stays on the leading edge in right-to-left locales.
        lineParams.setMarginStart(leftMargin);
        lineView.setLayoutParams(lineParams);
        lineView.setBackgroundResource(R.color.color_tertiary_gray);
        return lineView;
    }

    /**
     * Passed unchanged to MultiVoipPayload.convertTo when VoIP items are built.
     */
    @Nullable
    private String voipExtraInfo;

    /**
     * Shared with each VoIP row, the container list, and the exposure trace in show().
     */
    @Nullable
    private Map<String, String> traceData;

    /**
     * Rebuilds the VoIP rows from a payload. A null payload returns and leaves the current rows in
     * place. Otherwise the rows are cleared first, so repeated results never stack up.
     */
    private void handleVoipResult(MultiVoipPayload voipPayload) {
        if (PatchProxy.proxy(new Object[]{voipPayload}, this, changeQuickRedirect, false, 7118, new Class[]{MultiVoipPayload.class}).isSupported) {
            return;
        }
        if (voipPayload == null) {
            return;
        }

        llVoip.removeAllViews();
        // The item list depends on the business type from fromType, the extra info, the current
        // locale string and the useNewRule flag.
        List<VoIPCallVM> callItems = voipPayload.convertTo(getEBusinessType(fromType), voipExtraInfo, IBULocaleManager.getInstance().getCurrentLocale().getLocale(), useNewRule);
        // With no VoIP items, the pin container gets 12dp top and bottom and 16dp side margins in
        // place of the rows.
        if (callItems.size() == 0) { //若没有VoIP，则增加上下边距
            LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) llPinContainer.getLayoutParams();
            int topMargin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_12), sideMargin = getResources().getDimensionPixelOffset(R.dimen.ct_dp_16);
            llParams.setMargins(sideMargin, topMargin, sideMargin, topMargin);
        }
        for (int i = 0; i < callItems.size(); i++) {
            IBUVoipCallView voipCallView = new IBUVoipCallView.Builder(getContext())
                    .setCallItem(callItems.get(i))
                    .setTraceData(traceData)
                    .setOrderId(orderId)
                    .setPageId(pageId)
                    .setSessionId(sessionId)
                    .setPrdType(prdType)
                    .setCallback(new IBUVoipCallView.Callback() {
                        @Override
                        public void callback() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7129, new Class[0]).isSupported) {
                                return;
                            }
                            sheetDialog.dismiss();
                        }
                    }).build();
            // Dividers go only between items: three items give item, line, item, line, item, which
            // is five children.
            if (i != 0) {
                /** 横线*/
                ImageView lineView = getLineView();
                llVoip.addView(lineView);
            }

            llVoip.addView(voipCallView);
        }
    }

    /**
     * Shows the announcement only when its localized text is non-empty and the config value is
     * non-zero. An empty text or a value of 0 hides the view.
     */
    private void showAnnouncement() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7120, new Class[0]).isSupported) {
            return;
        }
        String announcement = Shark.getStringWithAppid("37066", "key.common.contactus.letter");
        if (!TextUtils.isEmpty(announcement) && getAnnouncementCargoValue() != 0) {
            ViewUtil.setViewHidden(mAnnouncement, false);
            mAnnouncement.setText(announcement);
        } else {
            ViewUtil.setViewHidden(mAnnouncement, true);
        }
    }

    /**
     * Shows the localized service time when present. handleLocalTelResult may later hide this same
     * view if the number list comes back empty.
     */
    private void showServiceTime() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7121, new Class[0]).isSupported) {
            return;
        }
        String serviceTime = Shark.getStringWithAppid("37011", "key.common.contactus.servicetime");
        if (!TextUtils.isEmpty(serviceTime)) {
            ViewUtil.setViewHidden(mServiceTime, false);
            mServiceTime.setText(serviceTime);
        } else {
            ViewUtil.setViewHidden(mServiceTime, true);
        }
    }

    /**
     * Sizes the sheet after the dialog is shown; it is called from the delayed runnable right
     * after sheetDialog.show(). If the window is null it returns without changes.
     */
    private void showWithPeekHeight(int dp) {
        if (PatchProxy.proxy(new Object[]{dp}, this, changeQuickRedirect, false, 7113, new Class[]{int.class}).isSupported) {
            return;
        }

        int peekHeight = dp == 0 ? ViewUtil.getScreenSize(getContext()).y * 4 / 5 : ViewUtil.dp2px(getContext(), dp);

        Window dialogWindow = sheetDialog.getWindow();
        if (dialogWindow == null) return;
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, peekHeight);
        dialogWindow.setGravity(Gravity.BOTTOM);
        // design_bottom_sheet is the Material library's container inside BottomSheetDialog, and
        // its behavior controls how the sheet collapses and drags.
        FrameLayout bottomSheet = sheetDialog.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(peekHeight);
        // With hideable off, dragging down cannot hide the sheet entirely; it stops at the peek
        // height.
        behavior.setHideable(false);
    }

    /**
     * Within this class it is called only from the locale-number callback, so the spinner lasts
     * until that request ends, whatever the VoIP request is doing. The isFinishing check avoids
     * touching dialogs of a closing Activity.
     */
    public void dismissLoadingDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7124, new Class[0]).isSupported) {
            return;
        }
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    /**
     * Renders the local number list. It converts the payload, stops early when the conversion
     * yields null, then configures containerCallView with a hook, type, tracing data and finally
     * the list itself, and rebuilds the service time lines.
     */
    public void handleLocalTelResult(CompositeCallListPayload compositeCallListPayload) {
        if (PatchProxy.proxy(new Object[]{compositeCallListPayload}, this, changeQuickRedirect, false, 7117, new Class[]{CompositeCallListPayload.class}).isSupported) {
            return;
        }
        IBUCompositeCallList floatCallList = CompositeCallListPayload.convertTo(compositeCallListPayload);
        if (floatCallList == null) return;

        containerCallView.setAfterLastItemCompleteHook(new IBUCompositeCallContainerView.AfterLastItemCompleteHook() {
            @Override
            public void hook(LinearLayout container) {
                if (PatchProxy.proxy(new Object[]{container}, this, changeQuickRedirect, false, 7138, new Class[]{LinearLayout.class}).isSupported) {
                    return;
                }
                if (container != null) {
                    container.addView(llOthers);
                }
            }
        });
        // The container's own time section is hidden; the time lines are built into
        // llBottomTimeSupport below.
        containerCallView.setTimeContainerVisibility(GONE);
        containerCallView.setType(1)
                .setFloatingCallback(defaultCallback)
                .setTraceData(traceData)
                .setPageId(pageId)
                .setOrderId(orderId)
                .setChannelNumber(getEBusinessType(fromType))
                .setPrdType(prdType)
                .setFloatingData(floatCallList);


        llBottomTimeSupport.removeAllViews();

        List<IBUCompositeCallItem> callList = floatCallList.list;
        // An empty list still leaves the container configured above, but hides the service time
        // text and adds no time lines.
        if (callList == null || callList.isEmpty()) {
            mServiceTime.setVisibility(GONE);
            return;
        }

        // Only the first item's desc strings become time lines. For example, two desc entries give
        // two text views with test keys "service time 1" and "service time 2".
        final IBUCompositeCallItem floatCallItem = callList.get(0);
        int descSize = floatCallItem.desc.size();
        for (int i = 0; i < descSize; i++) {
            I18nTextView mTimeLinear = new I18nTextView(getContext());
            mTimeLinear.setTextColor(getContext().getResources().getColor(R.color.color_tertiary_black));
            mTimeLinear.setTextAppearance(getContext(), R.style.TextAppearance_Trip_Body_13sp);
            // Top padding is a fixed 4dp; left, right and bottom reuse this view's own padding.
            mTimeLinear.setPadding(getPaddingLeft(), ViewUtil.dp2px(getContext(), 4.0f), getPaddingRight(), getPaddingBottom());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            mTimeLinear.setText(String.format("%s", floatCallItem.desc.get(i)));
            final int index = i;
            AccessibilityUtilsKt.bindAutoTestKey(mTimeLinear, "service time " + (index + 1));
            mTimeLinear.setTextDirection(View.TEXT_DIRECTION_LOCALE);
            llBottomTimeSupport.addView(mTimeLinear, layoutParams);
        }
    }

    /**
     * Maps the source code to a business type. For example, 3 gives InternationalFlights, while 7
     * through 16, negatives and 0 all reach the shared default/TYPE_None branch and give None.
     */
    public static EBusinessType getEBusinessType(int type) {
        switch (type) {
            case TYPE_Hotel:
                return EBusinessType.Hotel;
            case TYPE_Flights:
                return EBusinessType.Flights;
            case TYPE_InternationalFlights:
                return EBusinessType.InternationalFlights;
            case TYPE_Vacation:
                return EBusinessType.Vacation;
            case TYPE_Others:
                return EBusinessType.Others;
            case TYPE_Trains:
                return EBusinessType.Trains;

            default:
            case TYPE_None:
                return EBusinessType.None;
        }
    }

    /**
     * Entry point for loading, called from show(). Online, it shows the spinner and sends both
     * requests in parallel. Offline, it reads both cached JSON files and renders them right away
     * without a spinner; handleVoipResult ignores a null cache.
     */
    public void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7114, new Class[0]).isSupported) {
            return;
        }
        if (NetworkUtil.isNetworkConnected(ContextHolder.sContext)) {
            showLoading();
            requestLocaleTel();
            requestVoipTel();
        } else {
            CompositeCallListPayload localPayload =
                    (CompositeCallListPayload) IBUTelManager.loadLocalData("helpCenterTelList.json");
            handleLocalTelResult(localPayload);
            MultiVoipPayload voipPayload =
                    (MultiVoipPayload) IBUTelManager.loadLocalData("MultiVoipTel.json");
            handleVoipResult(voipPayload);
        }
    }

    /**
     * Sends the local-number request. The id is recorded before sending so a cancel can reach it.
     */
    public void requestLocaleTel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7116, new Class[0]).isSupported) {
            return;
        }
        IbuRequest ibuRequest =
                HelpCenterTelListRequest.create(new HelpCenterTelListRequest.PayLoad());
        localeRequestId = ibuRequest.real().getRequestId();
        IbuNetworkClient.get().sendRequest(ibuRequest, new IbuNetworkCallback<CompositeCallListPayload>() {
            @Override
            public void onNetworkResult(IbuNetworkResult<CompositeCallListPayload> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7137, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                // Runs before the success check, so the spinner closes on both success and
                // failure.
                dismissLoadingDialog();
                CompositeCallListPayload payload;
                if (result.isSuccessful()) {
                    payload = result.getResponse().getPayload();
                    // A successful payload overwrites the cache that the failure and offline paths
                    // read back.
                    IBUTelManager.saveData("helpCenterTelList.json", payload);
                } else {
                    payload =
                            (CompositeCallListPayload) IBUTelManager.loadLocalData("helpCenterTelList.json");
                }
                handleLocalTelResult(payload);
            }
        });
    }

    /**
     * Same cache-then-fallback flow as requestLocaleTel, but for VoIP items and without touching
     * the loading dialog.
     */
    private void requestVoipTel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7115, new Class[0]).isSupported) {
            return;
        }
        IbuRequest ibuRequest =
                VoipTelListRequest.createMulti(new VoipTelListRequest.PayLoad());
        voipRequestId = ibuRequest.real().getRequestId();
        IbuNetworkClient.get().sendRequest(ibuRequest, new IbuNetworkCallback<MultiVoipPayload>() {
            @Override
            public void onNetworkResult(IbuNetworkResult<MultiVoipPayload> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 7136, new Class[]{IbuNetworkResult.class}).isSupported) {
                    return;
                }
                MultiVoipPayload payload;
                if (result.isSuccessful()) {
                    payload = result.getResponse().getPayload();
                    IBUTelManager.saveData("MultiVoipTel.json", payload);
                } else {
                    payload =
                            (MultiVoipPayload) IBUTelManager.loadLocalData("MultiVoipTel.json");
                }
                handleVoipResult(payload);
            }
        });
    }

    /**
     * Keeps fromType and prdType in step. prdType is derived only here, so the type must be
     * changed through this setter.
     */
    public IBUFloatingCall setFromType(int fromType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(fromType)}, this, changeQuickRedirect, false, 7125, new Class[]{int.class});
        if (proxyResult.isSupported) {
            return (IBUFloatingCall) proxyResult.result;
        }
        this.fromType = fromType;
        prdType = IBUFloatingCallManager.INSTANCE.getFromType(fromType);
        return this;
    }

    public IBUFloatingCall setPeekHeightDP(int peekHeightDP) {
        this.peekHeightDP = peekHeightDP;
        return this;
    }

    public IBUFloatingCall setVoipExtraInfo(@Nullable String voipExtraInfo) {
        this.voipExtraInfo = voipExtraInfo;
        return this;
    }

    /**
     * Collects settings and applies them in build() through the view's chained setters. Nothing is
     * shown until show() is called on the result. The context must be set before build(), since
     * constructing the view inflates the layout and creates the dialog.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private int fromType = TYPE_None;
        private Context context;
        private int peekHeightDP;
        /**
         * Defaults to "" here, while a view built without the Builder starts with null.
         */
        private @Nullable String voipExtraInfo = "";

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setFromType(int fromType) {
            this.fromType = fromType;
            return this;
        }

        public Builder setPeekHeightDP(int peekHeightDP) {
            this.peekHeightDP = peekHeightDP;
            return this;
        }

        public Builder setVoipExtraInfo(@Nullable String voipExtraInfo) {
            this.voipExtraInfo = voipExtraInfo;
            return this;
        }

        private Map<String, String> traceData;
        private String orderId = "";
        private String pageId = "";
        private String sessionId = "";
        private String pinCode = "";
        private boolean useNewRule = false;

        public Builder setTraceData(Map<String, String> traceData) {
            this.traceData = traceData;
            return this;
        }

        public Builder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public Builder setPageId(String pageId) {
            this.pageId = pageId;
            return this;
        }

        public Builder setSessionId(String sessionId) {
            this.sessionId = sessionId;
            return this;
        }

        public Builder setPinCode(String pinCode) {
            this.pinCode = pinCode;
            return this;
        }

        public Builder useNewRule(boolean useNewRule) {
            this.useNewRule = useNewRule;
            return this;
        }

        /**
         * Creates the view, which runs initView, then applies each stored setting in turn.
         */
        public IBUFloatingCall build() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7139, new Class[0]);
            if (proxyResult.isSupported) {
                return (IBUFloatingCall) proxyResult.result;
            }
            return new IBUFloatingCall(context)
                    .setFromType(fromType)
                    .setVoipExtraInfo(voipExtraInfo)
                    .setPeekHeightDP(peekHeightDP)
                    .setTraceData(traceData)
                    .useNewRule(useNewRule)
                    .setOrderId(orderId)
                    .setPageId(pageId)
                    .setSessionId(sessionId)
                    .setPinCode(pinCode);

        }
    }

    public IBUFloatingCall setTraceData(Map<String, String> traceData) {
        this.traceData = traceData;
        return this;
    }

    public IBUFloatingCall setOrderId(String orderId) {
        this.orderId = orderId;
        return this;
    }

    public IBUFloatingCall setPageId(String pageId) {
        this.pageId = pageId;
        return this;
    }

    public IBUFloatingCall setSessionId(String sessionId) {
        this.sessionId = sessionId;
        return this;
    }

    public IBUFloatingCall setPinCode(String pinCode) {
        this.pinCode = pinCode;
        return this;
    }

    public IBUFloatingCall useNewRule(boolean useNewRule) {
        this.useNewRule = useNewRule;
        return this;
    }

    /**
     * Starts loading before the dialog is shown. Replies fill views that initView already created,
     * so they may arrive before or after display. It then fills the announcement, service time and
     * pin, and posts the display 100 ms later.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7112, new Class[0]).isSupported) {
            return;
        }
        requestData();
        showAnnouncement();
        showServiceTime();
        // Makes this view the sheet's content; the window and the Material sheet container used
        // below come from this call.
        sheetDialog.setContentView(this);
        if (Objects.equals(pinCode, "")) {
            llPinContainer.setVisibility(GONE);
        } else {
            llPinContainer.setVisibility(VISIBLE);
            // Appends the pin after whatever text the layout already gives mPin, and does not
            // replace it.
            mPin.append(pinCode);
        }
        // Makes the sheet container see-through so this layout's own background shows. Any
        // failure, such as a missing window or view, is reported through IbuExceptionHelper and
        // does not abort show().
        try {
            sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet)
                    .setBackground(new ColorDrawable(Color.TRANSPARENT));
        } catch (Throwable throwable) {
            IbuExceptionHelper.boom(
                    ExceptionData.createBuilder(GroupName.Public, "IBUFloatingCall-dialog")
                            .addException(throwable)
                            .get());
        }

        // new Handler() binds to the calling thread's Looper, so show() must be called on a thread
        // that has one, normally the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7135, new Class[0]).isSupported) {
                    return;
                }
                sheetDialog.show();
                // Peek height is applied only after show(), when the window and the sheet
                // container are in place.
                showWithPeekHeight(peekHeightDP);
                long end = SystemClock.elapsedRealtime();
                Map<String, Object> data = new HashMap<>();

                // For example, a start of 10,000 ms and an end of 10,250 ms logs 250, which
                // includes the 100 ms delay.
                data.put("cost", end - start);
                data.put("type", "serviceTel");
                data.put("serviceType", 2);

                UbtUtil.trace("ibu.component.time.cost", data);
                UbtUtil.trace("key.component.service.tel.exposure", (Object) traceData);
                ConsultServiceCallTracer.INSTANCE.traceExposure("c", prdType);
            }
        }, 100);

    }

    /**
     * Created lazily on the first showLoading call and reused afterwards.
     */
    private IBULoadingDialog loadingDialog;

    /**
     * Shows a cancelable spinner. Cancelling it, for example with back, dismisses the sheet too.
     * It appears only when the context is an Activity that is not finishing; the cancel listener
     * is set again on each call.
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7123, new Class[0]).isSupported) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new IBULoadingDialog.Builder(getContext()).create();
        }
        loadingDialog.setCancelable(true);
        loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 7130, new Class[]{DialogInterface.class}).isSupported) {
                    return;
                }
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                }
            }
        });
        if (getContext() instanceof Activity && !((Activity) getContext()).isFinishing()) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Passes a default style of 0 to the three-argument constructor, which runs initView.
     */
    public IBUFloatingCall(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor path ends here, so each instance inflates its layout and creates its own
     * BottomSheetDialog.
     */
    public IBUFloatingCall(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }
}
