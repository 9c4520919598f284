/*
 * Holds string action IDs for the payment screen, pay results, 3DS, the completion page, comment
 * and share dialogs and price-change choices. Two sendDevTrace overloads pass an ID, and
 * optionally a value, to ServiceInfoUtil.pushActionControl. Each overload first checks
 * ASMUtils.getInterface with the class key and its index, 1 for the one-argument form and 2 for
 * the two-argument form. A non-null result gets the arguments with a null target, and
 * pushActionControl is then not called.
 */
package com.eltatro.payment.ubt;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.utils.ServiceInfoUtil;

public class TPPaymentDevTraceHelp {
    /**
     * The string literal, not the constant name, is what reaches pushActionControl, so renaming a
     * constant keeps the sent ID and editing its text changes it.
     */
    public static final String D_TP_PAYINFO_CLICK_NAVIGATION = "TPPaymentActivity_Click";
    public static final String D_TP_PAYINFO_SHOW_CANCEL_DIALOG = "TPPaymentActivity_ShowCancelDialog";
    public static final String D_TP_PAYINFO_SHOW_EXCHANGE = "TPPaymentActivity_ShowExchang";

    public static final String D_TP_PAY_RESULT_THIRD = "TPPayMainView_PAY_RESULT_THIRD";
    public static final String D_TP_PAY_RESULT_SUC = "TPPayMainView_PAY_RESULT_SUC";
    public static final String D_TP_PAY_RESULT_FAIL = "TPPayMainView_PAY_RESULT_FAIL";
    public static final String D_TP_PAY_RESULT_ING = "TPPayMainView_PAY_RESULT_ING";
    public static final String D_TP_PAY_RESULT_NOT_ORDER = "TPPayMainView_PAY_RESULT_NOT_ORDER";
    public static final String D_TP_PAY_RESULT_CHANGE_PRICE = "TPPayMainView_PAY_PAY_RESULT_CHANGE_PRICE";

    public static final String D_TP_PAY_MAN_3DS = "TPPayMainView_3DS";
    public static final String D_TP_PAYINFO_3DS = "TPPayment3DSActivity_3DS";

    public static final String D_TP_PAY_COMPLETE_INFO_CLICK_NAVIGATION = "TPPaymentCompletedActivity_Click";

    public static final String D_TP_PAY_COMPLETE_INFO_TICKET_BTN = "TPPaymentCompletedActivity_TicketBtn";

    public static final String D_TP_PAY_COMPLETE_DIALOG_SHOW = "Comment_Dialog_SHOW";
    public static final String D_TP_PAY_COMPLETE_DIALOG_YES = "Comment_Dialog_YES";
    public static final String D_TP_PAY_COMPLETE_DIALOG_NO = "Comment_Dialog_NO";

    public static final String D_TP_PAY_COMPLETE_D_FB = "Dialog_Share_Facebook";
    public static final String D_TP_PAY_COMPLETE_D_what = "Dialog_Share_what";
    public static final String D_TP_PAY_COMPLETE_D_TW = "Dialog_Share_twitter";
    public static final String D_TP_PAY_COMPLETE_D_IN = "Dialog_Share_Ins";

    public static final String D_TP_PAY_CHANGE_PRICE_YES = "TPPayMainView_showChangePriceDialog_YES";
    public static final String D_TP_PAY_CHANGE_PRICE_NO = "TPPayMainView_showChangePriceDialog_NO";

    /**
     * 发送无值的大数据
     *
     * @param actionID
     */
    public static void sendDevTrace(String actionID) {
        if (ASMUtils.getInterface("3bb3dba8fa354e8aea4a09cba2b55c5a", 1) != null) {
            // The target is null because the method is static and has no instance to pass.
            ASMUtils.getInterface("3bb3dba8fa354e8aea4a09cba2b55c5a", 1).accessFunc(1, new Object[]{actionID}, null);
            return;
        }
        // This calls the two-argument pushActionControl with an empty second argument and supplies
        // no value.
        ServiceInfoUtil.pushActionControl(actionID, "");
    }

    /**   发送有值的大数据
     * @param actionID  事件ID
     * @param actionValue   事件Value
     */
    public static void sendDevTrace(String actionID,String actionValue){
        if (ASMUtils.getInterface("3bb3dba8fa354e8aea4a09cba2b55c5a", 2) != null) {
            ASMUtils.getInterface("3bb3dba8fa354e8aea4a09cba2b55c5a", 2).accessFunc(2, new Object[]{actionID, actionValue}, null);
            return;
        }
        // This calls the three-argument pushActionControl with the same empty middle argument as
        // the one-argument overload and puts actionValue last.
        ServiceInfoUtil.pushActionControl(actionID,"",actionValue);
    }
}
