/*
 * Renders one debug list row per RnV2Model, showing its latest package details and current package
 * id, and routes user actions to an optional DebugRnV2Repository. onCreateViewHolder inflates the
 * row and onBindViewHolder fills it through bindHolder, which rewires every listener on each bind
 * so a recycled row acts only on its new model. Text edits, switch changes and update clicks each
 * call mDataProvider, and nothing happens when it is null. Calls to AppMethodBeat.i and
 * AppMethodBeat.o bracket each method body for method tracing.
 */
package com.app.debug.business.fragment.binder

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.app.debug.business.interact.DebugRnV2Repository
import com.app.debug.business.interact.RnV2Model
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.utils.DebugTimeUtils
import com.app.debug.spi.ext.copyAndToast
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat

class DebugRnV2Binder : AbsDebugItemBinder<RnV2Model>() {
    /**
     * Receives checkItem, inputChange and clickItem calls; when it is left null the row still
     * displays, but its actions do nothing.
     */
    var mDataProvider: DebugRnV2Repository? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, viewGroup: ViewGroup): DebugHolder {
        AppMethodBeat.i(16238)
        val holder = createHolder(inflater, viewGroup)
        AppMethodBeat.o(16238)
        return holder
    }

    override fun onBindViewHolder(holder: DebugHolder, data: RnV2Model) {
        AppMethodBeat.i(16239)
        bindHolder(holder as DebugHolder, data as RnV2Model)
        AppMethodBeat.o(16239)
    }

    protected fun createHolder(inflater: LayoutInflater, viewGroup: ViewGroup): DebugHolder {
        AppMethodBeat.i(16236)
        val view = inflater.inflate(R.layout.adapter_debug_rnv2, viewGroup, false)
        val debugHolder = DebugHolder(view)
        AppMethodBeat.o(16236)
        return debugHolder
    }

    protected fun bindHolder(holder: DebugHolder, model: RnV2Model) {
        AppMethodBeat.i(16237)
        val itemView = holder.target

        // A missing latestPackageInfo makes each ?. field null, which String.format prints as the
        // text null.
        itemView.findViewById<TextView>(R.id.title).text = String.format("频道(%s):%s", model.latestPackageInfo?.productName, model.latestPackageInfo?.productCode)
        itemView.findViewById<TextView>(R.id.sub_title).text = String.format("buildId:%s", model.latestPackageInfo?.buildID)
        itemView.findViewById<TextView>(R.id.tv_version).text = String.format("版本:%s", model.latestPackageInfo?.appVersionCode)
        itemView.findViewById<TextView>(R.id.tv_create_time).text = String.format("创建时间:%s", DebugTimeUtils.getDateByMills(model.latestPackageInfo?.dataChange_CreateTime))
        // Opens a dialog showing the model's toString output, which covers fields the row itself
        // does not display.
        itemView.findViewById<View>(R.id.lin_2_more).setOnClickListener {
            AppMethodBeat.i(16229)
            AlertDialog.Builder(it.context).setTitle("数据一览").setView(LayoutInflater.from(it.context).inflate(R.layout.debug_more_layout, null).also { view ->
                view.findViewById<TextView>(R.id.tv_model).text = model.toString()
            }).setNegativeButton("关闭") { dialog, _ ->
                AppMethodBeat.i(16227)
                dialog.dismiss()
                AppMethodBeat.o(16227)
            }.create().show()
            AppMethodBeat.o(16229)
        }

        itemView.findViewById<TextView>(R.id.tv_current_pkg_id).apply {
            text = String.format("当前pkgId:%s", model.curPackageModel?.pkgId)
            setOnClickListener {
                AppMethodBeat.i(16230)
                // A null curPackageModel or pkgId still copies something, namely the text null,
                // since toString is called on the nullable result.
                model.curPackageModel?.pkgId.toString().copyAndToast()
                AppMethodBeat.o(16230)
            }
        }
        itemView.findViewById<TextView>(R.id.tv_current_pkg_id_latest).apply {
            text = String.format("最新pkgId:%s", model.latestPackageInfo?.hybridPackageInfoID)
            setOnClickListener {
                AppMethodBeat.i(16232)
                model.latestPackageInfo?.hybridPackageInfoID.toString().copyAndToast()
                AppMethodBeat.o(16232)
            }
        }

        // The watcher is kept in the tag so a recycled view can drop the previous one
        val et = itemView.findViewById<EditText>(R.id.et)
        if (et.tag != null) {
            et.removeTextChangedListener(et.tag as TextWatcher)
        }
        // setText runs after the old watcher is removed and before the new one is added, so
        // filling the field never reports an inputChange for either model.
        et.setText(model.preInputIp)
        val textWatcher = RnV2TextWatcher(model)
        et.tag = textWatcher
        et.addTextChangedListener(textWatcher)

        val switchCompat = itemView.findViewById<SwitchCompat>(R.id.switch_compat)
        // Clearing the listener first stops the isChecked assignment from firing a listener,
        // including one left over from the model this recycled view showed before.
        switchCompat.setOnCheckedChangeListener(null)
        switchCompat.isChecked = model.applySwitch
        switchCompat.setOnCheckedChangeListener { _, checked ->
            AppMethodBeat.i(16234)
            // Turning the switch on also pushes the field's current text, so the repository gets
            // input that was typed while the switch was off.
            mDataProvider?.checkItem(model, checked)
            if (checked) {
                mDataProvider?.inputChange(model, et.text.toString())
            }
            AppMethodBeat.o(16234)
        }

        val button = itemView.findViewById<Button>(R.id.btn_update)
        // Compares the latest hybridPackageInfoID as text with the current pkgId, e.g. 1024
        // matches "1024". A null pkgId never matches, so the button stays enabled.
        val newestSameAsCur = model.latestPackageInfo?.hybridPackageInfoID.toString() == model.curPackageModel?.pkgId
        button.isEnabled = !newestSameAsCur
        if (!newestSameAsCur) {
            button.text = "点击更新"
            button.setTextColor(button.context.getColor(R.color.debug_red_D94))
        } else {
            button.text = "已更新"
            button.setTextColor(Color.parseColor("#666666"))
        }
        button.setOnClickListener {
            AppMethodBeat.i(16235)
            // newestSameAsCur is captured at bind time, so the click follows the state shown when
            // the row was last bound.
            if (!newestSameAsCur) {
                mDataProvider?.clickItem(model)
            }
            AppMethodBeat.o(16235)
        }

        AppMethodBeat.o(16237)
    }

    /**
     * Inner so that each edit reaches the binder's mDataProvider. Each instance is tied to one
     * model, and bindHolder replaces it on every rebind.
     */
    inner class RnV2TextWatcher(val model: RnV2Model): TextWatcher {
        init {
            AppMethodBeat.i(16225)
            AppMethodBeat.o(16225)
        }
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Sends the whole current text after each edit, not just the changed range.
         */
        override fun afterTextChanged(s: Editable?) {
            AppMethodBeat.i(16226)
            mDataProvider?.inputChange(model, s.toString())
            AppMethodBeat.o(16226)
        }
    }
}
