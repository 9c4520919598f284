/*
 * Request and response models that read and change a marketing switch for a group and hotel over
 * the IM HTTP client. Each request builds its header from getFastJsonHead in its constructor. Each
 * gives a relative path and returns null from url().
 */
package ctrip.android.imkit.manager;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.implus.ai.Status;

public class CouponAPIManager {

    public static class GetCouponPushRequest extends IMHttpRequest {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String hotelId;
        public String groupId;

        /**
         * The header is built when the object is constructed, so it reflects the client state at
         * that moment.
         */
        public GetCouponPushRequest(String groupId, String hotelId) {
            this.groupId = groupId;
            this.hotelId = hotelId;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        /**
         * Relative endpoint for reading the status, paired with a null url().
         */
        @Override
        public String path() {
            return "11679/json/getMarketingStatus";
        }

        @Override
        public String url() {
            return null;
        }
    }

    public static class GetCouponPushResponse extends IMHttpResponse {

        public String groupId;

        public String bizType;

        public String hotelId;

        public int switchStatus;

        public Status status;
    }

    public static class SetCouponPushRequest extends IMHttpRequest {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String groupId;

        public String bizType;

        public String hotelId;

        public int switchStatus;

        public String item;

        /**
         * bizType is stored as its decimal string, so 1 becomes "1". couponPushOpen becomes item
         * "Y" or "N" and is sent alongside the separate numeric switchStatus.
         */
        public SetCouponPushRequest(int bizType, String groupId, String hotelId, int switchStatus, boolean couponPushOpen) {
            this.bizType = String.valueOf(bizType);
            this.groupId = groupId;
            this.hotelId = hotelId;
            this.switchStatus = switchStatus;
            this.item = couponPushOpen ? "Y" : "N";
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String path() {
            // Relative endpoint for changing the status, paired with a null url().
            return "11679/json/changeMarketingStatus";
        }

        @Override
        public String url() {
            return null;
        }

    }

    public static class SetCouponPushResponse extends IMHttpResponse {

        public Status status;

    }

}
