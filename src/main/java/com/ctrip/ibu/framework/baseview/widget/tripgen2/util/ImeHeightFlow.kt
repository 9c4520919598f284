/*
 * Turns a DialogFragment's window insets into a Flow of bottom heights in pixels: the keyboard
 * height, or the navigation bar height when no keyboard is shown. insetsBottomFlow picks the
 * activity's content view and emits one value once that view has been laid out. It then streams
 * updates from a global layout listener and, on API 30 and up, also from a window insets animation
 * callback, dropping repeated values. Both paths compute through the WindowInsetsCompat
 * calculateInsetsBottom, which falls back to the visible display frame when the insets show no
 * keyboard, while getBottomHeight gives a single reading. Every function first calls
 * PatchProxy.proxy with the shared changeQuickRedirect and returns its result when isSupported.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.util

import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import androidx.annotation.RequiresApi
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import com.ctrip.ibu.framework.common.coroutines.awaitLayout
import com.ctrip.ibu.utility.DeviceParamterUtil
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.android.service.mobileconfig.CtripMobileConfigManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.onStart
import org.json.JSONObject

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
/**
 * Works on raw API 30 insets, as passed to onProgress during a keyboard animation, and has no
 * visible-frame fallback. Example: IME 900 with a visible 120 navigation bar gives 780 when
 * excluding and max(900, 120) = 900 otherwise; with the keyboard hidden it gives 0 and 120.
 */
@RequiresApi(Build.VERSION_CODES.R)
private fun WindowInsets.calculateInsetsBottom(excludeNavigationBarHeight: Boolean): Int {
    val result = PatchProxy.proxy(arrayOf(this, excludeNavigationBarHeight), null, changeQuickRedirect, true, 12073, arrayOf(
                    WindowInsets::class.java,
            Boolean::class.javaPrimitiveType
        ))
    if (result.isSupported) {
        return result.result as Int
    }
    val imeHeight = getInsets(WindowInsets.Type.ime()).bottom.takeIf { isVisible(WindowInsets.Type.ime()) } ?: 0
    // getInsetsIgnoringVisibility reports the bar's full size even while it is hidden, so the
    // isVisible check alone decides whether the bar counts.
    val navigationHeight = getInsetsIgnoringVisibility(WindowInsets.Type.navigationBars()).bottom.takeIf { isVisible(WindowInsets.Type.navigationBars()) } ?: 0
    return if (excludeNavigationBarHeight) {
        (imeHeight - navigationHeight).coerceAtLeast(0)
    } else {
        return imeHeight.coerceAtLeast(navigationHeight)
    }
}

/**
 * Reads the current bottom height once, never excluding the navigation bar, and returns 0 when no
 * content view or root insets are available. On API 30 and up it reads the dialog's own window;
 * below that it reads the host activity's window.
 */
fun DialogFragment.getBottomHeight(): Int {
    val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 12071, arrayOf(
                    DialogFragment::class.java
            ))
    if (result.isSupported) {
        return result.result as Int
    }
    val rootView = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.findViewById<View>(android.R.id.content)
    }else{
        activity?.window?.findViewById<View>(android.R.id.content)
    } ?: return 0
    // Root insets are null while the view is not attached, so a dialog that is not yet shown
    // yields 0.
    val rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(rootView) ?: return 0
    return rootWindowInsetsCompat.calculateInsetsBottom(excludeNavigationBarHeight = false, rootView = rootView)
}

/* Flow入口方法 */
@Suppress("UNCHECKED_CAST")
fun DialogFragment.insetsBottomFlow(excludeNavigationBarHeight: Boolean = false): Flow<Int> {
    val result = PatchProxy.proxy(arrayOf(this, excludeNavigationBarHeight), null, changeQuickRedirect, true, 12069, arrayOf(
                    DialogFragment::class.java,
            Boolean::class.javaPrimitiveType
        ))
    if (result.isSupported) {
        return result.result as Flow<Int>
    }
    // Both branches return a cold flow: listeners are attached only when a collector starts, and
    // the first value comes from onStart.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {//SDK版本30及以上：监听布局变化和窗口插入动画
        val  rootView = if (isHitDeviceModelConfig()) {//命中配置机型与其他机型目前均取Activity的content视图
            activity?.window?.findViewById<View>(android.R.id.content) ?: return emptyFlow()
        }else{
            activity?.window?.findViewById<View>(android.R.id.content) ?: return emptyFlow()
        }
        // onStart runs before the callback flow starts listening. It waits for layout so the first
        // value reflects real insets, and it skips this emission if root insets are still null.
        // distinctUntilChanged is applied inside invokeAbove30, so this first value can be
        // followed by an equal one from the listener.
        return invokeAbove30(rootView, excludeNavigationBarHeight).onStart {
            rootView.awaitLayout()
            val rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(rootView) ?: return@onStart
            emit(rootWindowInsetsCompat.calculateInsetsBottom(excludeNavigationBarHeight = excludeNavigationBarHeight, rootView = rootView))
        }
    }else{//低于30时，只监听布局变化
        val rootView = activity?.window?.findViewById<View>(android.R.id.content) ?: return emptyFlow()
        // Emits the same initial value as the API 30 branch, but later updates come only from
        // global layout passes.
        return invokeBelow30(rootView, excludeNavigationBarHeight).onStart {
            rootView.awaitLayout()
            val rootWindowInsetsCompat = ViewCompat.getRootWindowInsets(rootView) ?: return@onStart
            emit(rootWindowInsetsCompat.calculateInsetsBottom(excludeNavigationBarHeight = excludeNavigationBarHeight, rootView = rootView))
        }
    }
}

