/*
 * Reacts to a screenshot for an activity: capture checks that the activity is alive and that
 * ScreenShotConfigHolder holds a config, then dispatchScreenShot either shows a preview popup or
 * forwards the image straight through ScreenShotEventSender. The popup's share and feedback
 * buttons are toggled from the stored config, and it is shown only after its image has loaded and
 * only while the activity is still alive. Each button dismisses the popup and sends a click trace
 * tagged with the page id. Every method first asks PatchProxy whether a patch held in
 * changeQuickRedirect takes the call, and returns early if it does.
 */
package screenshot

import android.app.Activity
import android.widget.PopupWindow
import app.jsbridge.RnRouter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.eltatro.base.component.ubt.UbtUtil
import preview.SharePreviewListener
import preview.SharePreviewPopup
import ctrip.foundation.util.DeviceUtil

/**
 * 截图处理器
 * 检测截图--->读取配置-->根据配置内容处理
 *                           展示弹窗：展示弹窗内按配置筛选后的操作项目（分享、反馈）
 *                           不展示弹窗：直接透传截图
 */
class ScreenShotCapture : CaptureHandler("TPCommonCapture") {

    /**
     * 处理截图事件
     * 读取配置,根据配置内容决定是否展示弹窗
     */
    private fun dispatchScreenShot(activity: Activity, imagePath: String) {
        // The config is read at dispatch time, so the page id and the dialog choice come from the
        // latest options event received before the screenshot. With showDialog false the image is
        // sent at once under that page id; otherwise nothing is sent until the user taps share.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, imagePath), this, changeQuickRedirect, false, 20559, arrayOf<Class<*>>(
                Activity::class.java,
                String::class.java
            )).isSupported
        ) {
            return
        }

        // 获取当前页面ID
        val pageId = ScreenShotConfigHolder.getPageId()

        // 检查是否需要展示弹窗
        if (ScreenShotConfigHolder.shouldShowDialog()) {
            // 展示弹窗
            showScreenShotDialog(activity, imagePath, pageId)
        } else {
            // 不展示弹窗,直接透传图片
            ScreenShotEventSender.sendScreenShotShare(pageId, imagePath)
        }
    }

    /**
     * 展示截图后的分享预览弹窗
     */
    private fun showScreenShotDialog(
        activity: Activity,
        imagePath: String,
        pageId: String
    ) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, imagePath, pageId), this, changeQuickRedirect, false, 20560, arrayOf<Class<*>>(
                Activity::class.java,
                String::class.java,
                String::class.java
            )).isSupported
        ) {
            return
        }

        // 检查配置中是否包含分享和反馈
        val hasShare = ScreenShotConfigHolder.hasShareOption()
        // Both flags come from the config held at dispatch; with no config each would default to
        // true.
        val hasFeedback = ScreenShotConfigHolder.hasFeedbackOption()

        // The listener closes over pageId and imagePath from this call, so a later config change
        // does not alter what a click sends or traces.
        val pop: SharePreviewPopup =
            SharePreviewPopup.Builder(activity)
                .setListener(object : SharePreviewListener {
                    override fun onShareClick(pop: PopupWindow) {
                        if (PatchProxy.proxy(arrayOf<Any?>(pop), this, changeQuickRedirect, false, 20564, arrayOf<Class<*>>(
                                PopupWindow::class.java
                            )).isSupported
                        ) {
                            return
                        }

                        // 发送分享事件
                        ScreenShotEventSender.sendScreenShotShare(pageId, imagePath)
                        // sendScreenShotShare encodes the image synchronously on this thread, so
                        // the popup is dismissed only after decoding and Base64 encoding finish.
                        pop.dismiss()
                        // ubt 上报
                        UbtUtil.traceClickMap("TPATTcommonPage_ScreenShotShare_ShareButton_click", mapOf("PageId" to pageId))
                    }

                    // This callback receives its own nullable imagePath from the popup, which
                    // shadows the outer parameter; that value is what the feedback page gets,
                    // together with the device id and the source tag "Screenshot".
                    override fun onFeedbackClick(pop: PopupWindow, imagePath: String?) {
                        if (PatchProxy.proxy(arrayOf<Any?>(pop, imagePath), this, changeQuickRedirect, false, 20565, arrayOf<Class<*>>(
                                PopupWindow::class.java,
                                String::class.java
                            )).isSupported
                        ) {
                            return
                        }

                        // 跳转到反馈页面
                        RnRouter.openFeedbackPage(
                            imagePath, DeviceUtil.getDeviceID(),
                            "Screenshot"
                        )
                        pop.dismiss()
                        // ubt 上报
                        UbtUtil.traceClickMap("TPATTcommonPage_ScreenShotShare_Feedback_click", mapOf("PageId" to pageId))
                    }

                    // Closing only dismisses the popup; no event and no trace are sent.
                    override fun onCloseClick(pop: PopupWindow) {
                        if (PatchProxy.proxy(arrayOf<Any?>(pop), this, changeQuickRedirect, false, 20563, arrayOf<Class<*>>(
                                PopupWindow::class.java
                            )).isSupported
                        ) {
                            return
                        }
                        pop.dismiss()
                    }
                })
                .setImagePath(imagePath)
                .setShareVisible(hasShare) // 根据配置控制分享按钮显示
                .setFeedbackVisible(hasFeedback) // 根据配置控制反馈按钮显示
                .build()


        // The popup is shown from the image-load callback rather than right after build, so it
        // never appears before its preview is ready; if loading fails, onLoadFailed does nothing
        // and the popup is neither shown nor traced.
        pop.setImageLoadListener(object : SharePreviewPopup.ImageLoadListener2 {
            override fun onImageLoaded() {
                if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 20562, arrayOf<Class<*>>()).isSupported) {
                    return
                }
                // 只有在 activity 未结束的情况下才显示弹窗
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // The activity can finish between build and load, so the popup is anchored to
                    // the decor view only after the check above; with a finished or destroyed
                    // activity neither the popup nor the exposure trace happens.
                    val decorView = activity.getWindow().getDecorView()
                    pop.showAutoDismiss(decorView, 3000L)

                    // ubt 上报曝光
                    UbtUtil.traceClickMap("TPATTcommonPage_ScreenShotShare_exposure", mapOf("PageId" to pageId))
                }
            }

            override fun onLoadFailed() {
            }
        })
    }

    /**
     * Unless a patch supplies the result, every activity is accepted here, and all filtering
     * happens in capture.
     */
    override fun canCapture(activity: Activity): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 20557, arrayOf<Class<*>>(Activity::class.java))
        if (result.isSupported) {
            return result.result as Boolean
        }
        // 始终返回 true
        return true
    }

    /**
     * Guards run in order: patch takeover, destroyed activity, then missing config. Only when all
     * pass does the screenshot reach dispatchScreenShot, so with no config nothing is shown or
     * forwarded.
     */
    override fun capture(activity: Activity, imagePath: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, imagePath), this, changeQuickRedirect, false, 20558, arrayOf<Class<*>>(
                Activity::class.java,
                String::class.java
            )).isSupported
        ) {
            return
        }
        // 检查Activity状态
        if (activity.isDestroyed()) {
            return
        }

        // 检查是否有配置
        if (!ScreenShotConfigHolder.hasConfig()) {
            return
        }

        // 处理截图事件
        dispatchScreenShot(activity, imagePath)
    }

    /**
     * Has no behaviour beyond the patch hook; a null imagePath is accepted and ignored.
     */
    override fun onCaptured(activity: Activity, imagePath: String?) {
        if (PatchProxy.proxy(arrayOf<Any?>(activity, imagePath), this, changeQuickRedirect, false, 20561, arrayOf<Class<*>>(
                Activity::class.java,
                String::class.java
            )).isSupported
        ) {
            return
        }
    }

    /**
     * JvmField makes changeQuickRedirect a static field, so one patch object set here covers every
     * ScreenShotCapture instance.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
