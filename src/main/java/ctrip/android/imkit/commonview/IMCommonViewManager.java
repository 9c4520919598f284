/*
 * Builds the chat widgets for order cards, an order picker dialog and AI answer cards, and runs AI
 * commands. All of it goes through one lazily created singleton, which hands the layout and logic
 * work to ChatBaseFAQUtil. Every public method, and every callback it creates, first asks
 * PatchProxy under its own id and returns the patched result when one is supported. The answer
 * card path runs in order: parse the extStr JSON, wrap the caller's listener, build a QA model,
 * shape and fill the section view, set up the question list and menu, report whether the agent
 * entrance shows, and finally adjust the backgrounds.
 */
package ctrip.android.imkit.commonview;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.model.AICMDExecuteModel;
import ctrip.android.imdomain.widget.chat.qa.QAType;
import ctrip.android.imkit.commonview.listener.IMAIAnswerListener;
import ctrip.android.imkit.commonview.listener.IMOrderClickListener;
import ctrip.android.imkit.commonview.listener.IMOrderSelectListener;
import ctrip.android.imkit.commonview.model.IMAIAutoPop;
import ctrip.android.imkit.commonview.model.IMAIBtnData;
import ctrip.android.imkit.commonview.model.IMAICMDExecuteResult;
import ctrip.android.imkit.commonview.model.IMAICMDV2;
import ctrip.android.imkit.commonview.model.IMAILinkData;
import ctrip.android.imkit.commonview.model.IMAnswerViewModel;
import ctrip.android.imkit.commonview.model.IMQListViewModel;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.viewmodel.ChatQAMessageModel;
import ctrip.android.imkit.widget.RCLayout.IMKitRCAttrs;
import ctrip.android.imkit.widget.chat.ChatBaseFAQUtil;
import ctrip.android.imkit.widget.dialog.orders.IMKitPopOrders;
import ctrip.android.imkit.widget.process.IMProcessNew;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.implus.ai.AIOrderInfo;
import ctrip.android.imlib.sdk.implus.ai.AIQModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 订单卡片、AI问答卡片
 */
public class IMCommonViewManager {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object, not a half-published reference.
     */
    private static volatile IMCommonViewManager instance;
    public static final String voip = "voip";

    private IMCommonViewManager() {}

    public static IMCommonViewManager getInstance() {
        // When the proxy reports isSupported, its result replaces everything below. The same guard
        // opens each method in this class, each with its own id.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 37656, new Class[0]);
        if (result.isSupported) {
            return (IMCommonViewManager) result.result;
        }
        // The fast path returns without locking. The second null check inside the synchronized
        // block stops two threads that both saw null from each creating an instance.
        if (instance != null) return instance;
        synchronized (IMCommonViewManager.class) {
            if (instance == null) {
                instance = new IMCommonViewManager();
            }
            return instance;
        }
    }

    /**
     * 创建订单卡片
     */
    public View getOrderView(Context context, AIOrderInfo orderInfo, IMOrderClickListener orderClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, orderInfo, orderClickListener}, this, changeQuickRedirect, false, 37657, new Class[]{Context.class, AIOrderInfo.class, IMOrderClickListener.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // Creates a blank card and fills it through updateOrderView, so creating and refreshing
        // share one fill path. The boolean from the update is ignored here, so the view is
        // returned whatever the fill reports.
        View orderView = ChatBaseFAQUtil.getOrderView(context);
        updateOrderView(orderView, orderInfo, orderClickListener);
        return orderView;
    }

