package com.eltatro.common.business.home.pages.search.view.route

import com.google.gson.reflect.TypeToken
import com.eltatro.base.common.model.TPFrequentTravelerModel

//解析出 promo码和frqtraveler
class FrequentTravelerTypeToken : TypeToken<TPFrequentTravelerModel>()
