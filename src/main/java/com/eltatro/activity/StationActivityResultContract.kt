/*
 * Launches TrainStationActivity with the optional Int input as the "TAG" extra. It reads back a
 * TrainPalStationModel from the "stationModel" extra, or null unless the result is RESULT_OK.
 */
package com.eltatro.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.eltatro.train.activity.TrainStationActivity
import com.eltatro.train.db.model.TrainPalStationModel
import java.io.Serializable

class StationActivityResultContract : ActivityResultContract<Int?, TrainPalStationModel?>() {
    override fun createIntent(context: Context, input: Int?): Intent {
        return Intent(context, TrainStationActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra, so a null input is still
            // stored under TAG.
            putExtra("TAG", input as Serializable?)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): TrainPalStationModel? {
        return if (resultCode == Activity.RESULT_OK) {
            intent?.getSerializableExtra("stationModel") as TrainPalStationModel?
        } else {
            null
        }
    }

}
