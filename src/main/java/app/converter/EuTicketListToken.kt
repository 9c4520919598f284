/*
 * Captures the generic List<TPEUETicketModel?> type that EuTicketConverter hands to Gson.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.train.eu.common.TPEUETicketModel

internal class EuTicketListToken : TypeToken<List<TPEUETicketModel?>?>()
