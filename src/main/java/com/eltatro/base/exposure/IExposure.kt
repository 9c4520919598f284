package com.eltatro.base.exposure

import android.view.View

/**
 * @description: 视图曝光的回调接口
 */
interface IExposure {

    /**
     * 当view出现页面视图中时回调
     * @param view 曝光的view
     * @param isVisible 视图是否曝光可视
     * */
    fun onExposureChange(view: View, isVisible: Boolean)
}
