/*
 * Hosts FetchPkgFragment inside activity_console_package by handing it to
 * CtripFragmentExchangeController under FetchPkgFragment.TAG.
 */
package ctrip.android.devtools.console.activity

import android.content.Context
import android.os.Bundle
import com.eltatro.train.R
import ctrip.android.basebusiness.activity.CtripBaseActivity
import ctrip.android.basebusiness.fragment.CtripFragmentExchangeController
import ctrip.android.devtools.pkg.FetchPkgFragment

class ConsolePackageActivity : CtripBaseActivity() {
    private var context: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_console_package)
        context = this
        // This runs only on first creation. After a configuration change the fragment manager
        // restores the earlier fragment, so adding another would stack a duplicate.
        if (savedInstanceState == null) {
            val fetchPkgFragment = FetchPkgFragment()
            if (supportFragmentManager != null) {
                CtripFragmentExchangeController.initFragment(
                    supportFragmentManager,
                    fetchPkgFragment,
                    FetchPkgFragment.TAG
                )
            }
        }
    }
}
