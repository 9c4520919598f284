/*
 * Holds an experiment code and optional statistics metadata for one A/B lookup.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

import androidx.annotation.Keep

@Keep
class ABTestParams {
	var expCode: String? = null
	var statisticsMeta: Map<String, Any>? = emptyMap()
}
