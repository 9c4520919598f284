/*
 * Declares no members; every field and method comes from TPPlusBusModel under this payment-package
 * name.
 */
package com.eltatro.base.model.payment.business;

import com.eltatro.base.model.business.TPPlusBusModel;

public class TPPaymentPlusBusModel extends TPPlusBusModel {

}
