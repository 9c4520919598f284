/*
 * String constants holding eight-digit codes, grouped by their first two digits: 60 for account
 * and user-order calls, 61 for hotel, 62 for flight, 63 for train and 64 for payment.
 */
package com.ctrip.ibu.framework.common.business.constant;

/**
 * 和业务相关的code
 */
public class BusinessCode {
    /**
     * code为空时候用来初始化的
     */
    public static final String NONE = "-1";

    /**
     * Every non-empty code in this class is distinct, so a new code needs a value not yet used in
     * its block.
     */
    public static final String SelectUserOrderList_Main = "60000004";
    public static final String SelectUserOrderList_History = "60000005";

    /**
     * Codes in the 60 block are not declared in numeric order; Login is 60000000 and Register
     * 60000002, both declared further down.
     */
    public static final String GaGetMbrUserInfo = "60000003";

    /**
     * 选择优惠卷
     */
    public static final String SelectUserCoupon = "";
    //自动注册
    public static final String AutoReg = "60000001";
    public static final String Register = "60000002";
    public static final String Login = "60000000";

    public static final String CustomerCommInfo = "60000006";

    /**
     * GaCreateOrder takes 61000005 from the hotel block, between GaHotelSearchByKeyWordCallBack at
     * 61000004 and GaSubmitHotelOrder at 61000006.
     */
    public static final String GaCreateOrder = "61000005";

    /**
     * The two Ga flight codes, 62000006 and 62000007, sit between the domestic codes ending at
     * 62000005 and the international ones starting at 62000008.
     */
    public static final String GaSearchFlightProduct = "62000006";

    public static final String GaSearchFlightPolicyInfo = "62000007";

    public static final String GaHotelSearch = "61000000";
    public static final String GaHotelSearchByKeyWordCallBack = "61000004";
    public static final String GaSubmitHotelOrder = "61000006";
    //酒店订单详情
    public static final String GaHotelOrderDetail = "61000007";
    //酒店详情
    public static final String GaHotelSingle = "61000001";
    public static final String GaHotelAvail = "61000003";
    //具体房间
    public static final String GaHotelRatePlan = "61000002";
    //国内搜索城市机票
    public static final String SearchFlightCityListByKeyword = "62000000";
    //国内聚合搜索机票
    public static final String FltDomesticSearchFlightV2 = "62000001";
    //国内机票舱位详情页接口
    public static final String FltDomesticGetPolicyInfoList = "62000002";
    //国内创建机票订单接口
    public static final String FltDomesticCreateOrderV2 = "62000003";
    //国内提交机票订单接口
    public static final String FltDomesticSubmitOrderV2 = "62000004";
    public static final String FltDomesticOrderDetail = "62000005";
    /**
     * International flight codes run from 62000008 to 62000011 with no gaps.
     */
    public static final String FltIntlBookabilityV2 = "62000008";
    public static final String FltIntlCreateOrderV2 = "62000009";
    public static final String FltIntlSubmitOrderV2 = "62000010";
    public static final String FltIntlOrderDetail = "62000011";

    /**
     * Train codes run from 63000000 to 63000008 in declaration order, one per constant.
     */
    public static final String TrainHotStation = "63000000";

    public static final String TrainStation = "63000001";

    public static final String TrainSearchByStation = "63000002";

    public static final String TrainDetail = "63000003";

    public static final String TrainValidateTicket = "63000004";

    public static final String GaCreateTrainOrder = "63000005";

    public static final String TrainValidateIDs = "63000006";

    public static final String GaTrainOrderDetail = "63000007";

    public static final String TrainRefuseTicket = "63000008";

    //国内获取支付所有需要信息的接口
    public static final String GetPaymentNeedInfo = "64000001";

    //国内获取该用户历史支付方式的接口
    public static final String GetUsedPayInfo = "64000002";

    //国内提交支付信息接口
    public static final String SubmitPaymentInfoV2 = "64000000";
}
