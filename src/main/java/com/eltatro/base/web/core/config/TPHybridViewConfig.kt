/*
 * Customises the hybrid web view: pages load with the train loading layout, the error layout id is
 * -1, the failure text is empty, and showDialog does nothing.
 */
package com.eltatro.base.web.core.config

import androidx.fragment.app.Fragment

import ctrip.android.view.h5v2.HybridConfigV2

/**
 *   @desc : 配置文件
 *  自定义加载布局、设置加载失败的文案
 */
class TPHybridViewConfig : HybridConfigV2.HybridViewConfig {
    override fun getHybridLoadingLayoutResId(): Int {
        return R.layout.layout_train_loading_view
    }

    override fun getHybridErrorLayoutResId(): Int {
        return -1
    }

    override fun getLoadingFailedText(): String {
        return ""
    }

    override fun showDialog(hostFragment: Fragment?, tag: String?, content: String?, positiveText: String?, negativeText: String?, listener: HybridConfigV2.DialogClickListener?) {
        // 不展示弹窗
    }
}
