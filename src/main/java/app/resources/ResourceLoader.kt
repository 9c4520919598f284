package app.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Process
import android.view.LayoutInflater
import android.view.View

object ResourceLoader {

    /**
     * Loads a resource based on its type and ID.
     *
     * This method dynamically loads resources such as layouts, strings, drawables,
     * animations and colors; for any other type it returns the resource type name.
     * It lowers the calling thread's priority to background first, and any exception
     * during loading leads to a null result.
     *
     * @param context The context to use for resource access.
     * @param resId The ID of the resource to load.
     * @param resourceType The type of the resource (e.g., "layout", "string", "drawable", "anim", "color").
     * @return The loaded resource object, or null if an error occurs or the resource is not found.
     *         The returned object type depends on the resource type:
     *         - "layout": [android.view.View]
     *         - "string": [String]
     *         - "drawable": [android.graphics.drawable.Drawable]
     *         - "anim": [android.view.animation.Animation]
     *         - "color": [Int]
     *         - Other types: [String] (the resource type name)
     */
    fun loadResource(context: Context, resId: Int, resourceType: String): Any? {
        var resource: Any? = null
        val previousPriority = Process.getThreadPriority(Process.myTid())
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            when (resourceType) {
                "layout" -> {
                    resource = loadLayout(context, resId)
                }

                "string" -> {
                    resource = loadString(context, resId)
                }

                "drawable" -> {
                    resource = loadDrawable(context, resId)
                }

                "anim" -> {
                    resource = loadAnimation(context, resId)
                }

                "color" -> {
                    resource = loadColor(context, resId)
                }

                else -> {
                    resource = loadResourceTypeName(context, resId, resourceType)
                }
            }
        } catch (e: Exception) {
        } finally {
            Process.setThreadPriority(previousPriority)
        }
        return resource
    }

    /**
     * Loads an animation resource.
     *
     * @param context The context to use for loading the animation.
     * @param resId The ID of the animation resource.
     * @return The loaded [android.view.animation.Animation], or null if not found or an error occurs.
     */
    private fun loadAnimation(context: Context, resId: Int): android.view.animation.Animation? {
        return try {
            android.view.animation.AnimationUtils.loadAnimation(context, resId)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Loads a layout resource.
     *
     * @param context The context to use for loading the layout.
     * @param resId The ID of the layout resource.
     * @return The inflated [android.view.View].
     */
    private fun loadLayout(context: Context, resId: Int): View {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(resId, null)
    }

    /**
     * Loads a string resource.
     *
     * @param context The context to use for loading the string.
     * @param resId The ID of the string resource.
     * @return The loaded [String].
     */
    private fun loadString(context: Context, resId: Int): String {
        return context.getString(resId)
    }

    /**
     * Loads a drawable resource.
     *
     * @param context The context to use for loading the drawable.
     * @param resId The ID of the drawable resource.
     * @return The loaded [android.graphics.drawable.Drawable], or null.
     */
    private fun loadDrawable(context: Context, resId: Int): Drawable? {
        return context.getDrawable(resId)
    }

    /**
     * Loads a color resource.
     *
     * @param context The context to use for loading the color.
     * @param resId The ID of the color resource.
     * @return The loaded color value (Int).
     */
    private fun loadColor(context: Context, resId: Int): Int {
        return context.getColor(resId)
    }

    /**
     * Returns the resource type name of a resource.
     *
     * @param context The context to use for accessing the resources.
     * @param resId The ID of the resource.
     * @param resType The type of the resource.
     * @return A string representing the resource type name, or null if not found.
     */
    private fun loadResourceTypeName(context: Context, resId: Int, resType: String): String? {
        return try {
            context.getResources().getResourceTypeName(resId)
        } catch (e: Exception) {
            null
        }
    }

    fun buildResourceName(resourceId: Int, resourceType: String): String {
        return resourceType + "_" + (resourceId)
    }

    fun inflateView(context: Context, resourceId: Int, root: android.view.ViewGroup?, attachToRoot: Boolean): View {
        val inflater = LayoutInflater.from(context)
        return inflater.inflate(resourceId, root, attachToRoot)
    }
}
