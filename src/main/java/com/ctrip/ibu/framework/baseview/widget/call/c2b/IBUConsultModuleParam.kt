/*
 * Parcelable data class grouping a module title and optional subtitle with a possibly null list of
 * IBUConsultItemParam items; isTob and isExistItemType default to false.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class IBUConsultModuleParam constructor(val isTob: Boolean = false, val moduleTitle: String, val moduleSubTitle: String? = "", val consultItemDataList: List<IBUConsultItemParam>?, val isExistItemType: Boolean = false) : Parcelable {

    /**
     * Zero marks the parcel as carrying no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
