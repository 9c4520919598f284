/*
 * Supplies the List<TPUKETicketModel?> type that Gson reads in TPUKETicketConverter.
 */
package app.converter

import com.google.gson.reflect.TypeToken
import com.eltatro.base.model.pkpass.TPUKETicketModel

internal class TPUKETicketListToken : TypeToken<List<TPUKETicketModel?>?>()
