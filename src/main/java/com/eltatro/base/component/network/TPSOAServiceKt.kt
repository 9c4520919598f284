/*
 * Wraps the app's remote calls as functions that build a JSON body, send it with RequestBuilder
 * and report the outcome through a callback. Most public functions launch their work in a fresh
 * scope from the private scope property and register an onError action. They then chain configure
 * steps (the scope's handler, a middle step that is null, empty or sets host and isAsync, and a
 * per-request configurer) before withParams and awaitResponse. uploadToken instead suspends in a
 * scope the caller supplies and sets that scope's error handler. Result checks differ per
 * function: some treat a null response as failure, some pass null on to onSuccess, and some assert
 * non-null with !!.
 */
@file:JvmName("TPSOAServiceKt")

package com.eltatro.base.component.network

import com.eltatro.base.model.business.TrainFCMUploadResponseDataModel
import com.eltatro.lib.tonet.request.RequestBuilder
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import app.localization.StringResources
import network.RequestOptions
import org.json.JSONObject
import com.eltatro.lib.tonet.core.awaitResponse
import app.result2.ResultCode
import com.google.gson.Gson
import com.eltatro.base.component.network.model.TPBaseResponse
import com.eltatro.base.model.business.ParseWebUrlRequestModel
import com.eltatro.base.model.business.TPAddDeeplinkDeviceDataModel
import com.eltatro.base.model.business.TPGetUserInfoModel
import com.eltatro.base.model.business.TrainCouponListRequestDataModel
import com.eltatro.base.model.business.TrainPalCardInfoModel
import com.eltatro.base.model.business.TrainPalCardListInfoModel
import com.eltatro.base.model.business.TrainPalChannelLoginRequestDataModel
import com.eltatro.base.model.business.TrainPalChannelLoginResponseDataModel
import com.eltatro.base.model.business.TrainPalCouponResponseDataModel
import com.eltatro.base.model.others.FrontRiskInfoModel
import com.eltatro.base.model.others.TrainDeleteCardRequestDataModel
import com.eltatro.base.model.others.TrainLoginResponseDataModel
import com.eltatro.base.model.payment.common.TPPaymentCheckOrderInfoModel
import com.eltatro.base.model.payment.response.TPPaymentCheckInfoResponseDataModel
import app.result2.ResultCodeFactory
import com.eltatro.base.util.util.StringUtils
import com.eltatro.base.model.business.TPWalletInfoResponseDataModel
import com.eltatro.base.model.payment.request.TPCheckWalletPasswordRequestDataModel
import com.eltatro.base.model.payment.request.TPPayRequestDataModel
import com.eltatro.base.model.payment.request.TPPayResultRequestDataModel
import com.eltatro.base.model.payment.response.TPCheckWalletPasswordResponseModel
import com.eltatro.base.model.payment.response.TPPayResponseDataModel
import com.eltatro.base.model.payment.response.TPPayResultResponseModel

/**
 * Ignores the throwable and reports the shared localized common error text, so every failure
 * routed here shows the same message.
 */
private fun onError(callback: ResultCallback<*>, e: Throwable) {
  AppMethodBeat.i(1391);
  callback.onFailure(StringResources.getString(R.string.key_train_error_common))
  AppMethodBeat.o(1391);
}

/**
 * A placeholder option step that leaves the options unchanged; uploadToken chains it between the
 * scope handler and UploadTokenConfigurer.
 */
private fun configNoop(c: RequestOptions) { /* no-op */ }

/**
 * Unlike the launched functions below, this suspends in the caller's scope. It installs the error
 * handler on that scope before the request is built, then awaits the typed response.
 */
