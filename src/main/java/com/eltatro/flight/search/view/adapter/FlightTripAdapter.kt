/*
 * Shows a list of trip segments in a RecyclerView, each row holding a from field, a to field, a
 * date, a swap button and a close icon. The adapter keeps its own list of RecordInfo entries,
 * filled by setData, and hands each entry to TripViewHolder.bind by position. bind sets visibility
 * from the trip's selected, visible and enabled flags, fills the text and accessibility labels,
 * and wires each clickable view to a TripActionListener method with the bound trip. The swap
 * button runs a short animation in swapViews and reports the trip to the listener when it ends.
 */
package com.eltatro.flight.search.view.adapter

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView
import com.ctrip.ibu.flight.tools.utils.FlightDateTimeUtil
import com.eltatro.base.ext.setDebouncedClickListener
import com.eltatro.flight.databinding.LayoutFlightSearchTripItemBinding
import com.eltatro.train.R
import ctrip.foundation.FoundationContextHolder
import app.localization.StringResources
import payment.model.RecordInfo

class FlightTripAdapter(private val callback: TripActionListener) : RecyclerView.Adapter<FlightTripAdapter.TripViewHolder>() {
    /**
     * Backing list owned by the adapter; setData replaces its contents, and getItemCount and
     * onBindViewHolder read from it, so adapter positions index straight into it.
     */
    private val dataList = mutableListOf<RecordInfo>()

    /**
     * 设置新数据
     */
    fun setData(data: List<RecordInfo>) {
        // Clearing before adding copies the caller's entries, so adding or removing items in the
        // passed list later does not change the rows; an empty list leaves zero rows.
        dataList.clear()
        dataList.addAll(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        // attachToRoot is false because RecyclerView adds the row view itself; the parent is
        // passed so the item layout's layout params apply.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_flight_search_trip_item, parent, false)
        return TripViewHolder(view, this.callback)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    /**
     * Holds the row binding and the listener; everything that depends on a trip is set in bind, so
     * a recycled holder shows the trip it was last bound to.
     */
    class TripViewHolder(itemView: View, val callback: TripActionListener) : RecyclerView.ViewHolder(itemView) {
        val binding = LayoutFlightSearchTripItemBinding.bind(itemView)

        /**
         * Hints and content descriptions do not depend on any trip, so they are set once when the
         * holder is created rather than on each bind.
         */
        init {
            binding.textFrom.setHint(StringResources.getString(R.string.key_train_home_flight_city_airport))
            binding.textTo.setHint(StringResources.getString(R.string.key_train_home_flight_city_airport))
            binding.textDate.setHint(StringResources.getString(R.string.key_train_home_flight_date_holder))
            binding.switchTrip.contentDescription = StringResources.getString(R.string.key_train_read_home_reverse_stations)
            binding.iconTripClose.contentDescription = StringResources.getString(R.string.key_train_home_flight_multi_trip_delete)
        }

        /**
         * Animates the from and to fields trading vertical positions and turns the swap icon half
         * a turn, all over 250 ms, then reports b through onTripRemoved.
         */
        private fun swapViews(b: RecordInfo) {
            val a1 = ObjectAnimator.ofFloat(binding.textFrom, "y", binding.textTo.y).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
            }
            val a2 = ObjectAnimator.ofFloat(binding.textTo, "y", binding.textFrom.y).apply {
                duration = 250
                interpolator = AccelerateDecelerateInterpolator()
            }
            val a3 = ObjectAnimator.ofFloat(binding.switchTrip, "rotation", 0f, 180f).apply {
                duration = 250
            }

            AnimatorSet().run {
                playTogether(a1, a2, a3)

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    // Disabling the switch while the set runs keeps a second tap from starting
                    // overlapping animations.
                    override fun onAnimationStart(animator: Animator) {
                        binding.switchTrip.isEnabled = false
                    }
                })

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationStart(animator: Animator) {}
                    // Runs after all three animators finish: the callback is invoked first, then
                    // the switch is enabled again.
                    override fun onAnimationEnd(animator: Animator) {
                        callback.onTripRemoved(b)
                        binding.switchTrip.isEnabled = true
                        // Swapping y back returns each field to where it started: with from at y 0
                        // and to at y 100, the animation ends with from at 100 and to at 0, and
                        // these lines put them back at 0 and 100. The text in each field is not
                        // changed here.
                        val temp = binding.textFrom.y
                        binding.textFrom.y = binding.textTo.y
                        binding.textTo.y = temp
                    }
                })

