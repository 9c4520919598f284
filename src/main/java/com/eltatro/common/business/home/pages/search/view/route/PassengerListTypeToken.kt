package com.eltatro.common.business.home.pages.search.view.route

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.TPPassengerModel

//解析出乘客列表
class PassengerListTypeToken : TypeToken<List<TPPassengerModel>>()
