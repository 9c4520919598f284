/*
 * Keeps the passenger counts in LiveData, seeded from the outer resource by initData, replaced
 * through setPassengerEntity and persisted by saveStore. A missing entity is replaced by one with
 * a single adult.
 */
package com.eltatro.flight.search.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil

class FlightSearchPassengerViewModel:ViewModel() {
	
	val passengerEntity: MutableLiveData<FlightPassengerCountEntity> = MutableLiveData()
	/**
	 * Returns a copy so the caller can edit counts without touching the observed value, and null
	 * before any value is set.
	 */
	fun copyPassengerEntity():FlightPassengerCountEntity?{
		return passengerEntity.value?.copy()
	}
	
	fun initData(outerResource: FlightMainOuterResource) {
		var mPassengerEntity = outerResource.mLastFlightPassengerCount
		if (mPassengerEntity == null) {
			mPassengerEntity = FlightPassengerCountEntity()
			mPassengerEntity.adultCount = 1
		}
		passengerEntity.value = mPassengerEntity
	}
	
	fun setPassengerEntity(passengerEntity:FlightPassengerCountEntity?){
		var lastEntity = passengerEntity
		if(lastEntity == null){
			lastEntity = FlightPassengerCountEntity()
			lastEntity.adultCount = 1
		}
		this.passengerEntity.value = lastEntity
		
		// Tracks the entity actually stored, including the one-adult default.
		FlightUBTUtil.sendInputEvent("passengers",this.passengerEntity.value)
	}
	
	fun saveStore(){
		FlightStoreManager.instance().setLastFlightPassengerCount(this.passengerEntity.value)
	}
}
