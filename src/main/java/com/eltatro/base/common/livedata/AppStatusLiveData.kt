/*
 * App-wide non-null status holder whose initial value is AppStatus.UNKNOW.
 */
package com.eltatro.base.common.livedata

import com.eltatro.base.ext.NonNullMutableLiveData

object AppStatusLiveData :
    NonNullMutableLiveData<AppStatus>(AppStatus.UNKNOW)