    /**
     * 更新订单卡片，订单通过{@link #getOrderView}创建
     */
    public boolean updateOrderView(View orderView, AIOrderInfo orderInfo, IMOrderClickListener orderClickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{orderView, orderInfo, orderClickListener}, this, changeQuickRedirect, false, 37658, new Class[]{View.class, AIOrderInfo.class, IMOrderClickListener.class});
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null view yields false. Otherwise the context is taken from the view itself, so
        // refreshing needs no separate context argument.
        if (orderView == null) {
            return false;
        }
        return ChatBaseFAQUtil.updateOrderView(orderView.getContext(), orderView, orderInfo, orderClickListener);
    }

    /**
     * 执行AI指令
     *
     * @param hostContext   上下文
     * @param cmd           指令
     * @param callback      回调
     * @return 执行结果
     */
    public IMAICMDExecuteResult executeCommandInfoDialog(Context hostContext, IMAICMDV2 cmd, IMResultCallBack callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{hostContext, cmd, callback}, this, changeQuickRedirect, false, 37661, new Class[]{Context.class, IMAICMDV2.class, IMResultCallBack.class});
        if (result.isSupported) {
            return (IMAICMDExecuteResult) result.result;
        }
        // A fresh, empty execution model is built on every call, so no execution state carries
        // over from one command to the next. The fourth argument to doAIAction is passed as null.
        AICMDExecuteModel executeModel = new AICMDExecuteModel();
        return ChatBaseFAQUtil.doAIAction(hostContext, executeModel, cmd, null, callback);
    }

    public Dialog showOrderSelectList(Context context, List<AIOrderInfo> orderList, boolean noNeedOrderLabel, final IMOrderSelectListener orderSelectListener) {
        // The boolean flag goes into the proxy argument array boxed as a Byte of 1 or 0, while the
        // class array declares Boolean.TYPE.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, orderList, new Byte(noNeedOrderLabel ? (byte) 1 : 0), orderSelectListener}, this, changeQuickRedirect, false, 37660, new Class[]{Context.class, List.class, Boolean.TYPE, IMOrderSelectListener.class});
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // Each call builds a new IMKitPopOrders. The dialog returned by showOrders is passed
        // straight back to the caller, and the last argument is null.
        return new IMKitPopOrders(context).showOrders(context, orderList, noNeedOrderLabel, orderSelectListener, null);
    }

    /**
     * 创建AI问答卡片<br>
     * 在此处会创建快捷入口卡片、转人工入口<br>
     * 此处可以回调<br>
     * {@link IMAIAnswerListener#autoPop(IMAIAutoPop)}处理客服自动弹窗<br>
     * {@link IMAIAnswerListener#onAIBtnClick(Context, IMAIBtnData)}处理AI动作<br>
     * {@link IMAIAnswerListener#onTextLinkClick(Context, IMAILinkData)}处理客服文本动作<br>
     * {@link IMAIAnswerListener#onImgClick(View, List, String)}处理图片浏览<br>
     * {@link IMAIAnswerListener#onQClick(AIQModel, int, int)}处理快捷入口点击<br>
     */
    public View getAIAnswerView(Context context, IMAnswerViewModel model, IMAIAnswerListener aiAnswerListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, model, aiAnswerListener}, this, changeQuickRedirect, false, 37659, new Class[]{Context.class, IMAnswerViewModel.class, IMAIAnswerListener.class});
        if (result.isSupported) {
            return (View) result.result;
        }
        // Missing input yields null rather than an empty view, so callers must check for null.
        // Malformed JSON below is handled the same way.
        if (context == null || model == null || TextUtils.isEmpty(model.extStr)) {
            return null;
        }
        // A width of zero or less counts as unset and is replaced by screen width minus 24 dp. For
        // example, if dp2px(24) returns 72 on a 1080-pixel screen, the width becomes 1008. The
        // value is written back into the caller's model.
        if (model.contentWidth <= 0) {
            model.contentWidth = (DensityUtils.getScreenWidth() - DensityUtils.dp2px((double) 24));
        }
        JSONObject response;
        try {
            response = new JSONObject(model.extStr);
        } catch (JSONException e) {
            return null;
        }
        // Each forwarding callback calls the caller's listener only when it is non-null. The
        // boolean callbacks return false when there is none. onAIBTNCreated, finish and onQClick
        // are left empty here; question clicks reach the caller through the QListListener and
        // MenuListener set up further down instead.
        ChatBaseFAQUtil.AnswerListener answerListener = new ChatBaseFAQUtil.AnswerListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            public void autoPop(IMAIAutoPop autoPop) {
                if (PatchProxy.proxy(new Object[]{autoPop}, this, changeQuickRedirect, false, 37662, new Class[]{IMAIAutoPop.class}).isSupported) {
                    return;
                }
                if (aiAnswerListener != null) {
                    aiAnswerListener.autoPop(autoPop);
                }
            }

            public void onProcessCardClicked(Context context, IMProcessNew processNew) {
                if (PatchProxy.proxy(new Object[]{context, processNew}, this, changeQuickRedirect, false, 37666, new Class[]{Context.class, IMProcessNew.class}).isSupported) {
                    return;
                }
                if (aiAnswerListener != null) {
                    aiAnswerListener.onProcessCardClicked(context, processNew);
                }
            }

            public boolean onTextLinkClick(Context context, IMAILinkData linkData) {
                PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{context, linkData}, this, changeQuickRedirect, false, 37663, new Class[]{Context.class, IMAILinkData.class});
                if (dispatchResult.isSupported) {
                    return ((Boolean) dispatchResult.result).booleanValue();
                }
                if (aiAnswerListener != null) {
                    return aiAnswerListener.onTextLinkClick(context, linkData);
                }
                return false;
            }

            public boolean onAIBtnClick(Context context, IMAIBtnData btn) {
                PatchProxyResult dispatchResult = PatchProxy.proxy(new Object[]{context, btn}, this, changeQuickRedirect, false, 37665, new Class[]{Context.class, IMAIBtnData.class});
                if (dispatchResult.isSupported) {
                    return ((Boolean) dispatchResult.result).booleanValue();
                }
                if (aiAnswerListener != null) {
                    return aiAnswerListener.onAIBtnClick(context, btn);
                }
                return false;
            }

            public void onImgClick(View clickView, List<String> imgList, String url) {
                if (PatchProxy.proxy(new Object[]{clickView, imgList, url}, this, changeQuickRedirect, false, 37664, new Class[]{View.class, List.class, String.class}).isSupported) {
                    return;
                }
                if (aiAnswerListener != null) {
                    aiAnswerListener.onImgClick(clickView, imgList, url);
                }
            }

            public void onAIBTNCreated(ChatQAMessageModel.Answer answer, View btnView) {
            }

            public void finish(boolean showOrder, boolean showFaq, boolean showQa) {
            }

            public void onQClick(AIQModel q, int qCountPerPage, int position) {
            }
        };
        // The same adapter goes to both getQAModel and setupAnswerView. Callbacks such as autoPop
        // raised while the model is built therefore reach the caller too.
        ChatQAMessageModel qaModel = ChatBaseFAQUtil.getQAModel(context, response, answerListener);
        View answerSectionView = ChatBaseFAQUtil.getAnswerSectionView(context);
        // Corners are set only when the inflated view implements IMKitRCAttrs. The top-left corner
        // gets the small radius and the other three get the large one.
        if (answerSectionView instanceof IMKitRCAttrs) {
            int largeRadius = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_radius_large);
            int smallRadius = DensityUtils.getPxForRes(R.dimen.imkit_new_msg_radius_small);
            ((IMKitRCAttrs) answerSectionView).setTopLeftRadius(smallRadius);
            ((IMKitRCAttrs) answerSectionView).setTopRightRadius(largeRadius);
            ((IMKitRCAttrs) answerSectionView).setBottomLeftRadius(largeRadius);
            ((IMKitRCAttrs) answerSectionView).setBottomRightRadius(largeRadius);
        }
        // Fills the answer using the width settled above. It must run before the list and menu
        // setup, which read views inside this same section.
        ChatBaseFAQUtil.setupAnswerView(context, answerSectionView, qaModel, null, model.contentWidth, null, true, answerListener, null);
        IMQListViewModel qListViewModel = new IMQListViewModel();
        qListViewModel.qaList = qaModel.getQuestionList();
        qListViewModel.qaListTitle = qaModel.getQListTitle();
        qListViewModel.countPerPage = qaModel.getQCountPerPage();
        // isFaq is true only when the parsed type equals QA_FAQ. The same flag is passed on to
        // setupQListView below.
        qListViewModel.isFaq = qaModel.qType == QAType.QA_FAQ;
        // When the caller supplies a ubtMap, that same map object receives the ubtSource entry,
        // overwriting any earlier value, so the caller sees the change. Only a null map is
        // replaced with a new one.
        Map<String, Object> ubtMap = model.ubtMap;
        if (ubtMap == null) {
            ubtMap = new HashMap<>();
        }
        ubtMap.put("ubtSource", "_voip");
        qListViewModel.ubtMap = ubtMap;
        // Looked up once and reused by both setupQListView and the final background adjustment, so
        // both act on the same layout.
        View faqBgLayout = answerSectionView.findViewById(R.id.faq_bg_layout);
        ChatBaseFAQUtil.setupQListView(faqBgLayout, qaModel, qListViewModel, true,0, false, qListViewModel.isFaq , R.color.imkit_F0F1F2, qListViewModel.ubtMap, new ChatBaseFAQUtil.QListListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Forwards list clicks with the page size and item position supplied by the list.
            // Nothing is forwarded when no listener was given.
            public void onQClick(AIQModel qModel, int qCountPerPage, int position) {
                if (PatchProxy.proxy(new Object[]{qModel, new Integer(qCountPerPage), new Integer(position)}, this, changeQuickRedirect, false, 37667, new Class[]{AIQModel.class, Integer.TYPE, Integer.TYPE}).isSupported) {
                    return;
                }
                if (aiAnswerListener != null) {
                    aiAnswerListener.onQClick(qModel, qCountPerPage, position);
                }
            }
        });
        // The menu container is cast to FlexboxLayout, so the chat_fl_menu view in the layout must
        // be one.
        ChatBaseFAQUtil.setupMenuList((FlexboxLayout)answerSectionView.findViewById(R.id.chat_fl_menu), qaModel.getMenuList(), new ChatBaseFAQUtil.MenuListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void itemCreated(View itemView) {}
            @Override
            public void onShow() {}
            @Override
            public void onClick(AIQModel clickItem) {
                if (PatchProxy.proxy(new Object[]{clickItem}, this, changeQuickRedirect, false, 37668, new Class[]{AIQModel.class}).isSupported) {
                    return;
                }
                if (aiAnswerListener != null) {
                    // Menu items reuse onQClick with both qCountPerPage and position set to 0.
                    aiAnswerListener.onQClick(clickItem, 0, 0);
                }
            }
        });
        // Tells the caller once per build whether the agent transfer button should show, as
        // decided by the parsed model.
        if (aiAnswerListener != null) {
            aiAnswerListener.onShowAgentEntrance(qaModel.showAgentTransferButton());
        }
        // Runs last, after the answer, question list and menu are filled, so the adjustment sees
        // their final content.
        ChatBaseFAQUtil.adjustAnswerAndFAQBGLayout(faqBgLayout, (LinearLayout) answerSectionView.findViewById(R.id.chat_qa_answer_layout), qaModel);
        return answerSectionView;
    }

}
