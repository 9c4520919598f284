/*
 * Checks that getParamValue picks the named key's value out of an ampersand-joined query of two
 * pairs.
 */
package com.eltatro.base.helper.pay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UrlQueryKtTest {

    @Test
    public void findsTheValueAmongTwoParams() {
        assertEquals("abc", UrlQueryKtKt.getParamValue("payToken=abc&isH5Callback=true", "payToken"));
    }
}
