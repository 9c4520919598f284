package com.eltatro.common.business.station

import android.Manifest
import androidx.activity.result.ActivityResultCallback
import androidx.core.app.ActivityCompat
import com.eltatro.base.component.network.createScopeFor
import com.eltatro.base.view.anim.material.basedialog.DialogHelper
import com.eltatro.train.R
import app.localization.StringResources

private class LocationPermissionCallback(private val activity: TPStationIndexDoubleActivity) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        // Refreshed before checking the result, so the location view reflects any outcome.
        activity.viewModel.refreshLocationViewStatus()
        // One denied permission counts as refusal; an empty result map counts as granted.
        val needShowPermissionDialog = result.values.any { !it }
        if (needShowPermissionDialog) {
            //拒绝权限并勾选"不再询问",二次授权的时候,就会导致请求失败所以需要引导去设置
            val needSettingIntent = !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_FINE_LOCATION
            ) && !ActivityCompat.shouldShowRequestPermissionRationale(
                activity, Manifest.permission.ACCESS_COARSE_LOCATION
            )
            if (needSettingIntent) {
                activity.showSettingDialog()
            } else {
                DialogHelper.showMessageDialog(
                    activity, StringResources.getString(R.string.key_train_location_permission_description)
                )
            }
        } else {
            createScopeFor(activity).launch {
                // Empty handler: a failed coordinate fetch takes no further action here.
                onError { }
                activity.viewModel.fetchNearbyCoordinate()
            }
        }
    }
}
