/*
 * Models the exchange that fetches cross-business selection cards. Callers fill a
 * BUOrderAPIRequestModel, and BUOrderAPIRequest copies it into its body fields. The reply fields
 * are modelled by BUOrderAPIResponse: titled groups, each holding selectable items that may carry
 * a bot input. The request names its endpoint through path(), returns null from url(), and starts
 * with clientSource "TRIP" and source "APP".
 */
package ctrip.android.imlib.sdk.implus.ai;

import com.alibaba.fastjson.JSONObject;

import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;

import java.util.List;
import java.util.Map;

/**
 * 获取跨BU卡片
 * */

public class GetBuSelectItemsAPI {

    public static class BUOrderAPIRequest extends IMHttpRequest{
        public String gid;
        public String sessionId;
        public int bizType;
        public String pageId;//页面PageID 
        public String dispScene;//展示场景，FLOAT，悬浮球；FOOT，底部入口；CENTER，客服中心
        public JSONObject ext;
        public String clientSource = "TRIP";
        public String source = "APP";

        @Override
        public String path() {
            return "13500/getBuSelectItems.json";
        }

        @Override
        public String url() {
            return null;
        }

        /**
         * The model must be non-null, since each field is read without a check; note that
         * model.groupId lands in the field gid.
         */
        public BUOrderAPIRequest(BUOrderAPIRequestModel model){
            gid = model.groupId;
            bizType = model.bizType;
            sessionId = model.sessionId;
            pageId = model.pageId;
            dispScene = model.dispScene;
            ext = model.ext;
            this.setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

    }

    public static class BUOrderAPIResponse extends IMHttpResponse{
        public Status status;
        public List<BuSelectGroup> buSelectGroupList;
        public Map<String,String> extParams;
    }

    public static class BuSelectGroup{
        public String grouptitle;
        public List<BuSelectItem> buSelectItemList;
    }

    public static class BuSelectItem{
        public String bizTypeTitle;
        public String channelDesc;
        public String logcode;
        public int bizType;
        public String iconCode;
        public BotInputItem botInputItem;
        public JSONObject ext;
    }

    public static class BotInputItem{
        public String txt;
        public String businessType;
        public String tag;
    }

    public static String SCENE_ANSWER_FLOAT = "FLOAT";

    public static String SCENE_BOTTOM_ENTER = "FOOT";

    public static String SCENE_CUSTOMER_CENTER = "CENTER";

    public static class BUOrderAPIRequestModel{
        public String groupId;
        public String sessionId;
        public int bizType;
        public String pageId;//页面PageID
        public String dispScene;//展示场景，FLOAT，悬浮球；FOOT，底部入口；CENTER，客服中心
        public JSONObject ext;

        /**
         * Leaves bizType at 0 and groupId, sessionId and ext null, so only pageId and dispScene
         * carry values into the request.
         */
        public BUOrderAPIRequestModel(String pageId, String dispScene) {
            this.pageId = pageId;
            this.dispScene = dispScene;
        }

        /**
         * ext is kept by reference, and BUOrderAPIRequest copies that same reference, so later
         * changes to the JSONObject show up in the request too.
         */
        public BUOrderAPIRequestModel(int bizType,String groupId,String sessionId,String pageId,String dispScene,JSONObject ext) {
            this.bizType = bizType;
            this.groupId = groupId;
            this.sessionId = sessionId;
            this.pageId = pageId;
            this.dispScene = dispScene;
            this.ext = ext;
        }
    }
}
