/*
 * Shows an AlertDialog with a message and two buttons, whose labels and click actions are passed
 * in through newDialog. Only the message is kept in the arguments bundle. The button pairs and the
 * cancel callback live in plain fields, so an instance recreated by the system lacks them.
 * onCreate detects that case and dismisses the fragment before onCreateDialog would read the
 * pairs. showNow does nothing once the FragmentManager has saved its state.
 */
package com.ctrip.ibu.framework.baseview.widget.locale

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import kotlin.jvm.JvmStatic

class DialogFragmentForUpdate : DialogFragment() {
    /**
     * These are set only by newDialog and are not in the arguments bundle. An instance created any
     * other way leaves them unset, and onCreate dismisses it.
     */
    private lateinit var onPositiveInfo: Pair<CharSequence, ((DialogFragment) -> Unit)>

    private lateinit var onNegativeInfo: Pair<CharSequence, ((DialogFragment) -> Unit)>

    private lateinit var message: CharSequence

    /**
     * Optional; onCancel passes it this fragment.
     */
    var onDialogCancel: ((DialogFragment) -> Unit)? = null

    override fun onCancel(di: DialogInterface) {
        super.onCancel(di)
        onDialogCancel?.invoke(this@DialogFragmentForUpdate)
    }

    companion object {

        private const val MESSAGE = "message"

        @JvmStatic
        fun newDialog(
                msg: CharSequence,
                onPositive: Pair<CharSequence, ((DialogFragment) -> Unit)>,
                onNegative: Pair<CharSequence, ((DialogFragment) -> Unit)>,
                onCancel: ((DialogFragment) -> Unit)?
        ): DialogFragmentForUpdate {
            val dialog = DialogFragmentForUpdate()
            val bundle = Bundle()
            // The message is the only value that survives recreation, since it lives in the
            // arguments.
            bundle.putCharSequence(MESSAGE, msg)
            dialog.apply {
                onPositiveInfo = onPositive
                onNegativeInfo = onNegative
                onDialogCancel = onCancel
                arguments = bundle
            }

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the key is missing, the message falls back to an empty text.
        message = requireArguments().getCharSequence(MESSAGE, "")
        // Recreated by the system (e.g. after rotation), the button pairs are not restored, so the
        // dialog is closed instead of built.
        if (!::onPositiveInfo.isInitialized) {
            // Turning showsDialog off means onCreateDialog, which reads the unset pairs, is not
            // called for this instance.
            showsDialog = false
            dismissAllowingStateLoss()
        }
    }

    /**
     * Each button runs its action with this fragment, and AlertDialog then closes the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext())
        return builder.setMessage(message)
                .setPositiveButton(onPositiveInfo.first) { di, i ->
                    onPositiveInfo.second?.invoke(this@DialogFragmentForUpdate)
                }
                .setNegativeButton(onNegativeInfo.first) { di, i ->
                    onNegativeInfo.second?.invoke(this@DialogFragmentForUpdate)
                }
                .create()
                .also {
                    with(it) {
                        // Touches outside the dialog do not close it.
                        setCanceledOnTouchOutside(false)
                        setCancelable(false)
                    }
                }
    }

    internal var dialogInner: Dialog? = null

    /**
     * Committing after state is saved would throw an IllegalStateException; here the call simply
     * returns and nothing is shown.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        if (manager.isStateSaved) return
        super.showNow(manager, tag)
    }
}
