/*
 * Adds fragments into android.R.id.content and removes them again through FragmentManager
 * transactions committed with commitAllowingStateLoss, so they still go through after state has
 * been saved. Both add functions return null without doing anything when a required argument is
 * null, and otherwise return the fragment they added. addFragmentByClassName builds the fragment
 * from a class name and gives it a Bundle of three entries. removeFragment pops the back stack by
 * the fragment's tag, removes the fragment, and then removes any fragment still found under that
 * tag, swallowing every exception.
 */
@file:JvmName("FragmentUtils")

package app.tracking4

import android.content.Context
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Fragment 界面的添加
 * @return Fragment 返回添加的Fragment实例对象
 */
fun addFragment(context: Context?, fragmentManager: FragmentManager?, fragment: Fragment?, tag: String?): Fragment? {
    // Context is required non-null here even though only the manager and fragment are used.
    val isFragmentAdded = context != null && fragmentManager != null && fragment != null
    if (!isFragmentAdded) {
        return null
    }
    val transaction = fragmentManager!!.beginTransaction()
    transaction.add(android.R.id.content, fragment!!, tag)
    transaction.commitAllowingStateLoss()
    return fragment
}

/**
 * Fragment 添加界面的扩展
 * @return Fragment 返回添加的Fragment实例对象
 */
fun addFragmentByClassName(context: Context?, fragmentManager: FragmentManager?, className: String?, tag: String?,
                           callbackName: String?, targetViewData: Bundle?, extra: Bundle?): Fragment? {
    // A blank class name is rejected the same way as a null one.
    val isFragmentAdded = context != null && fragmentManager != null && className != null && !className?.isBlank()!!
    if (!isFragmentAdded) {
        return null
    }
    // Nothing here catches a failure to instantiate the named class, so it reaches the caller.
    val fragment: Fragment = Fragment.instantiate(context!!, className!!)
    // Arguments go under the keys View_Data, Extra_Data and Callback_Name, and null values are
    // stored as null entries.
    val dataBundle = Bundle()
    dataBundle.putBundle("View_Data", targetViewData)
    dataBundle.putBundle("Extra_Data", extra)
    dataBundle.putString("Callback_Name", callbackName)
    fragment.setArguments(dataBundle)
    val transaction = fragmentManager!!.beginTransaction()
    transaction.add(android.R.id.content, fragment, tag)
    transaction.commitAllowingStateLoss()
    return fragment
}


fun removeFragment(fragmentManager: FragmentManager?, targetFragment: Fragment?) {
    if (targetFragment == null) {
        return
    }
    if (fragmentManager != null) {
        val tag = targetFragment!!.getTag()
        try {
            if (fragmentManager!!.findFragmentByTag(tag) != null) {
                // Inclusive pop removes the back-stack entry named by the tag and every entry
                // above it.
                fragmentManager!!.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            }
        } catch (tx: Exception) {
            // ignored
        }
        try {
            val transaction = fragmentManager!!.beginTransaction()
            transaction.remove(targetFragment!!)
            transaction.commitAllowingStateLoss()
            // Running pending transactions now applies the removal, so the tag lookup below sees
            // the result.
            fragmentManager!!.executePendingTransactions()

            val existFragment1 = fragmentManager!!.findFragmentByTag(tag)
            if (existFragment1 != null) {
                // A committed transaction cannot be committed again
                val cleanupTransaction = fragmentManager!!.beginTransaction()
                cleanupTransaction.remove(existFragment1)
                cleanupTransaction.commitAllowingStateLoss()
                fragmentManager!!.executePendingTransactions()
            }
        } catch (e: Exception) {
            // ignored
        }
    }
}
