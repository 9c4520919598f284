/*
 * Initializes ARouter with the application, turning on its logging and debug mode first when
 * PalConfig is not a release build.
 */
package com.eltatro.base.init.launch.task

import com.alibaba.android.arouter.launcher.ARouter
import com.eltatro.base.constant.common.PalConfig
import com.eltatro.base.init.launch.BaseTask
import ctrip.android.basebusiness.utils.Tick

class TPRouterTask : BaseTask("TPRouterTask", 45,setOf("CTFoundationTask")){

    override fun run() {
        Tick.start("initTPRouterTask")
        val application=application
        // ARouter expects openLog and openDebug to be called before init, so this order must stay.
        if(!PalConfig.isRelease){
            ARouter.openLog()
            ARouter.openDebug()
        }
        ARouter.init(application)
        Tick.end()

    }
}
