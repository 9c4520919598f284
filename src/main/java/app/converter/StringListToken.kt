/*
 * Gives Gson the List<String?> type used by StringListConverter.fromJson.
 */
package app.converter

import com.google.gson.reflect.TypeToken

internal class StringListToken : TypeToken<List<String?>?>()
