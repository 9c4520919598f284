/*
 * Names five quality levels, each given a label string such as "1080P".
 */
package com.app.lib.foundation.screenshot.video

enum class VideoQuality(quality:String) {
    P480("480P"),
    P720("720P"),
    P1080("1080P"),
    P2160("2160P"),
    HIGH("HIGH")
}
