package com.ctrip.ibu.crnplugin.flutter.sync

import androidx.annotation.Keep
import ctrip.android.flutter.callnative.ABTestParams

@Keep
class MultiABTestParams {
  var expData: List<ABTestParams>? = null
}
