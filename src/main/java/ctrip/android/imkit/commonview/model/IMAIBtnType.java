/*
 * Maps each button type in an AI chat message to the string code it carries. From a raw code
 * string, it answers whether a button of that type should be greyed out after one click, when the
 * session becomes invalid, or after the chat moves to a human agent. Each of the three static
 * checks first lets a hot patch override the result. It then returns false for null or empty
 * input, and true only when the input exactly equals one of its listed constants' codes.
 */
package ctrip.android.imkit.commonview.model;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Arrays;

/**
 * @Description: 问题按钮具体信息
 */
public enum IMAIBtnType {
    VAC_QUESTION("vacationCustomizer"),
    // 订单选择
    ORDER_CHOOSE("orderCard"),
    // 命令卡
    AI_CMD("aiCommand"),
    // 命令卡V2
    AI_CMDV2("commandInfo"),
    AGENT("agent"),
    SUBMIT_INFO("submitInfo"),
    // 电话外呼
    TEL("tel"),
    // 电话外呼
    DID("did"),
    // 邮箱
    MAIL("MAIL"),
    TRANSFER("chatTransferInfo"),
    // 悬浮窗
    FLOAT("float"),
    // 悬浮窗
    FLOAT_BU("BUFLOAT"),
    // 悬浮窗
    FLOAT_BUV2("FLTBU"),
    // 悬浮窗 卡片
    FLOAT_BU_URL("BUCRAD_EM_CARDURL"),
    // 悬浮窗 卡片
    FLOAT_BU_CRN("BUCRAD_EM_CARDCRN"),
    // 悬浮窗 卡片
    FLOAT_BU_CODE("BUCRAD_EM_CARDCODE"),
    MULTITEL("multiTel"),
    // 悬浮窗 选择
    POP_BU_SELECT("BUSELECTFLOAT"),
    // 直接跳转链接
    AUTO_POP_LINK("RDT");

    /**
     * Hook slot for the hot-patch proxy; each static method asks PatchProxy first and runs its own
     * logic only when the result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String code;

    IMAIBtnType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    // 点击一次后是否置灰
    public static boolean disableOnceClick(String cellType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cellType}, null, changeQuickRedirect, true, 37686, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(cellType)) {
            return false;
        }
        // List.contains uses String.equals, so matching is case-sensitive: "orderCard" gives true,
        // while "OrderCard" or "tel" gives false.
        if (Arrays.asList(VAC_QUESTION.getCode(),
                ORDER_CHOOSE.getCode(),
                AI_CMDV2.getCode(),
                AGENT.getCode(),
                SUBMIT_INFO.getCode(),
                TRANSFER.getCode()).contains(cellType)) {
            return true;
        }
        return false;
    }

    // 会话失效时是否置灰
    public static boolean disableOnceSessionInvalid(String cellType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cellType}, null, changeQuickRedirect, true, 37687, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(cellType)) {
            return false;
        }
        // Differs from the click list: FLOAT_BUV2 ("FLTBU") is greyed here but ORDER_CHOOSE is
        // not.
        if (Arrays.asList(SUBMIT_INFO.getCode(),
                VAC_QUESTION.getCode(),
                AI_CMDV2.getCode(),
                TRANSFER.getCode(),
                FLOAT_BUV2.getCode(),
                AGENT.getCode()).contains(cellType)) {
            return true;
        }
        return false;
    }

    // 进入人工后是否置灰
    public static boolean disableOnceIntoAgent(String cellType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cellType}, null, changeQuickRedirect, true, 37688, new Class[]{String.class});
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (TextUtils.isEmpty(cellType)) {
            return false;
        }
        // Only the V2 command card ("commandInfo") is greyed once a human agent takes over.
        if (Arrays.asList(AI_CMDV2.getCode()).contains(cellType)) {
            return true;
        }
        return false;
    }
}
