/*
 * Holds one frequent traveler's identity, certificate and discount-card data, and converts
 * travelers to and from per-type passenger models. fromPassengerModels creates one traveler for
 * each age entry. toPassengerModels groups travelers by type key back into counts and age lists.
 * toMixPassengerModels maps one-to-one but keeps only the adult and child keys. Type codes and
 * string keys are mapped through TravelerType, and any unknown value falls back to adult in every
 * direction.
 */
package com.eltatro.base.common.model

import com.alibaba.fastjson.annotation.JSONField
import com.eltatro.base.model.business.TPMixPassengerModel
import com.eltatro.base.model.business.TPPassengerModel
import com.eltatro.base.model.favourite.TPSearchListRequest
import com.eltatro.base.model.others.TPPassengerAgeModel

import java.io.Serializable

/**
 * 统一使用的常客信息Entity
 */
class FrequentTraveler : Serializable {
    var firstName: String? = null
    var lastName: String? = null
    var tempFullName: String? = null
    var passengerId: String? = null
    var tempPassengerId: Long? = null
    var type: Int = 0 // 1:儿童,2:成人,3:老人,4:婴儿,5:青年
    var age: Int = 0
    var birthDate: String? = null
    var birthDateFlag: Int? = null
    var gender: Int? = null
    var nationality: Nationality? = null
    var isAvailable: Boolean? = null
    var self: Boolean? = null
    var certInfoList: List<PassengerCertInfo>? = null

    /**
     * fastjson reads and writes this field under the name "discountCards", and it starts as an
     * empty list, so a new instance never holds null here.
     */
    @JSONField(name = "discountCards")
    var discountCards: List<TPSearchListRequest.DiscountCard> = ArrayList()

    // 计算属性：根据type获取passengerType字符串
    val passengerType: String
        get() = when (type) {
            // This matches on the literal codes 1 to 5 rather than on TravelerType codes, so any
            // other value, including the default 0, yields the adult key.
            1 -> TravelerType.CHILD.key
            2 -> TravelerType.ADULT.key
            3 -> TravelerType.SENIOR.key
            4 -> TravelerType.BABY.key
            5 -> TravelerType.YOUTH.key
            else -> TravelerType.ADULT.key
        }
    
    /**
     * 简化的选择旅客信息转换为Map
     */
    fun simpleSelectedTraveler(): Map<String, Any?> = mapOf(
        "type" to type,
        "age" to age,
        "passengerId" to passengerId,
        "tempPassengerId" to tempPassengerId
    )
    
    /**
     * 转换常旅客数据的辅助方法
     */
    companion object {
        
        /**
         * 将TPPassengerModel列表转换为FrequentTraveler列表
         */
        fun fromPassengerModels(passengers: List<TPPassengerModel>): MutableList<FrequentTraveler> {
            // Each age entry becomes its own traveler, so a group with three ages yields three
            // travelers and a group with an empty ageList yields none. Only type and age are set;
            // every other field stays at its default.
            return passengers.flatMap { passenger ->
                passenger.ageList.map { age ->
                    FrequentTraveler().apply {
                        type = toTypeCode(passenger.passengerType)
                        this.age = age.age
                    }
                }
            }.toMutableList()
        }
        
        // An unrecognized key string maps to the adult code, so a typo silently turns a passenger
        // into an adult.
        fun toTypeCode(passengerType: String): Int = when (passengerType) {
            TravelerType.ADULT.key -> TravelerType.ADULT.code
            TravelerType.CHILD.key -> TravelerType.CHILD.code
            TravelerType.SENIOR.key -> TravelerType.SENIOR.code
            TravelerType.BABY.key -> TravelerType.BABY.code
            TravelerType.YOUTH.key -> TravelerType.YOUTH.code
            else -> TravelerType.ADULT.code
        }
        
        /**
         * 将FrequentTraveler列表按旅客类型分组转换为TPPassengerModel列表
         */
        fun toPassengerModels(travelers: List<FrequentTraveler>): List<TPPassengerModel> {
            return travelers
                .groupBy {
                    when (it.type) {
                        TravelerType.ADULT.code -> TravelerType.ADULT.key
                        TravelerType.CHILD.code -> TravelerType.CHILD.key
                        TravelerType.SENIOR.code -> TravelerType.SENIOR.key
                        TravelerType.BABY.code -> TravelerType.BABY.key
                        TravelerType.YOUTH.code -> TravelerType.YOUTH.key
                        else -> TravelerType.ADULT.key
                    }
                }
                .map { (type, travelersOfType) ->
                    TPPassengerModel().apply {
                        passengerType = type
                        // The count is the group size, so it always equals the length of the age
                        // list built below.
                        count = travelersOfType.size
                        ageList = travelersOfType.map { traveler ->
                            TPPassengerAgeModel().setAge(traveler.age)
                        }
                    }
                }
        }
        
        /**
         * 将FrequentTraveler列表转换为TPMixPassengerModel列表
         */
        fun toMixPassengerModels(travelers: List<FrequentTraveler>): List<TPMixPassengerModel> {
            return travelers.map { traveler ->
                TPMixPassengerModel().apply {
                    // Senior, baby and youth travelers are reported as adults here, so the type is
                    // not preserved for them.
                    passengerType = when (traveler.type) {
                        TravelerType.ADULT.code -> TravelerType.ADULT.key
                        TravelerType.CHILD.code -> TravelerType.CHILD.key
                        else -> TravelerType.ADULT.key
                    }
                    age = traveler.age
                }
            }
        }
        
        /**
         * 默认常客列表：一位type为2、年龄30的旅客
         */
        fun sampleTravelers(): List<FrequentTraveler> {
            // The result is a single adult-coded traveler aged 30, with every identity field left
            // null.
            val frequentTraveler1 = FrequentTraveler().apply {
                type = 2
                age = 30
            }
            // The list is mutable but returned as a read-only List, so callers that need to modify
            // it must copy it.
            return mutableListOf(frequentTraveler1)
        }
        
    }
}