                start()
            }
        }

        fun bind(trip: RecordInfo) {
            binding.run {
                // The title row shows only for selected trips, and its margin is adjusted only in
                // that case.
                layoutTripTitle.visibility = if (trip.selected) View.VISIBLE else View.GONE
                if (trip.selected) {
                    layoutTripTitle.run {
                        val marginLayoutParams = layoutParams as ViewGroup.MarginLayoutParams
                        // The first segment gets no top gap; later ones get 12 dp converted to
                        // pixels, for example 24 px at a density of 2.
                        val topMargin = if (trip.sequence > 0) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, FoundationContextHolder.getApplication().resources.displayMetrics).toInt() else 0

                        // The other three margins are read and written back unchanged, so only the
                        // top margin differs; assigning layoutParams again makes the view request
                        // a new layout.
                        val startMargin = marginLayoutParams.marginStart
                        val endMargin = marginLayoutParams.marginEnd
                        val bottomMargin = marginLayoutParams.bottomMargin
                        marginLayoutParams.marginStart = startMargin
                        marginLayoutParams.topMargin = topMargin
                        marginLayoutParams.marginEnd = endMargin
                        marginLayoutParams.bottomMargin = bottomMargin
                        layoutParams = marginLayoutParams
                    }
                }
                iconTripClose.visibility = if (trip.visible) View.VISIBLE else View.GONE
                dividerDate.visibility = if (trip.enabled) View.VISIBLE else View.GONE
                textDate.visibility = if (trip.enabled) View.VISIBLE else View.GONE
                dateTag.visibility = if (trip.enabled) View.VISIBLE else View.GONE
                // sequence is zero based, so sequence 0 is shown as segment 1.
                textTripIndex.text = StringResources.getString(R.string.key_train_home_flight_segment_number, trip.sequence + 1)

                textFrom.text = trip.displayName
                textTo.text = trip.key
                textDate.text = trip.value

                // Each delegate captures this bind's trip, so a recycled row reads the current
                // values; the hint is cleared so the spoken text is only the label and value, not
                // the placeholder hint set in init.
                ViewCompat.setAccessibilityDelegate(textFrom, object: AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.text = StringResources.getString(R.string.key_train_com_app_from_colon) + " " + trip.displayName
                        info.hintText = null
                    }
                })

                ViewCompat.setAccessibilityDelegate(textTo, object: AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        info.text = StringResources.getString(R.string.key_train_com_app_to_colon) + " " + trip.key
                        info.hintText = null
                    }
                })

                ViewCompat.setAccessibilityDelegate(textDate, object: AccessibilityDelegateCompat() {
                    override fun onInitializeAccessibilityNodeInfo(
                        host: View,
                        info: AccessibilityNodeInfoCompat
                    ) {
                        super.onInitializeAccessibilityNodeInfo(host, info)
                        // The spoken date is built from trip.date through FlightDateTimeUtil, not
                        // read from textDate's own text.
                        info.text = StringResources.getString(R.string.key_train_home_flight_date_colon) + " " + FlightDateTimeUtil.getDateTimeStringMMddEEFull(trip.date)
                        info.hintText = null
                    }
                })


                // Each click handler is debounced by 500 ms and uses the trip captured at this
                // bind; the switch starts the swap animation instead of calling the listener
                // directly.
                switchTrip.setDebouncedClickListener(500L) {
                    swapViews(trip)
                }
                // The from field calls onTripAdded, the to field calls onTripCleared, the close
                // icon calls onTripSelected and the date calls onTripChanged; the listener decides
                // what each one does.
                textFrom.setDebouncedClickListener(500L) {
                    callback.onTripAdded(trip)
                }
                textTo.setDebouncedClickListener(500L) {
                    callback.onTripCleared(trip)
                }
                iconTripClose.setDebouncedClickListener(500L) {
                    callback.onTripSelected(trip)
                }
                textDate.setDebouncedClickListener(500L) {
                    callback.onTripChanged(trip)
                }
            }
        }
    }
}
