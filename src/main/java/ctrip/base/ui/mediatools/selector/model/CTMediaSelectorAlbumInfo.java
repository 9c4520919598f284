package ctrip.base.ui.mediatools.selector.model;

import java.io.Serializable;

/**
 * An album (a media store bucket) with its media count and the newest media as cover. A null id
 * stands for all media.
 */
public class CTMediaSelectorAlbumInfo implements Serializable {

    private String id;
    private String name;
    private int count;
    private String coverPath;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }
}
