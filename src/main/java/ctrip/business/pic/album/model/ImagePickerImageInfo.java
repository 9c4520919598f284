package ctrip.business.pic.album.model;

import java.io.Serializable;

/**
 * A picture the album picker returns: the file to use (imagePath) and the file it was made from
 * (originImagePath), which differ when the picture was copied or compressed.
 */
public class ImagePickerImageInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public String imagePath;
    public String originImagePath;
}
