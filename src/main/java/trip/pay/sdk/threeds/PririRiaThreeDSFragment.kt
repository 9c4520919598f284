/*
 * Runs one 3-D Secure step in the page layout. onCreate reads the order and extra info from the
 * View_Data bundle and builds a ThreeDSPresenter with this fragment as its view. onViewCreated
 * then starts the order's next step on the inflated view. The presenter calls back through
 * ThreeDSView to show or close a loading dialog and to deliver the result. The result goes to the
 * host activity, if it is a FragmentInteractionListener, under the Callback_Name argument.
 */
package trip.pay.sdk.threeds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.eltatro.train.R
import mvp.base.FragmentInteractionListener
import trip.pay.sdk.model.PririRiaLogModel
import trip.pay.sdk.model.PririRiaResult
import trip.pay.sdk.model.TripExtInfoModel
import trip.pay.sdk.threeds.model.TripPayThreeDSModel
import trip.pay.sdk.view.PririRiaThreeDSLoadingFragment

/**
 * The 3-D Secure page that PririRiaActivity hosts: runs the order's next step in a web view and
 * hands the result to the activity under the registered callback name.
 */
class PririRiaThreeDSFragment : Fragment(), ThreeDSView {
    companion object {
        private const val DEFAULT_CALLBACK_NAME = "treedsCallback"
        private const val LOADING_TAG = "pririria_threeds_loading"
    }

    private var presenter: ThreeDSPresenter? = null
    private var threeDSModel: TripPayThreeDSModel? = null

    override val rootView: View?
        get() = view

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewData = arguments?.getBundle("View_Data")
        threeDSModel = viewData?.getSerializable("threeds_model") as? TripPayThreeDSModel
        val extraModel = viewData?.getSerializable("extra_model") as? TripExtInfoModel
        // uid is left unset here; the other ids come from the order, so a missing order leaves
        // them null.
        val logModel = PririRiaLogModel().apply {
            packageName = context?.packageName
            merchantId = threeDSModel?.merchantId
            merchantOrderId = threeDSModel?.merchantOrderId
        }
        presenter = ThreeDSPresenter(threeDSModel, extraModel, logModel, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pay_threeds_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Relies on onCreate having built the presenter; with no order, the step passed is null.
        presenter?.startStep(threeDSModel?.nextStep, view)
    }

    override fun showLoading(loadingText: String?) {
        val manager = childFragmentManager
        // No dialog is shown once state is saved, when show would throw, or while one with this
        // tag is already up, so repeated calls keep a single dialog.
        if (manager.isStateSaved || manager.findFragmentByTag(LOADING_TAG) != null) return
        PririRiaThreeDSLoadingFragment.newInstance(loadingText).show(manager, LOADING_TAG)
    }

    override fun dissmissLoading() {
        (childFragmentManager.findFragmentByTag(LOADING_TAG) as? PririRiaThreeDSLoadingFragment)?.dismissAllowingStateLoss()
    }

    override fun resultThreeDS(result: PririRiaResult?) {
        // Any loading dialog is closed first. An absent callback name falls back to
        // treedsCallback, and a host that is not a FragmentInteractionListener receives nothing.
        dissmissLoading()
        val callbackName = arguments?.getString("Callback_Name") ?: DEFAULT_CALLBACK_NAME
        (activity as? FragmentInteractionListener)?.onFragmentInteraction(callbackName, result)
    }
}
