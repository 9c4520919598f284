/*
 * Shows the outbound train list screen. It reads a TrainLocalOutboundListModel from the launching
 * intent and titles the page with the from and to station names, joined by an arrow icon. It then
 * hosts a TPTrainListOutboundFragment built from that model. initListeners and initEvents read the
 * lateinit model, so they depend on initViews having called getIntentData first.
 */
package com.eltatro.activity

import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.eltatro.fragment.TPTrainListOutboundFragment
import com.eltatro.shark.view.TPI18nTextView
import com.eltatro.train.R
import com.eltatro.train.base.BaseActivity
import com.eltatro.train.model.local.TrainLocalOutboundListModel
import com.eltatro.train.utils.StatusBarUtils
import com.eltatro.ubt.PageInfo

@Route(path = "/app/TPTrainListOutboundActivity")
class TPTrainListOutboundActivity: BaseActivity() {

    private lateinit var localOutboundListModel: TrainLocalOutboundListModel

    override fun initViews() {
        PageID = PageInfo.TP_UK_LIST_OUT_PAGE
        setContentView(R.layout.activity_train_list_outbound)
        StatusBarUtils.setStatusBarDismiss(this)
        getIntentData()
    }

    override fun initListeners() {
        findViewById<TPI18nTextView>(R.id.tv_list_title).setText(R.string.key_train_list_activity_title)
        // The icon is embedded as an img tag whose src is the drawable's resource id, which the
        // ImageGetter below turns back into a Drawable. The &nbsp; entities keep spacing that HTML
        // would collapse.
        findViewById<TPI18nTextView>(R.id.tv_top_station).text =
                HtmlCompat.fromHtml(localOutboundListModel.stationModel_from.ename + "&nbsp;&nbsp;<img src='" + R.drawable.ic_station_to
                        + "'/>&nbsp;&nbsp;" + localOutboundListModel.stationModel_to.ename,
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                        object : Html.ImageGetter {
                            // The image source is a drawable resource id
                            override fun getDrawable(s: String): Drawable? {
                                // toInt throws NumberFormatException for a non-numeric src.
                                val resourceId = s.toInt()
                                val drawable =
                                        ContextCompat.getDrawable(mContext, resourceId)
                                // A drawable with unset bounds draws nothing in the text, so it is
                                // sized to its intrinsic dimensions.
                                drawable?.setBounds(0, 0, drawable.intrinsicWidth,
                                        drawable.intrinsicHeight)
                                return drawable
                            }
                        }, null)
    }

    override fun initData() {
        // 设置返回
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initEvents() {
        // Skipped when the container already holds a fragment, as after the activity is recreated,
        // so the list is not added twice.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            supportFragmentManager.beginTransaction().add(R.id.fragment_container,
                    TPTrainListOutboundFragment.newInstance(localOutboundListModel)).commit()
        }
    }

    /**
     * 获取传递进来的数据
     */
    private fun getIntentData() {
        val intent = intent
        // The cast is non-null, so a missing bundle or extra throws here instead of leaving the
        // field unset.
        localOutboundListModel = intent.extras?.getSerializable("localOutboundListModel") as TrainLocalOutboundListModel
    }

    override fun onClick(v: View?) {

    }
}