/**
 * SDK版本30之前
 */
@Suppress("UNCHECKED_CAST")
private fun invokeBelow30(contentView: View, excludeNavigationBarHeight: Boolean): Flow<Int> {
    val result = PatchProxy.proxy(arrayOf(contentView, excludeNavigationBarHeight), null, changeQuickRedirect, true, 12074, arrayOf(
                    View::class.java,
            Boolean::class.javaPrimitiveType
        ))
    if (result.isSupported) {
        return result.result as Flow<Int>
    }
    // Global layout fires on every layout pass of the tree, not only on keyboard changes, so the
    // trailing distinctUntilChanged drops repeats of the same height.
    return callbackFlow {
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12095, arrayOf()).isSupported) {
                    return
                }
                ViewCompat.getRootWindowInsets(contentView)?.let {
                        // trySend never suspends, which suits a main-thread callback; a value that
                        // cannot be delivered is dropped.
                        trySend(it.calculateInsetsBottom(excludeNavigationBarHeight = excludeNavigationBarHeight, rootView = contentView))
                    }
            }
        }

        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        // Runs when the collector cancels. Removing the listener stops it from holding the view
        // and from sending into a closed channel.
        awaitClose {
            if (PatchProxy.proxy(arrayOf(contentView, globalLayoutListener), null, changeQuickRedirect, true, 12093, arrayOf(
                            View::class.java,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )).isSupported) {
                return@awaitClose
            }
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        }
    }.distinctUntilChanged()
}

/**
 * SDK版本30及以上，同时监听全局布局变化和窗口插入动画
 */
@RequiresApi(Build.VERSION_CODES.R)
@Suppress("DEPRECATION", "UNCHECKED_CAST")
private fun invokeAbove30(contentView: View, excludeNavigationBarHeight: Boolean): Flow<Int> {
    val result = PatchProxy.proxy(arrayOf(contentView, excludeNavigationBarHeight), null, changeQuickRedirect, true, 12072, arrayOf(
                    View::class.java,
            Boolean::class.javaPrimitiveType
        ))
    if (result.isSupported) {
        return result.result as Flow<Int>
    }
    return callbackFlow {
        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 12089, arrayOf()).isSupported) {
                    return
                }
                ViewCompat.getRootWindowInsets(contentView)
                    ?.let {
                        trySend(it.calculateInsetsBottom(excludeNavigationBarHeight = excludeNavigationBarHeight, rootView = contentView))
                    }
            }
        }
        // DISPATCH_MODE_STOP keeps the animation from being dispatched further down to child
        // views. onProgress emits a height for each frame while the keyboard slides, which layout
        // passes alone would not report.
        val insetsAnimationCallback = object : WindowInsetsAnimation.Callback(DISPATCH_MODE_STOP) {
            override fun onProgress(windowInsets: WindowInsets, list: MutableList<WindowInsetsAnimation>): WindowInsets {
                val progressResult = PatchProxy.proxy(arrayOf(windowInsets, list), this, changeQuickRedirect, false, 12087, arrayOf(
                                WindowInsets::class.java,
                List::class.java
            ))
                if (progressResult.isSupported) {
                return progressResult.result as WindowInsets
                }
                // Uses the raw WindowInsets overload, so a frame with no IME height reports the
                // bar height or zero instead of the visible-frame estimate.
                trySend(windowInsets.calculateInsetsBottom(excludeNavigationBarHeight))
                // The insets are returned unchanged, so they are not consumed for other views.
                return windowInsets
            }

            override fun onEnd(animation: WindowInsetsAnimation) {
                if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 12088, arrayOf(
                                WindowInsetsAnimation::class.java
                        )).isSupported) {
                    return
                }
                // Rereads the root insets once the animation ends, so the last value is the
                // settled height, computed with the visible-frame fallback.
                ViewCompat.getRootWindowInsets(contentView)?.let {
                        trySend(it.calculateInsetsBottom(excludeNavigationBarHeight = excludeNavigationBarHeight, rootView = contentView))
                    }
            }
        }
        // A view holds only one insets animation callback, so this replaces any callback already
        // set on it.
        contentView.setWindowInsetsAnimationCallback(insetsAnimationCallback)
        contentView.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        awaitClose {
            if (PatchProxy.proxy(arrayOf(contentView, globalLayoutListener), null, changeQuickRedirect, true, 12085, arrayOf(
                            View::class.java,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )).isSupported) {
                return@awaitClose
            }
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
            contentView.setWindowInsetsAnimationCallback(null)
        }
    }.distinctUntilChanged()
}

