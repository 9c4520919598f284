/*
 * Builds a progress dialog that the user cannot cancel. newInstance puts the optional caption into
 * the arguments bundle and turns off cancelling. onCreateView then builds the layout in code from
 * those arguments: a centred vertical column holding a spinner and, when the caption has text, a
 * label under it.
 */
package trip.pay.sdk.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment

/**
 * Loading shown over the 3-D Secure page while a step runs; it can't be cancelled by the user.
 */
class PririRiaThreeDSLoadingFragment : DialogFragment() {
    companion object {
        private const val KEY_TEXT = "loading_text"

        @JvmStatic
        fun newInstance(text: String?): PririRiaThreeDSLoadingFragment {
            return PririRiaThreeDSLoadingFragment().apply {
                arguments = Bundle().apply { putString(KEY_TEXT, text) }
                isCancelable = false
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = LinearLayout(requireContext())
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER
        layout.addView(ProgressBar(requireContext()))
        val text = arguments?.getString(KEY_TEXT)
        // A null, empty or whitespace-only caption adds no label, so the spinner stands alone.
        if (!text.isNullOrBlank()) {
            layout.addView(TextView(requireContext()).apply { this.text = text })
        }
        return layout
    }
}
