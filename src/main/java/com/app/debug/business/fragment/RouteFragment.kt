/*
 * A debug screen where the user types a URL and sends it to the data provider through several
 * buttons, picks a local image whose decoded bitmap goes to the provider, and browses a list of
 * strings the provider returns. fetchData runs getRoutes in a coroutine and hands the result to
 * setDatas, which replaces mUrlList and redraws the RecyclerView adapter that reads that same list
 * by position. Tapping a row copies its string back into the input field. The fragment's onCreate
 * and onDestroy are forwarded to the provider, and every provider call is skipped while
 * mDataProvider is null.
 */
package com.app.debug.business.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debug.business.impl.RouterDebugItem
import com.app.debug.pretty.ui.DebugScorllBaseFragment
import com.eltatro.train.R
import debug.view.RouteView
import kotlinx.coroutines.launch

class RouteFragment : DebugScorllBaseFragment<RouterDebugItem, RouteView>() {
    private var etUrl: EditText? = null
    /**
     * Shared by setDatas, which replaces its contents wholesale, and HistoryAdapter, which reads
     * it by position for the count, the row text and the click handlers.
     */
    private val mUrlList: MutableList<String> = ArrayList()
    private var mHistoryAdapter: HistoryAdapter? = null
    private var rvList: RecyclerView? = null
    private fun initView(rootView: View) {
        etUrl = rootView.findViewById(R.id.etUrl)
        rvList = rootView.findViewById(R.id.lvUrlHistory)
        rvList?.setLayoutManager(LinearLayoutManager(context))
        mHistoryAdapter = HistoryAdapter()
        rvList?.setAdapter(mHistoryAdapter)
        // Only passes the context to the provider's init; it reads nothing from the input field.
        rootView.findViewById<View>(R.id.btnScanQRCode).setOnClickListener { // 扫描二维码/条码
            if (mDataProvider != null) {
                mDataProvider?.init(context)
            }
        }
        rootView.findViewById<View>(R.id.btnJumpUrl).setOnClickListener {
            //跳转Router
            val url = etUrl?.text.toString()
            if (mDataProvider != null) {
                mDataProvider?.showTip(context, url)
            }
        }
        rootView.findViewById<View>(R.id.btnQigsawJumpUrl).setOnClickListener {
            //从Router启动
            val url = etUrl?.text.toString()
            if (mDataProvider != null) {
                mDataProvider?.showMessage(context, url)
            }
        }
        rootView.findViewById<View>(R.id.btnLocalQRCode).setOnClickListener { // 识别本地图片中二维码
            val photoPickerIntent = Intent(Intent.ACTION_GET_CONTENT)
            photoPickerIntent.type = "image/*"
            // The request code 100 must match the check in onActivityResult, or the picked image
            // is ignored.
            startActivityForResult(photoPickerIntent, 100)
        }
        rootView.findViewById<View>(R.id.btnFuzzyName).setOnClickListener {
            val url = etUrl?.text.toString()
            if (mDataProvider != null) {
                mDataProvider?.showDialog(context, url)
            }
        }
    }

    override fun createScrollView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val rootView = inflater.inflate(R.layout.frag_zt_pretty_router_url, container, false)
        initView(rootView)
        return rootView
    }

    override fun fetchData() {
        // The coroutine is tied to the fragment's lifecycle; a null result from getRoutes leaves
        // the current list as it is.
        lifecycleScope.launch {
            if (mDataProvider != null) {
                setDatas(mDataProvider?.getRoutes(this@RouteFragment))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick, a different request code or a detached fragment does nothing, so
        // requireContext below cannot throw.
        if (resultCode == Activity.RESULT_OK && context != null) {
            if (requestCode == 100 && data != null) {
                val uri = data.data
                if (uri != null) {
                    var parcelFileDescriptor: ParcelFileDescriptor? = null
                    try {
                        parcelFileDescriptor =
                            requireContext().contentResolver.openFileDescriptor(uri, "r")
                        // Returns null when the data cannot be decoded as an image; the provider
                        // is then not called.
                        val bitmap = BitmapFactory.decodeFileDescriptor(
                            parcelFileDescriptor?.fileDescriptor
                        )
                        if (bitmap != null && mDataProvider != null) {
                            mDataProvider?.showBitmap(bitmap)
                        }
                    } finally {
                        // Runs whether decoding succeeds or throws, so the descriptor is closed on
                        // every path.
                        parcelFileDescriptor?.close()
                    }
                }
            }
        }
    }

    // ====================== About History ======================
    fun setDatas(lists: List<String>?) {
        // A null list keeps the old entries, while an empty list clears them.
        if (lists != null) {
            mUrlList.clear()
            mUrlList.addAll(lists)
            // If the adapter does not exist yet, the list is still stored and appears once the
            // adapter is attached.
            mHistoryAdapter?.notifyDataSetChanged()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mDataProvider != null) {
            mDataProvider?.onCreate()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mDataProvider != null) {
            mDataProvider?.onDestroy()
        }
    }

    /**
     * itemView!! throws if the view is null; onCreateViewHolder always passes a freshly inflated
     * view.
     */
    inner class HistoryHolder(itemView: View?) : RecyclerView.ViewHolder(
        itemView!!
    ) {
        var textView: TextView? = null
        var imgView: ImageView? = null

        init {
            textView = itemView!!.findViewById(R.id.item_debug_url_tv)
            imgView = itemView.findViewById(R.id.item_debug_delete_iv)
        }
    }

    inner class HistoryAdapter : RecyclerView.Adapter<HistoryHolder?>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryHolder {
            return HistoryHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_debug_url_history, parent, false
                )
            )
        }

        override fun onBindViewHolder(holder: HistoryHolder, position: Int) {
            holder.textView?.setText(mUrlList.get(position))
            // The delete icon passes this row's string to the provider's setTitle; it does not
            // remove the entry from mUrlList.
            holder.imgView?.setOnClickListener {
                if (mDataProvider != null) {
                    mDataProvider?.setTitle(mUrlList.get(position))
                }
            }
            holder.itemView.setOnClickListener {
                val url = mUrlList.get(position)
                etUrl?.setText(url)
                // Puts the cursor after the last character, so a 12-character URL gets the cursor
                // at index 12.
                etUrl?.setSelection(url.length)
            }
        }

        override fun getItemCount(): Int {
            // Tracks mUrlList directly, so the count changes only after setDatas and
            // notifyDataSetChanged.
            return mUrlList.size
        }
    }

    companion object {
        private const val TAG = "RoutePage"
    }
}
