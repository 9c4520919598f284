package app.media.listener;

import android.content.Context;

import app.media.query.AlbumListListener;
import app.media.query.ImageListListener;

public interface MediaLoadListener {
    /**
     * Album results go to AlbumListListener and media results to ImageListListener.
     */
    void loadAlbums(Context context, AlbumListListener listener);

    void loadMedia(Context context, ImageListListener listener);
}
