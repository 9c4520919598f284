/*
 * Decodes an image file into a nine-patch drawable.
 */
package app.bridge

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import com.eltatro.base.helper.ninepatch.NinePatchChunk

/**
 * NinePatch loading wrapper.
 */
object NinePatchLoader {

    @JvmStatic
    fun loadNinePatch(context: Context, filePath: String): Drawable? {
        val options = BitmapFactory.Options()
        // Equal source and target density, so decodeFile applies no scaling.
        options.inDensity = 480
        options.inTargetDensity = 480
        // decodeFile returns null for a missing or undecodable file.
        return NinePatchChunk.create9PatchDrawable(context, BitmapFactory.decodeFile(filePath, options), null)
    }
}
