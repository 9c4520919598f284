/*
 * Captures List<Long?> so Gson parses JSON numbers as Long values.
 */
package app.converter

import com.google.gson.reflect.TypeToken

class LongListToken : TypeToken<List<Long?>?>() {

}
