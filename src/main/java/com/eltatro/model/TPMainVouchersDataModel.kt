/*
 * Stores ten fields behind getter and setter pairs: buy mode, product id, sale end time, product
 * type and name, count, price, two amounts and a cover image URL. Each accessor calls
 * ASMUtils.getInterface with this class's key and its own index. If an interface comes back, the
 * call goes to accessFunc with that same index and this object, and the private field is skipped;
 * otherwise the field is read or written directly. Indexes run from 1 to 20 in method order, with
 * getters odd and setters even.
 */
package com.eltatro.model

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.business.TrainPalBaseModel

class TPMainVouchersDataModel : TrainPalBaseModel() {
    private var buyMode: String? = null
    /**
     * productId is non-null and defaults to 0, while count below is nullable, so only count can
     * report that it was never set.
     */
    private var productId: Int = 0
    /**
     * No unit or time zone is applied in this class; the Long is stored and returned unchanged.
     */
    private var saleEndTime: Long? = null
    private var productType: String? = null
    private var productName: String? = null
    private var count: Int? = null
    private var price: Double? = null
    private var originAmount: Double? = null
    private var discountAmount: Double? = null
    private var coverImageUrl: String? = null

    fun getBuyMode(): String? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 1)
        if (null != patch) {
            return patch.accessFunc(1, arrayOfNulls<Any>(0), this) as String?
        }
        return buyMode
    }

    fun setBuyMode(value: String?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 2)
        if (null != patch) {
            patch.accessFunc(2, arrayOf<Any?>(value), this)
            return
        }
        buyMode = value
    }

    fun getProductId(): Int {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 3)
        if (null != patch) {
            // A delegated result must be a non-null Int; null or another type throws at this cast.
            return patch.accessFunc(3, arrayOfNulls<Any>(0), this) as Int
        }
        return productId
    }

    fun setProductId(value: Int) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 4)
        if (null != patch) {
            patch.accessFunc(4, arrayOf<Any?>(value), this)
            return
        }
        productId = value
    }

    fun getSaleEndTime(): Long? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 5)
        if (null != patch) {
            // A boxed Int from the delegate fails this Long? cast, even though the value would
            // fit.
            return patch.accessFunc(5, arrayOfNulls<Any>(0), this) as Long?
        }
        return saleEndTime
    }

    fun setSaleEndTime(value: Long?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 6)
        if (null != patch) {
            // After delegation the setter returns without writing saleEndTime, so a later fallback
            // read gets the old value.
            patch.accessFunc(6, arrayOf<Any?>(value), this)
            return
        }
        saleEndTime = value
    }

    fun getProductType(): String? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 7)
        if (null != patch) {
            return patch.accessFunc(7, arrayOfNulls<Any>(0), this) as String?
        }
        return productType
    }

    fun setProductType(value: String?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 8)
        if (null != patch) {
            patch.accessFunc(8, arrayOf<Any?>(value), this)
            return
        }
        productType = value
    }

    fun getProductName(): String? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 9)
        if (null != patch) {
            return patch.accessFunc(9, arrayOfNulls<Any>(0), this) as String?
        }
        return productName
    }

    fun setProductName(value: String?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 10)
        if (null != patch) {
            patch.accessFunc(10, arrayOf<Any?>(value), this)
            return
        }
        productName = value
    }

    fun getCount(): Int? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 11)
        if (null != patch) {
            // The cast to Int? lets the delegate return null, which matches the field's own
            // default.
            return patch.accessFunc(11, arrayOfNulls<Any>(0), this) as Int?
        }
        return count
    }

    fun setCount(value: Int?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 12)
        if (null != patch) {
            patch.accessFunc(12, arrayOf<Any?>(value), this)
            return
        }
        count = value
    }

    fun getPrice(): Double? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 13)
        if (null != patch) {
            return patch.accessFunc(13, arrayOfNulls<Any>(0), this) as Double?
        }
        return price
    }

    fun setPrice(value: Double?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 14)
        if (null != patch) {
            patch.accessFunc(14, arrayOf<Any?>(value), this)
            return
        }
        // price is stored as given and is not worked out from originAmount or discountAmount
        // anywhere in this class.
        price = value
    }

    fun getOriginAmount(): Double? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 15)
        if (null != patch) {
            return patch.accessFunc(15, arrayOfNulls<Any>(0), this) as Double?
        }
        return originAmount
    }

    fun setOriginAmount(value: Double?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 16)
        if (null != patch) {
            patch.accessFunc(16, arrayOf<Any?>(value), this)
            return
        }
        originAmount = value
    }

    fun getDiscountAmount(): Double? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 17)
        if (null != patch) {
            return patch.accessFunc(17, arrayOfNulls<Any>(0), this) as Double?
        }
        return discountAmount
    }

    fun setDiscountAmount(value: Double?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 18)
        if (null != patch) {
            patch.accessFunc(18, arrayOf<Any?>(value), this)
            return
        }
        discountAmount = value
    }

    fun getCoverImageUrl(): String? {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 19)
        if (null != patch) {
            return patch.accessFunc(19, arrayOfNulls<Any>(0), this) as String?
        }
        return coverImageUrl
    }

    fun setCoverImageUrl(value: String?) {
        val patch = ASMUtils.getInterface("dacf279c120e1a08d2796f3a01f8b7a8", 20)
        if (null != patch) {
            patch.accessFunc(20, arrayOf<Any?>(value), this)
            return
        }
        // This is the last pair and holds the highest index in this class, 20.
        coverImageUrl = value
    }
}
