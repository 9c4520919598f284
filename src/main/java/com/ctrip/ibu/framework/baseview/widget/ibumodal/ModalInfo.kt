/*
 * Holds a modal's title, optional confirm label and gesture and mask flags, readable by Gson from
 * JSON keys of the same names and passable between Android components as Parcelable or
 * Serializable.
 */
package com.ctrip.ibu.framework.baseview.widget.ibumodal

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import kotlinx.parcelize.Parcelize
import java.io.Serializable

@Parcelize
data class ModalInfo(@Expose @SerializedName("title") val title: String = "",
                @Expose @SerializedName("confirmTitle") val confirmTitle: String? = null,
                @Expose @SerializedName("enableGestures") val enableGestures: Boolean = false,
                @Expose @SerializedName("disableMask") val disableMask: Boolean = false
) : Parcelable, Serializable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
