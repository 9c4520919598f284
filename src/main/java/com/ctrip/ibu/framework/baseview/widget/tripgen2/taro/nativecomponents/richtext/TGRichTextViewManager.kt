/*
 * Exposes a native rich-text view to React Native as the component "TGRichTextView", turning JS
 * props into calls on the view and view callbacks into JS events. The maxWidth and texts props
 * both feed the NodeParser attached to each view in createViewInstance. Texts are parsed and shown
 * only once maxWidth has been set, and from then on a change to either prop re-parses. The
 * listener installed at creation forwards four kinds of user action through sendEvent, whose names
 * are registered in getExportedCustomDirectEventTypeConstants, and also measures span rectangles
 * from the text layout. Most methods first call PatchProxy.proxy with the shared
 * changeQuickRedirect and return early when the result reports isSupported.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext

import android.graphics.Color
import android.graphics.Rect
import android.text.SpannableString
import com.ctrip.ibu.framework.baseview.widget.tripgen2.taro.nativecomponents.richtext.utils.NodeParser
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewGroupManager
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.react.uimanager.events.RCTEventEmitter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

/**
 * View manager that creates TGRichTextView instances, applies props to them and dispatches the
 * "selectText" command; it keeps no state of its own apart from the companion fields.
 */
class TGRichTextViewManager : ViewGroupManager<TGRichTextView>() {
    /**
     * Sends a direct event to JS, keyed by the view's React tag, so that the registration in
     * getExportedCustomDirectEventTypeConstants routes it to the matching JS prop.
     */
    private fun sendEvent(view: TGRichTextView, eventName: String, event: WritableMap?) {
        val proxy =
            PatchProxy.proxy(arrayOf(view, eventName, event), this, changeQuickRedirect,
                false, 11140,
                arrayOf(TGRichTextView::class.java, String::class.java, WritableMap::class.java))
        // When the proxy reports isSupported, the event is not sent from here.
        if (proxy.isSupported) return
        val context = view.context
        // The event is dropped if the view is not hosted in a ThemedReactContext or still has no
        // id (-1, View.NO_ID), because there would be no tag to address it to.
        if (context is ThemedReactContext && view.id != -1) context.getJSModule(
            RCTEventEmitter::class.java
        )
            .receiveEvent(view.id, eventName, event)
    }

