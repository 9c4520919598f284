package ctrip.android.service.upload;

import android.graphics.Bitmap;

import java.io.Serializable;

/**
 * What an upload is filed under on the server: the file's name and the business channel.
 * Stored as JSON with a pending local file until it is sent. A capture may carry its bitmap,
 * which is not stored.
 */
public class CTUploadFileImageModel implements Serializable {
    public String filename;
    public String channel;
    public transient Bitmap bitmap;
}