suspend fun uploadToken(scope: InnerTonetScope, params: JSONObject, callback: ResultCallback<TrainFCMUploadResponseDataModel>) {
  AppMethodBeat.i(1390);
  scope.setErrorHandler { e -> onError(callback, e) }
  val c = ResultCode(28454, "uploadToken")
  // The chain order is scope handler, then configNoop, then UploadTokenConfigurer, which sets
  // POST.
  val model: TrainFCMUploadResponseDataModel = RequestBuilder.FACTORY
    .request(c.code, c.name, TrainFCMUploadResponseDataModel::class.java)
    .configure(scope.getHandler())
    .configure(::configNoop)
    .configure(UploadTokenConfigurer)
    .withParams(params)
    .awaitResponse(false)!!
  // The !! above throws when awaitResponse yields null, so this line is reached only with a
  // non-null model.
  callback.onSuccess(model)
  AppMethodBeat.o(1390);
}

/** The scope each request below runs in. */
private val scope: InnerTonetScope
    get() = createScope()

/**
 * AddDeeplinkDevice
 * 添加深度链接设备
 */
fun addDeeplinkDevice(model: TPAddDeeplinkDeviceDataModel, callback: ResultCallback<Map<String, Any>>) {
    // Reading scope calls createScope() again, so every request gets its own new scope with a null
    // owner, not bound to any lifecycle.
    scope.launch {
        onError {
            callback.onFailure("error")
        }
        // The body is {"data": model}; Gson turns the model into a JSON string, which is then
        // reparsed into an org.json object.
        val request = JSONObject()
        request.put("data", JSONObject(Gson().toJson(model)))
        val resultCode = ResultCode(28454, "addDeeplinkDevice")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, Map::class.java)
            .configure(getHandler())
            .configure(null)
            .configure(AddDeeplinkDevicePostConfig)
            .withParams(request)
            .awaitResponse(true)
        // awaitResponse(true) may give null here. A null result is reported as failure; anything
        // else is handed on after an unchecked cast to Map<String, Any>.
        if (responseMap != null) {
            callback.onSuccess(responseMap as Map<String, Any>?)
        } else {
            callback.onFailure("error")
        }
    }
}

/**
 * ChannelLogin
 * 渠道登录
 */
fun channelLogin(model: TrainPalChannelLoginRequestDataModel, callback: ResultCallback<TrainPalChannelLoginResponseDataModel>) {
    // The body is built before launch, so a serialization error is thrown to the caller instead of
    // reaching the onError action.
    val request = JSONObject()
    request.put("data", JSONObject(Gson().toJson(model)))
    scope.launch {
        onError {
            callback.onFailure(StringResources.getString(R.string.key_train_error_common))
        }
        val resultCode = ResultCode(30099, "channelLogin")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, TrainPalChannelLoginResponseDataModel::class.java)
            .configure(getHandler())
            .configure { }
            .configure(ChannelLoginPostConfig)
            .withParams(request)
            .awaitResponse(false)!!
        // The !! in the chain throws on a null response, so onSuccess never receives null here.
        callback.onSuccess(responseMap)
    }
}

/**
 * CheckUser
 * 校验用户，可附带前端风控信息
 */
fun checkUser(model: FrontRiskInfoModel?, callback: ResultCallback<TrainLoginResponseDataModel>) {
    scope.launch {
        onError {
            callback.onFailure(StringResources.getString(R.string.key_train_error_common))
        }
        // With a model, the body nests it as requestData.frontRiskInfo; with null, an empty JSON
        // object is sent.
        val request = if (model != null) {
            JSONObject().apply {
                put("requestData", JSONObject().apply {
                    put("frontRiskInfo", JSONObject(Gson().toJson(model)))
                })
            }
        } else JSONObject()
        val resultCode = ResultCode(30099, "checkUser")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, TrainLoginResponseDataModel::class.java)
            .configure(getHandler())
            .configure { }
            .configure(CheckUserPostConfig)
            .withParams(request)
            .awaitResponse(false)!!
        callback.onSuccess(responseMap)
    }
}

/**
 * deleteUserCard
 * 删除用户保存的卡片
 */
