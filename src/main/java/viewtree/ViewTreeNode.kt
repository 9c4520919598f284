/*
 * Represents one node of a view tree used for exposure reporting: it weakly holds its view, links
 * to a parent and children, and carries an oid, a param map, a data entity and the rects from
 * which an exposure rate is derived. Paths are built by walking parent links up to, but not
 * including, the root; getSpmPath joins oids and positions, while identifierPath feeds equals and
 * hashCode together with the oid and a re-exposure flag. copy and cloneWithView take fresh nodes
 * from DataPool and share the same data entity. getParams reads entity params directly on the task
 * thread and otherwise blocks while TaskRunner makes a copy.
 */
package viewtree

import analytics.tracking.DataReportInner
import android.graphics.Rect
import android.view.View
import app.datareport.ExposureNode
import app.tracking2.ParamsProvider
import app.tracking3.ExtraInfo
import reportdata.DataEntity
import reportdata.DataPool
import runtime.RuntimeUtils
import tracking.TaskRunner
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

class ViewTreeNode : ExposureNode {
    /**
     * Held weakly so the node does not keep its view alive; getView returns null once the view is
     * collected.
     */
    private var viewRef: WeakReference<View?>? = null
    /**
     * 节点视图的可见性
     */
    private var visible = false
    private var oid: String
    /**
     * Read under the keys "view_position", "view_identifier" and "view_re_exposure_flag"; the last
     * two feed node equality.
     */
    private val params: HashMap<String, Any>

    private var isPage: Boolean
    private val children: MutableList<ViewTreeNode>
    private var parent: ViewTreeNode? = null

    private val exposedRect: Rect //曝光率计算的参照区域
    private val visibleRect: Rect //view可见区域
    private var dataEntity: DataEntity?
    private var fixedArea: Int? = null //固定可视区域
    private var isVirtual: Boolean = false
    /**
     * Null means not yet computed; getExposureRate then derives and caches it.
     */
    private var exposureRate: Float? = null

    private var fallbackIdentifier: String? = null
    private var extraInfo: ExtraInfo? = null

    constructor(view: View?, isVisible: Boolean, virtual: Boolean) {
        this.oid = ""
        this.params = HashMap()
        this.exposedRect = Rect()
        this.visibleRect = Rect()
        this.dataEntity = null
        this.children = ArrayList()

        this.isPage = false
        this.visible = isVisible
        this.parent = null
        this.isVirtual = virtual
        setView(view)
    }

    /**
     * The passed visibleRect and childrenList are stored as given, so the caller's objects stay
     * shared with this node.
     */
    constructor(
        view: View?,
        parentNode: ViewTreeNode? = null,
        isVisible: Boolean = false,
        visibleRect: Rect = Rect(),
        childrenList: MutableList<ViewTreeNode> = mutableListOf(),
        virtual: Boolean = false
    ) {
        this.oid = ""
        this.params = HashMap()
        this.exposedRect = Rect()
        this.visibleRect = visibleRect
        this.dataEntity = null

        this.isPage = false
        this.children = childrenList
        this.parent = parentNode
        this.visible = isVisible
        this.isVirtual = virtual
        setView(view)
    }

    /**
     * Example: visible 100x50 against exposed 100x100 gives 5000 / 10000 = 0.5; a fixedArea of
     * 2500 would give 0.25 instead.
     */
    private fun calculateRate(): Float {
        // 如果固定区域为null，取可视区域
        return (fixedArea ?: (visibleRect.width() * visibleRect.height()))
            .toFloat() / (exposedRect.width().toFloat() * exposedRect.height())
    }


    /**
     * For a node under parent B under the root, the result is "A:B:" with the root left out; a
     * node lacking both identifiers appends "null".
     */
    private fun identifierPath(): StringBuilder {
        val path = StringBuilder()

        // 将根节点标识过滤掉，不参与hash
        var currParent = this

        while (currParent.parent != null) {
            path.append(currParent.getViewIdentifier() ?: currParent.fallbackIdentifier)
            path.append(":")
            currParent = currParent.parent!!
        }
        return path
    }

    /**
     * Any missing or non-Int flag counts as 0, so it compares equal to an explicit 0.
     */
    private fun getReExposureFlag(): Int {
        val reExposureFlag = params["view_re_exposure_flag"]
        return if (reExposureFlag is Int) reExposureFlag else 0

    }

    private fun setView(view: View?) {
        viewRef = WeakReference<View?>(view)
    }

    override fun getView(): View? {
        return viewRef?.get()
    }

    fun isVisible(): Boolean {
        return visible
    }

    fun bindData(oid: String, isPage: Boolean, dataEntity: DataEntity?) {
        this.oid = oid
        this.isPage = isPage
        this.dataEntity = dataEntity

        // A null entity also clears the fallback used by identifierPath.
        fallbackIdentifier = dataEntity?.identifier

    }

    fun setFixedArea(area: Int?) {
        this.fixedArea = area
    }

    fun setExposureRate(rate: Float) {
        this.exposureRate = rate
    }

