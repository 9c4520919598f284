/*
 * Base fragment for debug detail screens that show a chunk's data as a list of mixed rows in a
 * RecyclerView. The type pool, the adapter and the recycled-view pool are built when the object is
 * constructed, and the four row binders are registered then, so setDatas works before any view
 * exists. onCreate creates a PrettyDebugBinder with this fragment as its callback. onCreateView
 * inflates that binder's layout, binds it and keeps its fixed header. onViewCreated then calls
 * fetchData, which subclasses override to load rows, while setMatchChunk supplies the chunk whose
 * name becomes the title.
 */
package com.app.debug.pretty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.debug.spi.ext.simpleRegister
import com.app.debug.pretty.ui.binder.DebugEntryBinder
import com.app.debug.pretty.ui.binder.DebugInfoContainerBinder
import com.app.debug.pretty.ui.binder.DebugPairBinder
import com.app.debug.pretty.ui.binder.DebugTextBinder
import com.app.debug.spi.model.ChunkGroup
import com.app.debug.business.datas.DebugDataRepository
import com.app.debug.spi.abs.AbsChunk
import com.google.android.material.appbar.AppBarLayout
import com.eltatro.train.R
import me.drakeet.multitype.MultiTypeAdapter
import me.drakeet.multitype.MultiTypePool

abstract class DebugBaseFragment<T : AbsChunk, D : DebugDataRepository> : Fragment(), PrettyDebugCallback {
    protected var mCurChunk: T? = null
    var mDataProvider: D? = null
        protected set
    /**
     * The same pool is given to DebugInfoContainerBinder and to mRecyclerView, so both draw view
     * holders from one shared set.
     */
    var viewPool = RecyclerView.RecycledViewPool()
     val multiAdapter:MultiTypeAdapter
    val typePool :  MultiTypePool
    private lateinit var mUI: PrettyDebugBinder

    init {
        typePool = MultiTypePool()
         // The adapter starts empty and reads typePool, so binders registered on the pool after
         // this line still apply to its rows.
         multiAdapter= MultiTypeAdapter(listOf<Any>(), typePool)
        typePool.simpleRegister(DebugTextBinder())
        typePool.simpleRegister(DebugInfoContainerBinder(viewPool, typePool))
        typePool.simpleRegister(DebugEntryBinder())
        typePool.simpleRegister(DebugPairBinder())
    }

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
        return R.layout.view_zt_pretty_debug_scrolling
    }

    var  mRecyclerView :RecyclerView? = null

    override   fun initScrollingView(mScrollingView: View) {
         mRecyclerView= mScrollingView.findViewById(R.id.mScrollingView)
        mRecyclerView?.layoutManager=  LinearLayoutManager(context)
        // The shared pool is attached before the adapter, so the first layout can already reuse
        // recycled holders.
        mRecyclerView?.setRecycledViewPool(viewPool)
        mRecyclerView?.adapter=multiAdapter
    }

    override fun initToolbar(inflated: View) {
        // The title is read at the moment this runs, so it is empty if setMatchChunk has not been
        // called yet.
        inflated.findViewById<TextView>(R.id.txtTitle)?.text = setPrettyTitle()
        inflated.findViewById<View>(R.id.btnBack)?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun initCollapse(inflated: View) {
    }

    override fun initBottom(inflated: View) {
    }


    override     fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUI = PrettyDebugBinder(this)
    }

    override   fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // mUI is lateinit and set in onCreate, which the fragment lifecycle runs before
        // onCreateView.
        val layoutId = mUI.layoutId
        val view = inflater.inflate(layoutId, container, false)
        mUI.bindViews(view)
        mFixHeader = mUI.fixHeader
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // fetchData runs only once the views exist, so an override can call setDatas directly.
        fetchData()
    }

    open  fun fetchData(){

    }


    fun setDatas(dataList: List<*>?) {
        // A null list becomes an empty list, which clears the rows. notifyDataSetChanged then
        // redraws every row.
        multiAdapter.setItems(dataList?: ArrayList<Any>())
        multiAdapter.notifyDataSetChanged()
    }

    fun setMatchChunk(chunk: AbsChunk?) {
        // A null chunk sets both fields to null. The casts to T and D are unchecked, so a chunk of
        // another subtype is only caught where a subclass uses the value.
        mCurChunk = chunk as T?
        mDataProvider = chunk?.getDataProvider<DebugDataRepository>() as D?
    }

    open fun setPrettyTitle(): String {
        // Returns the chunk's name, or an empty string when there is no chunk or its name is null.
        mCurChunk?.name?.let { title ->
            return title
        }
        return ""
    }

    override  fun setupScrollFlags(params: AppBarLayout.LayoutParams) {
        super.setupScrollFlags(params)
    }
}
