/*
 * Contract through which an album view pulls its image list and album details from its host and
 * reports load-more requests and item clicks back to it.
 */
package com.ctrip.basecomponents.pic.album.ui;

import android.view.View;

import com.ctrip.basecomponents.pic.support.ImageInfo;

import java.util.ArrayList;

public interface AlbumViewCallback {

    void onLoadMore();

    void reloadListItemImage(int index);

    View getSelectView();

    ArrayList<ImageInfo> getImages();

    String getAlbumName();

    int getImageCount();

    int getImagePosition();

    void itemClick(int position);
}
