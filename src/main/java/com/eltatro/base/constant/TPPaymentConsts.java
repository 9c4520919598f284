/*
 * Groups payment constants: a source tag for the wallet-password page, wallet status and expiry
 * codes, deduction and fast-pay types, no-password payment modes, and route strings naming which
 * site or order type a payment belongs to. The int groups reuse small values, so a number only has
 * meaning together with its group. For example, 1 is both PAYMENT_WALLET_FIRST_SET_PASSWORD and
 * PAYMENT_WALLET_STATUS_NORMAL.
 */
package com.eltatro.base.constant;

public class TPPaymentConsts {

    //进入设置钱包密码页面的来源
    public static final String SOURCE_SET_WALLET_PASSWORD_PAYMENT = "source_payment";

    /**********
     * wallet相关
     ****************/
    //第一次进入设置密码
    public static final int PAYMENT_WALLET_FIRST_SET_PASSWORD = 1;
    //正常支付
    public static final int PAYMENT_WALLET_STATUS_NORMAL = 1;
    //锁定
    public static final int PAYMENT_WALLET_STATUS_LOCKED = 2;
    //未开通
    public static final int PAYMENT_WALLET_STATUS_NO_APPLY = 3;
    //隐藏
    public static final int PAYMENT_WALLET_STATUS_HIDE = 4;


    /**
     * wallet expiry tye
     *
     */
    //订单正常，不用抵扣
    public static final int PAYMENT_EXPIRY_STATUS_NORMAL = 0;
    //即将过期
    public static final int PAYMENT_EXPIRY_STATUS_ABOUT_TO_EXPIRED = 1;
    //支付超时
    public static final int PAYMENT_EXPIRY_STATUS_EXPIRED = 2;
    //不知道是什么状态先加上
    public static final int PAYMENT_EXPIRY_STATUS_NOT_CONFIRMED_EXPIRED = 3;


    //全额抵扣
    public static final int PAYMENT_DEDUCT_TYPE_ALL = 1;
    //部分抵扣
    public static final int PAYMENT_DEDUCT_TYPE_PART = 2;

    // 已开通e-wallet快捷支付
    public static final int PAYMENT_FASTPAY_STATUS_OPEN = 1;
    // 已关闭e-wallet快捷支付
    public static final int PAYMENT_FASTPAY_STATUS_CLOSE = 2;

    /** 是否记住免密支付密码 */
    public static final String PAYMENT_NO_PASSWORD_ECOMMERCE = "Ecommerce";

    /**
     * The two no-password modes differ only by these exact, case-sensitive strings.
     */
    public static final String PAYMENT_NO_PASSWORD_CONTAUTH = "ContAuth";


    /** TP站点支付 */
    public static final String PAYMENT_ROUTE_COMMON = "common";

    /** TP站点EUTrainOrder支付 */
    /** EU 火车支付 */
    public static final String PAYMENT_ROUTE_EUTRAIN = "eu_train";

    /** PalPastStore站点的订单支付 */
    public static final String PAYMENT_ROUTE_PALSTORE = "pal_store";

    /** TP Wallet站点的订单支付 */
    public static final String PAYMENT_ROUTE_WALLET = "pal_ewallet";

    /** 铁路卡站点的订单支付 */
    public static final String PAYMENT_ROUTE_GARVORIA = "pal_railcards";

    /** TPCard站点的订单支付 */
    public static final String PAYMENT_ROUTE_TP_CARD = "tp_card";

    /**
     * Route values don't always echo their constant names: WALLET is "pal_ewallet", GARVORIA is
     * "pal_railcards" and GBSEASON is "season". Match on the string values, not the names.
     */
    public static final String PAYMENT_ROUTE_TP_RCPLUS = "tp_rcplus";

    /** 改签 */
    public static final String PAYMENT_ROUTE_EXCHANGE = "exchange";

    /** UKBusOrder */
    public static final String PAYMENT_ROUTE_UKBUS = "uk_bus";

    /** 分单 **/
    public static final String PAYMENT_ROUTE_SPLIT = "split";

    /** season**/
    public static final String PAYMENT_ROUTE_GBSEASON = "season";


}
