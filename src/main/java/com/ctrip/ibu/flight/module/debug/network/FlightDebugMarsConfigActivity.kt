/*
 * Debug screen that edits a config made of one master switch plus a map of service codes to on/off
 * flags, loaded from and saved through FlightDebugMarsConfigHelper. On create, the stored config
 * (or the flight default) is flattened into a mutable list of item models that the adapter holds.
 * Row switches write straight into those models, the add button appends an item and each row's
 * delete button removes one. Save in the toolbar turns the list back into a map, stores it when
 * the list is non-empty, and closes the screen.
 */
package com.ctrip.ibu.flight.module.debug.network

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.common.base.activity.FlightBaseConciseActivity
import com.eltatro.train.R
import com.ctrip.ibu.flight.tools.extensions.color

class FlightDebugMarsConfigActivity : FlightBaseConciseActivity(R.layout.trip_flight_activity_flight_mars_config), View.OnClickListener {
    internal class ServiceItemModel {
        var serviceCode: String? = null
        var isOpen: Boolean? = null
    }
    internal interface ServiceItemClickListener {
        fun onClickDelete(service: ServiceItemModel)
    }
    /**
     * Mutates the list it was given in place, so the activity reads edits back through
     * getServiceList; both add and remove refresh every row rather than a single one.
     */
    internal class ServiceConfigAdapter(private val mServiceList: MutableList<ServiceItemModel>) : RecyclerView.Adapter<ServiceItemHolder>(), ServiceItemClickListener {
        fun addItem(service: ServiceItemModel) {
            mServiceList.add(service);
            notifyDataSetChanged()
        }

        fun getServiceList(): MutableList<ServiceItemModel> {
            return mServiceList
        }

        override fun onBindViewHolder(holder: ServiceItemHolder, position: Int) {
            // Passes itself as the listener so a row's delete button removes that row's model from
            // this adapter.
            holder.onBindItemViewHolder(mServiceList[position], this)
        }

        override fun getItemCount(): Int {
            return mServiceList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceItemHolder {
            return ServiceItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.trip_flight_item_flight_mars_service_config, parent, false))
        }

        /**
         * The model class does not override equals, so remove matches by reference and drops only
         * the tapped entry even when two rows share a code.
         */
        override fun onClickDelete(service: ServiceItemModel) {
            mServiceList.remove(service);
            notifyDataSetChanged()
        }
    }

    private lateinit var swMarsSwitch: Switch
    private lateinit var rvServiceList: RecyclerView
    private lateinit var btnAdd: Button
    private lateinit var etServiceCode: EditText
    private var mAdapter: ServiceConfigAdapter? = null
    private fun initToolbar() {
        toolbar.setTitle("Mars Config")
        val right = TextView(this)
        right.text = "Save"
        right.setTextColor(R.color.trip_flight_color_black.color(this))
        right.gravity = Gravity.CENTER
        toolbar.setRightView(right, View.OnClickListener { onClickSave() })
    }

    private fun initView() {
        swMarsSwitch = findViewById(R.id.sw_mars_switch)
        rvServiceList = findViewById(R.id.rv_service_list)
        btnAdd = findViewById(R.id.btn_add)
        etServiceCode = findViewById(R.id.et_service_code)
        // Falls back to the flight default when nothing has been stored, and a null service map
        // becomes an empty list.
        val oldConfig: FlightDebugMarsConfigHelper.MarsConfig = FlightDebugMarsConfigHelper.getConfig() ?: FlightDebugMarsConfigHelper.getFlightDefaultConfig()
        swMarsSwitch.isChecked = oldConfig.isOpen
        mAdapter = ServiceConfigAdapter(transferMapToList(oldConfig.serviceMap ?: hashMapOf()))
        rvServiceList.setHasFixedSize(true)
        rvServiceList.setLayoutManager(LinearLayoutManager(this))
        rvServiceList.setAdapter(mAdapter)
        btnAdd.setOnClickListener(this)
    }

    private fun onClickSave() {
        // An empty list leaves the stored config untouched
        if (!mAdapter?.getServiceList().isNullOrEmpty()) {
            val newConfig = FlightDebugMarsConfigHelper.MarsConfig()
            newConfig.isOpen = swMarsSwitch.isChecked
            // The non-empty check above can only pass when the adapter exists, so the non-null
            // assertion cannot fail at this point.
            newConfig.serviceMap = transferToMap(mAdapter!!.getServiceList())
            FlightDebugMarsConfigHelper.saveConfig(newConfig)
        }
        finish()
    }

    private fun transferMapToList(serviceMap: HashMap<String, Boolean>): MutableList<ServiceItemModel> {
        return serviceMap.map { (k, v) ->
            ServiceItemModel().apply {
                this.serviceCode = k
                this.isOpen = v
            }
        }.toMutableList()
    }

    /**
     * Duplicate codes collapse to one key, and the later item's flag wins because put overwrites.
     */
    private fun transferToMap(serviceList: MutableList<ServiceItemModel>): HashMap<String, Boolean> {
        return HashMap<String, Boolean>().apply {
            serviceList.forEach {
                val key = it.serviceCode
                val value = it.isOpen

                // Entries without a code or a switch state are skipped
                if (!key.isNullOrEmpty() && value != null) {
                    put(key, value)
                }
            }
        }
    }

    internal class ServiceItemHolder : RecyclerView.ViewHolder, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
        private val tvServiceCode: TextView
        private val swSwitch: Switch
        private val btnDelete: Button
        private var mData: ServiceItemModel? = null
        private var mListener: ServiceItemClickListener? = null
        constructor(itemView: View) : super(itemView) {
            tvServiceCode = itemView.findViewById(R.id.tv_service_code)
            swSwitch = itemView.findViewById(R.id.sw_service_switch)
            btnDelete = itemView.findViewById(R.id.btn_delete)
            // Listeners are attached once per holder; the item they act on changes through mData
            // at each bind.
            swSwitch.setOnCheckedChangeListener(this)
            btnDelete.setOnClickListener(this)
        }

        fun onBindItemViewHolder(service: ServiceItemModel, listener: ServiceItemClickListener) {
            mData = service;
            mListener = listener;
            tvServiceCode.text = service.serviceCode;
            // mData is assigned before the switch is set, so any checked-change callback this
            // fires writes into the newly bound item, not the previously bound one; a null flag
            // shows as off.
            swSwitch.isChecked = service.isOpen ?: false;
        }

        override fun onClick(v: View?) {
            if (mData != null) {
                mListener?.onClickDelete(mData!!)
            }
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            mData?.isOpen = (isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        initView()
    }

    override fun onClick(v: View?) {
        // Blank input still adds a row with an empty code, which transferToMap drops on save; new
        // services start switched off.
        etServiceCode.text?.toString()?.trim()?.let { code ->
            mAdapter?.addItem(ServiceItemModel().apply {
                serviceCode = code
                isOpen = false
            })
        }
    }
}
