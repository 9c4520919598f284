/*
 * A two-tab selector that inflates its layout into itself and keeps the chosen side in selectType,
 * with 0 for left and 1 for right. A tab click switches the state, restyles both tabs and notifies
 * the listener, but only when the state actually changes. Every click is reported to
 * UbtCollectUtils. setType only stores the state, so call build afterwards to apply that state's
 * styling. setType, setOnSelectedListener and build each return the view, so calls can be chained.
 */
package com.eltatro.base.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.eltatro.train.R
import ctrip.foundation.collect.UbtCollectUtils

class ArriveSelectTabView : RelativeLayout {

    private lateinit var view : View

    private lateinit var tvLeft : TextView

    private lateinit var tvRight : TextView

    /**
     * Stays null until setOnSelectedListener is called; until then, clicks restyle the tabs but
     * notify no one.
     */
    private var listener: OnTabSelectedListener? = null

    //0 左侧选中 1 右侧选中
    private var selectType : Int = 0


    private fun initView(context: Context) {
        view = View.inflate(context, R.layout.layout_depart_arrive_tab_view, this)
        tvLeft = view.findViewById(R.id.tv_left)
        tvRight = view.findViewById(R.id.tv_right)
        // Runs refreshTabStyle, so a new view starts with the left tab styled, since selectType
        // defaults to 0.
        setupListeners()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(context)
    }


    /**
     * Can run more than once, from initView and from build; each run replaces both click listeners
     * and restyles for the current selectType.
     */
    private fun setupListeners() {
        refreshTabStyle()
        tvLeft.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                // Clicking the tab that is already selected skips the restyle and the callback,
                // but the click is still collected below.
                if(selectType != 0){
                    selectType = 0
                    setSelectTabStyle(true)
                    listener?.onLeftSelected(selectType)
                }
                UbtCollectUtils.collectClick(view)
            }
        })

        tvRight.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View) {
                if(selectType != 1){
                    selectType = 1
                    setSelectTabStyle(false)
                    listener?.onRightSelected(selectType)
                }
                UbtCollectUtils.collectClick(view)
            }
        })
    }



    /**
     * A selectType other than 0 or 1 matches no branch and leaves the current styling as it is.
     */
    private fun refreshTabStyle(){
        when(selectType){
            0 -> setSelectTabStyle(true)
            1 -> setSelectTabStyle(false)
        }
    }

    /**
     * The selected tab gets the white rounded background and the primary text colour; the other
     * tab gets a transparent background and the color_5b5e7d text colour.
     */
    private fun  setSelectTabStyle(isLeftSelect : Boolean) {
        if(isLeftSelect){
            tvLeft.setTextColor(resources.getColor(R.color.smtcColorTextPrimary))
            tvLeft.setBackgroundResource(R.drawable.shape_corner_white_6dp)
            tvRight.setBackgroundResource(R.color.transparent)
            tvRight.setTextColor(resources.getColor(R.color.color_5b5e7d))
        }else{
            tvLeft.setBackgroundResource(R.color.transparent)
            tvLeft.setTextColor(resources.getColor(R.color.color_5b5e7d))
            tvRight.setBackgroundResource(R.drawable.shape_corner_white_6dp)
            tvRight.setTextColor(resources.getColor(R.color.smtcColorTextPrimary))
        }
    }


    /**
     * For example, setType(1).build() styles the right tab as selected, without calling the
     * listener.
     */
    fun build() : ArriveSelectTabView{
        setupListeners()
        return this
    }

    fun setOnSelectedListener(onTabClickListener : OnTabSelectedListener) : ArriveSelectTabView{
        listener = onTabClickListener
        return this
    }

    /**
     * The value is not checked or applied here; it takes effect on the next build or click.
     */
    fun setType(type : Int) : ArriveSelectTabView{
        selectType = type
        return this
    }

    interface OnTabSelectedListener{
        fun onLeftSelected(selectType : Int)
        fun onRightSelected(selectType : Int)
    }

}
