/*
 * Asks the server where the feedback survey's entrance should show and opens the survey page when
 * it is tapped. Every call sends an NPSRequest whose scene is the enum constant's name, and the
 * NPSResponse is searched by that same name for the matching NPSEntrance. isDisplayInChat and
 * isDisplayInList turn a response into a yes or no, while tapEntrance sends a fresh request and
 * opens the url of the entrance that comes back.
 */
package ctrip.android.imkit.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import ctrip.android.imkit.dependent.ChatH5Util;
import ctrip.android.imlib.sdk.callback.IMResultCallBack;
import ctrip.android.imlib.sdk.communication.http.IMHttpClientManager;
import ctrip.android.imlib.sdk.communication.http.IMHttpRequest;
import ctrip.android.imlib.sdk.communication.http.IMHttpResponse;
import ctrip.android.imlib.sdk.implus.ai.Status;

/**
 * The feedback survey (NPS) of the chat kit: where its entrance shows (chat list, chat page, a
 * chat message) as the server says, and opening the survey page from a tap.
 */
public class NPSManager {

    /** Where the entrance is shown or tapped. */
    public enum NPSScene {
        /**
         * Constant names are sent as they stand and matched against NPSEntrance.scene, so renaming
         * one changes both what is asked for and what is found.
         */
        listEntrance,
        listTap,
        chatEntrance,
        chatTap,
        chatMsg
    }

    public static class NPSRequest extends IMHttpRequest {
        public String scene;
        public int bizType;
        public String sceneId;
        public String sessionId;

        public NPSRequest(NPSScene scene, int bizType, String sceneId, String sessionId) {
            // A null scene is sent as null; entrance then finds nothing for it.
            this.scene = scene != null ? scene.name() : null;
            this.bizType = bizType;
            this.sceneId = sceneId;
            this.sessionId = sessionId;
            setHead(IMHttpClientManager.instance().getFastJsonHead(null));
        }

        @Override
        public String url() {
            return null;
        }

        @Override
        public String path() {
            return "13500/getNPSEntrance.json";
        }
    }

    /** One place of the entrance: whether it shows, its title, whether it pays coins, its page. */
    public static class NPSEntrance {
        public String scene;
        public boolean display;
        public boolean hasCoins;
        public String title;
        public String url;
    }

    public static class NPSResponse extends IMHttpResponse {
        public Status status;
        public List<NPSEntrance> entrances;

        /**
         * Returns the first entrance whose scene equals the constant's name, skipping null
         * entries; example: entrances [listEntrance, chatTap] with chatTap gives the second. Null
         * when the list or scene is missing or nothing matches.
         */
        public NPSEntrance entrance(NPSScene scene) {
            if (entrances == null || scene == null) {
                return null;
            }
            for (NPSEntrance entrance : entrances) {
                if (entrance != null && TextUtils.equals(entrance.scene, scene.name())) {
                    return entrance;
                }
            }
            return null;
        }

        /**
         * False whenever no entrance matches.
         */
        public boolean hasCoins(NPSScene scene) {
            NPSEntrance entrance = entrance(scene);
            return entrance != null && entrance.hasCoins;
        }

        /**
         * Null whenever no entrance matches.
         */
        public String feedbackTitle(NPSScene scene) {
            NPSEntrance entrance = entrance(scene);
            return entrance != null ? entrance.title : null;
        }
    }

    private static final NPSManager INSTANCE = new NPSManager();

    public static NPSManager instance() {
        return INSTANCE;
    }

    public void getEntrance(NPSScene scene, int bizType, IMResultCallBack<NPSResponse> callBack) {
        // sceneId and sessionId stay null; only tapEntrance sends them.
        IMHttpClientManager.instance().sendRequest(new NPSRequest(scene, bizType, null, null), NPSResponse.class, callBack);
    }

    public boolean isDisplayInChat(NPSResponse response) {
        return isDisplay(response, NPSScene.chatEntrance);
    }

    public boolean isDisplayInList(NPSResponse response) {
        return isDisplay(response, NPSScene.listEntrance);
    }

    /**
     * A missing status counts as success; only a non-zero status code or a null response hides the
     * entrance. The entrance's own display flag decides the rest.
     */
    private boolean isDisplay(NPSResponse response, NPSScene scene) {
        if (response == null || (response.status != null && response.status.code != 0)) {
            return false;
        }
        NPSEntrance entrance = response.entrance(scene);
        return entrance != null && entrance.display;
    }

    /** A tap on the list's entrance. */
    public void tapEntrance(Context context, int bizType, NPSScene scene) {
        // Same request and page opening, without sceneId, sessionId or a callback.
        tapEntrance(context, scene, null, null, bizType, null);
    }

    /** Asks the server for the survey page of the scene and opens it; the callback hears how that went. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void tapEntrance(final Context context, final NPSScene scene, String sceneId, String sessionId, int bizType,
                            final IMResultCallBack callBack) {
        IMHttpClientManager.instance().sendRequest(new NPSRequest(scene, bizType, sceneId, sessionId), NPSResponse.class,
                new IMResultCallBack<NPSResponse>() {
                    @Override
                    public void onResult(ErrorCode errorCode, NPSResponse response, Exception exception) {
                        NPSEntrance entrance = response != null ? response.entrance(scene) : null;
                        // The && chain short-circuits, so openUrl is only tried on a successful
                        // request with a matching entrance and a non-empty url.
                        boolean opened = errorCode == ErrorCode.SUCCESS && entrance != null && !TextUtils.isEmpty(entrance.url)
                                && ChatH5Util.openUrl(context, entrance.url);
                        if (callBack != null) {
                            // The callback gets SUCCESS only when the page actually opened; a
                            // successful request that opens nothing still reports FAILED, with the
                            // response and exception passed on unchanged.
                            callBack.onResult(opened ? ErrorCode.SUCCESS : ErrorCode.FAILED, response, exception);
                        }
                    }
                });
    }
}
