/*
 * Value holder for one push notification. Every field is set by the constructor, and the getters
 * return the stored references, so the data map is the caller's own instance. The exception is
 * jurl, which getDeepLink may fill lazily from the map's "jurl" entry.
 */
package ctrip.android.pushsdkv2;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Map;

public class CtripPushMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 通知标题
    private final String title;
    // 通知内容
    private final String body;
    // 等待检查的jurl
    private String jurl;
    // 通知颜色
    private final String color;
    // SmallIcon
    private final String icon;
    // 通知音效
    private final String sound;
    //下发的透传数据
    private final Map<String, String> data;

    public CtripPushMessage(final String title, final String body, final String jurl, final String color, final String icon, final String sound, Map<String, String> data) {
        this.title = title;
        this.body = body;
        this.jurl = jurl;
        this.color = color;
        this.icon = icon;
        this.sound = sound;
        this.data = data;
    }

    public String getBody() {
        return body;
    }

    public String getColor() {
        return color;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getDeepLink() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48112, new Class[0]);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (jurl == null || jurl.length() == 0) {
            if (data != null) {
                jurl = data.get("jurl");
            }
        }
        return jurl;
    }

    public String getIcon() {
        return icon;
    }

    public String getSound() {
        return sound;
    }

    public String getTitle() {
        return title;
    }
}
