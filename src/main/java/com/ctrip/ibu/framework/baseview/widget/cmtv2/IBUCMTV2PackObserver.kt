/*
 * Handles each packing item the user marks as done. Clicks pile up in the shared clickPackList,
 * and the running count is the pack tab's stored finishCnt plus those pending clicks. Reaching the
 * tab's total swaps the list for the all-finished view and plays the animation. Otherwise a
 * one-second debounced job removes the rows, shows the count and stores it.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.framework.baseview.widget.cmtv2.service.GetCmtV2ResponseType
import com.ctrip.ibu.framework.baseview.widget.cmtv2.task.PackTaskAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IBUCMTV2PackObserver(
    private val packDataList: List<GetCmtV2ResponseType.PackItem>,//打包项数据列表
    private val owner: IBUCMTV2, // 含义：所属的IBUCMTV2组件实例
    private val clickPackList: MutableList<GetCmtV2ResponseType.PackItem>, // 含义：存储点击打包项的列表
    private val tabDoneView: View?, // 含义：表示Tab完成状态的视图
    private val textContainer: LinearLayout?, // 含义：包含文本内容的布局容器
    private val packItemDoneContainer: FrameLayout, // 含义：包含打包项完成状态视图的布局
    private val packItemContainer: RecyclerView, // 含义：用于展示打包项列表的RecyclerView
    private val finishLayout: View?, // 含义：表示完成状态的视图
    private val deepLink: String?, // 含义：全部完成视图使用的深度链接
    private val cmtId: String?, // 含义：组件ID，用于标识组件的唯一性
    private val packAdapter: PackTaskAdapter, // 含义：用于打包项列表的适配器
    private val textView: TextView?, // 含义：用于显示完成数量的视图
) : Observer<GetCmtV2ResponseType.PackItem?> {
    override fun onChanged(packItem: GetCmtV2ResponseType.PackItem?) {
        if (packItem != null && packDataList.isNotEmpty()) {
            // Finds the tab of type pack in the owner's current data. If there is none,
            // finishCount is 0 and the total is null, so the finish branch can't run.
            val pkData = owner.data?.first?.cmtTaskTabList?.firstOrNull {
                it?.cmtTaskTabType == "pack"
            }
            val finishCount = pkData?.finishCnt ?: 0
            clickPackList.add(packItem)
            // For example, finishCnt 2 with one earlier click still pending plus this one gives 2
            // + 2 = 4. Against a total of 5, this takes the debounced branch.
            val count = finishCount.plus(clickPackList.size)
            if (count == pkData?.totalCnt) {
                // Stops a pending debounce job, so it can't remove rows or overwrite finishCnt
                // after the finished view appears.
                owner.packAnimateJob?.cancel()
                tabDoneView?.visibility = View.VISIBLE
                textContainer?.visibility = View.GONE
                packItemDoneContainer.visibility = View.VISIBLE
                packItemContainer.visibility = View.GONE
                pkData?.finishCnt = count
                owner.renderAllPackFinishView(
                    finishLayout!!,
                    packItemDoneContainer,
                    deepLink
                )
                if (cmtId != null) {
                    owner.playLottie(
                        "pack", cmtId, owner.taskTabList.mapNotNull {
                            val type = it.cmtTaskTabType
                            val cnt = it.finishCnt
                            if (type != null && cnt != null) {
                                type to cnt
                            } else {
                                null
                            }
                        }.toMap<String, Int>().toMutableMap().also {
                            // equal to pkData.totalCnt here
                            it["pack"] = count
                        }, true
                    )
                }
            } else {
                owner.packAnimateJob?.cancel()
                // Each click cancels and restarts the job, so rapid clicks are removed together
                // after a one-second pause. A cancelled job leaves clickPackList intact, so its
                // clicks still count next time.
                owner.packAnimateJob =
                    owner.scope.launch {
                        delay(1000)
                        // A single pending click removes just that item, while several use the
                        // adapter's removeRange.
                        if (clickPackList.size == 1) {
                            packAdapter.remove(packItem)
                        } else {
                            packAdapter.removeRange()
                        }
                        textView?.text = "$count"
                        pkData?.finishCnt = count
                        clickPackList.clear()
                    }
            }
        }
    }


}
