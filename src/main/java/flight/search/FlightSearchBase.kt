/*
 * Opens the flight list page from search params carried in a Bundle, then traces the main search
 * data. Whether a list page has already been opened is kept in a companion flag shared by every
 * instance. The reuse setting is read from FlightMCDManager once per instance. Both values are
 * handed to FlightCRNHelper.openListPage on each call.
 */
package flight.search

import android.content.Context
import android.os.Bundle
import com.ctrip.ibu.flight.business.model.FlightSearchParamsHolder
import com.ctrip.ibu.flight.crn.util.FlightCrnMainListModelUtil
import com.ctrip.ibu.flight.module.flightlist.model.FlightListPreloadRequestConvert
import com.ctrip.ibu.flight.tools.helper.FlightCRNHelper
import com.ctrip.ibu.flight.tools.manager.FlightMCDManager
import com.ctrip.ibu.flight.trace.ubt.FlightMainTraceManager
import com.eltatro.flight.search.viewModel.FlightSearchClassViewModel
import com.eltatro.flight.search.viewModel.FlightSearchPassengerViewModel
import com.eltatro.flight.search.viewModel.FlightSearchViewModel
import trace.ubt.PageIds

open class FlightSearchBase {
    companion object {
        /**
         * Starts false and becomes true after the first openListPage call in the process. It is
         * never reset here, so later calls from any instance pass true.
         */
        private var listPageOpened = false
    }

    /**
     * 复用机票列表页
     */
    private val isListPageReuse = FlightMCDManager.isListPageReuseInstance()

    /**
     * Returns without doing anything when the bundle has no FlightSearchParamsHolder under
     * "K_KeyFlightSearchParams".
     */
    fun openListPage(context: Context, bundle: Bundle, searchVM: FlightSearchViewModel, classVM: FlightSearchClassViewModel, passengerVM: FlightSearchPassengerViewModel) {
        //获取查询参数
        val searchParams = bundle.getSerializable("K_KeyFlightSearchParams") as? FlightSearchParamsHolder
        if (searchParams == null) return
        // Cleared on the retrieved params before they are converted into list page params.
        searchParams.isTempSearch = false
        //打开列表页
        FlightCRNHelper.openListPage(context, FlightCrnMainListModelUtil.getCrnListPageParams(searchParams, 6, batchedId = FlightListPreloadRequestConvert.batchedId), isListPageReuse, listPageOpened)
        // Set only after the helper call returns, so an exception thrown by the helper leaves the
        // flag unchanged.
        listPageOpened = true

        try {
            // Any exception from tracing is printed and swallowed, because the list page has
            // already been opened by this point.
            FlightMainTraceManager.traceMainSearchData(searchVM, classVM, passengerVM, PageIds.MAIN_SEARCH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