fun deleteUserCard(model: TrainDeleteCardRequestDataModel, callback: ResultCallback<Map<String, Any>>) {
    scope.launch {
        onError {
            callback.onFailure("error")
        }
        val request = JSONObject()
        request.put("data", JSONObject(Gson().toJson(model)))
        val resultCode = ResultCode(30099, "deleteUserCard")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, Map::class.java)
            .configure(getHandler())
            .configure(null)
            .configure(DeleteUserCardPostConfig)
            .withParams(request)
            .awaitResponse(true)
        // There is no null check, so a null response from awaitResponse(true) reaches onSuccess as
        // null.
        callback.onSuccess(responseMap as Map<String, Any>?)
    }
}

/**
 * 获取首页初始化配置
 */
fun fetchHomepageInitConfig() {
    scope.launch {
        // The failure action is empty and the result below is never read, so the caller learns
        // nothing about the outcome.
        onError { }
        val config = createConfig()
        // ResultCodeFactory.create supplies the code and name here instead of the ResultCode
        // constructor; only those two values are passed on.
        val resolver = ResultCodeFactory.create(28454, "homepageInitConfig")
        val result = RequestBuilder.request(resolver.code, resolver.name, Map::class.java)
            .configure(getHandler())
            .configure { }
            .configure(FetchHomepageInitConfigPostConfig)
            .withParams(config.getJson())
            .awaitResponse(true)
    }
}

/**
 * 预热接口
 */
fun fetchPreheat() {
    scope.launch {
        onError { }
        val resolver = ResultCodeFactory.create(31697, "preheat")
        // Unit is given as the response type, so the reply body is not used.
        RequestBuilder.request(resolver.code, resolver.name, Unit::class.java)
            .configure(getHandler())
            .configure {
                // This inline step sets isAsync and clears host; it is chained before
                // FetchPreheatPostConfig.
                it.isAsync = true
                it.host = null
            }
            .configure(FetchPreheatPostConfig)
            .withParams(createConfig().getJson())
            .awaitResponse(false)!!
    }
}

/**
 * 上报归因设备信息
 */
fun getAttributionDeviceInfo(params: Map<String?, String?>) {
    // The body is {"data": {"deviceInfo": params}}, with the map serialized by Gson; it is built
    // on the caller's thread before launch.
    val parameters = JSONObject()
    val deviceInfo = JSONObject()
    deviceInfo.put("deviceInfo", JSONObject(Gson().toJson(params)))
    parameters.put("data", deviceInfo)
    scope.launch {
        onError { }
        // Code and name come from the ApiEndpoints field, so reassigning that field changes this
        // request.
        val resultCode = ApiEndpoints.getAttributionDeviceInfo
        RequestBuilder.request(resultCode.code, resultCode.name, com.alibaba.fastjson.JSONObject::class.java)
            .configure(getHandler())
            .configure {
                // host is set to the string "data" here, as in requestUserLocal; fetchPreheat and
                // requestCloseFastPay set it to null instead.
                it.host = "data"
            }
            .configure(GetAttributionDeviceInfoPostConfig)
            .withParams(parameters)
            .awaitResponse(false)!!
    }
}

/**
 * 获取优惠券列表
 */
fun getUserCouponList(model: TrainCouponListRequestDataModel, callback: ResultCallback<TrainPalCouponResponseDataModel>?) {
    scope.launch {
        onError {
            callback?.onFailure("error")
        }
        // The body starts from createConfig(), gets the coupon request under "data", and is sent
        // as config.getJson().
        val config = createConfig()
        config.put("data", JSONObject(Gson().toJson(model)))
        val resultCode = ResultCode(30951, "getUserCouponList")
        // The trailing elvis fires when awaitResponse(true) returns null. When callback is
        // non-null, the let block yields Unit, so the elvis does not fire after a let branch has
        // already reported.
        RequestBuilder.request(resultCode.code, resultCode.name, TrainPalCouponResponseDataModel::class.java)
            .configure(getHandler())
            .configure { }
            .configure(GetUserCouponListPostConfig)
            .withParams(config.getJson())
            .awaitResponse(true)?.let {
                // A reply counts as success only when StringUtils.isEmpty reports
                // userCouponInfoList as non-empty; otherwise onFailure("error") is called.
                if (!StringUtils.isEmpty(it.userCouponInfoList)) {
                    callback?.onSuccess(it)
                } else
                    callback?.onFailure("error")
            } ?: callback?.onFailure("error")
    }
}

