/*
 * Declares the remote operations this video feature can issue. These are queries keyed by a
 * ContentId, a TallaRelInfo or a page number, posting a CardInfo2 or uploading a Notice to a given
 * URL, status updates, event reporting and cancellation by tag. Every method returns void, and all
 * except logEvent take a TallaRelRemoteClient.ResultCallback, so outcomes reach callers through
 * that callback. Several queries also take a source string and a Map of extra string parameters.
 */
package tallarel.remote;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;

import app.goods.model.CardInfo2;

import java.util.Map;

import model2.Notice;
import model2.TallaRelInfo;

public interface VideoService {
    void cancelRequest(String tag, TallaRelRemoteClient.ResultCallback callback);

    void logEvent(String category, String action, String label);

    void postBody(String url, CardInfo2 cardInfo, TallaRelRemoteClient.ResultCallback callback);

    void queryEpisodes(ContentId contentId, String source, int page, Map<String, String> params, TallaRelRemoteClient.ResultCallback callback);

    void queryPlayback(ContentId contentId, String source, String scene, String extra, Map<String, String> params, TallaRelRemoteClient.ResultCallback callback);

    void queryRecommend(int page, String source, String scene, String extra, TallaRelRemoteClient.ResultCallback callback);

    void queryTopic(int page, String source, String scene, TallaRelRemoteClient.ResultCallback callback);

    void queryVideoInfo(ContentId contentId, String source, String scene, int page, Map<String, String> params, TallaRelRemoteClient.ResultCallback callback);

    void reportEvent(int type, String source, String scene, String extra, TallaRelRemoteClient.ResultCallback callback);

    void sendRequest2(TallaRelInfo tallaRelInfo, String source, int page, Map<String, String> params, TallaRelRemoteClient.ResultCallback callback);

    void updateStatus(ContentId contentId, String source, boolean enabled, boolean notify, int page, Map<String, String> params, TallaRelRemoteClient.ResultCallback callback);

    void uploadFile(String url, Notice notice, TallaRelRemoteClient.ResultCallback callback);
}
