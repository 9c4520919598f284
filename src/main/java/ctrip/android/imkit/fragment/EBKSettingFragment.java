package ctrip.android.imkit.fragment;

import ctrip.android.imkit.manager.CouponAPIManager;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;

/**
 * The settings of a chat with a hotel (EBK): whether the hotel may push its marketing messages
 * (coupons) into the chat. The chat page switches it from its setting card.
 */
public class EBKSettingFragment extends BaseFragment {

    /**
     * Switches the hotel's pushes for this chat on or off.
     *
     * @param open           the switch's new state
     * @param couponPushOpen whether coupons are among the pushes
     */
    public static void setPushState(int bizType, String groupId, String hotelId, boolean open, boolean couponPushOpen,
                                    IMResultCallBack<CouponAPIManager.SetCouponPushResponse> callBack) {
        IMHttpClientManager.instance().sendRequest(
                new CouponAPIManager.SetCouponPushRequest(bizType, groupId, hotelId, open ? 1 : 0, couponPushOpen),
                CouponAPIManager.SetCouponPushResponse.class, callBack);
    }
}
