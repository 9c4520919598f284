/*
 * Calendar day that carries festival banner data, with empty text, and starts disabled and
 * invisible.
 */
package calendar3

import com.eltatro.base.model.business.LowPriceResponseModel
import java.time.LocalDate

class BannerDay(
    date: LocalDate,
    val bannerData: LowPriceResponseModel.FestivalCalendarBannerDTO
) : CalendarDay(date, "") {

    init {
        isEnabled = false
        isVisible = false
    }
}
