/*
 * Callback contract the instance pool uses to report preview views added or removed by token.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.livepreview

interface OnPreviewViewChangeListener {
    fun onAdd(token: String, view: TGLivePreviewView)
    /**
     * The view is null when the token was never pooled or its weak reference has already been
     * cleared.
     */
    fun onRemove(token: String, view: TGLivePreviewView?)
}
