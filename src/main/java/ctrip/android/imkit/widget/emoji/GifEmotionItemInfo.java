/*
 * Holds one GIF emotion: from a name, description and type it derives the local GIF and cover
 * paths through EmoUtils and the remote GIF and cover URLs, all set once in the constructor and
 * exposed by getters.
 */
package ctrip.android.imkit.widget.emoji;

import com.meituan.robust.ChangeQuickRedirect;

public class GifEmotionItemInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    private String coverPath;
    private String coverUrl;
    private String des;
    private String gifPath;
    private String gifUrl;
    private String name;
    private String type;

    /**
     * Local paths depend on both name and type, but the URLs use only name, so two items that
     * share a name and differ in type get the same URLs.
     */
    public GifEmotionItemInfo(String name, String des, String type) {
        this.name = name;
        this.des = des;
        this.type = type;
        this.gifPath = EmoUtils.getEmotionPath(name, type);
        this.coverPath = EmoUtils.getEmotionCoverPath(name, type);
        this.gifUrl = "http://images.example/pic/platform/h5/im/" + this.name + ".gif";
        // The "_cover.png" suffix matches the one EmotionTypePolicy gives PNG downloads.
        this.coverUrl = "http://images.example/pic/platform/h5/im/" + this.name + "_cover.png";
    }

    public String getCoverPath() {
        return this.coverPath;
    }

    public String getCoverUrl() {
        return this.coverUrl;
    }

    public String getDes() {
        return this.des;
    }

    public String getGifPath() {
        return this.gifPath;
    }

    public String getGifUrl() {
        return this.gifUrl;
    }

    public String getName() {
        return this.name;
    }

    public String getType() {
        return this.type;
    }
}
