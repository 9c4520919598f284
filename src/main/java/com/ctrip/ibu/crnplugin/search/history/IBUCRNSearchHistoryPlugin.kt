/*
 * This is a CRN plugin named "IBUHistoryStorage" that lets JS read and write search history
 * through IBUSearchHistoryManager. The two read methods ask for entries by a time range or an
 * index range. They subscribe to the manager's result, turn each IBUSearchHistory into a bridge
 * map with transToMap, and return {result: [...]} together with a success map through
 * CRNPluginManager.gotoCallback. The store method turns the JS object into IBUSearchHistoryModel,
 * saves it, and returns {result: true}. An exception thrown while a request is being made is
 * reported through IbuExceptionHelper, and the callback is not called.
 */
package com.ctrip.ibu.crnplugin.search.history

import android.app.Activity

import com.ctrip.ibu.framework.common.history.search.IBUSearchBizType
import com.ctrip.ibu.framework.common.history.search.IBUSearchHistory
import com.ctrip.ibu.framework.common.history.search.IBUSearchHistoryManager
import com.ctrip.ibu.utility.exceptionhelper.ExceptionData
import com.ctrip.ibu.utility.exceptionhelper.GroupName
import com.ctrip.ibu.utility.exceptionhelper.IbuExceptionHelper
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap

import ctrip.android.reactnative.manager.CRNPluginManager
import ctrip.android.reactnative.plugins.CRNPlugin
import ctrip.android.reactnative.plugins.CRNPluginMethod
import ctrip.crn.utils.ReactNativeJson

import io.reactivex.functions.Consumer

class IBUCRNSearchHistoryPlugin : CRNPlugin {
    @CRNPluginMethod("fetchHistoryWithTimeStamp")
    fun getHistoryByDate(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        // When param is null, nothing happens and the callback is never called.
        param?.let {
            try {
                // JS numbers arrive as doubles and are cut down to Long, so a startTime of 1234.9
                // becomes 1234.
                IBUSearchHistoryManager.getHistoryByDate(it.getDouble("startTime").toLong(),
                        it.getDouble("endTime").toLong())
                        .subscribe(Consumer<List<IBUSearchHistory>> { result ->
                            val resultArray = WritableNativeArray()

                            for (history in result) {
                                resultArray.pushMap(transToMap(history))
                            }

                            val map = WritableNativeMap()
                            map.putArray("result", resultArray)
                            // The callback is sent from inside the subscriber, so it only runs
                            // when the manager's source emits a list. Errors emitted by that
                            // source are not caught by the surrounding try, because only an onNext
                            // consumer is given.
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), map)
                        })
            } catch (e: Exception) {
                // The exception is logged under GroupName.Public with the plugin's name as its
                // tag.
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUHistoryStorage").addException(e).get())
            }
        }
    }

    @CRNPluginMethod("fetchHistoryWithRange")
    fun getHistoryByIndex(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {
        param?.let {
            try {
                // ReadableMap.getInt throws if a key is missing or is not a number. That exception
                // is caught below, and no callback is sent.
                IBUSearchHistoryManager.getHistoryByIndex(it.getInt("startIndex"), it.getInt("endIndex"))
                        .subscribe(Consumer<List<IBUSearchHistory>> { result ->
                            val resultArray = WritableNativeArray()

                            for (history in result) {
                                resultArray.pushMap(transToMap(history))
                            }

                            val map = WritableNativeMap()
                            map.putArray("result", resultArray)
                            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), map)
                        })
            } catch (e: Exception) {
                IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUHistoryStorage").addException(e).get())
            }
        }
    }

    @CRNPluginMethod("storeHistory")
    fun storeHistory(activity: Activity?, function: String?, param: ReadableMap?, callback: Callback?) {

        try {
            // The JS object is mapped field by field onto IBUSearchHistoryModel. A failed
            // conversion throws and ends in the catch block.
            val model = ReactNativeJson.convertToPOJO<IBUSearchHistoryModel>(param, IBUSearchHistoryModel::class.java)

            IBUSearchHistoryManager.storeHistory(
                    model.pageId,
                    IBUSearchBizType.get(model.bizType),
                    model.deeplink,
                    model.extraInfo)

            val map = WritableNativeMap()
            // The reply is sent as soon as storeHistory returns, without waiting for anything
            // else.
            map.putBoolean("result", true)
            CRNPluginManager.gotoCallback(callback, CRNPluginManager.buildSuccessMap(function), map)
        } catch (e: Exception) {
            IbuExceptionHelper.boom(ExceptionData.createBuilder(GroupName.Public, "IBUHistoryStorage").addException(e).get())
        }
    }

    private fun transToMap(history: IBUSearchHistory): WritableNativeMap {
        val historyMap = WritableNativeMap()

        historyMap.putString("locale", history.locale)
        // The Long timestamp is sent as a double because bridge numbers are doubles. Values above
        // 2^53 would lose precision.
        historyMap.putDouble("timestamp", history.timeStamp.toDouble())
        historyMap.putInt("bizType", history.bizType.code)
        historyMap.putString("pageId", history.pageId)
        historyMap.putString("deeplink", history.deepLink)
        // When extraInfo is null, the "extraInfo" key is left out of the map instead of being sent
        // as null.
        history.extraInfo?.let {
            val infoMap = WritableNativeMap()

            for (entry in it.entries) {
                // Each extraInfo entry is copied as a string key and a string value into a nested
                // map.
                infoMap.putString(entry.key, entry.value)
            }

            historyMap.putMap("extraInfo", infoMap)
        }

        return historyMap
    }

    override fun getPluginName(): String {
        // The same name is used as the tag when exceptions from this plugin are reported.
        return "IBUHistoryStorage"
    }
}
