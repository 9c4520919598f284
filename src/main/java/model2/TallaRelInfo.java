/*
 * A public-field record with a code and message, display texts, cover and jump URLs, a
 * DisplayOption status, header and extra string maps, a position and ContentId values.
 */
package model2;

import com.ctrip.basecomponents.tallarel.view.http.bean.ContentId;

import java.util.List;
import java.util.Map;

public class TallaRelInfo {
    public String code;
    public String message;

    public String title;
    public String subtitle;
    public String coverUrl;
    public String jumpUrl;
    public DisplayOption status;
    public Map<String, String> headers;
    public Map<String, String> extras;

    public int position;
    public List<ContentId> contentIds;
}
