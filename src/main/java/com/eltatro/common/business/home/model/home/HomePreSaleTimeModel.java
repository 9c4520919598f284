/*
 * Serializable holder for pre-sale windows, with separate train and bus lists that share one entry
 * type carrying a business type and two day counts.
 */
package com.eltatro.common.business.home.model.home;

import java.io.Serializable;
import java.util.List;

public class HomePreSaleTimeModel implements Serializable {
    public List<TrainPreSaleTimeModel> trainPreSaleList;
    public List<TrainPreSaleTimeModel> busPreSaleList;

    public static class TrainPreSaleTimeModel implements Serializable {
        public String bizType;
        public int presaleDay;
        public int presaleMaxDay;//最大可售天数
    }
}
