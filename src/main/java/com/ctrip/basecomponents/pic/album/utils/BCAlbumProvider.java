package com.ctrip.basecomponents.pic.album.utils;

import androidx.core.content.FileProvider;

/**
 * FileProvider for BC-Album
 */
public class BCAlbumProvider extends FileProvider {
}
