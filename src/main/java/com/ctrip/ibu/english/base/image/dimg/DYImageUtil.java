/*
 * Rewrites image URLs so the image server returns a resized copy, by putting a _R_width_height
 * marker, with an optional _Q quality suffix, before the file extension. The position-based
 * overloads pick a DYImageSizeEnum from the screen kind and the display density read from
 * ContextHolder.sContext. They move URLs on IMAGE_SERVER to DI_IMAGE_SERVER after stripping any
 * size marker already in the file name. Relative paths get the http scheme and DI_IMAGE_SERVER
 * prefixed, and other absolute URLs come back unchanged. Every resize goes through the
 * four-argument builder.
 */
package com.ctrip.ibu.english.base.image.dimg;

import androidx.annotation.Nullable;

import com.ctrip.ibu.english.base.image.ImagePositionEnum;
import com.ctrip.ibu.utility.ContextHolder;
import com.ctrip.ibu.utility.DeviceParamterUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 接入点动态图的util类
 */
public class DYImageUtil {

    /**
     * 默认的拼图的动态图
     *
     * @param imgUrl  原始图片的url
     * @param reSizeW 请求图片的宽度
     * @param reSizeH 请求图片的高度
     * @return 文件名后拼接 _R_宽_高 的url
     */
    public static String buildDyImageUrl(String imgUrl, int reSizeW, int reSizeH) {
        // Passing -1 leaves the quality suffix off, since the four-argument builder adds _Q only
        // for positive values.
        return buildDyImageUrl(imgUrl, reSizeW, reSizeH, -1);
    }

    /**
     * 配置图片尺寸
     */
    private static DYImageSizeEnum getSizeEnum(ImagePositionEnum imagePositionEnum) {
        //使用小图
        DYImageSizeEnum sizeEnum = DYImageSizeEnum.w150h150;
        //高分辨率使用大图
        boolean isSmall = DeviceParamterUtil.getScreenDensity(ContextHolder.sContext) <= 2;

        // Density at or below 2 takes the smaller entry of each pair; for example HotelList gives
        // 190x240 at density 2 and 285x360 at density 3. A null position throws
        // NullPointerException here.
        switch (imagePositionEnum) {

            case HotelList:
                sizeEnum = isSmall ? DYImageSizeEnum.w190h240 : DYImageSizeEnum.w285h360;
                break;
            case HotelDetail:
                sizeEnum = isSmall ? DYImageSizeEnum.w640h440 : DYImageSizeEnum.w960h660;
                break;
            case HotelImageList:
                sizeEnum = isSmall ? DYImageSizeEnum.w280h280 : DYImageSizeEnum.w420h420;
                break;
            case HotelRoomList:
                sizeEnum = isSmall ? DYImageSizeEnum.w100h100 : DYImageSizeEnum.w150h150;
                break;
            case HotelRoomDetail:
                sizeEnum = isSmall ? DYImageSizeEnum.w640h340 : DYImageSizeEnum.w960h510;
                break;
            case HotelOrderList:
                sizeEnum = isSmall ? DYImageSizeEnum.w580h280 : DYImageSizeEnum.w870h420;
                break;
            case HotelReviewOrderList:
                sizeEnum = isSmall ? DYImageSizeEnum.w150h150 : DYImageSizeEnum.w280h280;
                break;
            default:
                break;

        }
        return sizeEnum;
    }

    /**
     * 动态图
     *
     * @param originalUrl 原始URL
     * @param reSizeW     请求图片的宽度
     * @param reSizeH     请求图片的高度
     * @param reSizeQ     画质，大于0时生效，最大100
     * @return 文件名后拼接 _R_宽_高(_Q画质) 的url
     */
    public static String buildDyImageUrl(String originalUrl, int reSizeW, int reSizeH, int reSizeQ) {

        // Takes everything from the last dot, so the extension includes the dot. A URL with no dot
        // makes lastIndexOf return -1, and substring then throws StringIndexOutOfBoundsException.
        String extension = originalUrl.substring(originalUrl.lastIndexOf("."));

        StringBuilder newExt = new StringBuilder("_R_").append(reSizeW).append("_").append(reSizeH);
        // With 640, 440 and quality 80 the suffix becomes _R_640_440_Q80 plus the extension.
        // Quality above 100 is capped at 100, and zero or less leaves _Q out.
        if (reSizeQ > 0) {
            reSizeQ = reSizeQ > 100 ? 100 : reSizeQ;
            newExt.append("_Q").append(reSizeQ);
        }
        newExt.append(extension);

        // String.replace swaps every occurrence of the extension text; for img/a.jpg at 100x100
        // the result is img/a_R_100_100.jpg.
        return originalUrl.replace(extension, newExt.toString());
    }

