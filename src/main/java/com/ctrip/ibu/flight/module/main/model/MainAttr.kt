package com.ctrip.ibu.flight.module.main.model

import android.content.Intent
import android.os.Parcelable
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ctrip.ibu.flight.support.FlightPassengerCountEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so the outerResource and
 * listDeeplinkPassengerCountEntity types must be Parcelable or Serializable.
 */
@Parcelize
data class MainAttr(
    val comeFrom: Int? = null,
    val outerResource: FlightMainOuterResource? = null,
    val isTempStore: Boolean = false,
    val isSupportAnywhereOrCountry: Boolean = true,
    val isFromListDeeplink: Boolean = false,
    val listDeeplinkPassengerCountEntity: FlightPassengerCountEntity? = null,
    val nonstandardType: String? = null,
    val crnListMainLayerSource: String? = null
) : Parcelable

private const val KEY_MAIN_ATTR = "key_flight_main_attr"

/**
 * Puts the search page's attr into the intent that opens it.
 */
fun setExtraMainAttr(intent: Intent, attr: MainAttr) {
    intent.putExtra(KEY_MAIN_ATTR, attr)
}

/**
 * The attr the page was opened with; an intent without one gives the defaults.
 */
fun Intent?.getExtraMainAttr(): MainAttr = this?.getParcelableExtra(KEY_MAIN_ATTR) ?: MainAttr()

/**
 * A factory that builds the view model from the attr of the activity's intent, read when the view
 * model is first created.
 */
fun <VM : ViewModel> mainAttrFactory(activity: () -> ComponentActivity, create: (MainAttr) -> VM): ViewModelProvider.Factory =
    object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return create(activity().intent.getExtraMainAttr()) as T
        }
    }

/**
 * The activity's view model made from its intent's MainAttr.
 */
inline fun <reified VM : ViewModel> ComponentActivity.mainAttrViewModels(noinline create: (MainAttr) -> VM): Lazy<VM> =
    viewModels { mainAttrFactory({ this }, create) }

/**
 * The same view model as the hosting activity's, so the page and its tabs share one MainAttr.
 */
inline fun <reified VM : ViewModel> Fragment.mainAttrViewModels(noinline create: (MainAttr) -> VM): Lazy<VM> =
    activityViewModels { mainAttrFactory({ requireActivity() }, create) }
