/*
 * Loads package rows for a scrolling debug fragment by turning McdPackageUtils' callback into a
 * suspend call. Selecting a row previews its latest package. loadList stores the fragment and
 * params that onModelSelected and scheduleFetch reuse later.
 */
package com.app.debug.business.fragment.repo

import com.app.debug.business.interact.RnV2Model
import com.app.debug.business.utils.McdPackageUtils
import com.app.debug.pretty.ui.DebugScorllBaseFragment
import ctrip.android.pkg.util.PackageUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import debug.view.RnV2ListView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.HashMap

class RnV3DebugRepo :
    RnV2ListView {

    private var fg: DebugScorllBaseFragment<*, *>? = null
    private var paramMap: HashMap<String, String>? = null

    /**
     * A positive delay posts fetchData to the UI thread after that many milliseconds; otherwise
     * fetchData is called directly. Before loadList runs, this does nothing.
     */
    fun scheduleFetch(delay: Long) {
        if (delay > 0) {
            ThreadUtils.runOnUiThread(Runnable {
                fg?.fetchData()
            }, delay)
        } else {
            fg?.fetchData()
        }
    }

    override fun onModelSelected(model: RnV2Model?) {
        model?.let { model ->
            model.latestPackageInfo?.let { info ->
                McdPackageUtils.previewPackageFromParams(paramMap, info)
                // Fetches again 2000 ms after the preview is requested.
                scheduleFetch(2000)
            }
        }
    }

     override suspend fun loadList(
        fragment: DebugScorllBaseFragment<*, *>,
        params: HashMap<String, String>
    ): List<RnV2Model> {
        fg = fragment
        paramMap = params
        // The caller stays suspended until requestInitConfig calls back or the coroutine is
        // cancelled.
        return suspendCancellableCoroutine { cont ->
            McdPackageUtils.requestInitConfig(
                params
            ) { data ->
                if (cont.isActive) {
                    // Callbacks that arrive after cancellation are dropped. Each entry is paired
                    // with the package currently in use for its product code.
                    cont.resume(
                        buildList(data.size) {
                            data.forEachIndexed { index, s ->
                                add(
                                    RnV2Model(
                                        s,
                                        PackageUtil.getInUsePackageIfo(s.productCode),
                                        productCode = s.productCode
                                    )
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}
