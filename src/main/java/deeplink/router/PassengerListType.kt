/*
 * Captures the generic nullable list type of TPPassengerExModel so Gson can deserialize a JSON
 * array into it.
 */
package deeplink.router

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.TPPassengerExModel

class PassengerListType() : TypeToken<List<TPPassengerExModel?>?>()
