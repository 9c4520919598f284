/*
 * Drives an insurance calendar screen by holding the chosen return date, loading insurance prices
 * for the span from departure to return, and exposing Loading, Failure or Success plus an optional
 * per-passenger price breakdown. V1 takes its first data from insurance already in the attr, while
 * V2 fetches at once. Later fetches come from picking a return date, or from tapping the total
 * price after a failure. Every fetch goes through requestInsurance, which cancels the job still
 * running, so only the latest request writes uiState. Passenger prices pass through two derived
 * flows: one decides whether a breakdown may exist, and the other hides it unless the mask flag is
 * on.
 */
package com.ctrip.ibu.flight.module.insurance.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.ctrip.ibu.flight.business.api.Service21273
import com.ctrip.ibu.flight.business.api.Service27450
import com.ctrip.ibu.flight.business.jrequest.XProductSearchRequest
import com.ctrip.ibu.flight.business.model.FlightPackageSearchParams
import com.ctrip.ibu.flight.module.insurance.model.InsuranceCalendarAttr
import com.ctrip.ibu.flight.module.insurance.model.InsuranceCalendarAttr.V1
import com.ctrip.ibu.flight.module.insurance.model.InsuranceCalendarAttr.V2
import com.ctrip.ibu.flight.module.insurance.model.InsuranceData
import com.ctrip.ibu.flight.module.insurance.model.PassengerInfo
import com.ctrip.ibu.flight.module.insurance.model.getInsuranceType
import com.ctrip.ibu.flight.module.insurance.model.isKoreaInsurance
import com.ctrip.ibu.flight.module.insurance.model.toInsuranceData
import com.ctrip.ibu.flight.tools.utils.traceInsurance
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.joda.time.Days
import org.joda.time.LocalDate
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class InsuranceCalendarViewModel(
    private val attr: InsuranceCalendarAttr
) : ViewModel() {

    private val _showMaskFlag = MutableStateFlow(false)

    /**
     * Default return date when attr has none: V1 adds two days to departure and V2 adds minLimit,
     * so a departure on day 10 with minLimit 3 gives day 13.
     */
    private val _retDateState = MutableStateFlow(
        attr.common.retDate
            ?: when (attr) {
                is V1 -> attr.common.depDate.plusDays(2)
                is V2 -> attr.common.depDate.plusDays(attr.minLimit)
            }
    )
    val retDateState = _retDateState.asStateFlow()

    sealed interface UiState {
        data object Loading : UiState
        data object Failure : UiState
        data class Success(val data: InsuranceData) : UiState
    }

    /**
     * Starts as Failure, not Loading. V1's init replaces it at once, and V2 sets Loading when its
     * coroutine runs.
     */
    private val _uiState = MutableStateFlow<UiState>(UiState.Failure)
    val uiState = _uiState.asStateFlow()

    /**
     * Only Success yields prices. V1 shows them only for isKoreaInsurance with more than one
     * entry, V2 whenever any exist, and null means no breakdown.
     */
    private val _shownPassengerInfos = _uiState.map { state ->
        val passengerPrices = (state as? UiState.Success)?.data?.passengerPrices
        if (passengerPrices == null) null
        else when (attr) {
            is V1 -> if (attr.isKoreaInsurance && passengerPrices.size > 1) passengerPrices else null
            is V2 -> if (passengerPrices.isNotEmpty()) passengerPrices else null
        }
    }

    val canPassengerInfosShown = _shownPassengerInfos.map { it != null }

    /**
     * Null unless the mask flag is on and a breakdown is allowed. It collects upstream only while
     * subscribed and starts from null.
     */
    val currentShownPassengerInfos: StateFlow<Map<PassengerInfo, Double?>?> = combine(
        _shownPassengerInfos, _showMaskFlag
    ) { shownPassengerInfos, showMaskFlag ->
        if (!showMaskFlag) null else shownPassengerInfos
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Latest fetch, kept so the next request can cancel it.
     */
    private var _job: Job? = null

    init {
        when (attr) {
            is InsuranceCalendarAttr.V1 -> {
                // No network call here; a null insurance, or a null conversion result, becomes
                // Failure.
                _uiState.value = attr.insurance?.toInsuranceData(attr.common).toUiState()
            }

            is InsuranceCalendarAttr.V2 -> {
                requestInsurance()
            }
        }
    }

    /**
     * Coverage days count both ends: departure on day 10 and return on day 12 gives daysBetween 2,
     * plus 1, which is 3.
     */
    private suspend fun requestByXList(attr: V1, retDate: LocalDate): InsuranceData? {
        val result = FlightPackageSearchParams().apply {
            productKeyInfoType = attr.productKeyInfo
        }.let {
            Service21273.xListSearch(
                token = attr.criteriaToken,
                packageParams = it,
                startDate = attr.common.depDate,
                endDate = retDate,
                jpInsuranceDays = Days.daysBetween(attr.common.depDate, retDate).days + 1,
            )
        }
        // Errors are only traced here; the null from getOrNull then makes the caller show Failure.
        result.exceptionOrNull()?.let {
            traceInsurance("requestByXList", error = it)
        }
        val response = result.getOrNull()
        if (response == null) return null
        // A response that converts to null is traced as well and also returns null.
        return response.toInsuranceData(attr.common, getInsuranceType(attr))
            ?: null.also { traceInsurance("requestByXList", msg = "'data' is null") }
    }

    /**
     * Same flow as requestByXList, but the dates are sent as yyyy-MM-dd strings and attr's
     * insuranceSpecific options are passed on when present.
     */
    private suspend fun requestByXProduct(attr: V2, retDate: LocalDate): InsuranceData? {
        val result = Service27450.xProductSearch(
            platform = attr.platform,
            headJson = attr.headJson,
            flightInfo = attr.flightInfo,
            insuranceSpecific = XProductSearchRequest.QueryCondition.InsuranceSpecific(
                underWriteStartTime = attr.common.depDate.toString("yyyy-MM-dd"),
                underWriteEndTime = retDate.toString("yyyy-MM-dd"),
                optionalGuaranteePeriod = Days.daysBetween(attr.common.depDate, retDate).days + 1,
                forceComponentData = attr.insuranceSpecific?.forceComponentData,
                selectedTypeId = attr.insuranceSpecific?.selectedTypeId,
            )
        )
        result.exceptionOrNull()?.let {
            traceInsurance("requestByXProduct", error = it)
        }
        val response = result.getOrNull()
        if (response == null) return null
        return response.toInsuranceData(attr.common, getInsuranceType(attr))
            ?: null.also { traceInsurance("requestByXProduct", msg = "'data' is null") }
    }

    private fun requestInsurance() {
        // Cancelling first keeps a slower, older response from overwriting state for a newer
        // return date.
        _job?.cancel()
        _job = viewModelScope.launch {
            try {
                _uiState.value = UiState.Loading
                val insurance = when (attr) {
                    is V1 -> requestByXList(attr, _retDateState.value)

                    is V2 -> requestByXProduct(attr, _retDateState.value)
                }
                _uiState.value = insurance.toUiState()
            } catch (cancel: CancellationException) {
                throw cancel
            } catch (e: Throwable) {
                traceInsurance("requestInsurance", error = e)
                _uiState.value = UiState.Failure
            }
        }
    }

    fun closeMask() {
        _showMaskFlag.value = false
    }

    /**
     * After Failure a tap retries, after Success it toggles the breakdown mask, and during Loading
     * it does nothing.
     */
    fun onClickTotalPrice() {
        when (_uiState.value) {
            UiState.Failure -> requestInsurance()
            is UiState.Success -> _showMaskFlag.update { !it }
            else -> Unit
        }
    }

    /**
     * A new date always refetches, even for V1, whose first data came from attr.
     */
    fun onSelectRetDate(retDate: LocalDate) {
        _retDateState.value = retDate
        requestInsurance()
    }

    companion object {
        /**
         * Returns a factory supplier, and block runs on each create call. The cast ignores
         * modelClass, so the factory only suits this ViewModel.
         */
        operator fun invoke(block: () -> InsuranceCalendarAttr): () -> ViewModelProvider.Factory = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    InsuranceCalendarViewModel(block()) as T
            }
        }
    }

}

/**
 * Starts null and is passed to PatchProxy in toUiState.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * Maps a fetch result to UI state: non-null data becomes Success and null becomes Failure.
 */
fun InsuranceData?.toUiState(): InsuranceCalendarViewModel.UiState {
    val patchRedirect = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 3278, arrayOf(InsuranceData::class.java))
    // When PatchProxy reports the call as supported, its result is returned in place of the
    // mapping below.
    if (patchRedirect.isSupported) {
        return patchRedirect.result as InsuranceCalendarViewModel.UiState
    }

    return when {
        this != null -> InsuranceCalendarViewModel.UiState.Success(this)
        else -> InsuranceCalendarViewModel.UiState.Failure
    }
}
