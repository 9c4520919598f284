/*
 * Defines the request and response for loading a user's favorite or browse-history products. The
 * caller passes the endpoint path, such as fav_url or his_url, and path() returns it. The
 * constructor fills the locale from IBULocaleManager and a fastjson head, and source is always
 * sent as app. The response carries separate favorite and history lists.
 */
package ctrip.android.imlib.sdk.implus.ai;

import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.meituan.robust.ChangeQuickRedirect;

import ctrip.android.http.ParamsIgnore;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

import java.util.List;

public class AIProductListAPI {

    public static final String fav_url = "13500/getUserFavorites.json";
    public static final String his_url = "13500/getUserBrowseHistory.json";

    public static class ProductListRequest extends IMHttpRequest {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String source = "app";
        public String locale;
        public String groupId;
        public String sessionId;
        public int bizType;
        @ParamsIgnore
        private String url;

        public ProductListRequest(String url, String groupId, String sessionId, int bizType) {
            this.url = url;
            this.groupId = groupId;
            this.sessionId = sessionId;
            this.bizType = bizType;
            this.locale = IBULocaleManager.getInstance().getCurrentLocale().getLocale();
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        /**
         * With url() null, the endpoint comes only from path(), which returns the path given to
         * the constructor.
         */
        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return url;
        }
    }

    public static class ProductListResponse extends IMHttpResponse {
        public List<AIProductInfo> favoriteDetails;
        public List<AIProductInfo> historyDetails;
    }
}
