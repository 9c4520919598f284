/*
 * Holds an optional list of ABTestParams and is marked @Keep so code shrinking leaves it intact.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import androidx.annotation.Keep

@Keep
class MultiABTestParams {
  var expData: List<ABTestParams>? = null
}
