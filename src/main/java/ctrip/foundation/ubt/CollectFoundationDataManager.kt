/*
 * Passes collected data maps to every registered Consumer. Callers register listeners first. Then
 * accept, or applyVTreeReBuild, delivers one map to each listener in turn. A report sent while no
 * consumer is registered is dropped. Each public method first asks PatchProxy whether the call is
 * redirected and, if it is, returns without doing its own work.
 */
package ctrip.foundation.ubt

import androidx.core.util.Consumer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import ctrip.foundation.util.LogUtil
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

/**
 * @Description 采集[ctrip.foundation]模块数据管理
 */
object CollectFoundationDataManager {
  @JvmField
  var changeQuickRedirect: ChangeQuickRedirect? = null

  /**
   * These single-entry maps tag the kind of a report. They are read-only, so applyVTreeReBuild
   * copies the rebuild tag into a new HashMap before adding to it.
   */
  val COLLECT_BACK_MAP: Map<String, String> = mapOf(Pair("type", "back"))

  val COLLECT_REBUILD_TREE_MAP: Map<String, String> =
    mapOf(Pair("type", "rebuildTree"))

  val COLLECT_REFER_CONFIG: Map<String, String> = mapOf(Pair("type", "referConfig"))
  /**
   * As a set, it keeps a consumer registered twice only once. Because it is copy-on-write,
   * registration during accept leaves the running loop on its snapshot.
   */
  private val consumers: MutableSet<Consumer<Map<String, Any?>>> = CopyOnWriteArraySet()

  /**
   * 注册监听
   */
  fun registerConsumer(consumer: Consumer<Map<String, Any?>>) {
    if (PatchProxy.proxy(
        arrayOf<Any?>(consumer),
        this,
        changeQuickRedirect,
        false,
        65150,
        arrayOf<Class<*>>(Consumer::class.java)
      ).isSupported
    ) {
      return
    }
    consumers.add(consumer)
  }

  /**
   * 上报数据，交由注册的监听处理
   */
  fun accept(data: Map<String, Any?>) {
    if (PatchProxy.proxy(
        arrayOf<Any>(
          data
        ),
        this,
        changeQuickRedirect,
        false,
        65151,
        arrayOf<Class<*>?>(MutableMap::class.java)
      ).isSupported || consumers.isEmpty()
    ) {
      return
    }
    // The whole loop sits inside one try, so an exception from one consumer is logged and the
    // remaining consumers miss that report.
    try {
      for (consumer in consumers) {
        consumer.accept(data)
      }
    } catch (e: Exception) {
      LogUtil.e("CollectFoundationDataManager", "accept error", e)
    }
  }

  /**
   * 上报ViewTree重构信息
   */
  fun applyVTreeReBuild(node: Any) {
    if (PatchProxy.proxy(
        arrayOf(node),
        this,
        changeQuickRedirect,
        false,
        65152,
        arrayOf(Any::class.java)
      ).isSupported
    ) {
      return
    }
    val data: MutableMap<String, Any?> = HashMap(COLLECT_REBUILD_TREE_MAP)
    // The node is held weakly so that reports kept by consumers do not keep it alive. Consumers
    // must therefore handle get() returning null.
    data["node"] = WeakReference(node)
    accept(data)
  }
}
