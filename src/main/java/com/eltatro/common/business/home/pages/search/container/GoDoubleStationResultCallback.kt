/*
 * Receives the result of a station-picking activity and applies the chosen stations. A non-OK
 * result or a missing intent is ignored. For "arrive" and "depart" searches, the origin and
 * destination go to the search view model, each set only when its extra is present. Any other
 * search type forwards the type and single station to the fragment's onSelectStation.
 */
package com.eltatro.common.business.home.pages.search.container

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.eltatro.base.component.db.greendao.entity.PalStationModel
import com.eltatro.base.model.StationIndexQuery

class GoDoubleStationResultCallback(
    private val query: StationIndexQuery,
    private val fragment: TPTrainSearchFragment,
) :
    ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data ?: return
        when(query.searchType) {
            // 到达/出发选择会同时返回起点站和终点站
            "arrive", "depart" -> {
                val fromStation = data.getSerializableExtra("fromStation")
                if (fromStation != null) {
                    fragment.homeSearchViewModel.selectFromStation(fromStation as PalStationModel)
                }
                val toStation = data.getSerializableExtra("toStation")
                if (toStation != null) {
                    fragment.homeSearchViewModel.selectToStation(toStation as PalStationModel)
                }
            }
            else ->{
                data.getStringExtra("source")
                // A missing type becomes an empty string, and a station of another class becomes
                // null, so onSelectStation is called either way.
                var type = data.getStringExtra("type") ?: ""
                var station = data.getSerializableExtra("station") as? PalStationModel
                fragment.onSelectStation(type, station)
            }

        }

    }

}
