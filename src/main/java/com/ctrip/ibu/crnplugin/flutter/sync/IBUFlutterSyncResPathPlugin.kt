/*
 * Shared trace key under which the sync plugins log asset copy results.
 */
package com.ctrip.ibu.crnplugin.flutter.sync

const val FLUTTER_DYNAMIC_ASSETS_LOAD_TRACE_KEY = "o_plt_flutter_dynamic_assets_load_status"
