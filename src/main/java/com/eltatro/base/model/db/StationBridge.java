/*
 * Wraps a list of change sets whose rows are PalStationModel entities.
 */
package com.eltatro.base.model.db;

import com.eltatro.base.component.db.greendao.entity.PalStationModel;

import java.io.Serializable;
import java.util.List;

/**
 * 车站类
 *
 */

public class StationBridge implements  Serializable {
    public List<DBUpgradeBridge<PalStationModel>> data;
}
