/*
 * Lets a view hand its possibly null Context to a presenter.
 */
package mvp.base

import android.content.Context

interface ContextProvider {
    fun getContext(): Context?
}
