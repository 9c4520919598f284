/*
 * Runnable that passes the bean's text and androidToastInCenter flag to ToastUtil.show on
 * whichever thread runs it.
 */
package com.eltatro.base.crn

import ctrip.android.basecupui.toast.ToastUtil

/**
 * toast显示任务
 */
class ToastShowTask internal constructor(private val bean: TPCRNToastPlugin.ToastBean) : Runnable {

    override fun run() {
        ToastUtil.show(
            bean.text,
            bean.androidToastInCenter
        )
    }
}
