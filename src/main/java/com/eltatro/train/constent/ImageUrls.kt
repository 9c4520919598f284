/*
 * Holds remote image addresses as compile-time string constants in one object, so callers refer to
 * each image by constant name instead of repeating the address.
 */
package com.eltatro.train.constent

object ImageUrls {
    //回程票雷达强回图片
    const val BG_RANDAR_GREEN = "https://cdn.example/images/1os4v12000bpcbo3062D1.webp"
    //回程票雷达弱回图片
    const val BG_RANDAR_GREY = "https://cdn.example/images/1os1q12000bpcbm53AEC0.webp"

    //雷达ICON
    const val ICON_OUT = "https://cdn.example/images/1os0k12000bmf74nmF460.webp"

    //雷达详情图标
    const val LOGO_BARGAIN_RADAR = "https://cdn.example/images/1os3q12000bpb49b78978.webp"

    //白色TrainPal标志
    const val LOGO_TRAINPAL_WHITE = "https://cdn.example/images/1os5z12000bp9wz6uCAD9.png"

}
