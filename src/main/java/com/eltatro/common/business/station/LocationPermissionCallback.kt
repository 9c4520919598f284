/*
 * Handles the result of a multi-permission location request for the station index pages. It first
 * refreshes the location status, and then takes one of two paths. If every permission was granted,
 * it fetches the nearby coordinate in a network scope tied to the activity. If not, it explains
 * the denial, either with a message dialog or with the settings dialog. The view model and the
 * settings dialog come from lambdas, so they are read when the result arrives, not when the
 * callback is built.
 */
package com.eltatro.common.business.station

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.lib.tonet.scope.InnerTonetScope
import com.eltatro.train.R
import app.localization.StringResources

/**
 * 定位权限请求结果的处理
 */
class LocationPermissionCallback private constructor(
    private val activity: FragmentActivity,
    private val viewModel: () -> StationIndexModel,
    private val showSettingDialog: () -> Unit
) : ActivityResultCallback<Map<String, Boolean>> {

    /** The same handling for the one-field and the two-field station page. */
    constructor(activity: TPStationIndexBaseActivity<*>) :
            this(activity, { activity.viewModel }, { activity.showSettingDialog() })

    override fun onActivityResult(result: Map<String, Boolean>) {
        // This runs before the grant check, so the location view reflects the new permission state
        // on both paths.
        viewModel().refreshLocationViewStatus()
        // Every entry must be true, and an empty map also counts as granted, because all returns
        // true when there are no elements.
        val granted = result.values.all { it }
        if (granted) {
            createScopeFor(activity)
                .launch { scope: InnerTonetScope ->
                    scope.onError { ignoreFailure(it) }
                    // Any failure of this fetch reaches the onError handler above, which does
                    // nothing with it.
                    viewModel().fetchNearbyCoordinate()
                }

        } else {

            // A rationale is still allowed if either fine or coarse location may be asked again;
            // when neither can, the settings dialog is the only route left.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) || ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
            ) {
                // 显示权限被拒绝的message提示
                DialogHelper.showMessageDialog(
                    activity,
                    StringResources.getString(
                        R.string.key_train_location_permission_description
                    )
                )
            } else {
                // 显示权限被拒绝且禁止显示的setting提示弹框
                showSettingDialog()
            }
        }
    }

    companion object {
        // 请求失败时不做处理
        private fun ignoreFailure(it: Throwable) {

        }
    }
}