/**
 * True only when the device model exactly matches an entry of deviceWhiteList in the
 * TripGenieInsetBottomConfig JSON. A missing or empty config falls back to the built-in JSON, and
 * a missing array gives false. runCatching turns any lookup or parse error into false.
 */
private fun isHitDeviceModelConfig(): Boolean {
    val result = PatchProxy.proxy(arrayOf(), null, changeQuickRedirect, true, 12068, arrayOf())
    if (result.isSupported) {
        return result.result as Boolean
    }
    return runCatching {
                    val homeDeviceModel = DeviceParamterUtil.getDeviceModel()
                    val configContent = CtripMobileConfigManager.getMobileConfigModelByCategory("TripGenieInsetBottomConfig")
                        ?.configContent
                        ?.takeIf { it.isNotEmpty() }
                        ?: "{\"deviceWhiteList\":[\"V2430A\"]}"
                    val deviceWhiteListArr = JSONObject(configContent).optJSONArray("deviceWhiteList")
                    deviceWhiteListArr?.let {
                        (0 until deviceWhiteListArr.length())
                            .any { index ->
                                val deviceModel = deviceWhiteListArr.getString(index)
                                homeDeviceModel == deviceModel
                            }
                    }?: false
                }.getOrDefault(false)
}

/**
 * Compat version used for layout passes and single readings. It prefers the IME inset and, when
 * that is zero, estimates the keyboard height from the visible display frame. When the bar is not
 * excluded, the result never drops below the navigation bar height, so content clears the bar even
 * with no keyboard.
 */
private fun WindowInsetsCompat.calculateInsetsBottom(excludeNavigationBarHeight: Boolean, rootView: View): Int {
    val result = PatchProxy.proxy(arrayOf(this, excludeNavigationBarHeight, rootView), null, changeQuickRedirect, true, 12075, arrayOf(
                    WindowInsetsCompat::class.java,
            Boolean::class.javaPrimitiveType,
            View::class.java
        ))
    if (result.isSupported) {
        return result.result as Int
    }
    // 导航栏高度
    val navigationHeight =
        if (isVisible(WindowInsetsCompat.Type.navigationBars())) {
            getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars()).bottom
        } else {
            0
        }
    // 键盘高度，不可见时为0
    val imeHeight = if (isVisible(WindowInsetsCompat.Type.ime())) getInsets(WindowInsetsCompat.Type.ime()).bottom else 0
    // Example: IME 900 with a visible 120 bar gives 780 when excluding and 900 otherwise.
    if (imeHeight > 0) {
        return if (excludeNavigationBarHeight) {
            (imeHeight - navigationHeight).coerceAtLeast(0)
        }else{
            return imeHeight.coerceAtLeast(navigationHeight)
        }
    }
    // 拿不到键盘高度时，用屏幕高度与可见区域高度之差估算
    val rect = Rect()
    // When insets give no keyboard height, it is estimated as screen height minus visible frame
    // bottom. For example, 2400 minus 1500 gives 900. Excluding a 120 bar gives 780.
    rootView.getWindowVisibleDisplayFrame(rect)
    val screenHeight = rootView.context.resources.displayMetrics.heightPixels
    // A frame bottom at the screen bottom gives 0. A negative difference is clamped by
    // coerceAtLeast in both branches, giving 0 or the bar height.
    val keyboardHeight = screenHeight - rect.bottom

    return if (excludeNavigationBarHeight) {
        (keyboardHeight - navigationHeight).coerceAtLeast(0)
    } else { keyboardHeight.coerceAtLeast(navigationHeight) }
}
