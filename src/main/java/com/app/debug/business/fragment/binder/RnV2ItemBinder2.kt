/*
 * Fills one package row from an RnV2Model with the latest package's product, build, version and
 * creation time. It opens a dialog showing the whole model as text, and lets either package id be
 * copied. The update button is enabled only when the current and latest ids differ. The two copy
 * listeners are shared singletons that read the id from the tapped view's tag, so each bind sets
 * the tags itself. A press on an enabled button hands the model to listener.
 */
package com.app.debug.business.fragment.binder

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import app.debug.linker.copyToClipboard

import com.app.debug.business.interact.RnV2Model
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.utils.DateFormatUtil2
import com.eltatro.train.R

import debug.view.RnV2ListView

import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.SwitchCompat

class RnV2ItemBinder2 : AbsDebugItemBinder<RnV2Model>() {

    var listener: RnV2ListView? = null


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DebugHolder, model: RnV2Model) {
        holder.target.apply {
            val txtCode = findViewById<TextView>(R.id.txtCode)
            val txtBuild = findViewById<TextView>(R.id.txtBuild)
            val txtVersion = findViewById<TextView>(R.id.txtVersion)
            val txtTime = findViewById<TextView>(R.id.txtTime)
            val rnInfo = findViewById<View>(R.id.rnInfo)
            val txtCurPkgId = findViewById<TextView>(R.id.txtCurPkgId)
            val txtLatestPkgId = findViewById<TextView>(R.id.txtLatestPkgId)
            val localRNIp = findViewById<EditText>(R.id.localRNIp)
            val switchBtn = findViewById<SwitchCompat>(R.id.switchBtn)
            val btnUpdate = findViewById<Button>(R.id.btnUpdate)
            // Each latestPackageInfo field is read with a safe call, so a model without it shows
            // the text null in these labels instead of failing.
            txtCode.text =
                "频道(${model.latestPackageInfo?.productName}):${model.latestPackageInfo?.productCode}"

            txtBuild.text = "buildId:${model.latestPackageInfo?.buildID}"
            txtVersion.text = "版本:${model.latestPackageInfo?.appVersionCode}"
            txtTime.text =
                "创建时间:${DateFormatUtil2.formatTime(model.latestPackageInfo?.dataChange_CreateTime)}"

            rnInfo.setOnClickListener {
                // The dialog body is model.toString() placed in a title layout inflated with no
                // parent, and its only button dismisses it.
                val alert = AlertDialog.Builder(it.context).setTitle("数据一览")
                val titleView = LayoutInflater.from(it.context)
                    .inflate(R.layout.view_pretty_debug_title, null)
                titleView.findViewById<TextView>(R.id.txtTitle).text = model.toString()


                alert.setView(titleView).setNegativeButton("关闭", object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface?, which: Int) {
                        dialog?.dismiss()
                    }
                }).create().show()
            }

            txtCurPkgId.text = "当前pkgId:${model.curPackageModel?.pkgId}"
            // The tag holds the bare id, so copying skips the label prefix; a null id leaves a
            // null tag and nothing is copied.
            txtCurPkgId.tag = model.curPackageModel?.pkgId
            txtCurPkgId.setOnClickListener(CurPkgIdClickListener)
            txtLatestPkgId.text = "最新pkgId:${model.latestPackageInfo?.hybridPackageInfoID}"
            txtLatestPkgId.tag = model.latestPackageInfo?.hybridPackageInfoID
            txtLatestPkgId.setOnClickListener(LatestPkgIdClickListener)


            // INVISIBLE hides both controls but keeps their space in the row.
            localRNIp.visibility = View.INVISIBLE
            switchBtn.visibility = View.INVISIBLE

            // The template turns the latest id into text before comparing it with pkgId. Latest id
            // 42 with pkgId "42" gives true. With no latest info the left side is the text null,
            // which never equals a null pkgId, so the button stays enabled.
            val isSame =
                "${model.latestPackageInfo?.hybridPackageInfoID}" == model.curPackageModel?.pkgId
            btnUpdate.isEnabled = !isSame
            if (!isSame) {
                btnUpdate.text = "点击更新"

                btnUpdate.setTextColor(btnUpdate.context.getColor(R.color.dk_color_337CC4))

            } else {
                btnUpdate.text = "已更新"
                btnUpdate.setTextColor(Color.parseColor("#666666"))
            }

            btnUpdate.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // isSame is captured at bind time, so this check matches what the row showed
                    // when it was last bound.
                    if (!isSame) listener?.onModelSelected(model)
                }
            })


        }
    }

    /**
     * Holds no state, so one instance serves every row; the id comes from the view's tag, not from
     * a model.
     */
    object CurPkgIdClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            v?.tag?.toString()?.copyToClipboard()
        }
    }

    object LatestPkgIdClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            v?.tag?.toString()?.copyToClipboard()
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        return DebugHolder(inflater.inflate(R.layout.item_debug_rnv2, parent, false))
    }

}
