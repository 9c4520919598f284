/*
 * Declares a contract that receives each camera frame with its rotation, plus start and stop
 * hooks.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.camera

import androidx.camera.core.ImageProxy

interface TGCameraDataProcessor {
    fun processVideoData(image: ImageProxy, rotation: Int)

    fun start()

    fun stop()
}
