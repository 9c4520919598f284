/*
 * Fetches incremental data updates over the network and stores them locally. `updateIncrement`
 * builds a JSON request from the configurations delegate, the app version and the last stored
 * update timestamp for the current environment, then sends it through the network delegate. On
 * success, the response is parsed with Gson on the IO executor. Each entry is converted to
 * `CargoData`, handed to the listener and written through `CargoDataSource` under the response's
 * environment and timestamp. The network result and the overall result are reported as separate
 * statistic traces.
 */
package com.ctrip.ibu.cargo.fetcher

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.ctrip.ibu.cargo.CargoConstants
import com.ctrip.ibu.cargo.CargoEnvironment
import com.ctrip.ibu.cargo.data.DatabaseHolder
import com.ctrip.ibu.cargo.datasource.CargoDataSource
import com.ctrip.ibu.cargo.delegate.CargoConfigurationsDelegate
import com.ctrip.ibu.cargo.delegate.CargoNetworkDelegate
import com.ctrip.ibu.cargo.greendao.CargoData
import com.ctrip.ibu.cargo.greendao.UpdateInformationDao
import com.ctrip.ibu.cargo.logger.info
import com.ctrip.ibu.cargo.utilities.versionCodeString
import com.google.gson.GsonBuilder
import org.json.JSONException
import org.json.JSONObject

object CargoFetcher {

    /**
     * Returns null only for a null entry. Missing fields become empty strings, and every row takes
     * the response's environment rather than its own.
     */
    private fun convert(env: String, cargoAppData: CargoAppData?): CargoData? {
        if (cargoAppData == null) {
            return null
        }

        return CargoData().apply {
            applicationId = cargoAppData.appId ?: ""
            locale = cargoAppData.locale ?: ""
            key = cargoAppData.key ?: ""
            value = cargoAppData.value ?: ""
            environment = env
        }
    }

    private fun handleAppDataResponse(cargoAppDataResponse: CargoAppDataResponse, listener: OnUpdateIncrementListener?) {
        // A null list is treated as empty. `env!!` holds because `onSuccess` replaces an empty env
        // with "PRO" before calling this method.
        val appDataList = cargoAppDataResponse.dataList ?: emptyList()
        val cargoDataList = appDataList
                .mapNotNull { convert(cargoAppDataResponse.env!!, it) }
                .toMutableList()
        if (cargoDataList.isEmpty()) {
            info("cargo_handle_app_data_response", "no data.")
            return
        }

        // The listener gets its own copy of the list, so changes it makes do not affect the list
        // passed to `updateIncrement`.
        listener?.onUpdateIncrement(cargoDataList.toMutableList())
        CargoDataSource.updateIncrement(cargoDataList, cargoAppDataResponse.env!!, cargoAppDataResponse.timestamp)
    }

