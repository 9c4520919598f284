/*
 * A request for a page of products tied to a content item. It carries two coupon switches, check
 * dates and two maps built from the caller's ext. Everything is fixed at construction, after the
 * base constructor has already captured location, locale and currency.
 */
package com.ctrip.basecomponents.tallarel.view.http.request;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;

import java.util.HashMap;
import java.util.Map;

import model2.KeyValuePair;

import app.util.TallaRelHelper;

public class GetContentProductListRequest extends TallaRelBaseHttpRequest {


    private ContentId contentId;
    private int pageIndex;
    private Map<String, String> ext;
    private Map<String, String> productInfoExt;

    private boolean needCouponInfo;
    private boolean tallaRelNeedCouponInfo;
    private KeyValuePair hotelInfoData;

    /**
     * @param contentId               内容ID
     * @param pageIndex               分页
     * @param needCouponInfo          Video Card是是否获取优惠券信息
     * @param tallaRelNeedCouponInfo VideoGoods是是否获取优惠券信息
     */
    public GetContentProductListRequest(ContentId contentId,
                                        int pageIndex,
                                        boolean needCouponInfo,
                                        boolean tallaRelNeedCouponInfo,
                                        Map<String, String> ext
    ) {
        this.contentId = contentId;
        this.pageIndex = pageIndex;
        // The check dates are read once, here, so a request built earlier and sent later carries
        // the dates from when it was built.
        this.hotelInfoData = initHotelInfoData();
        this.needCouponInfo = needCouponInfo;
        this.tallaRelNeedCouponInfo = tallaRelNeedCouponInfo;
        // This is a separate shallow copy of ext, so later changes to either map don't show in the
        // other. ext must not be null, because new HashMap<>(null) throws NullPointerException
        // before ext is stored.
        this.productInfoExt = new HashMap<>(ext);
        this.ext = ext;
    }

    private KeyValuePair initHotelInfoData() {
        return TallaRelHelper.getCheckDate();
    }

    @Override
    public String getPath() {
        return "13012/getContentProductsForTrip";
    }

}