    /**
     * Registers the four event names as direct events whose registrationName equals the native
     * name, so a JS handler prop such as onPressSection receives events sent under
     * "onPressSection".
     */
    override fun getExportedCustomDirectEventTypeConstants(): MutableMap<String, Any?>? {
        val proxy: PatchProxyResult =
            PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 11139,
                arrayOfNulls<Class<*>>(0))
        // The proxy's result is cast unchecked; a supported proxy call replaces the whole map.
        if (proxy.isSupported) return proxy.result as MutableMap<String, Any?>?
        return mutableMapOf(
            EVENT_ON_HIGHLIGHT_CLICK to mutableMapOf(
                "registrationName" to EVENT_ON_HIGHLIGHT_CLICK
            ),
            EVENT_ON_TEXT_SIZE_CHANGE to mutableMapOf(
                "registrationName" to EVENT_ON_TEXT_SIZE_CHANGE
            ),
            EVENT_ON_PRESS_SECTION to mutableMapOf(
                "registrationName" to EVENT_ON_PRESS_SECTION
            ),
            EVENT_ON_CLICK_BUBBLE_ITEM to mutableMapOf(
                "registrationName" to EVENT_ON_CLICK_BUBBLE_ITEM
            )
        )
    }

    /**
     * The name JS uses to refer to this native component; it must match the name used on the JS
     * side.
     */
    override fun getName(): String {
        return "TGRichTextView"
    }

    @ReactProp(name = "maxWidth")
    fun setMaxWidth(view: TGRichTextView, maxWidth: Int) {
        val proxy = PatchProxy.proxy(arrayOf(view, maxWidth), this, changeQuickRedirect,
            false, 11130,
            arrayOf(TGRichTextView::class.java, Int::class.javaPrimitiveType!!))
        if (proxy.isSupported) return
        // The prop arrives in density-independent units and is converted to pixels with
        // truncation, e.g. 300 at density 2.75 gives 825.
        val realMaxWidth: Int = (maxWidth * view.context.resources.displayMetrics.density).toInt()
        // The parser gets the pixel width before parsing so that the layout it builds uses the
        // same limit as the view.
        view.nodeParser?.maxWidth = realMaxWidth
        view.setMaxWidth(realMaxWidth)
        val texts = view.texts
        // Re-parses texts that were stored earlier by setTexts, which skips parsing while the
        // parser's maxWidth is still 0. With no texts yet, or a null parser, the current text
        // stays as it is.
        if (texts != null) {
            val spanned = view.nodeParser?.parse(texts)
            spanned?.let {
                view.setText(spanned)
            }
        }
    }

    @ReactProp(name = "openLargeTextMode")
    fun setOpenLargeTextMode(view: TGRichTextView, openLargeTextMode: Boolean) {
        val proxy = PatchProxy.proxy(
            arrayOf(
                view,
                openLargeTextMode
            ), this, changeQuickRedirect, false, 11138,
            arrayOf(TGRichTextView::class.java, Boolean::class.javaPrimitiveType!!)
        )
        if (proxy.isSupported) return
        // Passed straight to the view; this manager does no re-parse or layout for it.
        view.setOpenLargeTextMode(openLargeTextMode)
    }

    @ReactProp(name = "texts")
    fun setTexts(view: TGRichTextView, texts: ReadableArray) {
        val proxy = PatchProxy.proxy(arrayOf(view, texts), this, changeQuickRedirect, false,
            11131, arrayOf(TGRichTextView::class.java, ReadableArray::class.java))
        if (proxy.isSupported) return
        // Texts are stored even when they are not parsed now, so that a later setMaxWidth can
        // parse them.
        view.texts = texts
        // Parsing needs a known width; until maxWidth is set, setMaxWidth parses the stored texts.
        val spanned = view.nodeParser?.takeIf { it.maxWidth > 0 }?.parse(texts)
        // A null parser, or a width not yet set, leaves spanned null and the displayed text
        // unchanged.
        spanned?.let {
            view.setText(spanned)
        }
    }

    @ReactProp(name = "tapBackgroundColor")
    fun setTapBackgroundColor(view: TGRichTextView, tapBackgroundColor: String) {
        val proxy = PatchProxy.proxy(arrayOf(view, tapBackgroundColor), this, changeQuickRedirect, false,
            11136, arrayOf(TGRichTextView::class.java, String::class.java))
        if (proxy.isSupported) return
        // An empty or unrecognised colour string falls back to the view's default 0.
        view.setTapBackgroundColor(try { Color.parseColor(tapBackgroundColor) } catch (e: Exception) { 0 })
    }

    @ReactProp(name = "isStreamingOut")
    fun setShouldShowCursor(view: TGRichTextView, isStreamingOut: Boolean) {
        val proxy = PatchProxy.proxy(
            arrayOf(
                view,
                isStreamingOut
            ), this, changeQuickRedirect, false, 11132,
            arrayOf(TGRichTextView::class.java, Boolean::class.javaPrimitiveType!!)
        )
        if (proxy.isSupported) return
        // The JS prop isStreamingOut maps to setIsStreamingOut; the method name
        // setShouldShowCursor is not visible to JS, only the ReactProp name is.
        view.setIsStreamingOut(isStreamingOut)
    }

    @ReactProp(name = "selectable")
    fun setSelectable(view: TGRichTextView, selectable: Boolean) {
        val proxy = PatchProxy.proxy(
            arrayOf(
                view,
                selectable
            ), this, changeQuickRedirect, false, 11133,
            arrayOf(TGRichTextView::class.java, Boolean::class.javaPrimitiveType!!)
        )
        if (proxy.isSupported) return
        view.setSelectable(selectable)
    }

    @ReactProp(name = "selectMode")
    fun setSelectMode(view: TGRichTextView, selectMode: String) {
        val proxy = PatchProxy.proxy(arrayOf(view, selectMode), this, changeQuickRedirect, false,
            11134, arrayOf(TGRichTextView::class.java, String::class.java))
        if (proxy.isSupported) return
        // The mode string is forwarded unchecked; its accepted values are decided by the view.
        view.setSelectMode(selectMode)
    }

    @ReactProp(name = "gradientColor")
    fun setGradientColor(view: TGRichTextView, gradientColor: String) {
        val proxy = PatchProxy.proxy(arrayOf(view, gradientColor), this, changeQuickRedirect, false,
            11135, arrayOf(TGRichTextView::class.java, String::class.java))
        if (proxy.isSupported) return
        // Color.parseColor throws IllegalArgumentException for strings it does not recognise and
        // StringIndexOutOfBoundsException for an empty string; both fall back to the view's default 0.
        view.setGradientColor(try { Color.parseColor(gradientColor) } catch (e: Exception) { 0 })
    }

    @ReactProp(name = "canShowAskMore")
    fun setCanShowAskMore(view: TGRichTextView, canShowAskMore: Boolean) {
        val proxy = PatchProxy.proxy(arrayOf(view, canShowAskMore), this, changeQuickRedirect, false,
            11137, arrayOf(TGRichTextView::class.java, Boolean::class.javaPrimitiveType!!))
        if (proxy.isSupported) return
        // The JS prop canShowAskMore maps to setAskMore on the view.
        view.setAskMore(canShowAskMore)
    }

    public override fun createViewInstance(context: ThemedReactContext): TGRichTextView {
        val proxy = PatchProxy.proxy(arrayOf(context), this, changeQuickRedirect, false,
            11129, arrayOf(ThemedReactContext::class.java))
        if (proxy.isSupported) return proxy.result as TGRichTextView
        val view = TGRichTextView(context)
        // Setup order: RN-specific mode and pixel ratio first, then the listener, then a
        // NodeParser built from the view's apiManager, which every later texts or maxWidth prop
        // depends on.
        view.setRNCompact()
        // The density is the same factor setMaxWidth uses to turn the maxWidth prop into pixels.
        view.setPixelRatio(context.resources.displayMetrics.density)
        view.setListener(object : TGRichTextView.TGRichTextViewListener {
            // Each listener callback converts its Kotlin map with Arguments.makeNativeMap and
            // hands it to sendEvent under the matching event name.
            override fun onPressSection(data: Map<String, Any?>) {
                val proxy = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false,
                    11147, arrayOf<Class<*>>(Map::class.java))
                if (proxy.isSupported) return
                sendEvent(
                    view, EVENT_ON_PRESS_SECTION,
                    Arguments.makeNativeMap(data)
                )
            }

            override fun onTextSizeChange(data: Map<String, Any?>) {
                val proxy = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false,
                    11146, arrayOf<Class<*>>(Map::class.java))
                if (proxy.isSupported) return
                sendEvent(
                    view, EVENT_ON_TEXT_SIZE_CHANGE,
                    Arguments.makeNativeMap(data)
                )
            }

            override fun onHighLightClick(data: Map<String, Any?>) {
                val proxy = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false,
                    11145, arrayOf<Class<*>>(Map::class.java))
                if (proxy.isSupported) return
                sendEvent(view, EVENT_ON_HIGHLIGHT_CLICK, Arguments.makeNativeMap(data))
            }

            override fun onClickBubbleItem(data: Map<String, Any?>) {
                val proxy = PatchProxy.proxy(arrayOf<Any?>(data), this, changeQuickRedirect, false,
                    11148, arrayOf<Class<*>>(Map::class.java))
                if (proxy.isSupported) return
                sendEvent(view, EVENT_ON_CLICK_BUBBLE_ITEM, Arguments.makeNativeMap(data))
            }

            // Returns where a span sits, in the coordinates of TGRichTextView, or null while the
            // inner text view has no layout yet.
            override fun getSpanCoordinates(spannable: SpannableString, span: Any): Rect? {
                val proxy = PatchProxy.proxy(
                    arrayOf<Any>(
                        spannable,
                        span
                    ), this, changeQuickRedirect, false, 11149,
                    arrayOf(SpannableString::class.java, Any::class.java)
                )
                if (proxy.isSupported) return proxy.result as Rect?
                val view = view.richText
                // Here view is the inner richText text view, shadowing the outer TGRichTextView,
                // so its top, left and padding convert layout coordinates into the parent's
                // coordinates.
                val rect = Rect()
                val layout = view.layout ?: return null
                val start = spannable.getSpanStart(span)
                val end = spannable.getSpanEnd(span)
                // Horizontal offsets of the span's first and last character within their lines, in
                // pixels.
                val positionStart = layout.getPrimaryHorizontal(start).toDouble()
                val positionEnd = layout.getPrimaryHorizontal(end).toDouble()
                val startLine = layout.getLineForOffset(start)
                val endLine = layout.getLineForOffset(end)
                val isMultiLine = startLine != endLine
                // Only the start line's bounds are used, so the rectangle's height is one line
                // even when the span wraps.
                layout.getLineBounds(startLine, rect)
                rect.top = rect.top + (view.top + view.paddingTop)
                rect.bottom = rect.bottom + (view.top + view.paddingTop)
                // Worked example: line left 0, view.left 10, paddingLeft 4, positionStart 20.5
                // gives left = (34.5).toInt() = 34; with positionEnd 60.5, right = (34 +
                // 40.0).toInt() = 74.
                rect.left =
                    rect.left + (view.left + view.paddingLeft + positionStart).toInt()
                rect.right = (rect.left + positionEnd - positionStart).toInt()
                // A span that wraps onto another line extends to the full width of the text view.
                return Rect(
                    rect.left,
                    rect.top,
                    if (isMultiLine) view.width else rect.right,
                    rect.bottom
                )
            }
        })
        // Created after the listener is set and before the view is returned, so the prop setters
        // that run later find a parser.
        view.nodeParser = NodeParser(view.apiManager)
        return view
    }

    /**
     * Handles string commands from JS. The superclass handler runs first, and then only
     * "selectText" is acted on; any other id is ignored here.
     */
    override fun receiveCommand(root: TGRichTextView, commandId: String?, args: ReadableArray?) {
        val proxy = PatchProxy.proxy(arrayOf(root, commandId, args), this, changeQuickRedirect,
            false, 11141,
            arrayOf(TGRichTextView::class.java, String::class.java, ReadableArray::class.java))
        if (proxy.isSupported) return
        super.receiveCommand(root, commandId, args)
        when (commandId) {
            COMMAND_SELECT_TEXT -> {
                // The first argument must be a map; null args or a missing map means no selection
                // call, otherwise its HashMap form goes to selectText.
                args?.apply {
                    getMap(0)?.apply {
                        toHashMap()?.apply {
                            root.selectText(this)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared by every PatchProxy.proxy call in this class and in the listener; it is null
         * unless set from outside.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Event names must match both the keys in getExportedCustomDirectEventTypeConstants and
         * the JS handler props.
         */
        const val EVENT_ON_TEXT_SIZE_CHANGE = "onTextSizeChange"
        const val EVENT_ON_PRESS_SECTION = "onPressSection"
        const val EVENT_ON_HIGHLIGHT_CLICK = "onHighLightClick"
        const val EVENT_ON_CLICK_BUBBLE_ITEM = "onClickBubbleItem"
        /**
         * Command id compared against commandId in receiveCommand.
         */
        const val COMMAND_SELECT_TEXT = "selectText"
    }
}
