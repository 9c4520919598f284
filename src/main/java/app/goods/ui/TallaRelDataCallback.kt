/*
 * One hook for the result of a data request, passed along with the video id, operation type and
 * tracking info.
 */
package app.goods.ui

import com.ctrip.basecomponents.tallarel.view.bean.DataRequestResult
import com.ctrip.basecomponents.tallarel.view.bean.TallaRelViewOperationType
import app.goods.model.TrackingInfo

interface TallaRelDataCallback {
    fun onOperationResult(result: DataRequestResult?, videoId:String?, operationType: TallaRelViewOperationType?, buttonStatus:TrackingInfo?)
}
