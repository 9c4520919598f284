/*
 * Captures List<TrainmTicketDetailsModel?> so Gson in TrainmTicketDetailsConverter builds typed
 * entries.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.business.TrainmTicketDetailsModel

internal class TrainmTicketDetailsListToken : TypeToken<List<TrainmTicketDetailsModel?>?>()
