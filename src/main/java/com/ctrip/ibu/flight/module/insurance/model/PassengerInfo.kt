/*
 * Holds one passenger's birthday, gender, age, full name and type as nullable fields that Gson
 * maps by their serialized names and that Java serialization can carry. Equality, hashing and the
 * printed form are written out by hand over the same five fields, so a new field must be added to
 * all three.
 */
package com.ctrip.ibu.flight.module.insurance.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PassengerInfo(
  @Expose
  @SerializedName("birthday")
  val birthday: String? = null,
  @Expose
  @SerializedName("gender")
  val gender: String? = null,
  @Expose
  @SerializedName("age")
  val age: Int? = null,
  @Expose
  @SerializedName("passengerFullName")
  val passengerFullName: String? = null,
  @Expose
  @SerializedName("passengerType")
  val passengerType: String? = null
) : Serializable {

  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PassengerInfo) return false
      other as PassengerInfo

      // Fields compare with ==, so two nulls match and a null never equals a value.
      if (birthday != other.birthday) return false
      if (gender != other.gender) return false
      if (age != other.age) return false
      if (passengerFullName != other.passengerFullName) return false
      if (passengerType != other.passengerType) return false

      return true
  }

  override fun hashCode(): Int {
      // A null field adds 0, so only age = 1 gives 1 after age, 31 after the name and 961 as the
      // result.
      var result = birthday?.hashCode() ?: 0
      result = 31 * result + (gender?.hashCode() ?: 0)
      result = 31 * result + (age?.hashCode() ?: 0)
      result = 31 * result + (passengerFullName?.hashCode() ?: 0)
      result = 31 * result + (passengerType?.hashCode() ?: 0)
      return result
  }

  override fun toString(): String {
      return "PassengerInfo(birthday=$birthday, gender=$gender, age=$age, passengerFullName=$passengerFullName, passengerType=$passengerType)"
  }
}
