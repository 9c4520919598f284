/*
 * Lists AB test entries with AbtItemBinder and lets the user add one through a dialog opened from
 * the toolbar button. The dialog has description and key fields plus a tab row of letters A to Z.
 * Submitting builds an AbtModel from the two texts and the selected tab's letter. It passes the
 * model to the data provider's onModelSelected, or shows a toast when a field is empty. The binder
 * is registered in init and gets the provider as its listener in onCreate.
 */
package com.app.debug.business.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.app.debug.business.fragment.binder.AbtItemBinder
import com.app.debug.business.interact.AbtModel
import com.google.android.material.tabs.TabLayout
import com.eltatro.train.R
import ctrip.foundation.util.StringUtil
import debug.view.AbtView
import com.app.debug.spi.ext.simpleRegister
import app.debug.linker.showToast

/**
 * 描述：abtest
 */
class DebugAbTestFragment : DebugCommonFragment<AbtModel, AbtView>() {
    private var mSearchBinder = AbtItemBinder()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mSearchBinder.listener = mDataProvider
    }

    init {
        typePool.simpleRegister(mSearchBinder)
    }

    override fun initToolbar(inflated: View) {
        super.initToolbar(inflated)
        inflated.findViewById<TextView>(R.id.txtToolRight).let {
            it?.text = "新建"
            it?.setOnClickListener(AddDialogClickListener(inflated, this))
        }
    }

    /**
     * Keeps the fragment so the submit handler can reach its data provider.
     */
    class AddDialogClickListener(  private val inflated: View,
                                   private val fragment : DebugAbTestFragment):View.OnClickListener {

        override fun onClick(v: View) {
            val builder =
                AlertDialog.Builder(inflated.context).setTitle("新建配置")

            // Inflated with no parent; the dialog becomes its container.
            val addView =
                LayoutInflater.from(inflated.context).inflate(R.layout.item_debug_abtest_add, null)
            addView.findViewById<TextView>(R.id.txtAbDesc).text = "描述:"
            addView.findViewById<TextView>(R.id.txtAbName).text = "key:"
            val edtDesc = addView.findViewById<EditText>(R.id.edtDesc)
            val edtName = addView.findViewById<EditText>(R.id.edtName)
            val tab = addView.findViewById<TabLayout>(R.id.txtAbTab)
            // Codes 65 to 90 give one tab per letter A through Z, so tab position p maps back to
            // letter code p + 65.
            for (i in 65..90) {
                val new = tab.newTab()
                new.text = ("" + i.toChar() + "")
                tab.addTab(new)
            }
            val btn = addView.findViewById<View>(R.id.btnSubmit)
            btn.setOnClickListener(SubmitClickListener(edtName,edtDesc,tab,fragment))
            // The submit handler holds no reference to the dialog, so the dialog stays open after
            // a submit.
            builder.setView(addView).create().show()
        }

        class SubmitClickListener(
            private val edtName: EditText,
            private val edtDesc: EditText,
            private val tab: TabLayout,
            private val fragment: DebugAbTestFragment) : View.OnClickListener{
            override fun onClick(v: View) {
                // The third argument reverses the tab mapping, e.g. tab position 2 gives code 67,
                // the letter C.
                val model = AbtModel(
                    "" + edtName.text.toString(),
                    "" + edtDesc.text.toString(),
                    "" + (tab.selectedTabPosition + 65).toChar()
                )
                // All three texts must be non-empty; a blank description or key leads to the toast
                // instead.
                if (StringUtil.isNotEmpty(model.desc) &&
                    StringUtil.isNotEmpty(model.name) &&
                    StringUtil.isNotEmpty(model.value) &&
                    model.value?.length == 1
                ) {
                    fragment.mDataProvider?.onModelSelected(model)
                } else {
                    "参数违法".showToast()
                }
            }

        }
    }
}
