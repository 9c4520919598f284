/*
 * Describes the HTTP call that fetches instant-messaging server addresses. Constructing an
 * IMNaviRequest fills in the request body: the last cached location and a sharding id derived from
 * the logged-in account. The constructor also attaches the fastjson header from
 * IMHttpClientManager. IMNaviResponse receives two lists of IMNaviConfigModel entries, which that
 * class can then filter and compare.
 */
package ctrip.android.imlib.sdk.communication.xmpp;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.db.util.IMLogger;
import ctrip.android.imlib.sdk.manager.IMLoginManager;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTLocationUtil;

import java.util.List;
import java.util.Locale;

import org.jivesoftware.smack.util.MD5;

/**
 * 获取导航Server的api接口
 *
 * {@link IMHttpRequest}
 * {@link IMHttpResponse}
 */
public class IMNavApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static IMLogger logger = IMLogger.getLogger(IMNavApi.class);

    public static class IMNaviRequest extends IMHttpRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Override
        public String path() {
            // Relative path of the lookup endpoint; url() returns null alongside it.
            return "11679/json/getImServer";
        }

        @Override
        public String url() {
            return null;
        }

        public double lat;

        public double lng;

        public String shardingId;
        /**
         *
         * 初始化位置与分片信息
         *
         */
        public IMNaviRequest() {
            // Only the cached coordinate is read, so no new location fix is requested; without
            // one, lat and lng stay 0.
            CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
            lat = lng = 0;
            if (coordinate != null) {
                lat = coordinate.getLatitude();
                lng = coordinate.getLongitude();
            }

            shardingId = "";
            String account = IMLoginManager.instance().currentAccount();
            if (!TextUtils.isEmpty(account)) {
                // The account is lowercased before hashing, so "Alice" and "alice" give the same
                // MD5 hex id. An empty or null account leaves shardingId as the empty string.
                shardingId = MD5.hex(account.toLowerCase(Locale.ROOT)).toLowerCase(Locale.ROOT);
            }
            logger.e("shardingId is %s", shardingId);
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }
    }

    public static class IMNaviResponse extends IMHttpResponse {
        public List<IMNaviConfigModel> jsonServerList;

        public List<IMNaviConfigModel> serverList;
    }
}
