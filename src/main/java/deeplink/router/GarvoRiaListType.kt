/*
 * Captures the generic nullable list type of TrainPalGarvoRiaModel so Gson can deserialize a JSON
 * array into it.
 */
package deeplink.router

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.TrainPalGarvoRiaModel

class GarvoRiaListType() : TypeToken<List<TrainPalGarvoRiaModel?>?>()
