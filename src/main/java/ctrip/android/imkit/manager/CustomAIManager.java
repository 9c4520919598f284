/*
 * Starts an AI chat from a StartChatOption. startAIChat wraps the option in
 * IMPlusManager.InternalOption and hands it to IMPlusManager.startAIChatInternal, passing null as
 * the third argument. A null option fails at once through the callback.
 */
package ctrip.android.imkit.manager;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import ctrip.android.imlib.sdk.callback.IMResultCallBack;

import java.io.Serializable;

public class CustomAIManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startAIChat(Context context,StartChatOption option,IMResultCallBack callback) {
        if (PatchProxy.proxy(new Object[]{context,option,callback}, null, changeQuickRedirect, true, 38299,
                new Class[]{Context.class, StartChatOption.class, IMResultCallBack.class}).isSupported) {
            return;
        }

        // A null option reports FAILED with an exception to the callback, if one is given, and
        // returns without starting a chat. With a null callback as well, the call does nothing.
        if (null==option) {
            if (null!=callback) {
                callback.onResult(IMResultCallBack.ErrorCode.FAILED, null,new Exception("option can not be null"));
            }
            return;
        }

        IMPlusManager.InternalOption aiInternalOption = new IMPlusManager.InternalOption(option);
        IMPlusManager.startAIChatInternal(context, aiInternalOption, null,callback);

    }

    /**
     * Plain public fields that are not checked here. All of them are strings except bizType.
     */
    public static class StartChatOption implements Serializable {

        /**
         * 业务标识
         */
        public int bizType;

        /**
         * 当前IM会话的页面编码
         */
        public String pageCode;

        /**
         * 场景编码
         */
        public String sceneCode;

        /**
         * 转AI时的问题
         */
        public String question;

        /**
         * 携带的ai参数
         */
        public String aiParam;

        /**
         * 携带订单
         */
        public String orderInfo;

        /**
         * 目标转人工类型
         */
        public String toManualReason;

        /**
         * 卡片
         */
        public String cardInfo;

        /**
         * Kept as text rather than a boolean, and no value check is made on it here.
         */
        public String isPreSale;

        /**
         * C端入参的第三方透传token
         */
        public String thirdPartytoken;
    }

}
