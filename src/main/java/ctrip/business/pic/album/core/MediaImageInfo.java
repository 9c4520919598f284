package ctrip.business.pic.album.core;

import android.text.TextUtils;

/**
 * One image row of the media store: its id, where and when it was taken, as the store gives them.
 */
public class MediaImageInfo {

    public String id;

    public String latitude;

    public String longitude;

    public String datetaken;

    /**
     * Two rows are the same image when their ids match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaImageInfo)) {
            return false;
        }
        return TextUtils.equals(id, ((MediaImageInfo) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
