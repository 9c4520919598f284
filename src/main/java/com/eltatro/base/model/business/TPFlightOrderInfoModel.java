/*
 * Declares an empty model class with no fields, methods or explicit superclass.
 */
package com.eltatro.base.model.business;

public class TPFlightOrderInfoModel {
}
