/*
 * Fetches calendar low prices for one-way or round-trip searches and publishes them through flows
 * that the UI observes. Each request method cancels the previous job, sets loading, calls
 * Service14427, and turns the Result into a Failure through parseResult. It then writes the price
 * state, marks the first load done and emits the Failure as a one-off event. Only the newest
 * request can publish, because _lowPriceJob is shared by both request methods.
 */
package com.ctrip.ibu.flight.module.calendar.presenter

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ctrip.ibu.flight.business.api.Service14427
import com.ctrip.ibu.flight.business.jresponse.FlightGetLowPriceResponse
import com.ctrip.ibu.flight.module.calendar.model.LowPriceState
import com.ctrip.ibu.flight.module.calendar.model.toLowPriceState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.joda.time.DateTime

class FlightLowPriceViewModel : ViewModel() {
    /**
     * Holds the latest launched request; both request methods cancel it first, so a slower older
     * call cannot overwrite newer state.
     */
    private var _lowPriceJob: Job? = null

    /**
     * Null until the first completed request, and reset to null after any result that is not
     * Success.
     */
    private val _lowPrices = MutableStateFlow<LowPriceState?>(null)
    val lowPrices: StateFlow<LowPriceState?> = _lowPrices.asStateFlow()

    private val _isLowPricesFirstLoadDone = MutableStateFlow(false)
    /**
     * Delegates to the flow's value, so setting it from outside also releases anyone waiting in
     * awaitLowPricesFirstLoadDone.
     */
    var isLowPricesFirstLoadDone: Boolean by _isLowPricesFirstLoadDone::value

    suspend fun awaitLowPricesFirstLoadDone() {
        // Suspends until the flag is true; returns at once if a request has already completed.
        _isLowPricesFirstLoadDone.first { it }
    }

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading.asStateFlow()

    /**
     * No replay, so only collectors subscribed at emit time see a result; the one-slot buffer lets
     * tryEmit hand a value over without suspending.
     */
    private val _failureEvent = MutableSharedFlow<Failure>(extraBufferCapacity = 1)
    val failureEvent = _failureEvent.asSharedFlow()

    /**
     * Success is a member too, so every completed request emits exactly one value here, not just
     * errors.
     */
    sealed interface Failure {
        data class Success(val state: LowPriceState?) : Failure
        data class BusinessError(val msg: String?) : Failure
        data class NoExchange(val msg: String?) : Failure
        data object NetworkError : Failure
    }

    // A missing response or head is a network error; error code 10000001 is a business error, 10000000 means no exchange.
    private fun parseResult(result: Result<FlightGetLowPriceResponse>, toState: (FlightGetLowPriceResponse) -> LowPriceState?): Failure {
        // A failed Result becomes null here, so an exception thrown by the service call also ends
        // as NetworkError.
        val resp = result.getOrNull()
        val head = resp?.responseHead ?: return Failure.NetworkError
        return when (head.errorCode) {
            "10000001" -> Failure.BusinessError(head.showErrorMsg)
            "10000000" -> Failure.NoExchange(head.showErrorMsg)
            else -> Failure.Success(toState(resp))
        }
    }

    object CampaignType {
        const val PASS_CARD = "PassCard"
    }

    /**
     * Round-trip variant: a null time sends a null dDate, interval goes out as endInterval, and
     * any non-null productCode adds the PassCard campaign.
     */
    fun requestDuplexLowPrice(dCity: String?, aCity: String?, dAirport: String?, aAirport: String?, time: DateTime?, transferType: String, interval: Int, cabinClass: String?, nonstandardType: String?, productCode: String? = null) {
        _lowPriceJob?.cancel()
        _lowPriceJob = viewModelScope.launch {
            try {
                _isLoading.value = true
                // takeIf with TextUtils.isEmpty sends both null and "" airports as null.
                val result = Service14427.getLowPriceInCalender(
                    nonstandardType = nonstandardType,
                    dDate = time?.toString("yyyy-MM-dd"),
                    dCity = dCity,
                    aCity = aCity,
                    departureAirport = dAirport.takeIf { !TextUtils.isEmpty(it) },
                    arrivalAirport = aAirport.takeIf { !TextUtils.isEmpty(it) },
                    flightWayType = "RT",
                    endInterval = interval,
                    transferType = transferType,
                    cabinClass = cabinClass,
                    campaignType = if (productCode != null) CampaignType.PASS_CARD else null,
                    productCode = productCode
                )
                // The boolean passed to toLowPriceState is true here and false in the one-way
                // path.
                val failure = parseResult(result) { resp -> resp.toLowPriceState(time, true) }
                _lowPrices.value = (failure as? Failure.Success)?.state
                // Set even when the request fails, so first-load waiters never hang on an early
                // error.
                _isLowPricesFirstLoadDone.value = true
                _failureEvent.tryEmit(failure)
            } finally {
                // Runs on success and error; a cancelled job leaves loading to the request that replaced it.
                if (isActive) _isLoading.value = false
            }
        }
    }

    /**
     * One-way variant: cities and time are non-null, and no interval is sent.
     */
    fun requestSimplexLowPrice(dCity: String, aCity: String, dAirport: String?, aAirport: String?, time: DateTime, transferType: String, cabinClass: String?, nonstandardType: String?, productCode: String? = null) {
        _lowPriceJob?.cancel()
        _lowPriceJob = viewModelScope.launch {
            try {
                _isLoading.value = true
                val result = Service14427.getLowPriceInCalender(
                    nonstandardType = nonstandardType,
                    dDate = time.toString("yyyy-MM-dd"),
                    dCity = dCity,
                    aCity = aCity,
                    departureAirport = dAirport.takeIf { !TextUtils.isEmpty(it) },
                    arrivalAirport = aAirport.takeIf { !TextUtils.isEmpty(it) },
                    flightWayType = "OW",
                    transferType = transferType,
                    cabinClass = cabinClass,
                    campaignType = if (productCode != null) CampaignType.PASS_CARD else null,
                    productCode = productCode
                )
                val failure = parseResult(result) { resp -> resp.toLowPriceState(time, false) }
                _lowPrices.value = (failure as? Failure.Success)?.state
                _isLowPricesFirstLoadDone.value = true
                _failureEvent.tryEmit(failure)
            } finally {
                if (isActive) _isLoading.value = false
            }
        }
    }
}
