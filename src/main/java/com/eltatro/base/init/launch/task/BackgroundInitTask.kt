/*
 * Performs background startup work. In every process it sets up the pay environment, clears stored
 * user coupons and creates the image directory. Only in the main process does it start language
 * detection and queue work on a background thread. That work requests the user's locale, sends
 * ad-tracking info and fires the preheat request. Tick.start and Tick.end bracket only the
 * synchronous part, so the queued requests fall outside that timing.
 */
package com.eltatro.base.init.launch.task

import com.eltatro.base.attribution.helper.AdTrackingInfo
import com.eltatro.base.component.db.TrainPalDbFacade
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.component.network.fetchPreheat
import com.eltatro.base.component.network.requestUserLocal
import ctrip.android.basebusiness.utils.Tick
import ctrip.android.service.clientinfo.ClientID
import ctrip.foundation.util.AppInfoUtil
import ctrip.foundation.util.LogUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import app.bridge.ListenerRegistry
import app.bridge.LanguageDetectInitializer
import app.bridge.LoginPayBridge
import app.launch.LaunchTask
import app.locale.LocaleHelper
import app.util2.CommonUtil2

/**
 * 后台初始化任务
 *
 */
class BackgroundInitTask : LaunchTask("TPBackgroundTask", 20, emptySet()) {

  override fun doWork() {
    Tick.start(taskName)

    // 初始化TripPay环境
    LoginPayBridge.initPririRiaEnv()

    // 清理用户优惠券数据
    TrainPalDbFacade.clearUserCoupons()

    // 创建图片目录
    CommonUtil2.createImageDir()

    if (AppInfoUtil.isMainProcess(application)) {

      // 语言检测初始化
      LanguageDetectInitializer.init(application)

      // 预加载服务，在后台线程执行
      ThreadUtils.runOnBackgroundThread {
        // 请求用户地区信息
        requestUserLocal(object : ResultCallback<String>() {
          override fun onSuccess(response: String) {
            LocaleHelper.setLocale(response)
          }

          // A failed locale request skips setLocale, so the current locale stays as it was and
          // nothing retries.
          override fun onFailure(error: String) {
            // 静默处理
          }
        })
        // 发送广告归因追踪
        AdTrackingInfo.sendTrackingInfo()
        // ClientID 预热请求
        preheatService()
      }
    }

    Tick.end()
  }

  /**
   * 预热服务
   * 如果 ClientID 已就绪立即请求，否则注册监听等待
   */
  private fun preheatService() {
    // With a valid ClientID the preheat runs at once on this background thread. Otherwise it waits
    // for ListenerRegistry to notify the listener registered under this task as key.
    if (ClientID.isClientIDValid()) {
      // ClientID 已就绪，立即请求预热
      fetchPreheat()
    } else {
      // ClientID 未就绪，注册监听，就绪后再请求
      ListenerRegistry.addKeyedListener(this, object : ListenerRegistry.Listener {
        override fun onNotify() {
          LogUtil.d("TPBackgroundTask", "preheat => ClientID has got:" + ClientID.getClientID())
          fetchPreheat()
        }
      })
    }
  }
}
