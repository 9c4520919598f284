package com.eltatro.pay;

/**
 * Declares no members, so it holds no state and adds no behaviour.
 */
public class PayPalResponseDelegate {

}
