/*
 * Gson TypeToken capturing List<TrainBannerModel> for parsing banner lists.
 */
package com.eltatro.fragment

import com.google.gson.reflect.TypeToken
import com.eltatro.train.model.business.TrainBannerModel

class BannerListTypeToken internal constructor() : TypeToken<List<TrainBannerModel>>()
