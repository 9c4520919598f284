/*
 * Keeps the user's TPUserProfile as a non-null LiveData that starts as an empty profile, and
 * mirrors it as Gson JSON in CTKVStorage under TAG with key "profile". load restores the stored
 * copy. updateProfile, reached from login and from logout with a model, rebuilds the profile from
 * a login response and saves it. Logout without a model resets to an empty profile and saves that.
 */
package com.eltatro.base.common.livedata

import androidx.annotation.MainThread
import com.google.gson.Gson
import com.eltatro.base.common.model.TPUserProfile
import com.eltatro.base.ext.NonNullMutableLiveData
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import ctrip.foundation.storage.CTKVStorage

object AppUserLiveData : NonNullMutableLiveData<TPUserProfile>(
    TPUserProfile()
) {
    const val TAG = "AppUserProvider"


    fun isLoggedIn(): Boolean {
        return value.isLogged()
    }


    /**
     * Returns true only when auth has visible text; null, empty or whitespace-only auth all give
     * false.
     */
    fun isOk(): Boolean {
        val auth = value.auth
        return auth.isNullOrBlank().not()
    }

    fun isQuickLogin(): Boolean {
        return value.isQuickLogin()
    }

    fun getUserAuth(): String? {
        return value.auth
    }

    fun getUserEmail(): String? {
        return value.email
    }

    fun getUserUID(): String? {
        return value.uid
    }

    fun getUserDUID(): String? {
        return value.duid
    }

    fun getUserUDL(): String? {
        return value.udl
    }


    @MainThread
    fun load() {
        try {
            // The "{}" default means a missing entry still parses into a profile object; a read or
            // parse failure is printed and leaves the current value as it was.
            val content = CTKVStorage.getInstance().getString(TAG, "profile", "{}")
            setValue(Gson().fromJson<TPUserProfile>(content, TPUserProfile::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun login(user: TrainLoginResponseDataModel) {
        updateProfile(user)
    }

    fun logout(model: TrainLoginResponseDataModel? = null) {
        if (model == null) {
            value = TPUserProfile()
            save()
        } else {
            updateProfile(model)
        }
    }


    fun save() {
        try {
            CTKVStorage.getInstance()
                .setString(TAG, "profile", Gson().toJson(value ?: TPUserProfile()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun updateProfile(model: TrainLoginResponseDataModel? = null) {
        if (model != null) {
            // Builds a new profile instead of editing the current one, so fields this mapping does
            // not set keep TPUserProfile defaults rather than the previous user's data.
            value = TPUserProfile().apply {
                email = model.email
                auth = model.auth
                uid = model.tripUid
                udl = model.udl
                duid = model.duid
                firstName = model.firstName
                lastName = model.lastName
                birthDate = model.birthDate
                setQuickBooking(model.getIsQuickBooking())
                inviteCode = model.inviteCode
                noticePushSwitch = model.isNoticePushSwitch
                isSubscribe = model.isSubscribe
                totalSecond = model.totalSecond
                userCards = model.userCards
                tripToken = model.tripToken
                tripUid = model.tripUid
                isTempTripUser = model.isTempTripUser
            }
            save()
        }
    }


}