    /**
     * Applies a preset size with no quality suffix.
     */
    private static String buildDyImageUrl(String originalUrl, DYImageSizeEnum sizeEnum) {
        return buildDyImageUrl(originalUrl, sizeEnum.getW(), sizeEnum.getH());
    }

    /**
     * 构造DYImageSizeEnum中预设的图片size
     *
     * @param originUrl 原始图片的url
     * @return 适应特定场景的动态图片的Url
     */
    @Nullable
    public static String buildDyImageUrl(String originUrl, ImagePositionEnum imagePositionEnum) {
        // Null in gives null out, matching the Nullable annotation, and no density lookup happens.
        if (originUrl == null) {
            return null;
        }
        // 删除 CDN 地址带的尺寸信息
        if (originUrl.contains(DYImageServerConfig.IMAGE_SERVER)) {
            //提前修改host地址
            originUrl = originUrl.replace(DYImageServerConfig.IMAGE_SERVER, DYImageServerConfig.DI_IMAGE_SERVER);

            // The match includes the trailing dot, so only a size marker that sits directly before
            // the extension is found.
            final String pattern = "(_R)?_\\d+_\\d+\\."; // 正则匹配图片名称中的尺寸信息，如 xxx_230_440.jpg，xxx_R_230_440.jpg等格式
            final Pattern p = Pattern.compile(pattern);
            final Matcher m = p.matcher(originUrl);
            if (m.find()) {
                // Keeps the text before the match and resumes at m.end() - 1 so the dot survives;
                // a_R_230_440.jpg becomes a.jpg, ready for the new marker. Only the first match is
                // removed.
                originUrl = originUrl.substring(0, m.start()) + originUrl.substring(m.end() - 1, originUrl.length());
            }

            //获取size
            return buildDyImageUrl(originUrl, getSizeEnum(imagePositionEnum));
        }

        // 默认处理
        if (!originUrl.startsWith("http")) {
            return buildDyImageUrl(DYImageServerConfig.HTTP + "://" + DYImageServerConfig.DI_IMAGE_SERVER + originUrl, getSizeEnum(imagePositionEnum));
        }

        // Absolute URLs on any other host come back unresized. Because https also starts with
        // http, they take this path too.
        return originUrl;
    }

    /**
     * 构造DYImageSizeEnum中预设的图片size
     *
     * @param originUrl 原始图片的url
     * @param quality   画质，1～100
     * @return 适应特定场景的动态图片的Url
     */
    @Nullable
    public static String buildDyImageUrl(String originUrl, ImagePositionEnum imagePositionEnum, int quality) {
        if (originUrl == null) {
            return null;
        }

        // The size is looked up before the branches, so the density read happens even when the URL
        // is returned unchanged.
        final DYImageSizeEnum sizeEnum = getSizeEnum(imagePositionEnum);
        // 删除 CDN 地址带的尺寸信息
        if (originUrl.contains(DYImageServerConfig.IMAGE_SERVER)) {
            //提前修改host地址
            originUrl = originUrl.replace(DYImageServerConfig.IMAGE_SERVER, DYImageServerConfig.DI_IMAGE_SERVER);
            final String pattern = "(_R)?_\\d+_\\d+\\."; // 正则匹配图片名称中的尺寸信息，如 xxx_230_440.jpg，xxx_R_230_440.jpg等格式
            final Pattern p = Pattern.compile(pattern);
            final Matcher m = p.matcher(originUrl);
            if (m.find()) {
                originUrl = originUrl.substring(0, m.start()) + originUrl.substring(m.end() - 1, originUrl.length());
            }

            //获取size
            return buildDyImageUrl(originUrl, sizeEnum.getW(), sizeEnum.getH(), quality);
        }

        // 默认处理
        if (!originUrl.startsWith("http")) {
            return buildDyImageUrl(DYImageServerConfig.HTTP + "://" + DYImageServerConfig.DI_IMAGE_SERVER + originUrl, sizeEnum.getW(), sizeEnum.getH(), quality);
        }

        // Returned untouched, so the quality argument has no effect for absolute URLs on other
        // hosts.
        return originUrl;
    }
}
