/*
 * Builds and maintains the horizontally scrolling row of quick-action buttons shown above a chat
 * input box. initDataNew is the entry point and must run first. It stores the presenter, model and
 * click callback, clears the row, and scans the action list to pick out special entries by type.
 * It then inflates the fixed buttons in a set order (agents, contact vendor, rate, order, switch
 * biztype, history, close), adds a plain text button for each remaining entry, and sends an
 * exposure trace. Later, the enable* methods and onChatStatusChange change those fixed buttons in
 * place, and each visibility change re-runs checkContent so the whole view is hidden whenever no
 * child is visible. Every click is forwarded to the single AIQuickInput.InputClick callback, and
 * the static log methods post analytics on a network thread.
 */
package ctrip.android.imkit.widget.quickinput;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.eltatro.train.R.ViewIds;

import ctrip.android.imbridge.model.selfmenu.IActionData;
import ctrip.android.imdomain.model.ChatQActionModel;
import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imdomain.utils.IconFontUtil;
import ctrip.android.imdomain.utils.InputMethodUtils;
import ctrip.android.imdomain.utils.LogUtil;
import ctrip.android.imdomain.utils.ResourceUtil;
import ctrip.android.imkit.contract.ChatDetailContact;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.utils.IMLogWriterUtil;
import ctrip.android.imkit.utils.IMThemeUtil;
import ctrip.android.imkit.utils.Utils;
import ctrip.android.imkit.widget.IMKitFontView;
import ctrip.android.imlib.sdk.implus.ai.AIQuickInput;
import ctrip.android.imlib.sdk.ubt.IMActionLogUtil;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;
import ctrip.android.imlib.sdk.utils.ThreadUtils;
import ctrip.android.kit.widget.IMTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import accessibility.AccessibilityHelper;

/**
 * A FrameLayout whose only content is the inflated tip layout: a HorizontalScrollView holding
 * tipLayout, the LinearLayout that receives every generated button as a direct child.
 */
public class IMQuickInputView extends FrameLayout {
    private static final String TAG = "IMQuickInputView";
    /**
     * Values of IActionData.getType() that the first scan in initDataNew turns into fixed buttons.
     * Matching a type does not remove an entry from the second loop, where its category alone
     * decides whether a plain text item is also built.
     */
    private static final int COMMON_TYPE_ORDER = 5;
    private static final int COMMON_TYPE_AGENT = 6;
    private static final int COMMON_TYPE_HISTORY = 7;
    private static final int COMMON_TYPE_CONTACT_VENDOR = 8;
    private static final int COMMON_TYPE_SWITCH_BIZTYPE = 10;

    private Context mContext;
    /**
     * The fixed buttons are kept as fields so enable*, onChatStatusChange and the add* helpers can
     * reach them after initDataNew. Most generate* methods set their own field to null when the
     * title is empty, and a null field makes the matching enable* call return false.
     */
    private View aiCloseLayout;//结束客服
    private View aiRateLayout;//满意度评价
    private View aiAgentLayout2O;//联系人工
    private View aiAgentLayout2B;//联系商家
    private View aiOrderChooseLayout;//查看订单
    private View aiHistoryLayout;//查看记录
    private View aiContactHotelLayout;//联系酒店
    private View aiSwitchBiztypeLayout;//联系客服/联系酒店
    /**
     * Holds every button as a direct child, in insertion order. hasItems scans only these
     * children.
     */
    private LinearLayout tipLayout;

    private HorizontalScrollView scrollView;
    /**
     * Read in enableRate, in the scroll listener and at the end of initDataNew for session id, biz
     * type and chat status. Only the scroll listener checks it for null.
     */
    private ChatDetailContact.IPresenter presenter;

    private AIQuickInput.InputClick mQuickCallback;//跳转外部点击事件
    /**
     * Reset to 0 by initDataNew. It is raised once for a shown order entry and once for each
     * "orderAction" entry, and passed to onClickItem. Click listeners read the field at click
     * time, so every item sees the final total. For example, an order button plus two orderAction
     * entries gives 3, even for items built before the last increment.
     */
    private int orderMenuCount = 0;//选单按钮数量
    /**
     * Set once the first real horizontal scroll is seen. Nothing in this class resets it, so the
     * move event is logged at most once per view instance, even across repeated initDataNew calls.
     */
    private boolean scrolled;//菜单是否滑动过（埋点）

    private InputModel inputModel;


    /**
     * When true, plain item clicks hide the soft keyboard and delay the callback, as
     * generateQuickInputItem shows.
     */
    private boolean isLLM = false;//是否是大模型会话


    /**
     * Both helpers are called and their results stored before they are combined, so the
     * person-agent and vendor-agent buttons are both toggled. A short-circuiting expression could
     * skip the second one. Returns true if either button changed state.
     */
    public boolean enableAgent(boolean enable) {
        boolean result1 = enable2OAgent(enable);
        boolean result2 = enable2BAgent(enable);
        return result1 || result2;
    }

