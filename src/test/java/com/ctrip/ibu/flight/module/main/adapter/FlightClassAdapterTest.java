package com.ctrip.ibu.flight.module.main.adapter;

import static org.junit.Assert.assertEquals;

import com.ctrip.ibu.flight.business.enumeration.EFlightClass;

import org.junit.Test;

/**
 * The class dialog's preselected row: with super economy off (a domestic trip) the list is economy,
 * business-or-first, business, first, so a kept super economy choice falls back to economy.
 */
public class FlightClassAdapterTest {
    @Test
    public void superEconomyWithoutSuperEconomyRowPreselectsEconomy() {
        FlightClassAdapter adapter = new FlightClassAdapter();
        assertEquals(0, adapter.getFlightClassPosition(false, EFlightClass.Super, false));
        assertEquals(1, adapter.getFlightClassPosition(false, EFlightClass.Business, true));
        assertEquals(1, adapter.getFlightClassPosition(true, EFlightClass.Super, false));
    }
}
