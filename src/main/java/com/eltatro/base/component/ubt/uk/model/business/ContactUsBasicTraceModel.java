/*
 * Empty subclass of BaseTraceModel that adds no fields and inherits everything it carries.
 */
package com.eltatro.base.component.ubt.uk.model.business;

import com.eltatro.base.component.ubt.uk.model.base.BaseTraceModel;

public class ContactUsBasicTraceModel extends BaseTraceModel {
}
