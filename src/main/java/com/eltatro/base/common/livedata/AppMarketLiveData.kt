/*
 * App-wide shared LiveData for the TPUnionModel, starting with no value.
 */
package com.eltatro.base.common.livedata

import androidx.lifecycle.MutableLiveData
import com.eltatro.base.model.business.TPUnionModel

object AppMarketLiveData : MutableLiveData<TPUnionModel>()
