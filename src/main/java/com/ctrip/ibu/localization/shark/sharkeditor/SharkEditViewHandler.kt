/*
 * Finds the visible TextViews under rootView and opens translation dialogs for them when touched.
 * collectAndResetViews fills list with these views, either at once or on the next global layout.
 * 500 ms later, revertViewDisplay decodes each view's text with ZeroWidthEncoder and stores the
 * parsed EditKeyStore list in its tag. On ACTION_DOWN, onTouch either gathers the key lists of all
 * collected views into one dialog (findAllMode) or hit-tests the raw touch point against each
 * view's screen rectangle and opens a dialog for that view. The tag is a cache shared by these
 * paths: it is reused when ITagsParse accepts it as a key list, and otherwise it is re-parsed from
 * the text.
 */
package com.ctrip.ibu.localization.shark.sharkeditor

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.ctrip.ibu.localization.shark.util.I18nViewUtil
import com.ctrip.ibu.localization.shark.widget.II18nView
import com.ctrip.ibu.localization.util.LogcatUtil

class SharkEditViewHandler(var context: Context, var rootView: ViewGroup) {

    /**
     * Stays null until a collect call runs; readers treat null as an empty list.
     */
    private var list: MutableList<TextView>? = null

    /**
     * 全局翻译弹窗显示
     */
    private fun allMode() {
        I18nViewUtil.getInstance().showAllTranslateDialog(context, getAllEditKeyStoreList())
    }

    /**
     * 收集rootView下的所有TextView
     * 并解析出它们的EditKeyStore
     */
    private fun getAllEditKeyStoreList(): List<EditKeyStore> {
        val result = mutableListOf<EditKeyStore>()
        list?.forEach {
            // A tag that already holds a key list is reused, so the text is only decoded and
            // parsed for views that have not been handled yet.
            val curListKeys = if (ITagsParse.isEditKeyStoreList(it.tag)) {
                it.tag as List<EditKeyStore>
            } else {
                val shark = ZeroWidthEncoder.decodePluginTranslate(it.text.toString())
                // The parse result is written to the tag exactly as it is returned, so a later
                // call can reuse it once ITagsParse accepts it.
                ITagsParse.parseAllKeysZeroWidth(shark).also { editKeyStoreList ->
                    it.tag = editKeyStoreList
                }
            }
            if (null != curListKeys) {
                result.addAll(curListKeys)
            }
        }
        return result
    }

