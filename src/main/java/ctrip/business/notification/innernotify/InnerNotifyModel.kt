/*
 * Mutable holder for one notification, defaulting to a weak OTHER_MESSAGE with empty text fields.
 */
package ctrip.business.notification.innernotify

import kotlin.jvm.JvmField

class InnerNotifyModel {
    @JvmField
    var isStrong: Boolean = false
    @JvmField
    var titleType: InnerNotifyType = InnerNotifyType.OTHER_MESSAGE
    @JvmField
    var title: String = ""
    @JvmField
    var body: String = ""
    @JvmField
    var url: String = ""
    @JvmField
    var __xyz__: String? = ""
}
