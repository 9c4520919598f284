/*
 * Wraps the callback-based notice request in a suspend function. The caller is suspended until the
 * request fails or succeeds, then resumes with the response model or null. A request data model is
 * always attached, even though it is empty.
 */
package com.eltatro.common.service

import android.app.Activity
import com.eltatro.base.model.others.TrainNoticeRequestDataModel
import com.eltatro.base.model.others.TrainNoticeRequestModel
import com.eltatro.base.model.others.TrainNoticeResponseModel
import com.eltatro.base.network.engine.CallBack
import com.eltatro.base.network.engine.TrainService
import com.eltatro.base.util.util.CommonUtils
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object TPTransformService {

    /**
     * Send Request Get Notice Data
     * */
    suspend fun homeNoticeData(activity: Activity?): TrainNoticeResponseModel? {
        return suspendCancellableCoroutine<TrainNoticeResponseModel?> { continuation ->
            TrainService.getInstance().requestNotice(activity, "uk/api/v1/Message/Notice",
                    TrainNoticeRequestModel().also {
                        it.setData(TrainNoticeRequestDataModel())
                    }, object : CallBack<TrainNoticeResponseModel?>() {
                override fun onFail(code: Int, message: String) {
                    // The isActive check skips resuming once the coroutine is cancelled or already
                    // resumed, because a second resume would throw.
                    if (continuation.isActive) {
                        continuation.resume(null)
                    }
                }

                override fun onSuccess(jsonStr: String, responseModel: TrainNoticeResponseModel?) {
                    if (continuation.isActive) {
                        // A response that arrives after the activity is killed yields null, so
                        // callers see the same result as a failed request.
                        if (CommonUtils.isActivityKilled(activity)) {
                            continuation.resume(null)
                        } else {
                            continuation.resume(responseModel)
                        }
                    }
                }
            })
        }
    }
}