    /**
     * 收集rootView下的所有TextView，初始化搜索结果集list。
     * 如果isDirect为true，则立即进行view的收集，否则需要等待view绘制完成再进行收集。
     * 延迟500ms后解析每个TextView的编辑标识并存入tag。
     * @param isDirect 是否直接执行view的收集
     */
    fun collectAndResetViews(isDirect: Boolean) {
        // The list is emptied first, so touches that arrive before the delayed layout callback hit
        // no views and use no stale ones.
        list = mutableListOf()
        LogcatUtil.d(SHARK_EDIT, "collectAndResetViews")
        val vto = rootView.viewTreeObserver
        // 收集TextView，初始化list
        if (isDirect) {
            LogcatUtil.d(SHARK_EDIT, "collectAndResetViews direct")
            list = collectViews()
            // Tag parsing runs 500 ms after collection, on the looper of the thread that calls
            // this method.
            Handler().postDelayed(
                {
                    revertViewDisplay()
                }, 500
            )
        } else {
            LogcatUtil.d(SHARK_EDIT, "collectAndResetViews after views draw")
            vto.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    list = collectViews()
                    // The listener removes itself on its first callback. Without this, every later
                    // layout pass would collect the views again and schedule another parse.
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    Handler().postDelayed(
                        {
                            revertViewDisplay()
                        }, 500
                    )
                }
            })
        }
    }

    private fun collectViews(): MutableList<TextView> {
        val childViews = mutableListOf<TextView>()
        traversalView(rootView, childViews)
        return childViews
    }

    private fun traversalView(vGroup: ViewGroup, childViews: MutableList<TextView>) {
        // When childCount is 0 the range is empty and nothing is visited.
        for (i in 0..vGroup.childCount - 1) {
            val childAt = vGroup.getChildAt(i)
            when (childAt) {
                is ViewGroup -> traversalView(childAt, childViews)
                is TextView -> {
                    // Only the TextView's own visibility is checked, so a visible TextView inside
                    // a hidden parent group is still collected.
                    if (childAt.visibility == View.VISIBLE) childViews.add(childAt)
                }
            }
        }
    }

    /**
     * 收集rootView下的所有TextView
     * 并解析出它们的EditKeyStore
     */
    fun getAllEditKeyStoreListWithCollectViews(): List<EditKeyStore> {
        // Collection happens at once here, with no layout wait and no delayed parse. Tags are
        // filled on demand by getAllEditKeyStoreList.
        list = mutableListOf()
        list = collectViews()
        return getAllEditKeyStoreList()
    }


    /**
     * 通过坐标定位触点TextView
     */
    private fun singleMode(event: MotionEvent) {
        val x = event.rawX
        val y = event.rawY
        var hitI18nView: TextView? = null


        // The loop never breaks, so when views overlap, the last matching view in depth-first
        // order is the one that wins.
        list?.forEach {
            if (calcViewScreenLocation(it).contains(x, y)) {
                LogcatUtil.d(
                    SHARK_EDIT,
                    "point($x,$y) hit ${if (it is II18nView) "II18nView" else "TextView"}(text: ${it.text})"
                )
                hitI18nView = it
            }
        }
        hitI18nView?.let {
            // tag不是合法的EditKeyStore列表时，重新解析文本并写回tag
            val currentKeyStoreList = it.tag
            // The tag is re-parsed from the text when it is missing or not a key list. This covers
            // touches that happen before the delayed revertViewDisplay has run.
            if (null == currentKeyStoreList || !ITagsParse.isEditKeyStoreList(currentKeyStoreList)) {
                val shark = ZeroWidthEncoder.decodePluginTranslate(it.text.toString())
                ITagsParse.parseAllKeysZeroWidth(shark)?.also { editKeyStoreList ->
                    it.tag = editKeyStoreList
                }
            }
            // The dialog only opens when the tag now holds a key list.
            if (ITagsParse.isEditKeyStoreList(it.tag)) {
                I18nViewUtil.getInstance().showTranslateDialog(context, it)
            }
        }
    }

    companion object {
        private const val SHARK_EDIT = "sharkEdit"
        /**
         * Uses screen coordinates so the rectangle matches MotionEvent.rawX and rawY. For example,
         * a 50x20 view at screen position (100,200) gives RectF(100,200,150,220).
         */
        fun calcViewScreenLocation(view: View): RectF {
            val location = intArrayOf(0, 0)
            view.getLocationOnScreen(location)
            return RectF(
                location[0].toFloat(), location[1].toFloat(),
                (location[0] + view.width).toFloat(),
                (location[1] + view.height).toFloat()
            )
        }
    }

    /**
     * Always returns true, so every event is consumed, but only ACTION_DOWN triggers a dialog.
     */
    fun onTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (SharkEditor.findAllMode) allMode()
            else singleMode(event)
        }
        return true
    }
    /**
     * 解析每个已收集TextView的编辑标识并存入tag
     */
    fun revertViewDisplay() {
        LogcatUtil.d(SHARK_EDIT, "revertViewDisplay")
        (list ?: emptyList()).forEach {
            if (it is TextView) {
                try {
                    //收集到的TextView对应的初始值
                    val shark = ZeroWidthEncoder.decodePluginTranslate(it.text.toString())
                    val successKeyStoreList = ITagsParse.parseAllKeysZeroWidth(shark)
                    // A null or empty parse result leaves any existing tag unchanged.
                    if (!successKeyStoreList.isNullOrEmpty()) {
                        it.tag = successKeyStoreList
                    } else {
                        LogcatUtil.d(SHARK_EDIT, "textview(id: ${it.id}, text:${shark}, setTag failed!")
                    }
                } catch (e: Exception) {
                    LogcatUtil.d(SHARK_EDIT, "textview(id: ${it.id}, $e");
                }
            }
        }
    }
}
