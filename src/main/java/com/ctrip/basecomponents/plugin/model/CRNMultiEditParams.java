package com.ctrip.basecomponents.plugin.model;

import java.io.Serializable;
import java.util.List;

/**
 * The options of a CRN page's multiple-image edit call: the images, which one opens first, and
 * the editor settings as JSON.
 */
public class CRNMultiEditParams implements Serializable {

    public List<CRNMultiEditImageModel> images;

    public int index;

    /** The editor settings, as CTMultipleImagesEditConfig.transToModel reads them. */
    public String editConfig;

    public static class CRNMultiEditImageModel implements Serializable {
        public String originUrl;
        public List<CRNMultiEditImageTagModel> tags;
        /** The image's earlier edit data, as JSON. */
        public String transmission;
    }

    public static class CRNMultiEditImageTagModel implements Serializable {
        /** The tag, as JSON. */
        public String transmission;
    }
}
