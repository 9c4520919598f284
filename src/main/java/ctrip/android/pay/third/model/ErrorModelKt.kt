/*
 * Turns an ErrorModel into a map with code and desc keys, which notifyResult stores under the
 * error key.
 */
@file:JvmName("ErrorModelKt")

package ctrip.android.pay.third.model

fun ErrorModel.toMap(): Map<String, Any?> {
    return mapOf<String, Any?>("code" to code,"desc" to desc)
}