    /**
     * Entries overwrite existing keys; null or empty input changes nothing.
     */
    fun addParams(params: Map<String, Any>?) {
        if (params?.isNotEmpty() == true) {
            this.params.putAll(params)
        }
    }

    fun setParent(parent: ViewTreeNode?) {
        this.parent = parent
    }

    fun setVisible(visible: Boolean) {
        this.visible = visible
    }

    fun getParent(): ViewTreeNode? {
        return parent
    }

    fun syncEntityParams() {
        // Only runs while the event provider is still referenced; null keys and values are stored
        // as empty strings.
        dataEntity?.eventRef?.get()?.params()?.forEach { (k, v) ->
            dataEntity?.params?.set(k ?: "", v ?: "")
        }
    }

    fun putDataParams(params: Map<String, Any>){
        dataEntity?.params?.putAll(params)
    }

    /**
     * The new node has no view and shares this node's dataEntity; rects, parent and children are
     * not carried over.
     */
    fun copy(): ViewTreeNode {
        return DataPool.obtainNode(null, true, true).also {
            it.bindData(oid, isPage, dataEntity)
            it.params.putAll(params)
        }
    }

    override fun getParam(key: String): Any? {
        return params[key]
    }

    override fun getViewPosition(): Int? {
        return params["view_position"] as? Int
    }

    override fun getViewIdentifier(): String? {
        return params["view_identifier"] as? String
    }

    /**
     * Example: node "a" at position 2 under "b" without a position under the root yields "a:2|b";
     * the root alone yields "".
     */
    override fun getSpmPath(): String {
        val path = StringBuilder()
        var currParent = this

        while (currParent.parent != null) {
            path.append(currParent.getOid())
                .also {
                    currParent.getViewPosition()?.run {
                        path.append(":").append(this)
                    }
                }
                .append("|")
            currParent = currParent.parent!!
        }
        return if (path.isEmpty()) "" else path.substring(0, path.length - 1)
    }

    override fun buildSpmPair(): Pair<String, Boolean> {
        val sb = StringBuilder()
        if (parent == null) {
            return if (sb.isBlank()) "" to false else sb.substring(0, sb.length - 1) to false
        }

        val configuration = DataReportInner.getInstance().delegate
        configuration.getSecondaryStorage()
        getParams()
        // 非根节点在此处始终抛出 NullPointerException
        throw NullPointerException()
    }

    fun getEventRef(): WeakReference<ParamsProvider>? {
        return dataEntity?.eventRef
    }

    fun getExposedRect(): Rect {
        return this.exposedRect
    }

    override fun getExposureRate(): Float {
        // Once cached, later changes to the rects or fixedArea no longer affect the returned value
        // unless setExposureRate replaces it.
        return exposureRate ?: calculateRate().also {
            exposureRate = it
        }
    }

    override fun getParams(): Map<String, Any?>? {
        // 在任务线程上直接读取，否则切到任务线程复制一份后返回
        val mapL = if (RuntimeUtils.isTaskThread()) {
            dataEntity?.params
        } else {
            var paramsL: Map<String, Any?>? = null
            var lock = CountDownLatch(1)
            TaskRunner.instance.post {
                paramsL = dataEntity?.params?.let { HashMap(it) }
                lock.countDown()
            }
            lock.await()
            paramsL
        }
        return mapL
    }

    fun getVisibleRect(): Rect {
        return this.visibleRect
    }

    override fun getOid(): String {
        return oid
    }

    fun getChildren(): MutableList<ViewTreeNode> {
        return children
    }

    fun getExtra(): ExtraInfo? {
        return extraInfo
    }

    override fun isPage(): Boolean {
        return isPage
    }

    override fun isVirtual(): Boolean {
        return isVirtual
    }

    /**
     * Unlike copy, this keeps the view and copies both rects by value, fixedArea and extraInfo,
     * while exposureRate, parent and children stay unset.
     */
    fun cloneWithView(): ViewTreeNode {
        return DataPool.obtainNode(getView(), visible, isVirtual).also {
            it.visibleRect.set(visibleRect)
            it.bindData(oid, isPage, dataEntity)
            it.params.putAll(params)
            it.exposedRect.set(exposedRect)
            // clone的时候带过去
            it.fixedArea = fixedArea
            extraInfo?.let { info -> it.extraInfo = info }
        }
    }

    /**
     * Built from the same three values as equals; since identifierPath follows parents,
     * reparenting a node changes its hash while it sits in hashed collections.
     */
    override fun hashCode(): Int {
        return arrayOf(
            getOid(),
            getReExposureFlag(),
            identifierPath().toString()
        ).contentHashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (other is ViewTreeNode) {
            return getOid() == other.getOid() && getReExposureFlag() == other.getReExposureFlag()
                    && identifierPath().toString() == other.identifierPath().toString()
        }
        // Non-node objects fall back to identity comparison.
        return super.equals(other)
    }

    fun findEvent(eventCode: String): ParamsProvider? {
        // Returns null when no entity is bound or no event is stored under that code.
        return dataEntity?.events?.get(eventCode)
    }

}
