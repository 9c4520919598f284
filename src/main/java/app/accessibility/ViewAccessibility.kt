/*
 * Extensions that give a view a spoken description, taken either from a string resource or from a
 * given text. Each also makes the view focusable and has accessibility services announce it as a
 * button.
 */
package app.accessibility

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import app.localization.StringResources

/**
 * 设置View的无障碍描述（从字符串资源读取），并让无障碍服务将其识别为按钮
 */
fun View.setAccessibilityDescriptionRes(descResId: Int, vararg args: Any?) {
    isFocusable = true
    contentDescription = StringResources.getString(descResId, args)
    // Setting this delegate replaces any delegate set earlier. Reporting the Button class name is
    // what makes screen readers announce the view as a button rather than by its own class.
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
        }
    }
}

/**
 * 带CharSequence参数版本的无障碍描述设置
 */
fun View.setAccessibilityDescription(description: CharSequence) {
    isFocusable = true
    contentDescription = description
    accessibilityDelegate = object : View.AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
        }
    }
}
