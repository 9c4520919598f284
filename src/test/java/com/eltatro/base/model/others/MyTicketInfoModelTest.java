/*
 * Checks that a new model's price is unset and that it reads back the value given to setPrice.
 */
package com.eltatro.base.model.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class MyTicketInfoModelTest {

    @Test
    public void priceReadsBackAsSet() {
        MyTicketInfoModel model = new MyTicketInfoModel();
        // getPrice returns a boxed value, so a fresh model gives null.
        assertNull(model.getPrice());

        model.setPrice(250000.0);
        assertEquals(250000.0, model.getPrice(), 0.0);
    }
}
