/*
 * Builds Android views from a FormEntity tree and appends them to a LinearLayout. inflateView
 * first offers the call to the patch proxy. Otherwise, for an entity with an item type and a
 * non-empty item list, it either recurses into the children of a non-renderable group or adds
 * views chosen by the type. rootEnable and callback pass unchanged to every child view and
 * recursive call.
 */
package ctrip.android.imkit.widget.chat

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.train.R

import ctrip.android.imkit.utils.DensityUtils

object ChatFormAdapter {
    /**
     * Passed to PatchProxy.proxy on each call to inflateView.
     */
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Returns true when the entity was handled here or by a patch, false otherwise.
     */
    fun inflateView(context: Context, container: LinearLayout, data: FormEntity, rootEnable: Boolean, callback: OnConfirmCallback?):Boolean {
        // Robust hotfix hook: a loaded patch may replace this method
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(context, container, data, (if (rootEnable) 1 else 0).toByte(), callback), this, changeQuickRedirect, false, 39816, arrayOf(Context::class.java, LinearLayout::class.java, FormEntity::class.java, java.lang.Boolean.TYPE, OnConfirmCallback::class.java))
        // When a patch handles the call, its result is returned and none of the view building
        // below runs.
        if (result.isSupported) {
            return result.result as Boolean
        }
        // An entity with a null type or a null or empty item list adds no views and falls through
        // to false.
        if (data.getItemsType() != null && !data.getItemsArray().isNullOrEmpty()) {
            // A non-renderable group only forwards its children
            if (!data.getRenderable()) {
                for (childData in data.getItemsArray()!!) {
                    // Child results are ignored, so the group returns true even if no child added
                    // a view.
                    inflateView(context, container, childData, rootEnable, callback)
                }
                return true
            }
            when (data.getItemsType()!!) {
                ChatFormType.COLLAPSIBLE -> {
                    for ((index, item) in data.getItemsArray()!!.withIndex()) {
                        // The fourth argument is true only when there are two or more items, and
                        // the fifth is true for all but the last. With 3 items, indices 0 and 1
                        // get true and index 2 gets false.
                        container.addView(CollapsibleLayout(context, item, rootEnable, data.getItemsArray()!!.size > 1, index < data.getItemsArray()!!.size - 1, callback), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    }
                    return true
                }
                ChatFormType.TILED -> {
                    for ((index, item) in data.getItemsArray()!!.withIndex()) {
                        val layout = TiledLayout(context, item, rootEnable, callback)
                        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        // The first tile gets the divider_2 top margin and each later tile gets
                        // divider_1.
                        layoutParams.topMargin = DensityUtils.getPxForRes(if (index == 0) R.dimen.imkit_page_divider_2 else R.dimen.imkit_page_divider_1)
                        container.addView(layout, layoutParams)
                    }
                    return true
                }
                ChatFormType.CHECK, ChatFormType.RADIO -> {
                    // The whole entity goes to a single CheckGroup, so all of its items share one
                    // view.
                    container.addView(CheckGroup(context, data, rootEnable, callback), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                    return true
                }
                ChatFormType.TEXT_INPUT, ChatFormType.EMAIL_INPUT, ChatFormType.PHONE_INPUT, ChatFormType.NUMBER_INPUT -> {
                    for (item in data.getItemsArray()!!) {
                        // Each item is built with its parent's type, not its own.
                        container.addView(InputComponent(context, data.getItemsType()!!, item, rootEnable),
                                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                                    // Uses divider_1 margins on the left and right, a 2dp top
                                    // margin and no bottom margin.
                                    it.setMargins(DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1), DensityUtils.dp2px(2.0), DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1), 0)
                                })
                    }
                    return true
                }
                ChatFormType.TEXT_INPUT_LONG -> {
                    for (item in data.getItemsArray()!!) {
                        container.addView(LongTextInputComponent(context, data.getItemsType()!!, item, rootEnable),
                                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
                                    // Same layout as the short inputs, except the top margin is
                                    // divider_1 instead of 2dp.
                                    it.setMargins(DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1), DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1), DensityUtils.getPxForRes(R.dimen.imkit_page_divider_1), 0)
                                })
                    }
                    return true
                }
            }
        }
        // Reached only when the type and item check above fails.
        return false
    }
}
