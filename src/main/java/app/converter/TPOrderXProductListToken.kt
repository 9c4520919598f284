/*
 * Captures the generic List<TPOrderXProductModel?> type for Gson in TPOrderXProductConverter.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.TPOrderXProductModel

internal class TPOrderXProductListToken : TypeToken<List<TPOrderXProductModel?>?>()
