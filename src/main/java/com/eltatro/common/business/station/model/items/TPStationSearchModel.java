/*
 * Search-result station with the same fields and keys as TPStationItemModel.
 */
package com.eltatro.common.business.station.model.items;

public class TPStationSearchModel extends TPStationItemModel {
}
