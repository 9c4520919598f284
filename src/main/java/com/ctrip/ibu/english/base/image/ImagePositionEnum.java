/*
 * Names the screen lists that DYImageUtil maps to preset dynamic-image sizes.
 */
package com.ctrip.ibu.english.base.image;

/**
 * 图片位置
 * 用于指定图片所在列表
 */

public enum ImagePositionEnum {
    HotelList,
    HotelDetail,
    HotelImageList,
    HotelOrderList,
    HotelReviewOrderList,
    HotelRoomList,
    HotelRoomDetail

}
