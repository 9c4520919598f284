/*
 * A sealed result type for network calls, with Success carrying data, Error carrying an
 * IbuNetworkError and Loading carrying a message. Each case also implements the matching Result_*
 * interface, so code written against Result can read it.
 */
package com.ctrip.ibu.framework.common.arch.network

import com.ctrip.ibu.framework.common.arch.result.Result
import com.ctrip.ibu.network.exception.IbuNetworkError

sealed class NetworkResult<out Data> : Result<Data, IbuNetworkError> {


    /**
     * Nothing as the data type, with the out variance, lets one Error fit any NetworkResult<T>.
     */
    data class Error(override val error: IbuNetworkError) : NetworkResult<Nothing>(), com.ctrip.ibu.framework.common.arch.result.Result_Error<Nothing, IbuNetworkError> {

    }

    data class Loading(override val message: String = "") : NetworkResult<Nothing>(), com.ctrip.ibu.framework.common.arch.result.Result_Loading<Nothing, IbuNetworkError> {
    }

    data class Success<out Data>(override val data: Data) : NetworkResult<Data>(), com.ctrip.ibu.framework.common.arch.result.Result_Success<Data, IbuNetworkError> {
    }
    override fun toString(): String {
        // The when needs no else branch because the sealed class has exactly these three
        // subclasses.
        return when (this) {
            is Success -> "Success[data=$data]"
            is Error -> "Error[error=$error]"
            is Loading -> "Loading[message=$message]"
        }
    }
}
