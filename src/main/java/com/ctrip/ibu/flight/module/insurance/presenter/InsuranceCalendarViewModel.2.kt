package com.ctrip.ibu.flight.module.insurance.presenter

import com.ctrip.ibu.flight.module.insurance.model.InsuranceData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

/**
 * A null InsuranceData becomes Failure and a non-null one becomes Success wrapping it. An
 * installed redirect that reports support overrides both.
 */
fun InsuranceData?.toUiState(): InsuranceCalendarViewModel.UiState {
    val patchRedirect = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 3278, arrayOf(InsuranceData::class.java))
    if (patchRedirect.isSupported) {
        return patchRedirect.result as InsuranceCalendarViewModel.UiState
    }

    return when {
        this != null -> InsuranceCalendarViewModel.UiState.Success(this)
        else -> InsuranceCalendarViewModel.UiState.Failure
    }
}
