/*
 * Callback contract through which album loading hands back its finished album list, which may be
 * null.
 */
package app.media.query;

import androidx.annotation.Nullable;

import com.ctrip.basecomponents.pic.support.AlbumInfo;

import java.util.LinkedList;

public interface AlbumListListener {
    /**
     * 返回相册列表
     *
     * @param albumLists list of albums
     */
    void postAlbumList(@Nullable LinkedList<AlbumInfo> albumLists);
}