/**
 * 获取用户保存的卡片列表
 */
fun loadUserCardList(callback: ResultCallback<List<TrainPalCardInfoModel>>) {
    scope.launch {
        onError {
            callback.onFailure(StringResources.getString(R.string.key_train_error_common))
        }
        val resultCode = ResultCode(30099, "loadUserCardList")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, TrainPalCardListInfoModel::class.java)
            .configure(getHandler())
            .configure { }
            .configure(LoadUserCardListPostConfig)
            .withParams(JSONObject())
            .awaitResponse(false)!!
        // A reply without cardList is reported as an empty ArrayList, so onSuccess never receives
        // null here.
        callback.onSuccess(responseMap.cardList ?: ArrayList())
    }
}

/**
 * 退出登录
 */
fun logout(callback: ResultCallback<Map<String, Any>>) {
    scope.launch {
        onError {
            callback.onFailure("error")
        }
        // Sends an empty JSON body. As in deleteUserCard, a null response is passed straight to
        // onSuccess.
        val request = JSONObject()
        val resultCode = ResultCode(30099, "logout")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, Map::class.java)
            .configure(getHandler())
            .configure(null)
            .configure(LogoutPostConfig)
            .withParams(request)
            .awaitResponse(true)
        callback.onSuccess(responseMap as Map<String, Any>?)
    }
}

/**
 * ParseWebUrl
 * 解析外部跳入app的URL
 */
fun parseWebUrl(model: ParseWebUrlRequestModel, callback: ResultCallback<String>) {
    scope.launch {
        onError {
            callback.onFailure("error")
        }
        val request = JSONObject()
        request.put("data", JSONObject(Gson().toJson(model)))
        val resultCode = ResultCode(30952, "parseWebUrl")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, Map::class.java)
            .configure(getHandler())
            .configure(null)
            .configure(ParseWebUrlPostConfig)
            .withParams(request)
            .awaitResponse(true)
        // Success needs a non-null, non-empty map with a targetUrl key. The value is cast to
        // String, so it must be a string.
        if (responseMap != null && responseMap.isNotEmpty() && responseMap.containsKey("targetUrl")) {
            callback.onSuccess(responseMap["targetUrl"] as String)
        } else {
            callback.onFailure("error")
        }
    }
}

/**
 * 校验订单的支付方式信息
 */
fun requestCheckPaymentInfo(model: TPPaymentCheckOrderInfoModel, callback: ResultCallback<TPPaymentCheckInfoResponseDataModel>) {
    scope.launch {
        onError {
            callback.onFailure(StringResources.getString(R.string.key_train_error_common))
        }
        // Here orderId and businessType sit at the top level of the body rather than under a
        // "data" key.
        val request = JSONObject().apply {
            put("orderId", model.orderId)
            put("businessType", model.businessType)
        }
        val resultCode = ResultCode(28129, "checkPaymentMethod")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, TPPaymentCheckInfoResponseDataModel::class.java)
            .configure(getHandler())
            .configure(null)
            .configure(RequestCheckPaymentInfoPostConfig)
            .withParams(request)
            .awaitResponse(false)!!
        callback.onSuccess(responseMap)
    }
}

/**
 * 请求关闭快捷支付
 */
