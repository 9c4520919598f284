/*
 * Base fragment for debug detail screens whose scrolling area holds a single view built by the
 * subclass rather than a list. It follows the same lifecycle as DebugBaseFragment: onCreate
 * creates the PrettyDebugBinder, onCreateView inflates and binds its layout and keeps its fixed
 * header, and onViewCreated calls fetchData. initScrollingView gets the content from
 * createScrollView and adds it to the mScrollingView container. setMatchChunk sets the chunk and
 * data provider, and the chunk's name is used as the title.
 */
package com.app.debug.pretty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.spi.abs.AbsChunk
import com.google.android.material.appbar.AppBarLayout
import com.eltatro.train.R

abstract class DebugScorllBaseFragment<T : AbsChunk, D : DebugDataRepository> : Fragment(), PrettyDebugCallback {
    protected var mCurChunk: T? = null
    var mDataProvider: D? = null
        protected set
    var mViewGroup: ViewGroup? = null

    private lateinit var mUI: PrettyDebugBinder



    protected var mFixHeader: ViewGroup? = null


    override  fun providerToolbarLayout(): Int {
        return R.layout.view_zt_pretty_debug_toolbar
    }

    override   fun providerCollapseViewLayout(): Int {
         return 0
    }

    override   fun providerBottomBehaviorLayout(): Int {
         return 0
    }

    override   fun providerScrollingLayout(): Int {
        // In this layout, mScrollingView is looked up as a ViewGroup that will host the subclass's
        // view.
        return R.layout.view_zt_pretty_debug_scrolling_nv
    }

    /**
     * The returned view is added to mViewGroup by initScrollingView, so it must not already have a
     * parent, or addView throws. Returning null adds nothing.
     */
    abstract fun createScrollView(
        inflater: LayoutInflater,
        mViewGroup: ViewGroup?
    ): View?


    override   fun initScrollingView(mScrollingView: View) {
        mViewGroup= mScrollingView.findViewById(R.id.mScrollingView)
        val inflater = LayoutInflater.from(context)
        val scrollView = createScrollView(inflater, mViewGroup)
        scrollView?.let {
            mViewGroup?.addView(it)
        }

    }

    override fun initToolbar(inflated: View) {
        // These lookups have no null checks, so the toolbar layout must contain txtTitle and
        // btnBack.
        inflated.findViewById<TextView>(R.id.txtTitle).text = setPrettyTitle()
        inflated.findViewById<View>(R.id.btnBack).setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initCollapse(inflated: View) {
    }

    override fun initBottom(inflated: View) {
    }


    override     fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onCreateView, which reads the lateinit mUI.
        mUI = PrettyDebugBinder(this)
    }

    override   fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val layoutId = mUI.layoutId
        val view = inflater.inflate(layoutId, container, false)
        mUI.bindViews(view)
        mFixHeader = mUI.fixHeader
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fetchData runs only after the scroll content has been created and attached.
        fetchData()
    }

    open  fun fetchData(){

    }

    fun setMatchChunk(chunk: AbsChunk?) {
        // A null chunk clears both the chunk and the data provider.
        mCurChunk = chunk as T?
        mDataProvider = chunk?.getDataProvider<DebugDataRepository>() as D?
    }

    open fun setPrettyTitle(): String {
        // Falls back to an empty string when no chunk is set or its name is null.
        mCurChunk?.name?.let { title ->
            return title
        }
        return ""
    }

    override  fun setupScrollFlags(params: AppBarLayout.LayoutParams) {
        super.setupScrollFlags(params)
    }
}
