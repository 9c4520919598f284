package app.media.listener;

import android.content.Context;

import loader.AlbumLoadCallback;
import loader.ImageLoader2;

public interface MediaLoadListener {
    /**
     * Album results go to AlbumLoadCallback and media results to ImageLoader2.
     */
    void loadAlbums(Context context, AlbumLoadCallback listener);

    void loadMedia(Context context, ImageLoader2 listener);
}
