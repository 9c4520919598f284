package ctrip.android.pay.paybase.utils.interfaces

import android.app.Activity
import android.view.View
import ctrip.android.pay.paybase.utils.bean.DialogButtonBean

/**
 * 对话框基类
 */
interface IPayAlert {
    /**
     *  默认 自定义标题、 信息、 一个按钮的样式
     * */
   fun showSingleButtonDialog(context: Activity?,title:String?,message:String?,positiveText: String?,positiveClickCallBack:(() -> Unit)? = null)

    /**
     *  默认 自定义标题、 信息、 两个按钮的样式
     * */
    fun showDialog(context: Activity?,title:String?,message:String?,positiveText: String?,negativeText: String?,positiveClickCallBack:(() -> Unit)? = null,negativeClickCallBack:(() -> Unit)? = null)

    /**
     * 带自定义按钮的样式
     */
    fun showCustomDialog(
        context: Activity?,title: String?, message: String?, buttons: ArrayList<DialogButtonBean>
    )
    /**
     * 带自定义按钮的样式和自定义View
     */
    fun showCustomViewDialog(
        context: Activity?,title: String?, message: String?,  view: View?,positiveText: String?,negativeText: String?,positiveClickCallBack:(() -> Unit)? = null,negativeClickCallBack:(() -> Unit)? = null
    )

    /**
     *  更多按钮的样式
     * */
    fun showMoreButtonDialog(context: Activity?,title:String?,message:String?,positiveText: String?,negativeText: String?,moreText:String?,positiveClickCallBack:(() -> Unit)? = null,negativeClickCallBack:(() -> Unit)? = null,moreClickCallBack:(() -> Unit)? = null)


}
