/*
 * Binds one row for a hybrid package entry. It shows the latest package's channel, build, version
 * and creation time, the current and latest package ids, an editable local IP, an apply switch and
 * an update button. User actions go to the RnV2View listener: IP edits and switch-on through
 * onModelEdited, switch changes through onModelUpdated, and update taps through onModelSelected.
 * Views are reused, so each bind first detaches the watcher and listener left by the previous
 * model before loading the new values.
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
import app.debug.linker.copyToClipboard
import com.app.debug.business.interact.RnV2Model
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.utils.DateFormatUtil2
import com.eltatro.train.R
import debug.view.RnV2View

class RnV2ItemBinder : AbsDebugItemBinder<RnV2Model>() {
    var listener: RnV2View? = null
    override fun onBindViewHolder(holder: DebugHolder, model: RnV2Model) {
        // latestPackageInfo may be null, in which case each %s field below shows "null".
        val latestPackageInfo = model.latestPackageInfo
        val txtCode = holder.target.findViewById<TextView>(R.id.txtCode)
        txtCode.text =
            String.format(
                "频道(%s):%s",
                latestPackageInfo?.productName,
                latestPackageInfo?.productCode
            )
        val txtBuild = holder.target.findViewById<TextView>(R.id.txtBuild)
        txtBuild.text = String.format("buildId:%s", latestPackageInfo?.buildID)
        val txtVersion = holder.target.findViewById<TextView>(R.id.txtVersion)
        txtVersion.text = String.format("版本:%s", latestPackageInfo?.appVersionCode)
        val txtTime = holder.target.findViewById<TextView>(R.id.txtTime)
        txtTime.text = String.format(
            "创建时间:%s",
            DateFormatUtil2.formatTime(latestPackageInfo?.dataChange_CreateTime)
        )
        // Tapping the info area opens a dialog that shows the whole model through its toString.
        holder.target.findViewById<View>(R.id.rnInfo).setOnClickListener { v ->
            val builder = AlertDialog.Builder(v.context).setTitle("数据一览")
            val view = LayoutInflater.from(v.context).inflate(R.layout.view_pretty_debug_title, null)
            val txtTitle = view.findViewById<TextView>(R.id.txtTitle)
            txtTitle.text = model.toString()
            builder.setView(view).setNegativeButton("关闭") { dialog, _ -> dialog.dismiss() }
                .create().show()
        }
        val txtCurPkgId = holder.target.findViewById<TextView>(R.id.txtCurPkgId)
        txtCurPkgId.text = String.format("当前pkgId:%s", model.curPackageModel?.pkgId)
        txtCurPkgId.setOnClickListener {
            // Copies nothing when there is no current package id.
            model.curPackageModel?.pkgId?.copyToClipboard()
        }
        val txtLatestPkgId = holder.target.findViewById<TextView>(R.id.txtLatestPkgId)
        txtLatestPkgId.text = String.format("最新pkgId:%s", latestPackageInfo?.hybridPackageInfoID)
        txtLatestPkgId.setOnClickListener {
            latestPackageInfo?.hybridPackageInfoID?.toString()?.copyToClipboard()
        }

        val localRNIp = holder.target.findViewById<EditText>(R.id.localRNIp)
        // the tag holds the watcher added on the previous bind
        val oldWatcher: TextWatcher? = localRNIp.tag as TextWatcher?
        oldWatcher?.let {
            localRNIp.removeTextChangedListener(it)
        }
        // setText runs after the old watcher is removed and before the new one is added, so
        // loading the saved IP does not report an edit.
        localRNIp.setText(model.preInputIp)
        val newWatcher = IpTextWatcher(model)
        localRNIp.tag = newWatcher
        localRNIp.addTextChangedListener(newWatcher)
        val switchBtn = holder.target.findViewById<SwitchCompat>(R.id.switchBtn)
        // Clearing the listener first means setting isChecked for this model does not send a
        // callback meant for a user toggle.
        switchBtn.setOnCheckedChangeListener(null)
        switchBtn.isChecked = model.applySwitch
        switchBtn.setOnCheckedChangeListener { _, isChecked ->
            listener?.onModelUpdated(model, isChecked)
            if (isChecked) {
                // When the switch is turned on, the IP currently in the field is also sent, so the
                // listener receives the address together with the enable.
                listener?.onModelEdited(model, localRNIp.text.toString())
            }
        }
        val btnUpdate = holder.target.findViewById<Button>(R.id.btnUpdate)
        // Compares the string form of the latest id with the current pkgId; for example, 1024 and
        // "1024" are equal, so the button is disabled and shows the up-to-date label.
        val needUpdate = latestPackageInfo?.hybridPackageInfoID.toString() != model.curPackageModel?.pkgId
        btnUpdate.isEnabled = needUpdate
        if (needUpdate) {
            btnUpdate.text = "点击更新"
            btnUpdate.setTextColor(btnUpdate.context.getColor(R.color.dk_color_337CC4))
        } else {
            btnUpdate.text = "已更新"
            btnUpdate.setTextColor(Color.parseColor("#666666"))
        }
        btnUpdate.setOnClickListener {
            // needUpdate is captured at bind time, and the check repeats the isEnabled rule for
            // clicks.
            if (needUpdate) {
                listener?.onModelSelected(model)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        val itemView = inflater.inflate(R.layout.item_debug_rnv2, parent, false)
        return DebugHolder(itemView)
    }


    /**
     * An inner class so that it reads the binder's current listener each time the text changes,
     * not the one present at bind time.
     */
    inner class IpTextWatcher(private val model: RnV2Model) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            // Each change reports the field's full text, not just the edited part.
            listener?.onModelEdited(model, s.toString())
        }

    }
}
