/*
 * Keeps the Application and an AutoTestInter manager as process-wide state; init must run first,
 * and it always installs a ReleaseAutotestManager.
 */
package com.ctrip.smarttest

import android.app.Application
import android.content.Context

import com.ctrip.smarttest.inter.AutoTestInter
import com.ctrip.smarttest.inter.BusinessConfigListener
import com.ctrip.smarttest.manager.ReleaseAutotestManager

object AutoTestConfig {

    /**
     * log tag
     */
    const val TAG = "SmartAutoTest"

    private var app: Application? = null

    /**
     * 录制 + 回放管理器
     */
    private var autotestManager: AutoTestInter? = null

    /**
     * Throws NullPointerException through !! if called before init, as getManager does.
     */
    fun getContext(): Context = app!!.applicationContext

    fun getManager(): AutoTestInter = autotestManager!!

    fun init(app: Application, businessListener: BusinessConfigListener) {
        this.app = app
        autotestManager = ReleaseAutotestManager()
    }

}
