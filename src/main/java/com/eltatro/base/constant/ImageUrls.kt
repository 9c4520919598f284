package com.eltatro.base.constant

/**
 * 图片URLs常量
 */
object ImageUrls {

    //Multisave首屏搜索图标
    const val ICON_MULTI_SAVE_HOME_SEARCH = "https://cdn.example/images/1os5812000bky3jul3C4D.webp"

    //乘客图标，arkId:1os6k12000bkya7xfA767
    const val ICON_MULTI_SAVE_PERSON = "https://cdn.example/images/1os6k12000bkya7xfA767.webp"

    //Multisave passenger
    const val ICON_MULTI_SAVE_PASSENGER = "https://cdn.example/images/1os6q12000bnitpehA574.webp"

}
