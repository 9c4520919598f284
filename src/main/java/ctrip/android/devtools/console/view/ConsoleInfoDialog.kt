package ctrip.android.devtools.console.view

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The console's detail panel: one entry's full text (a storage domain, a config, a UBT record, a
 * network request or response) under its title. infoType names the part shown, e.g. "request";
 * it is empty when the entry has one part only. The defaults give the no-argument constructor that
 * the fragment manager needs when it recreates the panel.
 */
class ConsoleInfoDialog(
    private val title: String = "",
    private val content: String = "",
    private val infoType: String = ""
) : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val heading = if (infoType.isEmpty()) title else "$title - $infoType"
        return AlertDialog.Builder(requireContext())
            .setTitle(heading)
            .setMessage(content)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
