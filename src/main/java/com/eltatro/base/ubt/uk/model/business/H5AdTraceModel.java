/*
 * Adds nothing to BaseTraceModel; only its type sets this trace apart.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class H5AdTraceModel extends BaseTraceModel {
}
