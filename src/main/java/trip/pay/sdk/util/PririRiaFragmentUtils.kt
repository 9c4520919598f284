/*
 * Shows and removes fragments layered over the activity's content view (android.R.id.content)
 * without animation. The class-name overload creates the fragment and packs its inputs into
 * arguments. Both show overloads add the fragment under the given tag, commit with state loss
 * allowed and return it before the commit runs. removePririRiaFragment reverses this by tag: it
 * pops any back-stack entry named after the tag, removes the instance, then removes any fragment
 * still registered under that tag.
 */
package trip.pay.sdk.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 跳转Fragment
 * @param context 上下文
 * @param fragmentManager Fragment管理
 * @param className 类全路径
 * @param tag Fragment的tag，用于释放
 * @param callbackName 回调名称
 * @param targetViewData 目标页面参数
 * @param extra 额外参数
 */
fun goNextFragmentWithoutAnimation(
    context: Context?,
    fragmentManager: FragmentManager?,
    className: String?,
    tag: String?,
    callbackName: String?,
    targetViewData: Bundle?,
    extra: Bundle?
): Fragment? {
    // A null context, null manager, or null or blank class name returns null and changes nothing.
    if (context == null || fragmentManager == null || className == null || className.isBlank()) {
        return null
    }
    val fragment = Fragment.instantiate(context, className)
    val dataBundle = Bundle()
    // Callers read these three keys back from the arguments; a null Bundle or callback name is
    // stored as null under its key.
    dataBundle.putBundle("View_Data", targetViewData)
    dataBundle.putBundle("Extra_Data", extra)
    dataBundle.putString("Callback_Name", callbackName)
    fragment.arguments = dataBundle

    // 开始事务 创建事务
    val transaction = fragmentManager.beginTransaction()
    // 添加Fragment到content容器中
    transaction.add(android.R.id.content, fragment, tag)
    // The commit is asynchronous, so the returned fragment is not yet attached when the caller
    // receives it.
    transaction.commitAllowingStateLoss()
    return fragment

}

/**
 * 跳转Fragment
 * @param context 上下文
 * @param fragmentManager Fragment管理
 * @param fragment 要跳转的fragment
 */
fun goNextFragmentWithoutAnimation(
    context: Context?,
    fragmentManager: FragmentManager?,
    fragment: Fragment?,
    tag: String?
): Fragment? {
    if (context == null || fragmentManager == null || fragment == null) {
        return null
    }

    // 开始事务 创建事务
    val transaction = fragmentManager.beginTransaction()

    // 添加Fragment到content容器中
    transaction.add(android.R.id.content, fragment, tag)
    transaction.commitAllowingStateLoss()
    return fragment

}

/**
 * 释放Fragment
 */
fun removePririRiaFragment(fragmentManager: FragmentManager?, targetFragment: Fragment?) {
    //移除fragment 实例
    targetFragment ?: return
    fragmentManager?.let {
        val targetFragmentTag = targetFragment.tag
        try {
            //移除已经存在的fragment 和fragment 返回栈
            val fragment = fragmentManager.findFragmentByTag(targetFragmentTag)
            if (fragment != null) {
                // POP_BACK_STACK_INCLUSIVE also pops the entry named by the tag itself; errors
                // here are swallowed so the removal below still runs.
                fragmentManager.popBackStack(targetFragmentTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } catch (ignored: Exception) {
        }
        try {
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.remove(targetFragment)
            fragmentTransaction.commitAllowingStateLoss()
            // Runs the removal now, so the tag lookup below sees the updated fragment list.
            fragmentManager.executePendingTransactions()

            val fragmentByTag = fragmentManager.findFragmentByTag(targetFragmentTag)
            if (fragmentByTag != null) {
                fragmentManager.beginTransaction().remove(fragmentByTag).commitAllowingStateLoss()
                fragmentManager.executePendingTransactions()
            }
        } catch (ignored: Exception) {
        }
    }
}
