/*
 * Parcelable data class describing one consult item: required type, title and integer weight, plus
 * an optional description, jump URL, string lists, destination name and avatar, channel numbers
 * and content. @Parcelize generates the parcel code; nullable strings default to "", lists to new
 * empty ArrayLists, and content to null.
 */
package com.ctrip.ibu.framework.baseview.widget.call.c2b

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @param itemType     item type
 * @param itemTitle    item title
 * @param itemDescription  item Description
 */
@Parcelize
data class IBUConsultItemParam constructor(val itemType: String, val itemTitle: String, val itemWeight: Int, val itemDescription: String? = "", val jumpUrl: String? = "", val itemList: MutableList<String>? = ArrayList(), val displayList: MutableList<String>? = ArrayList(), val destinationName: String? = "", val destinationAvatar: String? = "", val channelNumberList: MutableList<String>? = ArrayList(), val content: String? = null) : Parcelable {

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
