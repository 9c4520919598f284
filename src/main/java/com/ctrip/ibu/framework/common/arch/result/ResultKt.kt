/*
 * Tells a Result's kind by which subtype interface it implements.
 */
@file:JvmName("ResultKt")

package com.ctrip.ibu.framework.common.arch.result

val Result<*, *>.isSuccess get() = this is Result_Success<*, *>
val Result<*, *>.isError get() = this is Result_Error<*, *>
val Result<*, *>.isLoading get() = this is Result_Loading<*, *>
