/*
 * Shows one saved favourite journey as a card: the from and to stations, passenger count, a card
 * count and optional ticket type and class rows. Callers chain the setters and then call build().
 * build() fills the inflated views from favouriteModel and wires two click listeners. The swap
 * icon exchanges the stations inside favouriteModel and reports the result to OnSwitchListener. A
 * tap anywhere on the card hands originalFavouriteModel to OnEditListener. The favourite and
 * original model setters must run before build(), because the views are only filled there.
 */
package com.eltatro.train.business.pin.view

import com.eltatro.base.component.db.model.TrainPalStationModel
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.eltatro.base.model.common.TPFavouriteModel
import com.eltatro.base.shark.view.TPI18nTextView
import com.eltatro.base.util.util.AnimationUtils
import com.eltatro.base.util.util.BusinessUtils
import com.eltatro.base.util.util.CommonUtils
import com.eltatro.base.util.util.PluralsUnitUtils
import com.eltatro.base.view.CircleView
import com.eltatro.train.R

/**
 * Every constructor chains to the three-argument one, so init() runs exactly once whatever way the
 * view is created.
 */
class TPFavouriteView : RelativeLayout {
    constructor(context: Context) : this(context, null) {}
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}
    private lateinit var ivFromStation: TPI18nTextView
    private lateinit var ivToStation: TPI18nTextView
    private lateinit var tvFromStation: TextView
    private lateinit var tvToStation: TextView
    private lateinit var ivSwitch: ImageView
    private lateinit var tvPassenger: TextView
    private lateinit var typeLayout: LinearLayout
    private lateinit var tvType: TextView
    private lateinit var classLayout: LinearLayout
    private lateinit var tvClass: TextView
    private lateinit var garvoriaLayout: LinearLayout
    private lateinit var tvGarvoria: TextView
    private lateinit var originCircleView: CircleView
    private lateinit var view: View
    private var onSwitchListener: OnSwitchListener? = null
    private var onEditListener: OnEditListener? = null
    /**
     * Flips on each swap tap and is passed to OnSwitchListener. Tapping twice takes it from false
     * to true and back to false, while the stations go from A→B to B→A and back to A→B.
     */
    private var isImageChanged = false

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Kept apart from favouriteModel. Swapping changes favouriteModel but never this model, and
     * the edit listener receives this one.
     */
    fun setOriginalFavouriteModel(favouriteModel: TPFavouriteModel?): TPFavouriteView {
        originalFavouriteModel = favouriteModel
        return this
    }

    fun setIsImageChanged(isImageChanged: Boolean): TPFavouriteView {
        this.isImageChanged = isImageChanged
        return this
    }

    private fun init(context: Context) {
        // View.inflate with this as root attaches the layout and returns this view itself. Hiding
        // view in setData therefore hides the whole card.
        view = inflate(context, R.layout.layout_favourite_view, this)
        tvFromStation = view.findViewById<View>(R.id.tv_fromStation) as TextView
        tvToStation = view.findViewById<View>(R.id.tv_toStation) as TextView
        ivSwitch = view.findViewById<View>(R.id.iv_switch) as ImageView
        tvPassenger = view.findViewById<View>(R.id.tv_passenger) as TextView
        typeLayout = view.findViewById<View>(R.id.layout_type) as LinearLayout
        classLayout = view.findViewById<View>(R.id.layout_class) as LinearLayout
        tvType = view.findViewById<View>(R.id.tv_type) as TextView
        tvClass = view.findViewById<View>(R.id.tv_class) as TextView
        garvoriaLayout = view.findViewById<View>(R.id.garvoriaLayout) as LinearLayout
        tvGarvoria = view.findViewById<View>(R.id.tv_garvoria) as TextView
        originCircleView = view.findViewById<View>(R.id.origin_circle_view) as CircleView
    }

    /**
     * Draws the origin marker as a white circle with a 6dp radius and a 1dp outline in the
     * selected-background colour.
     */
    private fun setCircleView() {
        originCircleView.setRadius(CommonUtils.getResDimen(R.dimen.train_6dp).toInt())
        originCircleView.setColor(Color.WHITE)
        originCircleView.setOutside(
            CommonUtils.getResColor(R.color.train_background_white_selected),
            CommonUtils.getResDimen(R.dimen.train_1dp).toInt()
        )
    }

    /**
     * A null station leaves that text view with whatever it showed before, so reusing a view can
     * keep old station names.
     */
    private fun setStation() {
        val fromStationModel = favouriteModel?.selectFromStation
        val toStationModel = favouriteModel?.selectToStation
        if (fromStationModel != null) {
            tvFromStation.text = CommonUtils.getStationName(fromStationModel)
        }
        if (toStationModel != null) {
            tvToStation.text = CommonUtils.getStationName(toStationModel)
        }
    }

    /**
     * Only the adult and child amounts feed the passenger text.
     */
    private fun setPassenger() {
        val selectPassenger = favouriteModel?.selectPassengerModel
        // Without a passenger model, the passenger, garvoria, type and class rows keep their
        // current state.
        if (selectPassenger != null) {
            val ukLocalPassengerDialogModel = selectPassenger.ukLocalPassengerDialogModel
            tvPassenger.text = BusinessUtils.getUKPassengerText(
                ukLocalPassengerDialogModel.adultAmount,
                ukLocalPassengerDialogModel.childAmount, null
            )
            val cardModels = ukLocalPassengerDialogModel.cardList
            // The garvoria row is shown only for a non-empty card list.
            if (!CommonUtils.isEmptyOrNull(cardModels)) {
                garvoriaLayout.visibility = VISIBLE
                tvGarvoria.text =
                    PluralsUnitUtils.getCountUnitV2(4, BusinessUtils.getCardCount(cardModels))
            } else {
                garvoriaLayout.visibility = GONE
            }
            // A missing ticket model and a blank ticket name both collapse the type row.
            val ticketModel = favouriteModel?.selectTicketTypeModel
            val ticketName =
                ticketModel?.getTicketNameByType(ticketModel.type)
            if (ticketModel == null || CommonUtils.isEmptyOrNull(ticketName)) {
                typeLayout.visibility = View.GONE
            } else {
                typeLayout.visibility = VISIBLE
                tvType.text = ticketName
            }
            // Follows the same rule as the ticket row: the class row shows only when a class model
            // exists and its name is not empty.
            val classModel = favouriteModel?.selectClassModel
            val className =
                classModel?.getClassNameByType(classModel.type)
            if (classModel == null || CommonUtils.isEmptyOrNull(className)) {
                classLayout.visibility = GONE
            } else {
                classLayout.visibility = VISIBLE
                tvClass.text = className
            }
        }
    }

    private var favouriteModel: TPFavouriteModel? = null
    private var originalFavouriteModel: TPFavouriteModel? = null

    /**
     * The same instance is kept, not a copy, so station swaps change the caller's object.
     */
    fun setFavouriteModel(favouriteModel: TPFavouriteModel?): TPFavouriteView {
        this.favouriteModel = favouriteModel
        return this
    }

    fun setOnSwitchListener(onSwitchListener: OnSwitchListener): TPFavouriteView {
        this.onSwitchListener = onSwitchListener
        return this
    }

    fun setOnEditListener(onEditListener: OnEditListener): TPFavouriteView {
        this.onEditListener = onEditListener
        return this
    }

    private fun setStationImage() {
        if (favouriteModel == null) {
            return
        }
        val selectTagModel = favouriteModel?.selectTagModel ?: return
        ivFromStation.setText(selectTagModel.smallTagIcon, *emptyArray<Any>())
        ivToStation.setText(selectTagModel.smallTagIcon, *emptyArray<Any>())
    }

    /**
     * Without a favourite the card is hidden and no listeners are attached. The click listeners
     * are therefore set only on a build() that has a model.
     */
    private fun setData() {
        if (favouriteModel == null) {
            view.visibility = GONE
            return
        }
        view.visibility = VISIBLE
        setStation()
        setPassenger()
        setCircleView()
        // The order matters: the flag is toggled and the stations swapped before the listener
        // runs, so onSwitch sees the new state.
        ivSwitch.setOnClickListener {
            isImageChanged = !isImageChanged
            changeStationModel()
            if (onSwitchListener != null) {
                onSwitchListener?.onSwitch(favouriteModel, isImageChanged)
            }
        }
        // The edit tap uses the original model, so a pending station swap does not reach the edit
        // screen.
        setOnClickListener {
            if (onEditListener != null) {
                onEditListener?.onEdit(originalFavouriteModel)
            }
        }
    }

    /**
     * Can be called again after changing the model to refresh the card. Each call replaces the
     * earlier listeners.
     */
    fun build(): TPFavouriteView {
        setData()
        return this
    }

    /**
     * Both stations are read before either is written, which lets the swap work without a temp
     * field. Clones are stored, so the from and to fields never share one instance. If one side is
     * null, the other side becomes null after the swap. Only the icon is rotated here; the station
     * text views are not rewritten.
     */
    private fun changeStationModel() {
        AnimationUtils.set180Rotate(ivSwitch)
        val fromStationModel = favouriteModel?.selectFromStation
        val toStationModel = favouriteModel?.selectToStation
        favouriteModel?.selectFromStation = toStationModel?.clone() as TrainPalStationModel?
        favouriteModel?.selectToStation = fromStationModel?.clone() as TrainPalStationModel?
    }

    /**
     * Receives the already-swapped favouriteModel and the toggled image flag.
     */
    interface OnSwitchListener {
        fun onSwitch(favouriteModel: TPFavouriteModel?, isImageChanged: Boolean)
    }

    /**
     * Receives originalFavouriteModel, which may be null if it was never set.
     */
    interface OnEditListener {
        fun onEdit(favouriteModel: TPFavouriteModel?)
    }
}
