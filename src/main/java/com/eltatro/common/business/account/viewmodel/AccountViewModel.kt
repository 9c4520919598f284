/*
 * Holds the account page's state: login status mirrors a shared login LiveData, and user and
 * member info come from a lazily created AccountRepository. fetchData requests user info only for
 * registered users and otherwise clears the member info. A successful result posts the user info
 * and builds a member model from it. The member model is posted only when its content differs from
 * the current one, so observers are not re-notified for unchanged membership. Failures change
 * nothing, so the previous values stay visible.
 */
package com.eltatro.common.business.account.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.UserProfileStore
import com.eltatro.base.common.livedata.AppLoginStateLiveData
import com.eltatro.base.component.db.greendao.entity.TPMemberModel
import com.eltatro.base.model.business.TPGetUserInfoResponseDataModel
import kotlinx.coroutines.launch

class AccountViewModel : ViewModel() {

    val isLogin: LiveData<Boolean> = AppLoginStateLiveData
    private val _userInfo = MutableLiveData<TPGetUserInfoResponseDataModel>()
    private val _memberInfo = MutableLiveData<TPMemberModel>()

    /**
     * The repository is built on first access through the getter below, so a view model that never
     * fetches never constructs one.
     */
    private val repositoryDelegate = lazy { AccountRepository() }
    private val repository: AccountRepository
        get() {
            return this@AccountViewModel.repositoryDelegate.value
        }

    /**
     * 页面可见时候
     */
    fun pageResume() {
        //刷新登录状态
        AppLoginStateLiveData.refreshLoginState()
    }

    /**
     * 获取页面数据
     */
    fun fetchData() {
        if (UserProfileStore.isRegisteredUser()) {
            viewModelScope.launch {
                repository.requestUserInfo { result -> onUserInfoResult(result) }
            }
        } else {
            // This is set synchronously rather than posted, so it must run on the main thread;
            // observers receive null, meaning there is no member to show.
            _memberInfo.value = null
        }
    }

    val memberInfo: LiveData<TPMemberModel>
        get() = _memberInfo
    val userInfo: LiveData<TPGetUserInfoResponseDataModel>
        get() = _userInfo

    private fun onUserInfoResult(result: Result<TPGetUserInfoResponseDataModel>) =
        result.onSuccess { userInfoResponseData ->
            _userInfo.postValue(userInfoResponseData)
            //刷新memberInfo数据
            val tpMemberModel = getMemberModel(userInfoResponseData)
            // This reads the last applied value; a postValue still pending from an earlier result
            // is not visible here yet.
            val memberInfoValue = _memberInfo.value
            if (memberInfoValue != null) {
                // equalsContent decides whether to post, so a repeated fetch that returns the same
                // membership data triggers no new member update.
                if (!memberInfoValue.equalsContent((tpMemberModel))) _memberInfo.postValue(
                    tpMemberModel
                )
            } else {
                _memberInfo.postValue(tpMemberModel)
            }

        }.onFailure {}


    /**
     * Copies only the seven membership fields from the response into a fresh TPMemberModel; every
     * other field keeps its default.
     */
    private fun getMemberModel(responseDataModel: TPGetUserInfoResponseDataModel): TPMemberModel {
        val model = TPMemberModel()
        model.email = responseDataModel.email
        model.memberLevel = responseDataModel.memberLevel
        model.currentPoints = responseDataModel.currentPoints
        model.originalPoints = responseDataModel.originalPoints
        model.startDate = responseDataModel.startDate
        model.expirationDate = responseDataModel.expirationDate
        model.premiumMemberThreshold = responseDataModel.premiumMemberThreshold
        return model
    }
}
