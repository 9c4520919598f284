/*
 * Decides whether the signed-in user holds an unused coupon that is valid on European train
 * services, and posts the answer as a TPIndexCouponEvent on the default EventBus. Callers go
 * through sendSearchEUCouponTagEvent. For some action codes it posts a fixed answer; for the rest
 * it fetches the coupon list over the network, and the response flows through setCouponList into
 * checkHasEUCoupon. The action value is copied unchanged into every posted event, so subscribers
 * can tell which request an event answers.
 */
package com.eltatro.base.helper;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.model.business.TPCouponValidateInfoModel;
import com.eltatro.base.model.business.TrainCouponListRequestDataModel;
import com.eltatro.base.model.business.TrainCouponListRequestModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalCouponResponseModel;
import com.eltatro.base.model.event.TPIndexCouponEvent;
import com.eltatro.base.network.engine.CallBack;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.util.util.CommonUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TPCouponHelper {
    /**
     * Every method here starts with the same check: when PatchProxy reports a patch as supported
     * for the method, the patch's result is used and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断是否有EU火车能用的优惠券
     */
    public static boolean checkHasEUCoupon(List<TrainPalCouponListModel> userCouponInfoList) {
        PatchProxyResult result = PatchProxy
                .proxy(new Object[]{userCouponInfoList}, null, changeQuickRedirect, true, 6380,
                        new Class[]{List.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null or empty list gives false. The loop returns at the first match: a coupon with
        // status "un_used" and biz types ["fr_train"] returns true at once, while a "USED" coupon
        // with the same types is passed over.
        if (!CommonUtils.isEmptyOrNull(userCouponInfoList)) {
            for (int i = 0; i < userCouponInfoList.size(); i++) {
                TrainPalCouponListModel coupon = userCouponInfoList.get(i);
                // A coupon with no biz types can never match, so it is skipped before its status
                // is checked.
                if (CommonUtils.isEmptyOrNull(coupon.getBizTypeList()))
                    continue;
                if ("UN_USED".equalsIgnoreCase(coupon.getStatus())
                        && (coupon.getBizTypeList().contains("de_train")
                        || coupon.getBizTypeList().contains("it_train")
                        || coupon.getBizTypeList().contains("es_train")
                        || coupon.getBizTypeList().contains("fr_train")
                        || coupon.getBizTypeList().contains("euStar_train"))
                        ) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void requestCouponList(Context context, final int action) {
        if (PatchProxy
                .proxy(new Object[]{context, new Integer(action)}, null, changeQuickRedirect,
                        true, 6379, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // A signed-out user gets no request and so no event at all, so subscribers must not wait
        // for one.
        if (!Login.isLogin()) {
            return;
        }

        TrainCouponListRequestModel request = new TrainCouponListRequestModel();
        TrainCouponListRequestDataModel trainPalQueryCouponQryListRequest = new TrainCouponListRequestDataModel();
        // Validation is switched off on the data part, and only that data part is attached to the
        // request.
        trainPalQueryCouponQryListRequest.setNeedValidate(false);
        TPCouponValidateInfoModel validateInfo = new TPCouponValidateInfoModel();
        request.setData(trainPalQueryCouponQryListRequest);

        TrainService.getInstance().requestCouponList(context, "common/coupon/api/v2/List", request, new CallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(String tag, Object response) {
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 6383, new Class[]{String.class, Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The untyped callback casts the response and hands it to the typed overload
                // below.
                onSuccess(tag, (TrainPalCouponResponseModel) response);
            }

            public void onSuccess(String tag, TrainPalCouponResponseModel response) {
                if (PatchProxy.proxy(new Object[]{tag, response}, this, changeQuickRedirect, false, 6382, new Class[]{String.class, TrainPalCouponResponseModel.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null response, or one without data, posts nothing, just like a failure.
                if (response != null && response.getData() != null) {
                    setCouponList(action, response);
                }
            }

            // Failures are dropped silently, so no event is posted for them.
            @Override
            public void onFail(int errorCode, String msg) {

            }
        });
    }

    /**
     * 发送查询是否有优惠券的事件
     */
    public static void sendSearchEUCouponTagEvent(Context context, int action) {
        if (PatchProxy
                .proxy(new Object[]{context, new Integer(action)}, null, changeQuickRedirect,
                        true, 6377, new Class[]{Context.class, Integer.TYPE}, Void.TYPE)
                .isSupported) {
            return;
        }
        // Actions 3 and 4 answer yes and action 2 answers no at once, with no request. Any other
        // action, such as 1, goes to the network, and its event, if one comes, arrives later from
        // the callback.
        if (action == 3 || action == 4) {
            EventBus.getDefault().post(new TPIndexCouponEvent().setAction(action).setHasEUCoupon(true));
        } else if (action == 2) {
            EventBus.getDefault().post(new TPIndexCouponEvent().setAction(action).setHasEUCoupon(false));
        } else {
            //请求网络查看是否还有优惠券
            requestCouponList(context, action);
        }
    }

    /**
     * 设置优惠券列表
     */
    private static void setCouponList(int action, TrainPalCouponResponseModel response) {
        if (PatchProxy
                .proxy(new Object[]{new Integer(action), response}, null, changeQuickRedirect,
                        true, 6378,
                        new Class[]{Integer.TYPE, TrainPalCouponResponseModel.class},
                        Void.TYPE)
                .isSupported) {
            return;
        }
        // The event keeps the caller's action and carries whether the fetched list holds an unused
        // EU train coupon.
        List<TrainPalCouponListModel> list = response.getData().getUserCouponInfoList();
        EventBus.getDefault().post(new TPIndexCouponEvent().setAction(action).setHasEUCoupon(checkHasEUCoupon(list)));
    }
}
