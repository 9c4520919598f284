/*
 * Holds the chosen cabin class, as an index plus a group flag, and publishes its localized title
 * through LiveData. State is seeded from the outer resource by initData, changed through
 * setClassInfo or normalized by verifyClassInfo, and persisted by saveStore. Every change goes
 * through setClassInfo, which rebuilds the title and sends an input tracking event.
 */
package com.eltatro.flight.search.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ctrip.ibu.flight.business.bo.FlightMainClassInfo
import com.ctrip.ibu.flight.business.enumeration.EFlightClass
import com.ctrip.ibu.flight.module.main.model.FlightMainOuterResource
import com.ctrip.ibu.flight.tools.extensions.shark
import com.ctrip.ibu.flight.tools.manager.FlightStoreManager
import com.ctrip.ibu.flight.trace.ubt.FlightUBTUtil
import com.eltatro.train.R

class FlightSearchClassViewModel : ViewModel(){
	
	var classInfo: FlightMainClassInfo? = null
		private set
	
	val classTitle: MutableLiveData<String> = MutableLiveData()
	
	fun initData(outerResource: FlightMainOuterResource) {
		setClassInfo(outerResource.mLastFlightClassIndex, outerResource.mLastFlightIsGroupClass)
	}
	
	fun setClassInfo(classIndex: Int, isGroupClass: Boolean) {
		// Created lazily on the first set, so classInfo stays null until initData or setClassInfo
		// runs, and verifyClassInfo and saveStore do nothing before that.
		if (classInfo == null) {
			classInfo = FlightMainClassInfo()
		}
		classInfo?.mClassIndex = classIndex
		classInfo?.mIsGroupClass = isGroupClass
		classTitle.value = getClassTitle(classInfo!!)
		
		// Reports the resolved title, not the raw index, as the class input event.
		FlightUBTUtil.sendInputEvent("class",classTitle.value ?: "")
	}
	
	private fun getClassTitle(classInfo: FlightMainClassInfo): String {
		//当前的cabin
		val flightClass: EFlightClass = EFlightClass.createWithIndex(classInfo.mClassIndex)
		
		//文案
		var titleResId = 0
		when (flightClass) {
			// The group flag widens Economy to economy-or-super-economy and Business to
			// business-or-first, while other classes ignore it.
			EFlightClass.Economy -> titleResId = if (classInfo.mIsGroupClass) {
				R.string.key_flight_class_economy_or_super_economy
			} else {
				EFlightClass.Economy.titleResID
			}
			EFlightClass.Business -> titleResId = if (classInfo.mIsGroupClass) {
				R.string.key_flight_class_business_or_first
			} else {
				EFlightClass.Business.titleResID
			}
			else -> {
				titleResId = flightClass.titleResID
			}
		}
		return shark(titleResId)
	}
	
	/**
	 * Re-applies the class through setClassInfo, so the title and tracking event refresh even when
	 * nothing changes.
	 */
	fun verifyClassInfo(isInternational: Boolean) {
		classInfo?.let {
			val efcInfo = EFlightClass.createWithIndex(it.mClassIndex)
			when (efcInfo) {
				// Super is kept only for international searches and otherwise falls back to
				// Economy; either way the group flag is cleared.
				EFlightClass.Super -> setClassInfo(if (isInternational) EFlightClass.Super.index else EFlightClass.Economy.index, false)
				// For Economy the group flag follows isInternational, so an international search
				// shows the economy-or-super-economy title.
				EFlightClass.Economy -> setClassInfo(it.mClassIndex, isInternational)
				else -> setClassInfo(it.mClassIndex, it.mIsGroupClass)
			}
		}
	}
	
	/**
	 * Persists both fields so initData can restore them later.
	 */
	fun saveStore(){
		if(classInfo!= null){
			FlightStoreManager.instance().setLastFlightClassIndex(classInfo!!.mClassIndex)
			FlightStoreManager.instance().setLastFlightIsGroupClass(classInfo!!.mIsGroupClass)
		}
	}
}
