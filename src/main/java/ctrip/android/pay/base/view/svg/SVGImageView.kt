package ctrip.android.pay.base.view.svg

import android.content.Context
import android.graphics.drawable.PictureDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.caverock.androidsvg.RenderOptions
import com.caverock.androidsvg.SVG

/**
 * Image view for the pay icons kept as SVG files in res/raw, drawn in one paint colour.
 * The SVG is parsed on SvgExecutor's thread and shown as a picture once ready.
 */
open class SVGImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var svgSrc: Int = 0
        private set

    private var svgPaintColor: Int? = null

    init {
        // A PictureDrawable is drawn only on a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    fun setSvgSrc(resId: Int, context: Context?) {
        svgSrc = resId
        loadSvg(context ?: getContext())
    }

    fun setSvgPaintColor(color: Int) {
        svgPaintColor = color
        if (svgSrc != 0) {
            loadSvg(context)
        }
    }

    private fun loadSvg(context: Context) {
        val resId = svgSrc
        if (resId == 0) {
            setImageDrawable(null)
            return
        }
        val color = svgPaintColor
        val resources = context.resources
        SvgExecutor.execute {
            val picture = try {
                val options = RenderOptions.create()
                if (color != null) {
                    val css = String.format("#%06X", 0xFFFFFF and color)
                    options.css("* { fill: $css; }")
                }
                SVG.getFromResource(resources, resId).renderToPicture(options)
            } catch (e: Exception) {
                null
            }
            post {
                // A later call has asked for another icon or colour: that one wins.
                if (resId == svgSrc && color == svgPaintColor) {
                    setImageDrawable(picture?.let { PictureDrawable(it) })
                }
            }
        }
    }
}
