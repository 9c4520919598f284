package com.ctrip.ibu.localization.l10n.number.factory;

/** A number formatter that adds the text of a unit of measurement. */
public interface MeasurementContract extends NumberContract {
    MeasurementContract measurementType(String type);
}
