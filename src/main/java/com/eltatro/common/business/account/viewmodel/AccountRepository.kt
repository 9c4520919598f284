/*
 * Fetches the current user's profile from the network, stores it in preferences and the user
 * database, then notifies listeners over EventBus. requestUserInfo sends the request, and a
 * non-null profile is saved through saveUserInfo before it reaches the caller, while failures go
 * straight to the callback. saveUserInfo writes preferences at once, then starts a main-thread
 * coroutine that updates the database on the IO dispatcher before saving the login channel and
 * posting events.
 */
package com.eltatro.common.business.account.viewmodel

import android.content.Context
import app.db.garvoria.UserDatabase
import app.locale.UserProfileStore
import com.eltatro.base.component.network.ResultCallback
import com.eltatro.base.model.business.TPGetUserInfoModel
import com.eltatro.base.model.business.TPGetUserInfoRequestDataModel
import com.eltatro.base.model.business.TPGetUserInfoRequestModel
import com.eltatro.base.model.business.TPGetUserInfoResponseDataModel
import com.eltatro.base.model.event.TPSwitchToAccountEvent
import ctrip.foundation.FoundationContextHolder
import event.StringEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

class AccountRepository {

    /**
     * Resolved on first access and then reused, so building the repository does not touch the
     * context holder.
     */
    private val lazyContext = lazy { fetchFoundationContext() }
    private val context: Context
        get() = lazyContext.value

    fun requestUserInfo(callback: (Result<TPGetUserInfoResponseDataModel>) -> Unit) {
        val userInfo = TPGetUserInfoRequestDataModel()
        val request = TPGetUserInfoRequestModel().apply {
            this.data = userInfo
        }

        com.eltatro.base.component.network.requestUserInfo(object :ResultCallback<TPGetUserInfoModel>(){
            override fun onSuccess(tpGetUserInfoModel: TPGetUserInfoModel?) {
                handleUserInfo(tpGetUserInfoModel)
            }

            override fun onFailure(failureMessage: String) {
                callback(Result.failure(Exception(failureMessage)))
            }

            private fun handleUserInfo(response: TPGetUserInfoModel?) {
                // A null response or null userInfoData returns here without calling callback, so
                // the caller receives neither success nor failure.
                val profile = response?.userInfoData ?: return
                profile.saveUserInfo()
                // Runs after the preference writes but while the launched database update may
                // still be pending, so UserDatabase read inside the callback can still hold old
                // values.
                callback(Result.success(profile))
            }

        })
    }

    private fun TPGetUserInfoResponseDataModel.saveUserInfo() {
        UserProfileStore.saveRegisterEmail(context, email)

        UserProfileStore.saveUkFirstName(context, firstName)
        UserProfileStore.saveUkLastName(context, lastName)
        // Takes no name argument and is called after the first and last names are saved.
        UserProfileStore.saveUkFullName(context)
        UserProfileStore.saveUkBirthDate(context, birthDate)
        UserProfileStore.saveUserLevelJsonUrl(levelJsonUrl)
        UserProfileStore.saveMemberLevel(memberLevel)
        CoroutineScope(Dispatchers.Main).launch {
            // withContext suspends the coroutine, so the channel save and both events below run
            // only after saveUser returns.
            withContext(Dispatchers.IO) {
                UserDatabase.getCurrentUser().run {
                    // Reads back the email stored by saveRegisterEmail above instead of using the
                    // model field directly.
                    userEmail = UserProfileStore.getRegisterEmail(context)
                    userFirstName = this@saveUserInfo.firstName
                    userLastName = this@saveUserInfo.lastName
                    userName = userNameEx
                    birthDate = this@saveUserInfo.birthDate
                    loginChannel = this@saveUserInfo.loginChannel
                    star = this@saveUserInfo.trainpalStarInfo
                    phoneNumber = this@saveUserInfo.phoneNumber
                    countryCode = this@saveUserInfo.countryCode
                    agreePhoneContact = this@saveUserInfo.agreePhoneContact
                    UserDatabase.saveUser(this)
                }
            }

            UserProfileStore.saveLoginChannel(context, loginChannel)
            postSwitchToAccountEvent()
            EventBus.getDefault().post(StringEvent("profile"))
        }
    }

    private fun postSwitchToAccountEvent() {
        // The account-switch event goes only to registered users, while the profile StringEvent is
        // posted in every case.
        if (UserProfileStore.isRegisteredUser()) {
            EventBus.getDefault().post(TPSwitchToAccountEvent())
        }
    }

    companion object {
        private fun fetchFoundationContext(): Context {
            return FoundationContextHolder.getContext()
        }
    }
}
