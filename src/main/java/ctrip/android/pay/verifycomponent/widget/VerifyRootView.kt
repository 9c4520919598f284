/*
 * Shows a list of fallback verification options in a RecyclerView, plus a forgot-password row,
 * inside one ConstraintLayout. Each constructor inflates one of two layouts chosen by
 * PayPasswordUtil.isIbuMode, then sets up the list and the click handling. setNewData fills the
 * list and three text labels from a JSONObject. Clicks on list items and on the forgot-password
 * row both go to the one callback set by setVerifyItemClick. That callback is read only when a
 * click happens, so it may be set after construction.
 */
package ctrip.android.pay.verifycomponent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eltatro.train.R

import ctrip.android.pay.base.util.PayButterKnife
import ctrip.android.pay.base.util.JsonUtil2
import ctrip.android.pay.base.view.svg.SVGImageView
import ctrip.android.pay.verifycomponent.model.PayVerifyDataModel
import ctrip.android.pay.verifycomponent.util.PayPasswordUtil
import ctrip.android.pay.verifycomponent.util.PwdStyleConfigDelegate

import org.json.JSONObject

/**
 * 验证方式列表及忘记密码入口
 */
class VerifyRootView : ConstraintLayout {
    companion object {
        private const val KEY_FORGOT_PASS_WORD_TITLE = "forgotPasswordTitle" // 忘记密码主标题
        private const val KEY_FORGOT_PASS_WORD_DESC = "forgotPasswordDesc" // 忘记密码二级
        private const val KEY_DEGRADE_VERIFY_TITLE = "degradeVerifyTitle" // 验证主标题
        private const val KEY_DEGRADE_VERIFY_ITEMS = "degradeVerifyItems" // 验证方式列表数据
    }

    /**
     * One callback shared by list item clicks and the forgot-password row; while it is null, both
     * kinds of click do nothing.
     */
    private var mListener: ((item: PayVerifyDataModel.DegradeVerifyItemsModel) -> Unit)? = null
    /**
     * Created on first access from initView; its item click forwards to mListener as it is at
     * click time, so a later setVerifyItemClick still takes effect.
     */
    private val mAdapter by lazy {
        VerifyRootAdapter().apply {
            this.setItemClick {
                mListener?.invoke(it)
            }
        }
    }

    /**
     * These views are looked up by id inside this view, so they can only be used after the
     * constructor has inflated the layout.
     */
    private val mRecyclerView: RecyclerView
            by PayButterKnife.bindView(this, R.id.pay_recyclerView)
    private val payForgotDesc: TextView
            by PayButterKnife.bindView(this, R.id.pay_forgot_desc)
    private val pay_forgot_desc_title: TextView
            by PayButterKnife.bindView(this, R.id.pay_forgot_desc_title)
    private val pay_verify_desc_title: TextView
            by PayButterKnife.bindView(this, R.id.pay_verify_desc_title)
    private val pay_forgot_desc_root: ConstraintLayout
            by PayButterKnife.bindView(this, R.id.pay_forgot_desc_root)
    private val pay_forgot_desc_icon: SVGImageView
            by PayButterKnife.bindView(this, R.id.pay_forgot_desc_icon)

    constructor(context: Context?) : super(context) {
        if (PayPasswordUtil.isIbuMode) {
            LayoutInflater.from(getContext()).inflate(R.layout.pay_ibu_verify_root_view, this)
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.pay_verify_root_view, this)
        }
        // initView and initListener must run after inflate, since both use the bound views.
        initView()
        initListener()
    }

    constructor(context: Context?, a: AttributeSet?) : super(context, a) {
        if (PayPasswordUtil.isIbuMode) {
            LayoutInflater.from(getContext()).inflate(R.layout.pay_ibu_verify_root_view, this)
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.pay_verify_root_view, this)
        }
        initView()
        initListener()
    }

    constructor(context: Context?, a: AttributeSet?, d: Int) : super(context, a, d) {
        if (PayPasswordUtil.isIbuMode) {
            LayoutInflater.from(getContext()).inflate(R.layout.pay_ibu_verify_root_view, this)
        } else {
            LayoutInflater.from(getContext()).inflate(R.layout.pay_verify_root_view, this)
        }
        initView()
        initListener()
    }

    private fun initListener() {
        pay_forgot_desc_root.setOnClickListener {
            val model = PayVerifyDataModel.DegradeVerifyItemsModel().apply {
                // A verifyType of -1 tells the listener that the forgot-password row was chosen
                // rather than an item from the list.
                this.verifyType = -1
            }
            mListener?.invoke(model)
        }
    }

    private fun initView() {
        mRecyclerView.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            setHasFixedSize(true)
        }

        //适配RTL
        if (PwdStyleConfigDelegate.isRtlEnabled()) {
            // Flipping horizontally mirrors the icon so it points the right way in right-to-left
            // layouts.
            pay_forgot_desc_icon.scaleX = -1f
        }
    }


    fun setNewData(jsonObject: JSONObject) {
        val dataArray = JsonUtil2.parseJsonArray(jsonObject, KEY_DEGRADE_VERIFY_ITEMS, PayVerifyDataModel.DegradeVerifyItemsModel::class.java)
        // A null or empty array keeps the adapter's current items instead of clearing them.
        if (dataArray != null && dataArray.isNotEmpty()) {
            mAdapter.setNewData(dataArray)
        }
        val VERIFY_DESC = jsonObject.optString(KEY_FORGOT_PASS_WORD_DESC, "")
        // A missing or blank value, such as "  ", leaves the label's current text in place; the
        // two checks below work the same way.
        if (VERIFY_DESC.isNotBlank()) {
            payForgotDesc.text = VERIFY_DESC
        }

        val VERIFY_TITLE = jsonObject.optString(KEY_FORGOT_PASS_WORD_TITLE, "")
        if (VERIFY_TITLE.isNotBlank()) {
            pay_forgot_desc_title.text = VERIFY_TITLE
        }

        val LEVEL3_VERIFY_INTRODUCE_HEADER = jsonObject.optString(KEY_DEGRADE_VERIFY_TITLE, "")
        if (LEVEL3_VERIFY_INTRODUCE_HEADER.isNotBlank()) {
            pay_verify_desc_title.text = LEVEL3_VERIFY_INTRODUCE_HEADER
        }
    }

    /**
     * The description, title and clickable row are shown or hidden together; GONE also removes
     * them from the layout.
     */
    fun setShowForgerPassWordItem(isShow: Boolean) {
        payForgotDesc.visibility = if (isShow) VISIBLE else GONE
        pay_forgot_desc_title.visibility = if (isShow) VISIBLE else GONE
        pay_forgot_desc_root.visibility = if (isShow) VISIBLE else GONE
    }

    /**
     * Replaces any earlier callback; passing null silences both the list and the forgot-password
     * clicks.
     */
    fun setVerifyItemClick(l: ((item: PayVerifyDataModel.DegradeVerifyItemsModel) -> Unit)?) {
        mListener = l
    }
}
