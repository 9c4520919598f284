/*
 * Shows a bottom-anchored dialog, ctdp(300) tall, whose text field is backed by MMKV storage
 * "tripgen2" under key lastInput. The stored text is restored when the view is created and
 * rewritten after every edit. Send only clears focus and hides the keyboard, and only when the
 * field holds text. Close dismisses the dialog, and a view-lifecycle hook sets TripGen2Mode to
 * Assistant.
 */
package com.ctrip.ibu.framework.baseview.widget.tripgen2.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import com.ctrip.ibu.framework.baseview.databinding.DialogTripgen2FakeBoardBinding
import com.ctrip.ibu.framework.baseview.util.ctdp
import com.ctrip.ibu.framework.common.util.MmkvProperty
import com.ctrip.ibu.framework.common.util.lifecycle.doOnLifecycle
import com.eltatro.train.R

class TripGen2BoardFakeDialog : AppCompatDialogFragment() {

    private lateinit var binding: DialogTripgen2FakeBoardBinding

    /**
     * MmkvKeyProvider supplies the fixed key, and String::class with StringTypeToken give the
     * stored value's type for reads and writes.
     */
    private var lastInput: String? by MmkvProperty(
        "tripgen2",
        MmkvKeyProvider("lastInput"),
        String::class,
        StringTypeToken()
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_tripgen2_fake_board, container, false)
            .also { binding = DialogTripgen2FakeBoardBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycle.doOnLifecycle {
            TripGen2Mode.setMode(TripGen2Mode.Assistant)
        }
        binding.txtClose.setOnClickListener {
            // dismissAllowingStateLoss lets a click that arrives after state is saved close the
            // dialog without an illegal-state exception.
            dismissAllowingStateLoss()
        }
        binding.txtSend.setOnClickListener {
            // Null or empty text returns early, leaving focus and the keyboard as they are.
            binding.editInput.text?.toString()?.takeIf { it.isNotEmpty() } ?: return@setOnClickListener
            binding.editInput.clearFocus()
            closeSoftKeyboard()
        }
        // The stored text is restored before the watcher is added, so this setText does not write
        // the same value back.
        binding.editInput.setText(lastInput)
        binding.editInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Every edit overwrites the stored value, and a null Editable stores null.
                lastInput = s?.toString()
            }
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            isCancelable = true
            // Unlike the board dialog, touching outside dismisses this one.
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // The width fills the screen, and the height comes from ctdp(300) for the current
            // context.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, requireContext().ctdp(300))
        }
    }

    private fun closeSoftKeyboard() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // requireView throws if this runs after the view has been destroyed; the 0 flag passes no
        // hide options.
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }
}
