/*
 * Stores eighteen fields behind getter and setter pairs: station codes, outward date and time,
 * passenger counts per category, fare class, return type, display texts, two amounts, a cover
 * image URL and a list of TrainPalGarvoRiaModel. Each accessor first calls ASMUtils.getInterface
 * with this class's key string and its own index. When an interface comes back, the call goes to
 * its accessFunc with that same index, an argument array and this object, and the backing field is
 * neither read nor written. Only when no interface is returned does the accessor use its private
 * field.
 */
package com.eltatro.model

import com.miderel.patchdispatcher.ASMUtils
import com.eltatro.train.model.business.TrainPalBaseModel
import com.eltatro.train.model.business.TrainPalGarvoRiaModel

/**
 * Indexes 1 to 36 are each used by exactly one accessor: every getter takes an odd number and its
 * setter the even number right after it.
 */
class TPMainSearchDataModel : TrainPalBaseModel() {
    /**
     * Nullable fields start as null, and their getters return null until the setter's fallback
     * path stores a value.
     */
    private var originStationCode: String? = null
    private var destinationStationCode: String? = null
    private var outwardDepartureDate: String? = null
    private var outwardDepartBy: String? = null
    /**
     * The counts are non-null and default to 0, so a getter cannot tell an unset count from one
     * set to zero.
     */
    private var adult: Int = 0
    private var child: Int = 0
    private var baby: Int = 0
    private var fareClass: String? = null
    private var returnType: String = ""
    /**
     * Unlike the other strings, this field is non-null: setReturnType accepts only a non-null
     * String, and a delegated getReturnType must return one too.
     */
    private var youth: Int = 0
    private var senior: Int = 0
    private var title: String? = null
    private var origin: String? = null
    private var destination: String? = null
    /**
     * The amounts are stored and returned as given; no code in this class relates one to the other
     * or checks their range.
     */
    private var originAmount: Double? = null
    private var discountAmount: Double? = null
    private var coverImageUrl: String? = null
    private var garvoria: List<TrainPalGarvoRiaModel>? = null

