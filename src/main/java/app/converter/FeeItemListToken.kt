/*
 * Captures List<FeeItemInfo?> at runtime so Gson can build typed list elements.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.db.greendao.entity.FeeItemInfo

class FeeItemListToken : TypeToken<List<FeeItemInfo?>?>() {

}
