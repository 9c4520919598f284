/*
 * Carries the full List<TrainPalOrderDetailModel?> type that TrainPalOrderDetailConverter passes
 * to Gson.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.component.db.greendao.entity.TrainPalOrderDetailModel

internal class TrainPalOrderDetailListToken : TypeToken<List<TrainPalOrderDetailModel?>?>()
