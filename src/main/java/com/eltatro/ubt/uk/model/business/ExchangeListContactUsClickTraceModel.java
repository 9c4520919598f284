package com.eltatro.ubt.uk.model.business;

import com.eltatro.ubt.uk.model.base.BaseTraceModel;

/**
 * Subclass of BaseTraceModel with no members, so it carries only inherited state.
 */
public class ExchangeListContactUsClickTraceModel extends BaseTraceModel {
}
