/*
 * Builds a BCAlbumConfig from SelectAlbumParams field by field and returns null for null params.
 * The filter settings may nest another SelectAlbumParams, which is built by the same method with
 * the same type. TakePhotoPluginTask also calls this method to get just the filter config.
 */
package com.ctrip.basecomponents.plugin.task;

import com.ctrip.basecomponents.pic.album.core.AlbumCutConfig;
import com.ctrip.basecomponents.pic.album.core.AlbumFilterConfig;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.album.core.ImageTakePreConfig;
import com.ctrip.basecomponents.plugin.h5.H5BCAlbumPluginV2;
import com.ctrip.basecomponents.plugin.model.SelectAlbumParams;

/**
 * Turns the album options a page or a CRN module sends (SelectAlbumParams) into a BCAlbumConfig.
 * The type is the caller's select entry: 0 images, 1 images and videos, 2 videos.
 */
public class AlbumConfigBuilder {

    /**
     * Type 1 gives MULTI and 2 gives VIDEO; any other value, including 0 or -1, gives IMG.
     */
    public static BCAlbumConfig buildAlbumConfig(SelectAlbumParams params, int type) {
        if (params == null) {
            return null;
        }
        BCAlbumConfig config = new BCAlbumConfig();
        if (type == 1) {
            config.showViewMode(BCAlbumConfig.ViewMode.MULTI);
        } else if (type == 2) {
            config.showViewMode(BCAlbumConfig.ViewMode.VIDEO);
        } else {
            config.showViewMode(BCAlbumConfig.ViewMode.IMG);
        }
        // themeColorType: 0 dark, 1 light
        if (params.themeColorType == 1) {
            // Only 1 turns on the light theme; any other value keeps the default.
            config.showWhite();
        }
        // The finish text falls back to nextText when finishText is null or empty. For example,
        // finishText "" with nextText "Next" gives "Next".
        config.setBUChannel(params.buChanel)
                .setMaskImageUrl(params.cameraMaskImageUrl)
                .setFinishText(params.finishText == null || params.finishText.isEmpty() ? params.nextText : params.finishText)
                .setMaxCount(params.maxSelectableCount)
                .setMaxImageFileSize(params.maxImageFileSize);
        if (params.isCanEditImage) {
            config.canEditImage();
        }
        // A Boolean wrapper: null keeps the config's default, and only an explicit true or false
        // is passed on.
        if (params.isHideTakePhoto != null) {
            config.hideTakePhoto(params.isHideTakePhoto);
        }
        // An int flag: only 1 forces upload.
        if (params.isForceUpload == 1) {
            config.forceUpload();
        }
        if (params.imageCutConfigs != null) {
            // Only the ratio and the done text are copied into the cut config.
            AlbumCutConfig cutConfig = new AlbumCutConfig();
            cutConfig.setRatio(params.imageCutConfigs.aspectRatio);
            cutConfig.setDoneText(params.imageCutConfigs.finishText);
            config.setCutConfig(cutConfig);
        }
        if (params.imageTakePreConfigs != null) {
            ImageTakePreConfig takePreConfig = new ImageTakePreConfig();
            takePreConfig.setFinishText(params.imageTakePreConfigs.finishText);
            config.setImageTakePreConfig(takePreConfig);
        }
        SelectAlbumParams.AlbumFilterParams filterParams = params.imageFilterConfig;
        if (filterParams != null) {
            AlbumFilterConfig filterConfig = new AlbumFilterConfig();
            if (filterParams.showFilter == 1) {
                filterConfig.showFilter();
            }
            filterConfig.setBizType(filterParams.biztype);
            if (filterParams.ratios != null) {
                // Null ratios leave the ratio state unset. Otherwise they are converted by
                // H5BCAlbumPluginV2.transToRatioList.
                filterConfig.setRatioState(H5BCAlbumPluginV2.transToRatioList(filterParams.ratios));
            }
            if (filterParams.isOriginImage == 1) {
                filterConfig.setReturnOrigin();
            }
            filterConfig.setCameraMaskCRNUrl(filterParams.cameraMaskCRNUrl);
            filterConfig.setCameraMaskImageUrl(filterParams.cameraMaskImageUrl);
            if (filterParams.imageSelectedConfigs != null) {
                // A recursive call with the same type. It stops at the first nested level that has
                // no filter config or no selected configs.
                filterConfig.setImageSelectedConfigs(buildAlbumConfig(filterParams.imageSelectedConfigs, type));
            }
            config.setFilterConfig(filterConfig);
        }
        return config;
    }
}
