/*
 * Binds one row of a package list: it fills the row's text views from the model's latest package
 * info and installed package, and opens a dialog dumping the whole model when the describe view is
 * tapped. Both package ids copy to the clipboard when tapped. The update button is enabled, and
 * forwards the model to mDataProvider, only when the latest id differs from the installed one.
 * mDataProvider is assigned from outside, and while it is null, update taps do nothing.
 */
package com.app.debug.business.fragment.binder

import android.content.DialogInterface
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import com.app.debug.business.interact.DebugRnV3Repository
import com.app.debug.business.interact.RnV2Model
import com.app.debug.pretty.ui.binder.AbsDebugItemBinder
import com.app.debug.pretty.utils.DebugTimeUtils
import com.app.debug.pretty.utils.Utils

class DebugRnV3Binder : AbsDebugItemBinder<RnV2Model>() {

    /**
     * Nullable and set by the owner of the binder; every use goes through a safe call, so a
     * missing provider silently drops clicks.
     */
    var mDataProvider: DebugRnV3Repository? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): DebugHolder {
        return DebugHolder(inflater.inflate(R.layout.debug_v2_item_rn_v3, parent, false))
    }

    override fun onBindViewHolder(holder: DebugHolder, model: RnV2Model) {
        // When latestPackageInfo is null, each %s receives null and the row shows the text "null"
        // rather than failing.
        holder.target.findViewById<TextView>(R.id.debug_rn_product).text =
            String.format(
                "频道(%s):%s",
                model.latestPackageInfo?.productName,
                model.latestPackageInfo?.productCode
            )

        holder.target.findViewById<TextView>(R.id.debug_rn_version_code).text =
            String.format("buildId:%s", model.latestPackageInfo?.buildID)

        holder.target.findViewById<TextView>(R.id.debug_rn_app_version).text =
            String.format("版本:%s", model.latestPackageInfo?.appVersionCode)

        holder.target.findViewById<TextView>(R.id.debug_rn_create_time).text =
            String.format(
                "创建时间:%s",
                DebugTimeUtils.getDateByMills(model.latestPackageInfo?.dataChange_CreateTime)
            )

        holder.target.findViewById<View>(R.id.debug_rn_bundle_describe)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    AlertDialog.Builder(v.context)
                        .setTitle("数据一览")
                        .let {
                            val rootView = LayoutInflater.from(v.context)
                                .inflate(R.layout.debug_v3_dialog_rn, null)
                            // The dialog shows whatever RnV2Model's toString produces, so its
                            // content changes with that method, not with this binder.
                            rootView.findViewById<TextView>(R.id.debug_dialog).text =
                                model.toString();
                            it.setView(rootView)
                        }.setNegativeButton("关闭", object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface?, which: Int) {
                                dialog?.dismiss()
                            }
                        })
                        .create()
                        .show()
                }
            })

        holder.target.findViewById<TextView>(R.id.debug_rn_cur_package_id).text =
            String.format("当前pkgId:%s", model.curPackageModel?.pkgId)
        holder.target.findViewById<TextView>(R.id.debug_rn_cur_package_id)
            .setOnClickListener { Utils.copyToClipboard("当前pkgId", model.curPackageModel?.pkgId) }

        holder.target.findViewById<TextView>(R.id.debug_rn_last_package_id).text =
            String.format("最新pkgId:%s", model.latestPackageInfo?.hybridPackageInfoID);
        holder.target.findViewById<TextView>(R.id.debug_rn_last_package_id)
            .setOnClickListener { Utils.copyToClipboard("最新pkgId", model.latestPackageInfo?.hybridPackageInfoID?.toString()) }

        // INVISIBLE rather than GONE keeps the space these controls take in the shared layout.
        holder.target.findViewById<EditText>(R.id.debug_et_amount).visibility = View.INVISIBLE
        holder.target.findViewById<SwitchCompat>(R.id.debug_rn_swich).visibility = View.INVISIBLE

        // String.valueOf turns a null id into the text "null", so a missing id never matches a
        // real pkgId. For example, id 1024 against pkgId "1024" is up to date, while id 1024
        // against pkgId "1000" leaves the button active.
        val updateBtn = holder.target.findViewById<Button>(R.id.debug_btn_update)
        // Already up to date when the latest package id matches the installed one
        val cancelCheck =
            java.lang.String.valueOf(model.latestPackageInfo?.hybridPackageInfoID) == model.curPackageModel?.pkgId

        // Rows are recycled, so both branches must set the text and colour, or a previous row's
        // state would show through.
        updateBtn.isEnabled = !cancelCheck
        if (!cancelCheck) {
            updateBtn.text = "点击更新"
            updateBtn.setTextColor(updateBtn.context.getColor(R.color.debug_color_357BD7))
        } else {
            updateBtn.text = "已更新"
            updateBtn.setTextColor(Color.parseColor("#666666"))
        }

        updateBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Repeats the cancelCheck guard so a tap cannot trigger an update even if the
                // button is re-enabled elsewhere.
                if (!cancelCheck) mDataProvider?.clickItem(model)
            }
        })

    }

}
