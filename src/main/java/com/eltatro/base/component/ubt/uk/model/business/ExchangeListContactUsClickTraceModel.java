/*
 * Adds nothing to BaseTraceModel; instances differ from the parent only by their class.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class ExchangeListContactUsClickTraceModel extends BaseTraceModel {
}
