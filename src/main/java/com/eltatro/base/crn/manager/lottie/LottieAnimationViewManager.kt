package com.eltatro.base.crn.manager.lottie

import com.ctrip.ibu.crnplugin.lottie.LottieAnimationManager

/**
 * The app's copy of the Lottie animation component.
 */
class LottieAnimationViewManager : LottieAnimationManager()
