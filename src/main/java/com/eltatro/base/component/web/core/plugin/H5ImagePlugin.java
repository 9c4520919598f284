/*
 * Adds no behavior to H5BaseImagePluginV2; it only nests two public holders of image-upload
 * arguments, UploadImageParams carrying an UploadImageOptions in its options field.
 */
package com.eltatro.base.component.web.core.plugin;

import com.ctrip.basecomponents.plugin.h5.H5BaseImagePluginV2;
import ctrip.foundation.ProguardKeep;

public class H5ImagePlugin extends H5BaseImagePluginV2 {


    @ProguardKeep
    public static class UploadImageParams {
        public boolean canEditViaAlbum;	//是否允许从相册上传图片时裁剪
        public boolean canEditViaCamera;//是否允许拍照后图片裁剪
        public int maxImageFileSize;	//限制图片大小
        public int maxSelectableCount; //能选择的最大图片数量
        public UploadImageOptions options; //自定义参数
    }

    @ProguardKeep
    public static class UploadImageOptions {
        public boolean isPublic;	//是否为公开图片
        /**
         * The explicit false matches Java's default, which the other boolean fields also get.
         */
        public boolean needImageBase64 = false;//是否需要Base64结果表示,默認false，不需要
        public boolean getExif;		//是否需要获取EXIF信息
        public boolean directUpload; //是否直接上传
        public String buChanel; //客户端配置的业务方参数
    }


}