    @Throws(JSONException::class)
    private fun innerUpdateIncrement(context: Context, listener: OnUpdateIncrementListener?) {
        val delegate: CargoConfigurationsDelegate = CargoConstants.getConfigurationsDelegate()
        val environment: CargoEnvironment = delegate.environment()
        val params = JSONObject()

        params.put("cid", delegate.clientId())
        params.put("uid", delegate.uid())
        params.put("appId", delegate.baseAppId())
        params.put("source", environment.source)
        params.put("appVersion", versionCodeString(context))

        // Stays 0 when no `UpdateInformation` row matches the environment or the query throws. A
        // query failure is reported, and the request is still sent with timestamp 0.
        var timestamp = 0L
        try {
            val dao = DatabaseHolder.daoSession().updateInformationDao
            // Only the first matching row's `updateTimestamp` is used. A null list, no rows or a
            // null timestamp all fall back to 0.
            timestamp = dao.queryBuilder()
                    .where(UpdateInformationDao.Properties.Environment.eq(environment.environment))
                    .build()
                    .forCurrentThread()
                    .list()
                    ?.firstOrNull()
                    ?.updateTimestamp
                    ?: 0
        } catch (e: Exception) {
            CargoConstants.getStatisticDelegate().exception("key.cargo.exception.update.timestamp.error", e, null)
        }

        params.put("timestamp", timestamp)

        info("cargo_update_increment_service_code", environment.serviceCode)
        info("cargo_update_increment_business_key", environment.businessKey)
        info("cargo_update_increment_request_url", environment.requestUrl)
        info("cargo_update_increment_parameter", params.toString())

        // The delegate delivers the result through one of the two callbacks below. Only the
        // success path moves its work onto the IO executor.
        CargoConstants.getNetworkDelegate().request(
                environment.serviceCode,
                environment.businessKey,
                Uri.parse(environment.requestUrl),
                params,
                object : CargoNetworkDelegate.Callback {
                    // Only this path calls `onIncrementFailed`. Failures that happen later, while
                    // parsing or storing, do not notify the listener.
                    override fun onError(errorCode: String, errorMessage: String) {
                        listener?.onIncrementFailed(errorMessage)

                        info("cargo_update_increment_result", "isSuccess:false" +
                                " errorCode:" + errorCode +
                                " errorMessage:" + errorMessage
                        )

                        // trace
                        traceUpdateIncrementNetwork(false, errorCode, errorMessage)
                        traceUpdateIncrement(false)
                    }

                    override fun onSuccess(result: JSONObject) {
                        // Gson parsing and the database write run here on the IO executor, not on
                        // the thread that delivered the network callback.
                        CargoConstants.getExecutorDelegate().executeOnIO(Runnable {
                            info("cargo_update_increment_result", "isSuccess:true result:$result")

                            // trace
                            traceUpdateIncrementNetwork(true, null, null)

                            try {
                                val response = GsonBuilder()
                                        .create()
                                        .fromJson(result.toString(), CargoAppDataResponse::class.java)

                                // An empty or missing data list returns without calling the
                                // listener and without sending the overall success trace.
                                if (response == null || response.dataList.isNullOrEmpty()) {
                                    return@Runnable
                                }

                                // The response is rebuilt so that a null or empty env becomes
                                // "PRO" before `handleAppDataResponse` uses `env!!`.
                                handleAppDataResponse(CargoAppDataResponse(
                                        response.timestamp,
                                        if (TextUtils.isEmpty(response.env)) "PRO" else response.env,
                                        response.dataList
                                ), listener)

                                // trace
                                traceUpdateIncrement(true)
                            } catch (e: Exception) {
                                // Any exception from parsing, converting or storing is traced as a
                                // failure, and the listener is not notified.
                                traceUpdateIncrement(false)
                            }
                        })
                    }
                }
        )
    }

    /**
     * Records the overall outcome as "1" or "0" under a single key, separate from the
     * network-level trace.
     */
    private fun traceUpdateIncrement(isSuccess: Boolean) {
        CargoConstants.getStatisticDelegate().trace(
                "key.cargo.increment.success",
                hashMapOf("isSuccess" to if (isSuccess) "1" else "0")
        )
    }

    /**
     * 自更新网络请求成功或者失败的埋点
     */
    private fun traceUpdateIncrementNetwork(isSuccess: Boolean, errorCode: String?, errorMessage: String?) {
        // The error fields are added only when non-null, so success traces carry only `isSuccess`.
        val map = hashMapOf("isSuccess" to if (isSuccess) "1" else "0")

        errorCode?.let { map.put("errorCode", it) }
        errorMessage?.let { map.put("errorMessage", it) }

        CargoConstants.getStatisticDelegate()
                .trace("key.cargo.increment.network.request", map)
    }

    /**
     * Public entry point, exposed as static for Java callers. A `JSONException` can come from
     * building the request parameters.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun updateIncrement(context: Context, listener: OnUpdateIncrementListener?) {
        innerUpdateIncrement(context, listener)
    }

}
