/*
 * Serializable configuration for album selection, with nested settings for cropping, the pre-take
 * camera step, multi-image editing and filters; the shown code only declares it and reads none of
 * its fields.
 */
package com.ctrip.basecomponents.plugin.model;

import com.ctrip.basecomponents.pic.album.core.ImageTakePreConfig;

import java.io.Serializable;
import java.util.List;

public class SelectAlbumParams implements Serializable {


    /**
     * 使用不同的预览样式，默认样式：0, 封面模式:1
     */
    public int imagePreViewModel = 0;
    /**
     * 使用不同的颜色值：  0:深色， 1：浅色
     */

    public int themeColorType = 0;
    /**
     *   业务使用的逻辑
     */
    public String buChanel = "";

    public boolean isCanEditImage;


    /**
     * 其实是相机     相机的覆盖图  可能是本地链接 可能是网络链接
     */
    public String cameraMaskImageUrl = "";

    public String nextText = "";


    /**
     * 仅仅是 文字显示处理
     */
    public String finishText = "";


    /**
     * Defaults to true, unlike the other boolean flags here, which start false.
     */
    public boolean needBase64 = true;

    /**
     *  最大可容许的 多少个文件
     */
    public int maxSelectableCount;

    /**
     * 最大可容许的 文件大小
     */
    public int maxImageFileSize;


    /**
     * A Boolean wrapper, so null stays distinguishable from an explicit false.
     */
    public Boolean isHideTakePhoto;


    /**
     * 是否强制上传  0:不上传  1：上传
     */

    public int isForceUpload;


    public AlbumCutParams imageCutConfigs;
    public AlbumImageTakePreParams imageTakePreConfigs;

    public ImageEditMultiConfigs imageEditMultiConfigs;
    public AlbumFilterParams imageFilterConfig;


    /**
     * The filter and tag configs are typed Object, so their structure is not checked by this type.
     */
    public static class ImageEditMultiConfigs implements Serializable{
         public AlbumCutParams imageCutConfigs;
        public Object imageFilterConfig;
          public Object imageTagConfig;
    }


    public static class AlbumFilterParams implements Serializable{
        public  int showFilter;
        public  String biztype;
        /**
         * Nests a full SelectAlbumParams, so filter settings can carry their own selection
         * settings; this type puts no limit on the nesting depth.
         */
        public    SelectAlbumParams imageSelectedConfigs;
        public    ImageTakePreConfig imageTakePreConfigs;

        public    String cameraMaskCRNUrl;
        public List<Integer> ratios;


        public int isOriginImage; //0不展示，1展示

        public String cameraMaskImageUrl;

    }

    public static class AlbumCutParams implements Serializable{
        public String finishText;
        public int scale;

        /**
         * A Double wrapper, so it may be null when no ratio is given.
         */
        public Double aspectRatio;
    }


    public static class AlbumImageTakePreParams implements Serializable{
        public String finishText;
    }

}
