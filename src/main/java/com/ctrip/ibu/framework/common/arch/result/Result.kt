package com.ctrip.ibu.framework.common.arch.result

/**
 * Sealed, so direct subtypes must live in this module and package.
 */
sealed interface Result<Data , Error : Throwable>
