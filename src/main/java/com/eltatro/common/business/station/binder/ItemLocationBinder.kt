/*
 * Renders the station list's current-location row and passes taps on it to the ClickAction
 * supplied by the caller. onCreateViewHolder inflates item_station_location_view into an inner
 * ItemLocationHolder. onBindViewHolder goes through bindLocation to the holder's bind, which
 * installs the click listener. When StationIndexModel reports the location view shown and a first
 * permission request, bind also shows a permission dialog at most once per binder. Confirming the
 * dialog simulates a tap on the row, so it reaches the same listener as a real tap. Each method
 * defers to a patch via PatchProxy when one is registered, and AppMethodBeat marks method entry
 * and exit.
 */
package com.eltatro.common.business.station.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.eltatro.base.util.adapter.BaseViewHolder
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener
import com.eltatro.common.business.station.StationIndexModel
import com.eltatro.common.business.station.model.items.TPStationLocationModel
import com.eltatro.train.R
import com.tencent.matrix.trace.core.AppMethodBeat
import ctrip.foundation.collect.UbtCollectUtils
import app.localization.StringResources
import me.drakeet.multitype.ItemViewBinder

class ItemLocationBinder(
    val viewModel: StationIndexModel,
    val clickListener: ClickAction
) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    /**
     * All holders from this binder share the flag, so once any bind shows the dialog, later binds
     * and recycled rows skip it. A new binder instance starts again at false.
     */
    private var permissionDialogShown: Boolean = false

    init {
        AppMethodBeat.i(9825)
        AppMethodBeat.o(9825)
    }

    /**
     * Only forwards to the holder; all per-row work happens in ItemLocationHolder.bind.
     */
    fun bindLocation(holder: ItemLocationHolder, data: TPStationLocationModel) {
        AppMethodBeat.i(9827)
        if (PatchProxy.proxy(
                arrayOf(holder, data),
                this,
                changeQuickRedirect,
                false,
                29496,
                arrayOf(
                    ItemLocationHolder::class.java,
                    TPStationLocationModel::class.java
                )
            ).isSupported
        ) {
            AppMethodBeat.o(9827)
            return
        }
        holder.bind(data)
        AppMethodBeat.o(9827)
    }

    fun inflateHolder(inflater: LayoutInflater, parent: ViewGroup): ItemLocationHolder {
        AppMethodBeat.i(9826)
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, parent),
            this,
            changeQuickRedirect,
            false,
            29495,
            arrayOf(
                LayoutInflater::class.java,
                ViewGroup::class.java
            )
        )
        // A patched result is returned unchanged and must be an ItemLocationHolder, or the cast
        // throws.
        if (result.isSupported) {
            val accessDispatch = result.result as ItemLocationHolder
            AppMethodBeat.o(9826)
            return accessDispatch
        }
        // attachToRoot is false because RecyclerView attaches the row to parent itself.
        val holder = ItemLocationHolder(
            inflater.inflate(
                R.layout.item_station_location_view,
                parent, false
            )
        )
        AppMethodBeat.o(9826)
        return holder
    }

    /**
     * The class is inner so that bind can read viewModel and set the binder's
     * permissionDialogShown flag directly. It has no companion of its own, so its proxy calls read
     * the binder's changeQuickRedirect.
     */
    inner class ItemLocationHolder(itemView: View) : BaseViewHolder<Any>(itemView) {
        fun bind(data: TPStationLocationModel) {
            AppMethodBeat.i(9824)
            if (PatchProxy.proxy(
                    arrayOf(data), this,
                    changeQuickRedirect, false, 29499, arrayOf(
                        TPStationLocationModel::class.java
                    )
                ).isSupported
            ) {
                AppMethodBeat.o(9824)
                return
            }
            // Each bind sets a fresh listener, which replaces the previous one, so a recycled view
            // never carries two. The listener holds the binder, not this holder.
            itemView.setOnClickListener(ItemLocationHolderClickListener(this@ItemLocationBinder))
            // Show the location permission hint only once per binder
            if (viewModel.showLocationView() && viewModel.isFirstRequestLocationPermission && !permissionDialogShown) {
                // Title and message come from getStringFromSpecialApp, and the button label comes
                // from getString. The flag is set right after the show call, not when the dialog
                // closes, so a dialog dismissed without pressing the button is not offered again.
                DialogHelper.showTitledDialog(
                    context,
                    "TYPE_TEXT_BOTTOM_VERTICAL",
                    StringResources.getStringFromSpecialApp(R.string.key_train_dialog_permission_title),
                    StringResources.getStringFromSpecialApp(R.string.key_train_dialog_permission_message),
                    StringResources.getString(R.string.key_train_btn_ok_got),
                    object : TPDialogButtonListener {
                        override fun onClick() {
                            AppMethodBeat.i(9822)
                            if (PatchProxy.proxy(
                                    arrayOfNulls(0),
                                    this,
                                    changeQuickRedirect,
                                    false,
                                    29502,
                                    arrayOf()
                                ).isSupported
                            ) {
                                AppMethodBeat.o(9822)
                                return
                            }
                            // performClick runs the listener set above, so pressing the button
                            // leads to clickListener.onClick and click collection exactly as a
                            // direct tap does.
                            itemView.performClick()
                            AppMethodBeat.o(9822)
                        }
                    })
                permissionDialogShown = true
            }
            AppMethodBeat.o(9824)
        }

        init {
            AppMethodBeat.i(9823)
            AppMethodBeat.o(9823)
        }

        /**
         * The cast throws ClassCastException for any item other than TPStationLocationModel.
         */
        override fun bind(item: Any) {
            if (PatchProxy.proxy(
                    arrayOf(item), this,
                    changeQuickRedirect, false, 29500, arrayOf(
                        Any::class.java
                    )
                ).isSupported
            ) {
                return
            }
            bind(item as TPStationLocationModel)
        }
    }

    /**
     * This class is nested, so it has its own changeQuickRedirect, and it reaches the ClickAction
     * only through the binder it was given.
     */
    class ItemLocationHolderClickListener(private val binder: ItemLocationBinder) : View.OnClickListener {
        override fun onClick(v: View) {
            AppMethodBeat.i(9821)
            if (PatchProxy.proxy(
                    arrayOf(v), this,
                    changeQuickRedirect, false, 29501, arrayOf(
                        View::class.java
                    )
                ).isSupported
            ) {
                // The click is still collected when a patch takes over; only the unpatched call to
                // the ClickAction is skipped.
                UbtCollectUtils.collectClick(v)
                AppMethodBeat.o(9821)
                return
            }
            // The caller's action runs before the click is collected, so an exception thrown in
            // the action skips collection.
            binder.clickListener.onClick()
            UbtCollectUtils.collectClick(v)
            AppMethodBeat.o(9821)
        }

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        if (PatchProxy.proxy(
                arrayOf(holder, item), this, changeQuickRedirect, false, 29498, arrayOf(
                    RecyclerView.ViewHolder::class.java,
                    Any::class.java
                )
            ).isSupported
        ) {
            return
        }
        // Both casts assume this binder is registered only for TPStationLocationModel items and
        // its own holders; anything else throws ClassCastException.
        bindLocation(holder as ItemLocationHolder, item as TPStationLocationModel)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, parent),
            this,
            changeQuickRedirect,
            false,
            29497,
            arrayOf(LayoutInflater::class.java, ViewGroup::class.java)
        )
        // Without a patch, creation falls through to inflateHolder, which runs its own separate
        // patch check.
        return if (result.isSupported) result.result as RecyclerView.ViewHolder else inflateHolder(inflater, parent)
    }

    companion object {
        /**
         * ItemLocationHolder and the dialog's button listener read this field as well, so a single
         * assignment makes patches visible to all three.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
