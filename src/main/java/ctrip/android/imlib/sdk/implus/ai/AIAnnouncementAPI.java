/*
 * Defines the request and response shapes for fetching service bulletins through the IM HTTP
 * client. The request carries the business type as a decimal string, the current locale and a
 * fastjson head, and targets a fixed relative path. The response holds the bulletin list and a
 * status.
 */
package ctrip.android.imlib.sdk.implus.ai;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.utils.IMLocaleUtil;

import java.util.List;

/**
 * 公告相关接口
 */
public class AIAnnouncementAPI {

    public static class GetServiceBulletinRequest extends IMHttpRequest {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String bizType;
        public String locale;

        public GetServiceBulletinRequest(int bizType) {
            this.bizType = String.valueOf(bizType);
            this.locale = IMLocaleUtil.getLocaleApiCompat();
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        /**
         * No absolute address is given, so path() alone names the endpoint.
         */
        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getServiceBulletin.json";
        }
    }

    public static class GetServiceBulletinResponse extends IMHttpResponse {
        public List<AIAnnouncement> serviceBulletinList;
        public Status status;
    }
}
