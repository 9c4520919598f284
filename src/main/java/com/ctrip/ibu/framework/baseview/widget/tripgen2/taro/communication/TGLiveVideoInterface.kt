/*
 * Video start and stop for sessions reached by startVideo and stopVideo.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.communication

interface TGLiveVideoInterface {
  fun startVideo(forceJPEG: Boolean)

  fun stopVideo()
}
