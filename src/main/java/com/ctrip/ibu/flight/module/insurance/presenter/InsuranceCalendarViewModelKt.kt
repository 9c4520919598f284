/*
 * Turns nullable insurance data into a calendar UI state: Success wrapping the data, or Failure
 * when null.
 */
@file:JvmName("InsuranceCalendarViewModelKt")

package com.ctrip.ibu.flight.module.insurance.presenter

import com.ctrip.ibu.flight.module.insurance.model.InsuranceData

/**
 * Never produces Loading.
 */
fun InsuranceData?.toUiState(): InsuranceCalendarViewModel.UiState =
    if (this != null)
        InsuranceCalendarViewModel.UiState.Success(this)
    else
        InsuranceCalendarViewModel.UiState.Failure
