package com.ctrip.ibu.framework.common.arch.result

/**
 * Subtypes: Result_Success, Result_Error and Result_Loading, and the results built on them.
 */
interface Result<out Data, out Error : Throwable>
