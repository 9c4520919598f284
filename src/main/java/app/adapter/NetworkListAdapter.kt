/*
 * Backs a list view of recorded network calls, one row per NetworkClientData, with a text filter
 * over each request's URL and server code. The filter's performFiltering builds a subset from the
 * full dataSource, and publishResults stores it in filteredData, which getCount, getItem and
 * getView all read, so positions always refer to the filtered list. getView fills a row with host,
 * path, time, method, status and size/duration. It also wires two buttons that open a dialog
 * showing request or response JSON built by buildRequestJson or buildResponseJson.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.eltatro.train.R
import ctrip.android.devtools.console.view.ConsoleInfoDialog
import ctrip.flipper.appconsole.NetworkClientData
import app.console.ConsoleLogUtil
import java.net.URL
import org.json.JSONObject

class NetworkListAdapter(
        private val context: Context,
        private val dataSource: List<NetworkClientData>
) : BaseAdapter(), Filterable {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Starts as the full list and is replaced only in publishResults; dataSource itself is never
     * changed, so each filter pass starts again from every entry.
     */
    private var filteredData: List<NetworkClientData> = dataSource

    override fun getCount(): Int {
        return filteredData.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun convertResultToString(resultValue: Any?): CharSequence {
                return super.convertResultToString(resultValue)
            }

            public override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterString = constraint?.toString() ?: ""
                val filteredData = if (filterString.isEmpty()) {
                    dataSource
                } else {
                    dataSource.filter {
                        val url = it.requestClientData.uri
                        val code = it.requestClientData.serverCode
                        (!TextUtils.isEmpty(url) && url.contains(filterString, true)) ||
                        (!TextUtils.isEmpty(code) && code.contains(filterString, true))
                    }
                }
                return FilterResults().apply {
                    values = filteredData
                    count = filteredData.size
                }
            }

            /**
             * A null result keeps the current list, but notifyDataSetChanged still runs so the
             * view redraws.
             */
            public override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results?.values != null) {
                    filteredData = results.values as List<NetworkClientData>
                }
                notifyDataSetChanged()
            }
        }
    }

    override fun getItem(position: Int): Any {
        return filteredData[position]
    }

    /**
     * Ids are positions in the filtered list, so an entry's id changes whenever the filter
     * changes.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Rows are recycled through convertView, so every text, the background and both click
     * listeners are set on each call; leaving one unset would show a previous row's value.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemLayout = convertView ?: inflater.inflate(R.layout.console_network_list_item, parent, false)
        val nlcData = getItem(position) as NetworkClientData
        // Stripes follow the parity of the filtered position, so rows still alternate after
        // filtering.
        if (position % 2 == 0) {
            itemLayout.setBackgroundColor(Color.WHITE)
        } else {
            itemLayout.setBackgroundColor(context.resources.getColor(R.color.app_console_list_item_gray))
        }
        val url = nlcData.requestClientData.uri
        var host: String
        var title: String
        // Stays "POST" when the URL is empty or the request's method is blank.
        var method = "POST"
        if (!TextUtils.isEmpty(url)) {
            val u = URL(url)
            host = u.host
            title = u.path
            if (!TextUtils.isEmpty(nlcData.requestClientData.method)) {
                method = nlcData.requestClientData.method
            }
        } else {
            // Requests without a URL are shown by their server code under the "sotp" host
            host = "sotp"
            title = nlcData.requestClientData.serverCode
        }
        itemLayout.findViewById<TextView>(R.id.network_url).text = title
        itemLayout.findViewById<TextView>(R.id.network_host).text = host
        itemLayout.findViewById<TextView>(R.id.network_ts).text = ConsoleLogUtil.formatTime(nlcData.requestClientData.timeStamp)
        itemLayout.findViewById<TextView>(R.id.network_method).text = method
        var resultSize = ""
        var timeCost = ""
        val statusView = itemLayout.findViewById<TextView>(R.id.network_status_code)
        val responseClientData = nlcData.responseClientData;
        // With no response yet, the status text is cleared so a recycled row does not keep an old
        // code.
        if (responseClientData != null) {
            statusView.text = responseClientData.statusCode.toString()
            resultSize = if (nlcData.responseClientData.body != null) {
                nlcData.responseClientData.body.size.toString()
            } else {
                ""
            }
            timeCost = nlcData.responseClientData.gatewayTime ?: ""
        } else {
            statusView.text = ""
        }
        // Joins size and time: a 512-element body with gatewayTime "0.3" shows "512", the suffix,
        // five spaces, then "0.3 s"; if both are empty the line is empty.
        var allInfo = resultSize
        if (!TextUtils.isEmpty(resultSize)) allInfo += "字节"
        if (!TextUtils.isEmpty(timeCost)) allInfo += "     $timeCost s"
        itemLayout.findViewById<TextView>(R.id.network_result_info).text = allInfo
        // The listener captures this position's nlcData and is replaced when the row is bound
        // again.
        itemLayout.findViewById<TextView>(R.id.network_item_request).setOnClickListener { _ ->
            val message = buildRequestJson(nlcData)
            val dialog = ConsoleInfoDialog("Network", message, "request")
            // The dialog needs a FragmentActivity's fragment manager; with any other context
            // nothing is shown, though the click is still logged.
            if (context is FragmentActivity) {
                dialog.show(context.supportFragmentManager, "ConsoleInfoPanel");
            }
            ConsoleLogUtil.logNetworkUsageClick("request", null)
        }
        itemLayout.findViewById<TextView>(R.id.network_item_response).setOnClickListener { _ ->
            val message = buildResponseJson(nlcData)
            val dialog = ConsoleInfoDialog("Network", message, "response")
            if (context is FragmentActivity) {
                dialog.show(context.supportFragmentManager, "ConsoleInfoPanel");
            }
            ConsoleLogUtil.logNetworkUsageClick("response", null)
        }
        return itemLayout
    }

    /**
     * Returns a JSON object indented by 4 spaces with url, header and body keys. A null argument
     * gives "{}", and an exception from put is swallowed, keeping only the keys added before it.
     */
    private fun buildRequestJson(clientData: NetworkClientData?): String {
        val jsonObject = JSONObject()
        if (clientData == null) {
            return jsonObject.toString(4)
        }
        try {
            jsonObject.put("url", clientData.requestClientData.uri)
            jsonObject.put("header", clientData.requestHeaders)
            jsonObject.put("body", clientData.requestBody)
        } catch (ignore: Exception) {

        }
        return jsonObject.toString(4)
    }

    /**
     * Mirrors buildRequestJson but takes headers and body from the response; the url still comes
     * from the request data.
     */
    private fun buildResponseJson(clientData: NetworkClientData?): String {
        val jsonObject = JSONObject()
        if (clientData == null) {
            return jsonObject.toString(4)
        }
        try {
            jsonObject.put("url", clientData.requestClientData.uri)
            jsonObject.put("header", clientData.responseHeaders)
            jsonObject.put("body", clientData.responseBody)
        } catch (ignore: Exception) {

        }
        return jsonObject.toString(4)
    }
}
