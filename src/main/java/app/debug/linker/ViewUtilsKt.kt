package app.debug.linker

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast
import com.app.debug.pretty.utils.ImageLoaderManager
import ctrip.foundation.FoundationContextHolder
import java.io.InputStream

fun String?.getLocalResourceId(ctx: Context, localUrl: String?): Int {
    if (localUrl == null||TextUtils.isEmpty(localUrl)||!localUrl.startsWith("local://")){
        return 0
    }
    var name =localUrl.replace("local://","").replace(".png","")
    if (TextUtils.isEmpty(name)) return 0
    var path = name.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
    var typeStr = "drawable"
    var nameStr= path[0]
    if (path.size>1){
        typeStr=nameStr;
        nameStr=path[1]
    }
    var i =ctx.resources.getIdentifier(nameStr, typeStr, ctx.packageName);
    // For the attr type the id found is a theme attribute, so it is resolved through the current
    // theme to the resource it points at.
    if("attr" == typeStr){
        val typedValue = TypedValue()
        val theme = ctx.theme
        theme.resolveAttribute(i, typedValue, true)
        i = typedValue.resourceId
    }
    return i
}
fun CharSequence.showToast() {
    Toast.makeText(FoundationContextHolder.context, this, Toast.LENGTH_SHORT).show()
}

fun CharSequence.copyToClipboard() {
    val context = FoundationContextHolder.context
    val clMgr = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    if (clMgr != null) {
        // A successful copy is confirmed with a toast; nothing happens when no clipboard service
        // is returned.
        val cd = ClipData.newPlainText("label", this)
        clMgr.setPrimaryClip(cd)
        "$this 数据复制成功".showToast()
    }
}

fun isNotEmpty(value:Any?):Boolean{
    return !TextUtils.isEmpty(value?.toString())
}

fun ImageView.loadIcon(iconAnyUrl: String?, iconRes: Int = 0, supportOpt: Boolean = false) {
    if (isNotEmpty(iconAnyUrl)) {
        if(supportOpt) this.visibility = View.VISIBLE
        // The http check also matches https. Any other prefix leaves the current image untouched,
        // and supportOpt makes the view's visibility follow whether an image is shown.
        if(iconAnyUrl!!.startsWith("http")||iconAnyUrl.startsWith("ftp"))
            ImageLoaderManager.loadImage(this.context, iconAnyUrl, this)
        else if (iconAnyUrl.startsWith("local"))
            this.setImageResource(iconAnyUrl.getLocalResourceId(this.context,iconAnyUrl))
    } else {
        if (iconRes != 0) {
            if(supportOpt) this.visibility = View.VISIBLE
            this.setImageResource(iconRes)
        } else {
            if(supportOpt) this.visibility = View.GONE
            this.setImageDrawable(null)
        }
    }
}

fun Activity.setTransparentStatusBar() {
    window.run {
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        statusBarColor = Color.TRANSPARENT
        // A light status bar combined with a fullscreen layout lets content draw under the now
        // transparent bar.
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }
}

fun getStatusBarHeight(context: Context): Int {
    val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return context.resources.getDimensionPixelSize(identifier)
}


fun String.startActivityByName(context: Context? = FoundationContextHolder.context,bundle: Bundle?=null) {
    if (context == null) return
    val intent = Intent()
    // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    intent.setClassName(context, this)
    if(bundle!=null)
        intent.putExtras(bundle)
    // The activity starts only when the package manager resolves the class, so an unknown name is
    // skipped instead of throwing ActivityNotFoundException.
    val resolveInfoList = context.getPackageManager().queryIntentActivities(intent, 0)
    if (resolveInfoList.isNotEmpty()) { //判断存在
        context.startActivity(intent)
    }
}

fun isEmpty2(value:Any?):Boolean{
    return TextUtils.isEmpty(value?.toString())
}

fun InputStream.readText():String?{
    return runCatching {
        // it.readText resolves to the Reader extension, not this function; use closes the reader,
        // and any exception yields null.
        bufferedReader().use { it.readText() }
    }.getOrNull()
}
