/*
 * Groups the per-mode configs for editing several images and converts them to and from a JSON
 * string through the ImageEditMultiConfigs params type, using fastjson. The conversion carries
 * only whether the filter and tag configs exist, each written as an empty placeholder object. The
 * cut config and the contents of the filter and tag configs are neither written nor restored.
 */
package com.ctrip.basecomponents.pic.edit.config;

import com.alibaba.fastjson.JSON;
import com.ctrip.basecomponents.plugin.model.SelectAlbumParams;

import java.io.Serializable;

public class CTMultipleImagesEditConfig implements Serializable {
    /**
     * A null config yields an empty string instead of a JSON object.
     */
    public static String transToJsonString(CTMultipleImagesEditConfig config) {

        if (config == null) {
            return "";
        }

        SelectAlbumParams.ImageEditMultiConfigs imageConfig = new SelectAlbumParams.ImageEditMultiConfigs();
        if (config.imageFilterConfig != null) {
            imageConfig.imageFilterConfig = new Object();
        }

        if (config.imageTagConfig != null) {
            imageConfig.imageTagConfig = new Object();
        }

        return JSON.toJSONString(imageConfig);
    }

    /**
     * Returns null for null input, or when fastjson throws or yields no object. Otherwise a fresh
     * filter or tag config with default settings is created for each placeholder present in the
     * JSON.
     */
    public static CTMultipleImagesEditConfig transToModel(String configString) {
        if (configString == null) {
            return null;
        }
        SelectAlbumParams.ImageEditMultiConfigs imageConfig = null;
        try
        {
            imageConfig = JSON.parseObject(configString, SelectAlbumParams.ImageEditMultiConfigs.class);
        }catch (Exception ignored){}

        if (imageConfig == null){
            return null;
        }
        CTMultipleImagesEditConfig config = new CTMultipleImagesEditConfig();
        if (imageConfig.imageFilterConfig != null) {
            config.setImageFilterConfig(new CTImageEditFilterConfig());
        }

        if (imageConfig.imageTagConfig != null) {
            config.setImageTagConfig(new CTImageEditTagConfig());
        }
        return config;

    }

    private CTImageEditClipConfig imageCutConfig;
    private CTImageEditFilterConfig imageFilterConfig;
    private CTImageEditTagConfig imageTagConfig;

    public CTImageEditClipConfig getImageCutConfig() {
        return imageCutConfig;
    }

    public CTImageEditFilterConfig getImageFilterConfig() {
        return imageFilterConfig;
    }

    public CTImageEditTagConfig getImageTagConfig() {
        return imageTagConfig;
    }

    public void setImageCutConfig(CTImageEditClipConfig imageCutConfig) {
        this.imageCutConfig = imageCutConfig;
    }

    public void setImageFilterConfig(CTImageEditFilterConfig imageFilterConfig) {
        this.imageFilterConfig = imageFilterConfig;
    }

    public void setImageTagConfig(CTImageEditTagConfig imageTagConfig) {
        this.imageTagConfig = imageTagConfig;
    }
}
