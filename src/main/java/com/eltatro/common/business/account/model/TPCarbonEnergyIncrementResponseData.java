package com.eltatro.common.business.account.model;

import com.eltatro.base.component.network.model.TPBaseResponse;

/**
 * Answer of getCarbonEnergyIncrement: the energy the user gained, under "data". The data stays
 * null when the answer has none.
 */
public class TPCarbonEnergyIncrementResponseData extends TPBaseResponse {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private String incrementValue;

        public String getIncrementValue() {
            return incrementValue;
        }

        public void setIncrementValue(String incrementValue) {
            this.incrementValue = incrementValue;
        }
    }
}
