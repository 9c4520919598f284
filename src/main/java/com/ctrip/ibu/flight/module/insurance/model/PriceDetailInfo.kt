/*
 * Holds price data read from JSON with Gson and passed around as a Java-serializable object. A
 * PriceDetailInfo holds a list of PriceDetail entries, and each entry holds its own list of
 * FeeDetail name and amount pairs. Every field is nullable and defaults to null, so a key missing
 * from the JSON leaves that field null. Equality and hashing go down through both lists, so two
 * trees match only when every nested entry matches field by field.
 */
package com.ctrip.ibu.flight.module.insurance.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceDetailInfo(
        @Expose @SerializedName("priceType")
        val priceType: Int? = null,
        @Expose @SerializedName("settlementCurrency")
        val settlementCurrency: String? = null,
        @Expose @SerializedName("calculateType")
        val calculateType: String? = null,
        @Expose @SerializedName("priceDetails")
        val priceDetails: List<PriceDetail>? = null,
        @Expose @SerializedName("discountContent")
        val discountContent: String? = null
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PriceDetailInfo) return false

        if (priceType != other.priceType) return false
        if (settlementCurrency != other.settlementCurrency) return false
        if (calculateType != other.calculateType) return false
        // List equality compares elements in order through PriceDetail.equals, so the same entries
        // in a different order count as unequal.
        if (priceDetails != other.priceDetails) return false
        if (discountContent != other.discountContent) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field adds 0 and each step multiplies by 31; with priceType 1 and all else
        // null the result goes 1, 31, 961, 29791, 923521.
        var result = priceType?.hashCode() ?: 0
        result = 31 * result + (settlementCurrency?.hashCode() ?: 0)
        result = 31 * result + (calculateType?.hashCode() ?: 0)
        result = 31 * result + (priceDetails?.hashCode() ?: 0)
        result = 31 * result + (discountContent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Nested lists print through their own toString, so the output shows every PriceDetail and
        // FeeDetail in full.
        return "PriceDetailInfo(priceType=$priceType, settlementCurrency=$settlementCurrency, calculateType=$calculateType, priceDetails=$priceDetails, discountContent=$discountContent)"
    }


    /**
     * Describes one priced entry with optional age bounds, sex, passenger type, a printed price
     * and its own fee breakdown. Every field can be null on its own.
     */
    data class PriceDetail(
            @Expose @SerializedName("name")
            val name: String? = null,
            @Expose @SerializedName("price")
            val price: Double? = null,
            @Expose @SerializedName("minAge")
            val minAge: Int? = null,
            @Expose @SerializedName("maxAge")
            val maxAge: Int? = null,
            @Expose @SerializedName("sex")
            val sex: String? = null,
            @Expose @SerializedName("passengerType")
            val passengerType: String? = null,
            @Expose @SerializedName("feeDetails")
            val feeDetails: List<FeeDetail>? = null,
            @Expose @SerializedName("printPrice")
            val printPrice: Double? = null,
            @Expose @SerializedName("discountContent")
            val discountContent: String? = null
    ) : Serializable {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other !is PriceDetail) return false

            if (name != other.name) return false
            // Boxed comparison, as generated for data classes
            if ((price as Any?) != (other.price as Any?)) return false
            if (minAge != other.minAge) return false
            if (maxAge != other.maxAge) return false
            if (sex != other.sex) return false
            if (passengerType != other.passengerType) return false
            if (feeDetails != other.feeDetails) return false
            // With the cast, equals uses Double.equals, so NaN equals NaN and 0.0 differs from
            // -0.0, which keeps equality in line with the Double hash codes used below.
            if ((printPrice as Any?) != (other.printPrice as Any?)) return false
            if (discountContent != other.discountContent) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name?.hashCode() ?: 0
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + (minAge?.hashCode() ?: 0)
            result = 31 * result + (maxAge?.hashCode() ?: 0)
            result = 31 * result + (sex?.hashCode() ?: 0)
            result = 31 * result + (passengerType?.hashCode() ?: 0)
            result = 31 * result + (feeDetails?.hashCode() ?: 0)
            // printPrice hashes after feeDetails, matching the field order used in equals.
            result = 31 * result + (printPrice?.hashCode() ?: 0)
            result = 31 * result + (discountContent?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PriceDetail(name=$name, price=$price, minAge=$minAge, maxAge=$maxAge, sex=$sex, passengerType=$passengerType, feeDetails=$feeDetails, printPrice=$printPrice, discountContent=$discountContent)"
        }

        /**
         * Holds one named fee and its amount inside a PriceDetail breakdown.
         */
        data class FeeDetail(
                @Expose @SerializedName("name")
                val name: String? = null,
                @Expose @SerializedName("amount")
                val amount: Double? = null
        ) : Serializable {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is FeeDetail) return false

                if (name != other.name) return false
                // A null amount equals only another null amount here.
                if ((amount as Any?) != (other.amount as Any?)) return false

                return true
            }

            override fun hashCode(): Int {
                // A FeeDetail with both fields null hashes to 0, since each null adds nothing.
                var result = name?.hashCode() ?: 0
                result = 31 * result + (amount?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "FeeDetail(name=$name, amount=$amount)"
            }

        }
    }
}
