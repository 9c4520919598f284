package com.eltatro.common.business.home.pages.search.view.route

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.TPMixPassengerModel

/** 关键：保留泛型 */
class MixPassengerListTypeToken internal constructor() : TypeToken<List<TPMixPassengerModel>>()
