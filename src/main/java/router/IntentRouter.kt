/*
 * Opens a URL as an ACTION_VIEW intent, copying a parameter map into its extras, and returns false
 * instead of throwing when the launch fails. open turns the Uri into a string and hands it to
 * startIntent. From an Activity, the launch goes through startActivityForResult when no listener
 * is given, or through ActivityResultStarter when one is. Any other context starts the intent as a
 * new task. Each method pairs an AppMethodBeat.i call with an AppMethodBeat.o call using the same
 * id.
 */
package router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import com.tencent.matrix.trace.core.AppMethodBeat
import crn.LoginRedirectHandler
import app.result.ActivityResultListener
import app.result.ActivityResultStarter
import java.io.Serializable

object IntentRouter : LoginRedirectHandler() {

    private fun startIntent(
        context: Context,
        url: String,
        params: Map<String, Any?>,
        requestCode: Int,
        resultListener: ActivityResultListener?
    ): Boolean {
        AppMethodBeat.i(4762)
        var retValue: Boolean
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A non-Activity context has no task for the new activity to join, so NEW_TASK is required
        // for startActivity to work from it.
        intent.flags = if (context is Activity) 0 else Intent.FLAG_ACTIVITY_NEW_TASK

        // Only the listed types are copied, and null values or other types are skipped without
        // notice. The typed branches come before Serializable, so a String or boxed number gets
        // its own putExtra overload even though it is also Serializable.
        for ((key, value) in params) {
            when (value) {
                is Boolean -> intent.putExtra(key, value)
                is Int -> intent.putExtra(key, value)
                is Long -> intent.putExtra(key, value)
                is Float -> intent.putExtra(key, value)
                is Double -> intent.putExtra(key, value)
                is String -> intent.putExtra(key, value)
                is Serializable -> intent.putExtra(key, value)
                is Parcelable -> intent.putExtra(key, value)
            }
        }

        retValue = try {
            if (context is Activity) {
                // requestCode is used only on this branch; with a listener, ActivityResultStarter
                // handles delivery of the result.
                if (resultListener == null)
                    context.startActivityForResult(intent, requestCode)
                else
                    ActivityResultStarter.startForResult(context, intent, resultListener)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            true
        } catch (ex: Exception) {
            false
        }
        AppMethodBeat.o(4762)
        return retValue
    }

    fun open(context: Context, uri: Uri, params: Map<String, Any?>, requestCode: Int, resultListener: ActivityResultListener?): Boolean {
        AppMethodBeat.i(4761)
        var retValue: Boolean
        retValue = startIntent(context, uri.toString(), params, requestCode, resultListener)
        AppMethodBeat.o(4761)
        return retValue
    }
}