    fun getOriginStationCode(): String? {
        // The same index goes to getInterface and to accessFunc, so both numbers must be changed
        // together if a method's index changes.
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 1)
        if (null != patch) {
            // Getters pass an empty argument array and cast the result to the declared type, so
            // here the delegate must return a String or null.
            return patch.accessFunc(1, arrayOfNulls<Any>(0), this) as String?
        }
        return originStationCode
    }

    fun setOriginStationCode(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 2)
        if (null != patch) {
            // Setters wrap the value in a one-element array and return at once, so the field keeps
            // its old value unless the delegate stores the new one itself.
            patch.accessFunc(2, arrayOf<Any?>(value), this)
            return
        }
        originStationCode = value
    }

    fun getDestinationStationCode(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 3)
        if (null != patch) {
            return patch.accessFunc(3, arrayOfNulls<Any>(0), this) as String?
        }
        return destinationStationCode
    }

    fun setDestinationStationCode(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 4)
        if (null != patch) {
            patch.accessFunc(4, arrayOf<Any?>(value), this)
            return
        }
        destinationStationCode = value
    }

    fun getOutwardDepartureDate(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 5)
        if (null != patch) {
            return patch.accessFunc(5, arrayOfNulls<Any>(0), this) as String?
        }
        return outwardDepartureDate
    }

    fun setOutwardDepartureDate(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 6)
        if (null != patch) {
            patch.accessFunc(6, arrayOf<Any?>(value), this)
            return
        }
        outwardDepartureDate = value
    }

    fun getOutwardDepartBy(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 7)
        if (null != patch) {
            return patch.accessFunc(7, arrayOfNulls<Any>(0), this) as String?
        }
        return outwardDepartBy
    }

    fun setOutwardDepartBy(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 8)
        if (null != patch) {
            patch.accessFunc(8, arrayOf<Any?>(value), this)
            return
        }
        outwardDepartBy = value
    }

    fun getAdult(): Int {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 9)
        if (null != patch) {
            // The cast is to non-null Int, so a null or non-Int result from accessFunc throws
            // here; it does not fall back to the field's 0.
            return patch.accessFunc(9, arrayOfNulls<Any>(0), this) as Int
        }
        return adult
    }

    fun setAdult(value: Int) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 10)
        if (null != patch) {
            // The Int argument is boxed when placed in the Any? array.
            patch.accessFunc(10, arrayOf<Any?>(value), this)
            return
        }
        adult = value
    }

    fun getChild(): Int {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 11)
        if (null != patch) {
            return patch.accessFunc(11, arrayOfNulls<Any>(0), this) as Int
        }
        return child
    }

    fun setChild(value: Int) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 12)
        if (null != patch) {
            patch.accessFunc(12, arrayOf<Any?>(value), this)
            return
        }
        child = value
    }

    fun getBaby(): Int {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 13)
        if (null != patch) {
            return patch.accessFunc(13, arrayOfNulls<Any>(0), this) as Int
        }
        return baby
    }

    fun setBaby(value: Int) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 14)
        if (null != patch) {
            patch.accessFunc(14, arrayOf<Any?>(value), this)
            return
        }
        baby = value
    }

    fun getFareClass(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 15)
        if (null != patch) {
            return patch.accessFunc(15, arrayOfNulls<Any>(0), this) as String?
        }
        return fareClass
    }

    fun setFareClass(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 16)
        if (null != patch) {
            patch.accessFunc(16, arrayOf<Any?>(value), this)
            return
        }
        fareClass = value
    }

    /**
     * Indexes follow method order, not field order. garvoria is declared last but uses 17 and 18.
     */
    fun getGarvoria(): List<TrainPalGarvoRiaModel>? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 17)
        if (null != patch) {
            // Only the List type is checked at runtime because element types are erased, so a
            // wrong element type fails later, when an item is read.
            return patch.accessFunc(17, arrayOfNulls<Any>(0), this) as List<TrainPalGarvoRiaModel>?
        }
        return garvoria
    }

    fun setGarvoria(value: List<TrainPalGarvoRiaModel>?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 18)
        if (null != patch) {
            patch.accessFunc(18, arrayOf<Any?>(value), this)
            return
        }
        // The list reference is kept as passed, so changes the caller later makes to that same
        // list show through getGarvoria.
        garvoria = value
    }

    fun getReturnType(): String {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 19)
        if (null != patch) {
            // A delegate returning null fails this non-null String cast, unlike the nullable
            // string getters.
            return patch.accessFunc(19, arrayOfNulls<Any>(0), this) as String
        }
        return returnType
    }

    fun setReturnType(value: String) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 20)
        if (null != patch) {
            patch.accessFunc(20, arrayOf<Any?>(value), this)
            return
        }
        returnType = value
    }

    /**
     * senior's methods come before youth's, so senior uses 21 and 22 and youth uses 23 and 24,
     * even though youth is declared first.
     */
    fun getSenior(): Int {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 21)
        if (null != patch) {
            return patch.accessFunc(21, arrayOfNulls<Any>(0), this) as Int
        }
        return senior
    }

    fun setSenior(value: Int) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 22)
        if (null != patch) {
            patch.accessFunc(22, arrayOf<Any?>(value), this)
            return
        }
        senior = value
    }

    fun getYouth(): Int {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 23)
        if (null != patch) {
            return patch.accessFunc(23, arrayOfNulls<Any>(0), this) as Int
        }
        return youth
    }

    fun setYouth(value: Int) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 24)
        if (null != patch) {
            patch.accessFunc(24, arrayOf<Any?>(value), this)
            return
        }
        youth = value
    }

    fun getTitle(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 25)
        if (null != patch) {
            return patch.accessFunc(25, arrayOfNulls<Any>(0), this) as String?
        }
        return title
    }

    fun setTitle(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 26)
        if (null != patch) {
            patch.accessFunc(26, arrayOf<Any?>(value), this)
            return
        }
        title = value
    }

    fun getOrigin(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 27)
        if (null != patch) {
            return patch.accessFunc(27, arrayOfNulls<Any>(0), this) as String?
        }
        return origin
    }

    fun setOrigin(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 28)
        if (null != patch) {
            patch.accessFunc(28, arrayOf<Any?>(value), this)
            return
        }
        origin = value
    }

    fun getDestination(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 29)
        if (null != patch) {
            return patch.accessFunc(29, arrayOfNulls<Any>(0), this) as String?
        }
        return destination
    }

    fun setDestination(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 30)
        if (null != patch) {
            patch.accessFunc(30, arrayOf<Any?>(value), this)
            return
        }
        destination = value
    }

    fun getOriginAmount(): Double? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 31)
        if (null != patch) {
            // The Double? cast accepts null, but a boxed Int or Float result fails it even though
            // it is numeric.
            return patch.accessFunc(31, arrayOfNulls<Any>(0), this) as Double?
        }
        return originAmount
    }

    fun setOriginAmount(value: Double?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 32)
        if (null != patch) {
            patch.accessFunc(32, arrayOf<Any?>(value), this)
            return
        }
        // This setter does not read or update discountAmount, and setDiscountAmount does not touch
        // this field.
        originAmount = value
    }

    fun getDiscountAmount(): Double? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 33)
        if (null != patch) {
            return patch.accessFunc(33, arrayOfNulls<Any>(0), this) as Double?
        }
        return discountAmount
    }

    fun setDiscountAmount(value: Double?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 34)
        if (null != patch) {
            patch.accessFunc(34, arrayOf<Any?>(value), this)
            return
        }
        discountAmount = value
    }

    fun getCoverImageUrl(): String? {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 35)
        if (null != patch) {
            return patch.accessFunc(35, arrayOfNulls<Any>(0), this) as String?
        }
        return coverImageUrl
    }

    fun setCoverImageUrl(value: String?) {
        val patch = ASMUtils.getInterface("bfa0cb8309564baa74bd83bfa16ae82b", 36)
        if (null != patch) {
            patch.accessFunc(36, arrayOf<Any?>(value), this)
            return
        }
        // This is the last pair and holds the highest index in this class, 36.
        coverImageUrl = value
    }
}
