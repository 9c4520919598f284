/*
 * Kotlin extensions for the debug screens. They cover toasts and clipboard copy through
 * FoundationContextHolder's context, empty checks on a value's string form, icon loading,
 * status-bar handling, and activity launches that first check the intent resolves. Each function
 * wraps its body in AppMethodBeat.i and AppMethodBeat.o calls that share one id, and each early
 * return also calls o before leaving. getSPImpl gathers service implementations through
 * ServiceLoader.
 */
package com.app.debug.spi.ext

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
import com.app.debug.pretty.utils.PrettyInitConfig
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.FoundationContextHolder
import java.io.InputStream
import java.util.ServiceLoader
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.Linker
import me.drakeet.multitype.MultiTypePool

object KtExtUtil {

    /**
     * Creates one instance of each provider of T declared for ServiceLoader and returns an empty
     * list when none is declared. The reified T spares callers from passing a Class.
     */
    inline fun <reified T> getSPImpl(): List<T> {
        return ServiceLoader.load(T::class.java).toList()
    }

}

fun CharSequence.toast() {
    AppMethodBeat.i(17223);
    Toast.makeText(FoundationContextHolder.context, this, Toast.LENGTH_SHORT).show()
    AppMethodBeat.o(17223);
}

fun CharSequence.copyAndToast() {
    AppMethodBeat.i(17224);
    (FoundationContextHolder.context
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.apply {
        // If the clipboard service comes back null, nothing is copied and no toast appears. The
        // toast shows the copied text followed by a success message.
        setPrimaryClip(ClipData.newPlainText("label", this@copyAndToast))
        "${this@copyAndToast} 数据复制成功".toast()
    }
    AppMethodBeat.o(17224);
}

/**
 * Empty means null or an empty toString(). For example, null gives false, "" gives false, and " "
 * gives true, because blank text is not empty.
 */
fun Any?.valid() : Boolean{
    AppMethodBeat.i(17225);
    val notEmpty = !TextUtils.isEmpty(this?.toString())
    AppMethodBeat.o(17225);
    return notEmpty;
}

fun Any?.invalid() : Boolean{
    AppMethodBeat.i(17226);
    val invalid = TextUtils.isEmpty(this?.toString());
    AppMethodBeat.o(17226);
    return invalid;
}


@JvmOverloads
inline fun <reified T> MultiTypePool.simpleRegister(binder: ItemViewBinder<T, *>, linker: Linker<T>? = null ){
    AppMethodBeat.i(17227);
    // Uses the shared SimpleRegisterLinker when no linker is passed. The binder is registered for
    // the reified item class T.
    register(T::class.java, binder, linker ?: SimpleRegisterLinker as Linker<T>)
    AppMethodBeat.o(17227);
}

fun Activity.immersive(){
    AppMethodBeat.i(17222);
    // Lets content draw under a transparent status bar with dark icons. The translucent flag must
    // be cleared and system-bar backgrounds enabled, or statusBarColor has no effect.
    window.let {
        it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        it.statusBarColor = Color.TRANSPARENT
        it.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    AppMethodBeat.o(17222);
}


fun InputStream.toStr() : String? {
    AppMethodBeat.i(17229);
    // Reads the whole stream as UTF-8 text and closes it afterwards. Any failure while reading
    // gives null instead of an exception.
    val convert = runCatching { bufferedReader().use { it.readText() } }.getOrNull();
    AppMethodBeat.o(17229);
    return convert;
}

fun Pair<*, *>.toFormatStr(format : String = "%s : %s\n") : String{
    AppMethodBeat.i(17230);
    // For example, Pair("a", 1) with the default format gives "a : 1\n". A custom format must have
    // two slots.
    val str = String.format(format, this.first, this.second)
    AppMethodBeat.o(17230);
    return str;
}

// Resolves "local://[type/]name[.png]" to a resource id; the type defaults to drawable
fun String?.convertRes(ctx: Context, localUrl: String?): Int {
    AppMethodBeat.i(17232);
    localUrl ?: run{
        AppMethodBeat.o(17232);
        return 0
    }
    if (localUrl.valid() && localUrl.startsWith("local://")) {
        val clean =
            localUrl.replace("local://", "").replace(".png", "")
        if (clean.isNotEmpty()) {
            var filterArr = clean
                .split("/")
                .dropLastWhile(String::isEmpty)
                .toTypedArray()
            var type = "drawable"
            var resource = filterArr[0]
            if (filterArr.size > 1) {
                type = filterArr[0]
                resource = filterArr[1]
            }
            var resId = ctx.resources
                .getIdentifier(resource, type, ctx.packageName)
            // For the attr type, the id found is a theme attribute. Resolving it against the
            // current theme gives the resource it points to.
            if ("attr" == type) {
                val typedValue = TypedValue()
                ctx.theme.resolveAttribute(resId, typedValue, true)
                resId = typedValue.resourceId
            }
            AppMethodBeat.o(17232);
            return resId
        }
    }
    AppMethodBeat.o(17232);
    return 0
}

/**
 * A non-empty URL wins over iconRes. http and ftp URLs load through PrettyInitConfig.display,
 * local URLs become resource ids, and any other text leaves the image as it was. With supportOpt
 * set, the view shows itself when a source is present and turns GONE when there is none.
 */
fun ImageView.displaySrc(iconAnyUrl: String?, iconRes: Int = 0, supportOpt : Boolean = false) {
    AppMethodBeat.i(17233);
    if (iconAnyUrl.valid()) {
        if (supportOpt) {
            this.visibility = View.VISIBLE
        }
        if (iconAnyUrl!!.startsWith("http") || iconAnyUrl.startsWith("ftp")) {
            PrettyInitConfig.display(context, iconAnyUrl, this)
        } else if (iconAnyUrl.startsWith("local")) {
            setImageResource(iconAnyUrl.convertRes(context, iconAnyUrl))
        }
    } else if (iconRes != 0) {
        if (supportOpt) {
            this.visibility = View.VISIBLE
        }
        this.setImageResource(iconRes)
    } else {
        if (supportOpt) {
            visibility = View.GONE
        }
        setImageDrawable(null)
    }
    AppMethodBeat.o(17233);
}


fun Context.statusBarHeight() : Int{
    AppMethodBeat.i(17235);
    var resourceId: Int =
        resources.getIdentifier("status_bar_height", "dimen", "android")
    // Gives the platform status_bar_height dimension in pixels.
    val sbHeight: Int = resources.getDimensionPixelSize(resourceId)
    AppMethodBeat.o(17235);
    return sbHeight;
}

fun Activity.statusBarVisible() : Boolean{
    AppMethodBeat.i(17236);
    // The infix and binds tighter than ==, so this is true exactly when the FLAG_FULLSCREEN bit is
    // clear.
    val result = window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN == 0;
    AppMethodBeat.o(17236);
    return result;
}


@JvmOverloads
inline fun <reified T : Activity> Class<T>.startAct(context: Context? = FoundationContextHolder.context, noinline extSetup: (Intent.() -> Unit)? = null ){
    AppMethodBeat.i(17237);
    if(context == null) {
        AppMethodBeat.o(17237);
        return
    }
    val intent = Intent(context, T::class.java)
    // A context that is not an Activity can only start an activity with FLAG_ACTIVITY_NEW_TASK.
    if(context !is Activity){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // extSetup runs after the flag is set, so it can add extras or more flags before the resolve
    // check.
    extSetup?.invoke(intent)
    // Checking resolution first avoids startActivity throwing for an unknown activity; in that
    // case a toast appears instead.
    val resolveInfo =context.packageManager.queryIntentActivities(intent, 0)
    if (resolveInfo.isNotEmpty()) {
        context.startActivity(intent)
    } else {
        "actNotFound".toast()
    }
    AppMethodBeat.o(17237);
}

/**
 * The receiver is a full activity class name inside the context's package. Unlike the Class
 * version, an intent that does not resolve is dropped with no toast.
 */
fun String.startAct(context: Context? = FoundationContextHolder.context, bundle: Bundle? = null) {
    AppMethodBeat.i(17239);
    if(context == null) {
        AppMethodBeat.o(17239);
        return
    }
    val intent = Intent()
    if(context !is Activity){
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    intent.setClassName(context, this)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    val resolveInfo =context.packageManager.queryIntentActivities(intent, 0)
    if (resolveInfo.isNotEmpty()) {
        context.startActivity(intent)
    }
    AppMethodBeat.o(17239);
}
