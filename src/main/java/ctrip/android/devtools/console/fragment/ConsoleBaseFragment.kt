package ctrip.android.devtools.console.fragment

import androidx.fragment.app.Fragment

/**
 * Base of the developer console's tab pages (base info, network, more, custom entries).
 */
open class ConsoleBaseFragment : Fragment()