    /**
     * Returns false in three cases: no rate button exists, the model does not want one, or the
     * button is already in the requested state. Otherwise it applies the change and returns true,
     * even when the change is only posted to the main thread and not yet applied.
     */
    public boolean enableRate(final boolean enable,String buttonTag) {
        if (aiRateLayout == null) {
            return false;
        }
        if (!inputModel.needRateButton){
            return false;
        }
        // Only VISIBLE counts as added. GONE and INVISIBLE are both treated as hidden, so enabling
        // an INVISIBLE button still takes effect.
        boolean isAdd = aiRateLayout.getVisibility() == View.VISIBLE;
        if (isAdd == enable) {
            return false;
        }
        // The earlier equality check has already returned, so this branch fires exactly on a
        // hidden-to-shown change. The "o_implus_rate" trace therefore records that the rate button
        // appeared, and hiding it logs nothing.
        if (!isAdd && enable) {
            Map<String, Object> reportMap = new HashMap<>();
            reportMap.put("sessionid", presenter.getSessionId());
            reportMap.put("status", presenter.getView().currentChatStatus());
            reportMap.put("biztype", presenter.getView().getBizType());
            reportMap.put("version", "3.0");
            IMActionLogUtil.logTrace("o_implus_rate", reportMap);
        }
        // View visibility may only change on the main thread. The call runs directly when already
        // there; otherwise it is posted, and the return value is given before the button changes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addRate(enable);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addRate(enable);
                }
            });
        }
        return true;
    }

    /**
     * 启用联系人工
     */
    private boolean enable2OAgent(final boolean enable) {
        LogUtil.d(TAG, "enableAgent = " + enable);
        if (aiAgentLayout2O == null) {
            return false;
        }
        if (!inputModel.needAgentBtn){
            return false;
        }
        boolean isAdd = aiAgentLayout2O.getVisibility() == View.VISIBLE;
        if (isAdd == enable) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add2OAgent(enable);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    add2OAgent(enable);
                }
            });
        }
        return true;
    }

    /**
     * Mirrors enable2OAgent for the vendor-agent button. Both buttons use the same needAgentBtn
     * flag, so the model cannot allow one and block the other.
     */
    private boolean enable2BAgent(final boolean enable) {
        LogUtil.d(TAG, "enableAgent = " + enable);
        if (aiAgentLayout2B == null) {
            return false;
        }
        if (!inputModel.needAgentBtn){
            return false;
        }
        boolean isAdd = aiAgentLayout2B.getVisibility() == View.VISIBLE;
        if (isAdd == enable) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            add2BAgent(enable);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    add2BAgent(enable);
                }
            });
        }
        return true;
    }

    /**
     * Same pattern for the end-service button, gated by needCloseBtn. Returns true only when a
     * visibility change was applied or posted.
     */
    public boolean enableClose(final boolean enable) {
        if (aiCloseLayout == null) {
            return false;
        }
        if (!inputModel.needCloseBtn){
            return false;
        }
        boolean isAdd = aiCloseLayout.getVisibility() == View.VISIBLE;
        if (isAdd == enable) {
            return false;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            addClose(enable);
        } else {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addClose(enable);
                }
            });
        }
        return true;
    }


    /**
     * Set when an order entry is a QuickAction. getOrderShownText reads its four title variants,
     * and a null value falls back to the string resources.
     */
    private AIQuickInput.ExtInfo aiOrderExtInfo;
    /**
     * Written by generateContactHotelItem. It chooses the contact icon and is passed to
     * onClickContact when that button is tapped.
     */
    private AIQuickInput.ExtInfo contactVendorExtInfo;
    private AIQuickInput.ExtInfo aiSwitchBiztypeExtInfo;

    /**
     * Each constructor runs inflate, so the child layout and scroll listener exist no matter how
     * the view is created.
     */
    public IMQuickInputView(@NonNull Context context) {
        super(context);
        inflate(context);
    }

    public IMQuickInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context);
    }

    public IMQuickInputView(@NonNull Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context);
    }

    /**
     * Inflates the tip layout into this view and mirrors both the row and the scroller for
     * right-to-left locales. It also installs the listener that logs the first user scroll.
     */
    private void inflate(Context context) {
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.imkit_chat_input_tip_layout, this, true);
        tipLayout = findViewById(ViewIds.quick_input_layout);
        tipLayout.setLayoutDirection(IMLocaleUtil.isRTLOpen() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        scrollView = findViewById(ViewIds.quick_scroller);
        scrollView.setLayoutDirection(IMLocaleUtil.isRTLOpen() ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                if (scrolled) {
                    return;
                }
                // A step larger than 10 pixels counts as a real scroll. For example, going from
                // scrollX 25 to 40 is 15 and is logged, while a 5-pixel jitter is not. The
                // presenter check covers scrolls that happen before initDataNew.
                if (presenter != null && Math.abs(scrollX - oldScrollX) > 10) {
                    //底部快捷输入框滑动
                    scrolled = true;
                    IMLogWriterUtil.logQuickMenuMove(presenter);
                }
            }
        });
    }

    /**
     * An animator that slides this view in from 50 pixels toward the end side to its resting
     * position. Y and alpha are held constant.
     */
    private Animator getInAnim() {
        PropertyValuesHolder X_VALUE = PropertyValuesHolder.ofFloat("translationX", 50, 0);
        PropertyValuesHolder Y_VALUE = PropertyValuesHolder.ofFloat("translationY", 0, 0);
        PropertyValuesHolder ALPHA = PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f);
        return ObjectAnimator.ofPropertyValuesHolder(this, Y_VALUE, ALPHA, X_VALUE);
    }

    /**
     * An animator that moves this view 50 pixels upward with X and alpha held constant.
     */
    private Animator getOutAnim() {
        PropertyValuesHolder X_VALUE = PropertyValuesHolder.ofFloat("translationX", 0, 0);
        PropertyValuesHolder Y_VALUE = PropertyValuesHolder.ofFloat("translationY", 0, -50);
        PropertyValuesHolder ALPHA = PropertyValuesHolder.ofFloat("alpha", 1.0f, 1.0f);
        return ObjectAnimator.ofPropertyValuesHolder(this, Y_VALUE, ALPHA, X_VALUE);
    }

    /**
     * Returns true as soon as one direct child of tipLayout is VISIBLE. An empty or missing row
     * returns false.
     */
    public boolean hasItems() {//是否有可见的SubView
        if (tipLayout != null && tipLayout.getChildCount() > 0) {
            for (int i = 0; i < tipLayout.getChildCount(); i++) {
                View childAt = tipLayout.getChildAt(i);
                if (childAt != null && childAt.getVisibility() == View.VISIBLE) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setLLm(boolean isLLM) {
        this.isLLM = isLLM;
    }

    /**
     * add评价
     */
    private void addRate(boolean add) {
        if (add) {
            aiRateLayout.setVisibility(View.VISIBLE);
            checkContent(hasItems());
        } else {
            aiRateLayout.setVisibility(View.GONE);
            checkContent(hasItems());
        }
    }

    private void addClose(boolean add) {
        if (add) {
            aiCloseLayout.setVisibility(View.VISIBLE);
            checkContent(hasItems());
        } else {
            aiCloseLayout.setVisibility(View.GONE);
            checkContent(hasItems());
        }
    }

    /**
     * Like the other add* helpers, it assumes its view is non-null. The enable* guard is the only
     * place that checks this.
     */
    private void add2OAgent(boolean add) {
        LogUtil.d(TAG, "addAgent = " + add);
        if (add) {
            aiAgentLayout2O.setVisibility(View.VISIBLE);
            checkContent(hasItems());
        } else {
            aiAgentLayout2O.setVisibility(View.GONE);
            checkContent(hasItems());
        }
    }

    private void add2BAgent(boolean add) {
        LogUtil.d(TAG, "addAgent = " + add);
        if (add) {
            aiAgentLayout2B.setVisibility(View.VISIBLE);
            checkContent(hasItems());
        } else {
            aiAgentLayout2B.setVisibility(View.GONE);
            checkContent(hasItems());
        }
    }

    /**
     * hasItem:是否有可见的子项，决定是否展现本控件
     */
    private void checkContent(boolean hasItem) {
        if (hasItem != (this.getVisibility() == View.VISIBLE)) {
            if (hasItem) {
                this.setVisibility(View.VISIBLE);
            } else {
                this.setVisibility(View.GONE);
            }
        }
        if (hasItem && IMLocaleUtil.isRTLOpen()) {
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                }
            });
        }
    }

    /**
     * 联系人工
     */
    public View generateAgentItem(IActionData model, boolean isC2B) {
        String title = model != null ? model.getTitle() : null;
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        View agentTipView = LayoutInflater.from(mContext)
                .inflate(R.layout.imkit_chat_input_common_item,
                        null, false);
        IMKitFontView iconText = agentTipView.findViewById(ViewIds.input_icon);
        IMTextView titleText = agentTipView.findViewById(ViewIds.input_title);
        String iconCode = isC2B ? IconFontUtil.icon_quick_agent_vendor : IconFontUtil.icon_quick_agent;
        // Turns off mirroring so the icon keeps its orientation when the layout is right-to-left.
        iconText.setNeedMirror(false);
        iconText.setCode(iconCode);
        iconText
                .setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputIconColor()));
        titleText.setText(title);
        titleText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputTextColor()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils
                .getPxForRes(R.dimen.imkit_page_divider_2));
        agentTipView.setLayoutParams(params);
        // The click is dropped when no callback was supplied to initDataNew.
        agentTipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    IMQuickInputView.this.mQuickCallback.onClickAgent(v);
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(agentTipView, titleText.getText().toString());
        return agentTipView;
    }

    /**
     * The title comes from a string resource, not the model. An empty string clears aiCloseLayout,
     * so enableClose then returns false.
     */
    public View generateCloseItem() {
        String title = IMTextUtil.getString(R.string.key_im_endcustomerservicecard);
        if (TextUtils.isEmpty(title)) {
            aiCloseLayout = null;
            return null;
        }
        aiCloseLayout = LayoutInflater.from(mContext).inflate(R.layout.imkit_chat_input_common_item,
                null, false);
        IMKitFontView iconText = aiCloseLayout.findViewById(ViewIds.input_icon);
        // The close button shows text only. The icon view stays in the layout but is hidden.
        iconText.setVisibility(View.GONE);
        IMTextView titleText = aiCloseLayout.findViewById(ViewIds.input_title);
        iconText
                .setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputIconColor()));

        titleText.setText(title);
        titleText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputTextColor()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils.dp2px(getContext(), 8.0f));
        aiCloseLayout.setLayoutParams(params);
        aiCloseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    IMQuickInputView.this.mQuickCallback.onClickClose(v);
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(aiCloseLayout, titleText.getText().toString());
        return aiCloseLayout;
    }

    /**
     * Built from a fixed string resource and icon. An empty title clears aiRateLayout, and
     * enableRate then returns false.
     */
    public View generateQuickRateItem() {
        String title = IMTextUtil.getString(R.string.key_common_button_hotelchat_comment_action);
        if (TextUtils.isEmpty(title)) {
            aiRateLayout = null;
            return null;
        }
        aiRateLayout = LayoutInflater.from(mContext).inflate(R.layout.imkit_chat_input_common_item,
                null, false);
        IMKitFontView iconText = aiRateLayout.findViewById(ViewIds.input_icon);
        IMTextView titleText = aiRateLayout.findViewById(ViewIds.input_title);
        iconText.setCode(IconFontUtil.icon_rate);
        iconText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputIconColor()));

        titleText.setText(title);
        titleText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputTextColor()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils.dp2px(getContext(), 8.0f));
        aiRateLayout.setLayoutParams(params);
        aiRateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    IMQuickInputView.this.mQuickCallback.onClickRate(v);
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(aiRateLayout, titleText.getText().toString());
        return aiRateLayout;
    }

    /**
     * 联系酒店
     */
    public View generateContactHotelItem(IActionData model) {
        String title = model != null ? model.getTitle() : null;
        if (TextUtils.isEmpty(title)) {
            aiContactHotelLayout = null;
            return null;
        }
        if (model instanceof AIQuickInput.QuickAction) {
            contactVendorExtInfo = ((AIQuickInput.QuickAction) model).ext;
        }
        if (contactVendorExtInfo != null) {
            // Copies the button title into the ext info, so the object passed to onClickContact
            // carries the label the user tapped.
            contactVendorExtInfo.appLocalWidgetTitle = title;
        }
        aiContactHotelLayout = LayoutInflater.from(mContext)
                .inflate(R.layout.imkit_chat_input_common_item,
                        null, false);
        String iconCode = getContactHotelIcon();
        IMKitFontView iconText = aiContactHotelLayout.findViewById(ViewIds.input_icon);
        IMTextView titleText = aiContactHotelLayout.findViewById(ViewIds.input_title);
        iconText.setNeedMirror(false);
        // With neither email nor a call route, getContactHotelIcon returns null, and the icon is
        // hidden rather than showing an empty glyph.
        if (TextUtils.isEmpty(iconCode)) {
            iconText.setVisibility(GONE);
        } else {
            iconText.setCode(iconCode);
        }
        iconText
                .setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputIconColor()));
        titleText.setText(title);
        titleText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputTextColor()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils
                .getPxForRes(R.dimen.imkit_page_divider_2));
        aiContactHotelLayout.setLayoutParams(params);
        aiContactHotelLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    IMQuickInputView.this.mQuickCallback.onClickContact(contactVendorExtInfo);
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(aiContactHotelLayout, titleText.getText().toString());
        return aiContactHotelLayout;
    }

    /**
     * Picks the icon from the available contact routes. Either a binding code or a telephone
     * counts as a call route. For example, an email plus a telephone gives the mail-and-call icon,
     * a telephone alone gives the call icon, and nothing at all gives null.
     */
    private String getContactHotelIcon() {
        if (contactVendorExtInfo == null) {
            return null;
        }
        boolean emailEmpty = TextUtils.isEmpty(contactVendorExtInfo.emailAddress);
        boolean callEmpty = TextUtils.isEmpty(contactVendorExtInfo.bindingCode) && TextUtils.isEmpty(contactVendorExtInfo.telephone);
        if (!emailEmpty && !callEmpty) {
            return IconFontUtil.icon_btn_new_mail_call;
        } else if (!emailEmpty) {
            return IconFontUtil.icon_btn_new_mail;
        } else if (!callEmpty) {
            return IconFontUtil.icon_btn_new_call;
        } else {
            return null;
        }
    }

    /**
     * 查看订单
     */
    public View generateOrderChooseItem(IActionData model) {
        if (model instanceof AIQuickInput.QuickAction) {
            aiOrderExtInfo = ((AIQuickInput.QuickAction) model).ext;
        }
        String title = getOrderShownText(inputModel.isChatRobotMode, inputModel.isPreSale);
        if (TextUtils.isEmpty(title)) {
            aiOrderChooseLayout = null;
            return null;
        }
        aiOrderChooseLayout = LayoutInflater.from(mContext).inflate(R.layout.imkit_chat_input_common_item,
                null, false);
        IMKitFontView iconText = aiOrderChooseLayout.findViewById(ViewIds.input_icon);
        IMTextView titleText = aiOrderChooseLayout.findViewById(ViewIds.input_title);
        // The icon code is a surrogate-pair glyph in the icon font.
        iconText.setCode("\udb85\udf5e");
        iconText
                .setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputIconColor()));

        titleText.setText(title);
        titleText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputTextColor()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils
                .getPxForRes(R.dimen.imkit_page_divider_2));
        aiOrderChooseLayout.setLayoutParams(params);
        aiOrderChooseLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    IMQuickInputView.this.mQuickCallback.onChooseOrder(v);
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(aiOrderChooseLayout, titleText.getText().toString());
        return aiOrderChooseLayout;
    }

    /**
     * Chooses one of four server-supplied titles. The choice depends on whether the chat is with a
     * robot or a person, and whether it is pre-sale or after-sale. For example, robot with
     * pre-sale reads psTitle, and person with after-sale reads asManualTitle. A missing or empty
     * choice falls back to the matching robot or agent string resource.
     */
    private String getOrderShownText(boolean isRobotMode, boolean isSaleOrder) {
        String orderText = null;
        if (aiOrderExtInfo!=null){
            if (isRobotMode) {//机器人
                if (isSaleOrder) {//售前
                    orderText = aiOrderExtInfo.psTitle;
                } else {//售后
                    orderText = aiOrderExtInfo.asTitle;
                }
            } else {//人工
                if (isSaleOrder) {//售前
                    orderText = aiOrderExtInfo.psManualTitle;
                } else {//售后
                    orderText = aiOrderExtInfo.asManualTitle;
                }
            }
        }
        if (TextUtils.isEmpty(orderText)) {
            orderText = IMTextUtil
                    .getString(isRobotMode ? R.string.imkit_quick_input_order_robot : R.string.imkit_quick_input_order_agent);
        }
        return orderText;
    }

    /**
     * 查看记录
     */
    public View generateHistoryItem(IActionData model) {
        String title = model != null ? model.getTitle() : null;
        if (TextUtils.isEmpty(title)) {
            aiHistoryLayout = null;
            return null;
        }
        aiHistoryLayout = LayoutInflater.from(mContext).inflate(R.layout.imkit_chat_input_common_item,
                null, false);
        IMKitFontView iconText = aiHistoryLayout.findViewById(ViewIds.input_icon);
        iconText.setVisibility(View.GONE);
        IMTextView titleText = aiHistoryLayout.findViewById(ViewIds.input_title);
        iconText
                .setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputIconColor()));
        titleText.setText(title);
        titleText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputTextColor()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2));
        aiHistoryLayout.setLayoutParams(params);
        aiHistoryLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    IMQuickInputView.this.mQuickCallback.onChooseHistory(v);
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(aiHistoryLayout, titleText.getText().toString());
        return aiHistoryLayout;
    }

    /**
     * Builds the button that switches business type. It uses a fixed icon glyph and the model
     * title, and returns null without a title.
     */
    public View generateSwitchBiztypeItem(IActionData model) {
        String title = model != null ? model.getTitle() : null;
        if (TextUtils.isEmpty(title)) {
            aiSwitchBiztypeLayout = null;
            return null;
        }
        aiSwitchBiztypeLayout = LayoutInflater.from(mContext).inflate(R.layout.imkit_chat_input_common_item,
                null, false);
        IMKitFontView iconText = aiSwitchBiztypeLayout.findViewById(ViewIds.input_icon);
        IMTextView titleText = aiSwitchBiztypeLayout.findViewById(ViewIds.input_title);
        iconText.setCode("\udb88\udc48");
        iconText
                .setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputIconColor()));

        titleText.setText(title);
        titleText.setTextColor(ResourceUtil.getColor(getContext(), IMThemeUtil.getQuickInputTextColor()));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils
                .getPxForRes(R.dimen.imkit_page_divider_2));
        aiSwitchBiztypeLayout.setLayoutParams(params);
        aiSwitchBiztypeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    IMQuickInputView.this.mQuickCallback.onSwitchBiztype(v);
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(aiSwitchBiztypeLayout, titleText.getText().toString());
        return aiSwitchBiztypeLayout;
    }

    /**
     * Builds a plain text chip for an ordinary action. The index is the entry's position in
     * inputModel.resultList, not its position in tipLayout, and it is captured as a final copy for
     * the listener.
     */
    public IMTextView generateQuickInputItem(int index, final IActionData model) {
        String title = model != null ? model.getTitle() : null;
        if (TextUtils.isEmpty(title)) {
            return null;
        }
        IMTextView textView = new IMTextView(getContext());
        textView.setTextAppearance(getContext(), R.style.chat_text_15_333333);
        textView.setGravity(Gravity.CENTER);
        textView.setMaxLines(1);
        textView.setIncludeFontPadding(false);
        textView.setBackgroundResource(R.drawable.imkit_car_tip_selector);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMarginEnd(DensityUtils.getPxForRes(R.dimen.imkit_page_divider_2));
        textView.setLayoutParams(params);
        textView.setText(title);
        final int finalIndex = index;
        textView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mQuickCallback != null) {
                    // For large-model chats, the keyboard is hidden first and the callback is
                    // delayed by 100 ms on the root view. Both the index and orderMenuCount are
                    // read when the delayed runnable runs.
                    if (isLLM) {
                        InputMethodUtils.hideSoftKeyboard(getRootView(), true);
                        getRootView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mQuickCallback.onClickItem(finalIndex,
                                        IMQuickInputView.this.orderMenuCount, model);
                            }
                        }, 100);
                    } else {
                        IMQuickInputView.this.mQuickCallback
                                .onClickItem(finalIndex, orderMenuCount, model);
                    }
                }
            }
        });
        AccessibilityHelper.setAccessibleButton(textView, textView.getText().toString());
        return textView;
    }

    /**
     * Rebuilds the whole bar. A null model returns at once and leaves the previous bar, callback
     * and fields untouched. Otherwise the fields are replaced, the row is cleared and
     * orderMenuCount is reset before anything is added.
     */
    public void initDataNew(ChatDetailContact.IPresenter presenter, final InputModel inputModel,
            final AIQuickInput.InputClick mQuickCallback) {
        if (inputModel == null) {
            return;
        }
        this.inputModel = inputModel;
        this.presenter = presenter;
        this.mQuickCallback = mQuickCallback;
        tipLayout.removeAllViews();
        orderMenuCount = 0;
        boolean hasOrderMenu = false;
        boolean hasHistoryButton = false;
        boolean hasSwitchBiztypeBtn = false;
        IActionData _2OAgentData = null;
        IActionData _2BAgentData = null;
        IActionData contactHotelData = null; //联系酒店
        IActionData orderMenu = null; //查看订单
        IActionData historyData = null; //查看记录
        IActionData switchBizTypeData = null; //底部tab

        // First pass: finds the special entries by type. Only QuickAction instances are
        // considered. If several entries share a type, the last one wins, because each match
        // overwrites the local variable.
        int count = Utils.getListSize(inputModel.resultList);
        for (int i = 0; i < count; i++) {
            IActionData data = inputModel.resultList.get(i);
            if (data == null || !(data instanceof AIQuickInput.QuickAction)) {
                continue;
            }
            int type = data.getType();
            if (type == COMMON_TYPE_ORDER) {//订单
                // A visibility of 0 makes the entry eligible for a button. The has* flag is set
                // either way, so the callback hears that such an entry exists even when it shows
                // no button here.
                if (data.getVisible() == 0) {
                    orderMenu = data;
                }
                hasOrderMenu = true;
            } else if (type == COMMON_TYPE_AGENT) {//智能客服 欢迎语 联系人工
                AIQuickInput.ExtInfo tempExt = ((AIQuickInput.QuickAction) data).ext;
                // An entry without ext info, or with a non-vendor entrance type, goes to the
                // person agent. Only a vendor entrance type selects the vendor-agent slot.
                if (tempExt == null || !IconFontUtil.isC2BAgent(tempExt.entranceType)) {
                    _2OAgentData = data;
                } else {
                    _2BAgentData = data;
                }
            } else if (type == COMMON_TYPE_HISTORY) {//“查看记录”按钮
                if (data.getVisible() == 0) {
                    historyData = data;
                }
                hasHistoryButton = true;
            } else if (type == COMMON_TYPE_CONTACT_VENDOR) {//联系酒店
                contactHotelData = data;
            } else if (type == COMMON_TYPE_SWITCH_BIZTYPE) {
                hasSwitchBiztypeBtn = true;
                if (data.getVisible() == 0) {
                    switchBizTypeData = data;//切换biztype
                }
            }
        }
        // Reports whether order, history and switch-biztype entries exist, whatever their
        // visibility. The callback can then show related controls outside this bar.
        if (mQuickCallback != null) {
            mQuickCallback.onOrderShow(hasOrderMenu);
            mQuickCallback.onHistoryShow(hasHistoryButton);
            mQuickCallback.onSwitchBiztypeShow(hasSwitchBiztypeBtn);//底部框
        }

        // Collects the area tags for the exposure trace. A fixed button's tag usually depends on
        // its data or flag being present, not on whether its view was actually built.
        List<String> areaTypeList;//暴露的区域 标记底部快捷输入是否有展示
        List<ChatQActionModel> aiList;
        areaTypeList = new ArrayList<>();
        if (_2OAgentData != null) {
            LogUtil.d("IMQuickInputView", "generateAgentItem");
            // The button is enabled or disabled before it is attached. On the main thread the
            // visibility is already final when addView runs. From another thread the change is
            // posted and applied afterwards.
            aiAgentLayout2O = generateAgentItem(_2OAgentData, false);
            boolean enable = inputModel.agentEnabled;
            enable2OAgent(enable);
            if (aiAgentLayout2O != null) {
                tipLayout.addView(aiAgentLayout2O);
            }
            if (enable) {
                areaTypeList.add("agent");//联系人工
            }
        }
        if (_2BAgentData != null) {
            LogUtil.d("IMQuickInputView", "generateAgentItem");
            aiAgentLayout2B = generateAgentItem(_2BAgentData, true);
            boolean enable = inputModel.agentEnabled;
            enable2BAgent(enable);
            if (aiAgentLayout2B != null) {
                tipLayout.addView(aiAgentLayout2B);
            }
            if (enable) {
                areaTypeList.add("vendoragent");//联系商家
            }
        }
        if (contactHotelData != null) {//联系酒店
            LogUtil.d("IMQuickInputView", "generateContactHotelItem");
            // The generator stores its own field, so this assignment only repeats that value. The
            // "vendorcontact" tag is recorded even if no view was built.
            aiContactHotelLayout = generateContactHotelItem(contactHotelData);
            if (aiContactHotelLayout != null) {
                tipLayout.addView(aiContactHotelLayout);
            }
            areaTypeList.add("vendorcontact");//联系酒店
        }
        // The rate button is rebuilt from its resource on each call. enableRate's buttonTag
        // argument does not affect the outcome within this class.
        if (inputModel.needRateButton) {
            aiRateLayout = generateQuickRateItem();//满意度
            boolean enable = inputModel.rateEnabled;
            enableRate(enable,inputModel.rateButtonTag);
            if (aiRateLayout != null) {
                tipLayout.addView(aiRateLayout);
            }
            if (enable) {
                areaTypeList.add("score");//评分
            }
        }
        // The order button needs both a visible order entry and the model's needOrderBtn flag.
        // orderMenuCount rises whenever this block runs, even if the title lookup yields no view.
        if (orderMenu != null && inputModel.needOrderBtn) {
            aiOrderChooseLayout = generateOrderChooseItem(orderMenu);//查看订单
            if (aiOrderChooseLayout != null) {
                tipLayout.addView(aiOrderChooseLayout);
            }
            orderMenuCount++;
            areaTypeList.add("otherorder");//订单
        }
        if (switchBizTypeData != null) {//切换biztype
            aiSwitchBiztypeLayout = generateSwitchBiztypeItem(switchBizTypeData);
            if (aiSwitchBiztypeLayout != null) {
                tipLayout.addView(aiSwitchBiztypeLayout);
            }
            areaTypeList.add("bottombiz");//底部biz切换
        }
        if (historyData != null) {//查看记录
            aiHistoryLayout = generateHistoryItem(historyData);
            if (aiHistoryLayout != null) {
                tipLayout.addView(aiHistoryLayout);
            }
            areaTypeList.add("history");//查看记录
        }
        // The close button is built last among the fixed buttons, so it sits after them but before
        // the plain items that follow.
        if (inputModel.needCloseBtn){
            aiCloseLayout = generateCloseItem();//关闭
            boolean enable = inputModel.closeEnabled;
            enableClose(enable);
            if (aiCloseLayout != null) {
                tipLayout.addView(aiCloseLayout);
            }
            if (enable) {
                areaTypeList.add("close");//关闭
            }
        }
        int[] currentMenus = new int[count];
        aiList = new ArrayList<>();
        // Second pass over every non-null entry, including entries already turned into fixed
        // buttons. QuickActions with category "faq" or "orderAction" go into the trace info with
        // their relation guid (empty when there is no ai info). "orderAction" also raises
        // orderMenuCount, and "iwant" marks the caller's model as an EBK menu.
        for (int i = 0; i < count; i++) {
            IActionData data = inputModel.resultList.get(i);
            if (data == null) {
                continue;
            }
            String category = data.getCategory();
            ChatQActionModel actionModel = new ChatQActionModel();
            if (data instanceof AIQuickInput.QuickAction) {
                if ("faq".equalsIgnoreCase(category)) {
                    // Each menu tag is added once, however many faq entries there are.
                    if (!areaTypeList.contains("rightmenu")) {
                        areaTypeList.add("rightmenu");
                    }
                    actionModel.qid = ((AIQuickInput.QuickAction) data).aiInfo != null
                            ? ((AIQuickInput.QuickAction) data).aiInfo.relationGuid : "";
                    actionModel.qname = data.getTitle();
                    actionModel.qlabel = data.getTag();
                    actionModel.itemId = data.getItemId();
                    aiList.add(actionModel);
                } else if ("orderAction".equalsIgnoreCase(category)) {
                    if (!areaTypeList.contains("leftmenu")) {
                        areaTypeList.add("leftmenu");
                    }
                    actionModel.qid = ((AIQuickInput.QuickAction) data).aiInfo != null
                            ? ((AIQuickInput.QuickAction) data).aiInfo.relationGuid : "";
                    actionModel.qname = data.getTitle();
                    actionModel.qlabel = data.getTag();
                    actionModel.itemId = data.getItemId();
                    aiList.add(actionModel);
                    orderMenuCount++;
                } else if ("iwant".equalsIgnoreCase(category)) {
                    inputModel.isEBKMenu = true;
                }
            }
            currentMenus[i] = data.getType();
            IMTextView view = null;
            // A text chip is built for every entry whose category is not "common", compared
            // case-insensitively. A null category also gets a chip, because equalsIgnoreCase on
            // the literal returns false for null.
            if (!"common".equalsIgnoreCase(category)) {
                view = generateQuickInputItem(i, data);
            }
            if (view != null) {
                tipLayout.addView(view);
            }
        }
        // Sends the exposure trace with the collected tags and question info. This dereferences
        // the presenter without a null check, so a null presenter here throws after the bar is
        // built.
        logQuickInputShow(inputModel.sessionId, presenter.getView().getBizType(),
                presenter.getView().currentChatStatus(), areaTypeList, aiList);
        // Hides the whole bar when nothing ended up visible, and shows it otherwise.
        checkContent(hasItems());
    }

    /**
     * Relabels the order button when the chat switches between robot and person, or between
     * pre-sale and after-sale. It reuses the ext info stored when the button was built, and does
     * nothing if no order button exists.
     */
    public void onChatStatusChange(boolean isRobot, boolean isOrder) {
        if (aiOrderChooseLayout == null) {
            return;
        }
        IMTextView orderText = aiOrderChooseLayout.findViewById(ViewIds.input_title);
        orderText.setText(getOrderShownText(isRobot, isOrder));
    }

    /**
     * Posts an icon-tracking event to the network thread. isShow chooses a trace (exposure) over a
     * code (click) log. The varargs int array is stored under "icontype" as the array object
     * itself.
     */
    public static void logQuickInputEBK(final boolean isShow, final String code,
            final String chatId, final String customAI_sessionId, final String customAI_SupplierId,
            final int... type) {
        ThreadUtils.runOnNetwork(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put("groupid", chatId);
                reportMap.put("sessionid", customAI_sessionId);
                reportMap.put("masterhotelid", customAI_SupplierId);
                reportMap.put("icontype", type);
                if (isShow) {
                    IMActionLogUtil.logTrace(code, reportMap);
                } else {
                    IMActionLogUtil.logCode(code, reportMap);
                }
            }
        });
    }

    /** As above, for an item that names its marketing menu (its type) instead of icon types. */
    public static void logQuickInputEBK(final boolean isShow, final String code,
            final String chatId, final String customAI_sessionId, final String customAI_SupplierId,
            final String type) {
        ThreadUtils.runOnNetwork(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put("groupid", chatId);
                reportMap.put("sessionid", customAI_sessionId);
                reportMap.put("masterhotelid", customAI_SupplierId);
                // Here "icontype" holds one string rather than an int array. The map keys and the
                // trace-or-code choice match the varargs overload.
                reportMap.put("icontype", type);
                if (isShow) {
                    IMActionLogUtil.logTrace(code, reportMap);
                } else {
                    IMActionLogUtil.logCode(code, reportMap);
                }
            }
        });
    }

    //曝光埋点
    public static void logQuickInputShow(final String sessionId, final int biztype,
            final String status, final List<String> areaType, final List<ChatQActionModel> info) {
        ThreadUtils.runOnNetwork(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> reportMap = new HashMap<>();
                reportMap.put("biztype", biztype);
                reportMap.put("sessionid", sessionId);
                reportMap.put("status", status);
                reportMap.put("module", areaType);
                reportMap.put("qinfo", info);
                IMActionLogUtil.logTrace("o_implus_bottommenu", reportMap);
            }
        });
    }
}
