/*
 * A BaseTraceModel subclass adding no fields, only an empty constructor.
 */
package com.eltatro.ubt.uk.model.business;

import com.eltatro.ubt.uk.model.base.BaseTraceModel;

public class ContactUsBasicTraceModel extends BaseTraceModel {


    public ContactUsBasicTraceModel() {
    }


}
