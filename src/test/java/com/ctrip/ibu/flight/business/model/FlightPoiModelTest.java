package com.ctrip.ibu.flight.business.model;

import static org.junit.Assert.assertEquals;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

/**
 * A destination (FlightPoiModel) is told apart by its first part set (city, country, theme, list,
 * anywhere): two destinations that equal each other are one entry in a set or a map.
 */
public class FlightPoiModelTest {

    private static FlightPoiModel city(String code) {
        FlightPoiModel poi = new FlightPoiModel();
        poi.setFlightCity(new FlightCity(code, code));
        return poi;
    }

    @Test
    public void sameCityWithACountryAndAnywhereIsOneDestination() {
        FlightPoiModel london = city("LON");
        FlightPoiModel londonInCountry = city("LON");
        FlightCountry country = new FlightCountry();
        country.setCountryCode("GB");
        londonInCountry.setFlightCountry(country);
        londonInCountry.setAnywhere(true);

        assertEquals(london, londonInCountry);
        assertEquals(london.hashCode(), londonInCountry.hashCode());
        Set<FlightPoiModel> destinations = new HashSet<>();
        destinations.add(london);
        destinations.add(londonInCountry);
        assertEquals(1, destinations.size());
    }
}
