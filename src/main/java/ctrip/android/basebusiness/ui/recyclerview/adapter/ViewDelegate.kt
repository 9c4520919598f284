/*
 * Adapts a typed view-and-item binder to the untyped create and bind hooks of
 * BaseItemViewDelegate. Creation runs onCreateViewHolder, then onCreateViewHolder_2, then
 * onCreateView(context, parent), then onCreateView(context), and wraps the view in Holder. Binding
 * runs the untyped onBindViewHolder, then the typed onBindViewHolder, then onBindView(holder,
 * view, item, position), then onBindView(view, item, position). Subclasses must implement only the
 * two abstract methods, but may override any open step to reach the parent, the holder or the
 * position. Every method first offers the call to PatchProxy with the companion's
 * changeQuickRedirect, and a supported result replaces the method body.
 */
package ctrip.android.basebusiness.ui.recyclerview.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.tencent.matrix.trace.core.AppMethodBeat

/**
 * Item delegate that creates a view of type [V] and binds items of type [T] to it.
 */
abstract class ViewDelegate<T, V : View> : BaseItemViewDelegate() {

    /**
     * Builds the view for this item type. It is called once per new holder and not on each bind,
     * so it must not depend on any item.
     */
    abstract fun onCreateView(context: Context): V

    /**
     * Fills a view that was already created with one item's data. RecyclerView reuses the same
     * view for other items, so every field the view shows should be set here.
     */
    abstract fun onBindView(view: V, item: T, position: Int)

    /**
     * The position in the current layout, read from the view's RecyclerView layout params. During
     * pending adapter updates it can differ from adapterPosition.
     */
    val View.layoutPosition: Int
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(this), this@ViewDelegate, changeQuickRedirect, false, 20484, arrayOf<Class<*>>(View::class.java), Int::class.java)
            if (result.isSupported) {
                return result.result as Int
            }
            return recyclerLayoutParams.viewLayoutPosition
        }

    /**
     * The position in the adapter's data, as RecyclerView reports it. RecyclerView returns
     * NO_POSITION when the holder has no current adapter position, for example while the view is
     * being removed.
     */
    val View.adapterPosition: Int
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(this), this@ViewDelegate, changeQuickRedirect, false, 20485, arrayOf<Class<*>>(View::class.java), Int::class.java)
            if (result.isSupported) {
                return result.result as Int
            }
            return recyclerLayoutParams.viewAdapterPosition
        }

    /**
     * The view must sit under a RecyclerView, so that its layoutParams are
     * RecyclerView.LayoutParams. Otherwise this cast throws, and so do the two position properties
     * above.
     */
    private val View.recyclerLayoutParams: RecyclerView.LayoutParams
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(this), this@ViewDelegate, changeQuickRedirect, false, 20486, arrayOf<Class<*>>(View::class.java), RecyclerView.LayoutParams::class.java)
            if (result.isSupported) {
                return result.result as RecyclerView.LayoutParams
            }
            return layoutParams as RecyclerView.LayoutParams
        }

    override fun onCreateViewHolder(context: Context, group: ViewGroup): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(context, group), this, changeQuickRedirect, false, 20487, arrayOf<Class<*>?>(Context::class.java, ViewGroup::class.java), RecyclerView.ViewHolder::class.java)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        // The result is always a Holder built by onCreateViewHolder_2. The untyped
        // onBindViewHolder relies on this when it casts the holder back to Holder<V>.
        return onCreateViewHolder_2(context, group)
    }

    open fun onBindViewHolder(holder: Holder<V>, item: T, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, item, position), this, changeQuickRedirect, false, 20483, arrayOf<Class<*>?>(ViewDelegate.Holder::class.java, Any::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // Passes holder.view so that overrides of onBindView get the view already typed as V.
        this.onBindView(holder, holder.view, item, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, o: Any, i: Int) {
        if (PatchProxy.proxy(arrayOf(holder, o, Integer.valueOf(i)), this, changeQuickRedirect, false, 20488, arrayOf<Class<*>?>(RecyclerView.ViewHolder::class.java, Any::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        // Both casts are unchecked. They hold only if this delegate created the holder and the
        // adapter routes only items of type T to it.
        onBindViewHolder(holder as Holder<V>, o as T, i)
    }

    open fun onCreateViewHolder_2(context: Context, parent: ViewGroup): Holder<V> {
        val result = PatchProxy.proxy(arrayOf<Any>(context, parent), this, changeQuickRedirect, false, 20482, arrayOf<Class<*>?>(Context::class.java, ViewGroup::class.java), Holder::class.java)
        if (result.isSupported) {
            return result.result as Holder<V>
        }
        return Holder(this.onCreateView(context, parent))
    }

    open fun onCreateView(context: Context, parent: ViewGroup): V {
        val result = PatchProxy.proxy(arrayOf<Any>(context, parent), this, changeQuickRedirect, false, 20480, arrayOf<Class<*>?>(Context::class.java, ViewGroup::class.java), View::class.java)
        if (result.isSupported) {
            return result.result as V
        }
        // By default the parent is ignored. Override this overload when the view needs the parent,
        // for example to build layout params relative to it.
        return this.onCreateView(context)
    }

    open fun onBindView(holder: Holder<V>, view: V, item: T, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, view, item, position), this, changeQuickRedirect, false, 20481, arrayOf<Class<*>>(Holder::class.java, View::class.java, Any::class.java, Int::class.java), Void.TYPE).isSupported) {
            return
        }
        this.onBindView(view, item, position)
    }

    /**
     * Keeps the view typed as V, so binding can hand it to onBindView without a cast.
     */
    class Holder<V : View>(val view: V) : RecyclerView.ViewHolder(view) {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        init {
            AppMethodBeat.i(85002)
            AppMethodBeat.o(85002)
        }

    }

    /**
     * While this is null, PatchProxy reports no support, so every method in this class runs its
     * normal body.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
