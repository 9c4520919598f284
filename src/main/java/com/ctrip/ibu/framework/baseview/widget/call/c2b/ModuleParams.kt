/*
 * Wraps a list of IBUConsultModuleParam so the whole list can be parcelled as one object.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ModuleParams(
    val moduleParamsList: List<IBUConsultModuleParam>
) : Parcelable
