@file:JvmName("ContainerSwitchKt")

package com.ctrip.ibu.framework.baseview.widget.tripgen2

const val CRN_URL =
    "/rn_xtaro_ibu_tripgenie/_crn_config?CRNModuleName=xtaro-trip-tripgenie&CRNType=1&initialPage=index&forcelandscape=1"

/**
 * Also names the SharedPreferences file that holds the debug URL override.
 */
const val TAG = "tripGenTaro"