fun requestCloseFastPay(cardId: Long, callback: ResultCallback<TPBaseResponse>) {
    scope.launch {
        onError {
            callback.onFailure(StringResources.getString(R.string.key_train_error_common))
        }
        // The body is {"data": {"cardId": cardId}}; the operation name sent is
        // cancelUserCardContract.
        val request = JSONObject().apply {
            put("data", JSONObject().apply {
                put("cardId", cardId)
            })
        }
        val resultCode = ResultCode(30099, "cancelUserCardContract")
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, TPBaseResponse::class.java)
            .configure(getHandler())
            .configure {
                it.isAsync = true
                it.host = null
            }
            .configure(RequestCloseFastPayPostConfig)
            .withParams(request)
            .awaitResponse(false)!!
        // A reply can arrive and still count as failure. isSuccess checks its status, and on
        // failure resolveErrorMessage turns that status into the message passed to onFailure.
        if (isSuccess(responseMap.status)) {
            callback.onSuccess(responseMap)
        } else {
            callback.onFailure(resolveErrorMessage(responseMap.status))
        }
    }
}

/**
 * 开始请求UserInfo
 */
fun requestUserInfo(callback: ResultCallback<TPGetUserInfoModel>) {
    scope.launch {
        onError {
            callback.onFailure(StringResources.getString(R.string.key_train_error_common))
        }
        val resultCode = ResultCode(30099, "getUserInfo")
        // Sends an empty body; RequestUserInfoConfigurer, last in the chain, sets the method to
        // POST.
        val responseMap = RequestBuilder.request(resultCode.code, resultCode.name, TPGetUserInfoModel::class.java)
            .configure(getHandler())
            .configure {

            }
            .configure(RequestUserInfoConfigurer)
            .withParams(JSONObject())
            .awaitResponse(false)!!
        callback.onSuccess(responseMap)
    }
}

/**
 * 开始请求用户语言环境信息
 */
fun requestUserLocal(callback: ResultCallback<String>?) {
    val parameters = JSONObject()
    scope.launch {
        onError {
            callback?.onFailure("error")
        }
        // ApiEndpoints.getUserLocale is read inside the launched block, so its value when the
        // block runs is used.
        val code = ApiEndpoints.getUserLocale
        val responseMap = RequestBuilder.request(code.code, code.name, com.alibaba.fastjson.JSONObject::class.java)
            .configure(getHandler())
            .configure {
                it.host = "data"
            }
            .configure(RequestUserLocalConfigurer)
            .withParams(parameters)
            .awaitResponse(false)!!
        // Only a reply containing currentLocale reaches the callback; without that key, neither
        // onSuccess nor onFailure is called.
        if (responseMap.containsKey("currentLocale")) {
            callback?.onSuccess(responseMap.getString("currentLocale"))
        }
    }
}

/**
 * 支付下单
 */
fun pay(model: TPPayRequestDataModel, callback: ResultCallback<TPPayResponseDataModel>?) {
    // Launches requestPayment in a fresh scope. Unlike the functions above, it registers no
    // onError action here.
    scope.launch { requestPayment(model, callback) }
}

/**
 * 查询支付结果
 */
fun getPayResult(model: TPPayResultRequestDataModel, callback: ResultCallback<TPPayResultResponseModel>?) {
    // Launches requestPayResult in a fresh scope, registering no onError action here.
    scope.launch { requestPayResult(model, callback) }
}

/**
 * 查询钱包信息
 */
fun getWalletInfo(callback: ResultCallback<TPWalletInfoResponseDataModel>?) {
    // Launches getEWalletInfo in a fresh scope, registering no onError action here.
    scope.launch { getEWalletInfo(callback) }
}

/**
 * 校验钱包支付密码
 */
fun checkWalletPassword(model: TPCheckWalletPasswordRequestDataModel, callback: CodedResultCallback<TPCheckWalletPasswordResponseModel?>?) {
    // Launches requestCheckWalletPasswordLambda in a fresh scope, passing callback before model.
    scope.launch { requestCheckWalletPasswordLambda(callback, model) }
}
