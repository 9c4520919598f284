/*
 * Holds the List<VoucherInfo?> type that VoucherInfoConverter passes to Gson.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.db.greendao.entity.VoucherInfo

internal class VoucherInfoListToken : TypeToken<List<VoucherInfo?>?>()
