/*
 * Adds no fields; as a separate type it carries only the BaseTraceModel fields.
 */
package com.eltatro.base.ubt.uk.model.business;

import com.eltatro.base.ubt.uk.model.base.BaseTraceModel;

public class ContactUsBasicTraceModel extends BaseTraceModel {
}
