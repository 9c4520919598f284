/*
 * Mutable holder for a list tip: type and subtype, two image slots each given as a resource ID or
 * a URL, a close flag, messages, a countdown and an item type.
 */
package com.eltatro.base.model.train

import com.eltatro.base.model.business.TrainPalBaseModel

class TPListTipModel : TrainPalBaseModel() {
    var tipType: Int = 0

    var subTipType: Int = 0

    var imageResID: Int = 0

    var subImageResID: Int = 0

    var imageResID2: Int = 0

    var subImageResID2: Int = 0

    var imageUrl: String? = null

    var subImageUrl: String? = null


    var imageUrl2: String? = null

    var subImageUrl2: String? = null

    var isCloseVisibility: Boolean = false

    var message: String? = ""

    var subMessage: String? = ""

    /**
     * Defaults to -1 until a countdown value is assigned.
     */
    var countDownTime = -1L

    var itemType: Int = 0

    /**
     * Returns whatever the superclass clone produces, typed as Any.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }
}
