/*
 * Tags rescaled contexts so a search of the wrapper chain can find them.
 */
package app.accessibility2

import android.content.Context
import android.content.MutableContextWrapper

internal class AccessibleContextWrapper(baseContext: Context) : MutableContextWrapper(baseContext)
