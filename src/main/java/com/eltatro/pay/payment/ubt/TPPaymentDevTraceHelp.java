/*
 * Holds event keys whose values name payment screens and actions, and sends a key through
 * ServiceInfoUtil.pushActionControl. Callers pass one of the constants as the key. The
 * one-argument form sends the key with an empty second argument. The two-argument form also passes
 * an order number. Both methods check the Robust patch hook first and return early when a patch
 * handles the call.
 */
package com.eltatro.pay.payment.ubt;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class TPPaymentDevTraceHelp {
    /**TPPayMainView - TPPayMan*/
    //D_TP_PAY: TPPayMainView
    // C_1
    public static final String D_TP_PAY_RESULT_ING = "TPPayMainView_PAY_RESULT_ING";
    // C_2
    public static final String D_TP_PAY_RESULT_SUC = "TPPayMainView_PAY_RESULT_SUC";
    // C_3 失败
    public static final String D_TP_PAY_RESULT_FAIL = "TPPayMainView_PAY_RESULT_FAIL";
    // C_4 前往三方交易
    public static final String D_TP_PAY_RESULT_THIRD = "TPPayMainView_PAY_RESULT_THIRD";
    // C_5
    public static final String D_TP_PAY_RESULT_CHANGE_PRICE = "TPPayMainView_PAY_PAY_RESULT_CHANGE_PRICE";
    // C_6 支付失败,不存在该订单
    public static final String D_TP_PAY_RESULT_NOT_ORDER = "TPPayMainView_PAY_RESULT_NOT_ORDER";
    // C_7 价格变更 , 点击了no
    public static final String D_TP_PAY_CHANGE_PRICE_NO = "TPPayMainView_showChangePriceDialog_NO";
    // C_8 价格变更 , 点击了yes
    public static final String D_TP_PAY_CHANGE_PRICE_YES = "TPPayMainView_showChangePriceDialog_YES";
    // C_9 3DS
    public static final String D_TP_PAY_MAN_3DS = "TPPayMainView_3DS";

    // D_TP_PAY_COMPLETE_INFO: TPPaymentCompletedActivity
    public static final String D_TP_PAY_COMPLETE_DIALOG_SHOW = "Comment_Dialog_SHOW";
    // C_1 评论 , 点击了no
    public static final String D_TP_PAY_COMPLETE_DIALOG_NO = "Comment_Dialog_NO";
    // C_2 评论 , 点击了yes
    public static final String D_TP_PAY_COMPLETE_DIALOG_YES = "Comment_Dialog_YES";
    // C_3
    public static final String D_TP_PAY_COMPLETE_D_FB = "Dialog_Share_Facebook";
    // C_4
    public static final String D_TP_PAY_COMPLETE_D_TW = "Dialog_Share_twitter";
    // C_5
    public static final String D_TP_PAY_COMPLETE_D_IN = "Dialog_Share_Ins";
    // C_6
    public static final String D_TP_PAY_COMPLETE_D_what = "Dialog_Share_what";

    // D_TP_PAYINFO: TPPaymentActivity
    // C_1 导航栏
    public static final String D_TP_PAYINFO_CLICK_NAVIGATION = "TPPaymentActivity_Click";
    // C_2 取消弹窗
    public static final String D_TP_PAYINFO_SHOW_CANCEL_DIALOG = "TPPaymentActivity_ShowCancelDialog";
    // C_3 兑换弹窗
    public static final String D_TP_PAYINFO_SHOW_EXCHANGE = "TPPaymentActivity_ShowExchang";
    // --- 待支付 -- TPPayment3DSActivity
    // C_1 3DS的webview
    public static final String D_TP_PAYINFO_3DS = "TPPayment3DSActivity_3DS";


    // D_TP_PAYCOMPLETE_INFO: TPPaymentCompletedActivity
    // C_1
    public static final String D_TP_PAY_COMPLETE_INFO_CLICK_NAVIGATION = "TPPaymentCompletedActivity_Click";
    // C_2
    public static final String D_TP_PAY_COMPLETE_INFO_TICKET_BTN = "TPPaymentCompletedActivity_TicketBtn";

    /**
     * Robust patch hook read by both sendDevTrace overloads; they are static, which is why null is
     * passed as the target to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The key is not checked against the constants above, so any string, including null, is
     * forwarded as given.
     */
    public static void sendDevTrace(String key) {
        AppMethodBeat.i(77557);
        // When a patch handles the call nothing is pushed, and AppMethodBeat.o still closes the
        // trace entry before returning.
        if (PatchProxy.proxy(new Object[]{key}, null, changeQuickRedirect, true, 15976, new Class[]{String.class},
                void.class).isSupported) {
            AppMethodBeat.o(77557);
            return;
        }
        // The second argument is the empty string in both overloads of this class.
        ServiceInfoUtil.pushActionControl(key, "");
        AppMethodBeat.o(77557);
    }

    /**
     * Same as the one-key form, but orderNumber is forwarded as a third argument to
     * pushActionControl without a null check.
     */
    public static void sendDevTrace(String key, String orderNumber) {
        AppMethodBeat.i(77558);
        if (PatchProxy.proxy(new Object[]{key, orderNumber}, null, changeQuickRedirect, true, 15977,
                new Class[]{String.class, String.class}, void.class).isSupported) {
            AppMethodBeat.o(77558);
            return;
        }
        ServiceInfoUtil.pushActionControl(key, "", orderNumber);
        AppMethodBeat.o(77558);
    }
}
