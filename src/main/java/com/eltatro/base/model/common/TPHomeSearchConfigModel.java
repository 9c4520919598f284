/*
 * Plain configuration tree for home search: per-locale lists of price promises, each tagged with a
 * business type and country line and carrying an icon, title and link, plus one jump URL for the
 * train tab. Nothing here looks entries up or checks them.
 */
package com.eltatro.base.model.common;

import java.io.Serializable;
import java.util.List;

public class TPHomeSearchConfigModel implements Serializable {

    public List<HomePriceLocalePromise> pricePromiseConfigList;
    public TrainTab trainTab;

    public static class TrainTab implements Serializable {
        public String jumpUrl;
    }

    public static class HomePriceLocalePromise implements Serializable {
        public String locale;
        public List<HomePriceBusinessPromise> pricePromiseList;
    }

    public static class HomePriceBusinessPromise implements Serializable {
        public String businessType;
        public HomePricePromiseItem content;
        public String lineOfCountry;
    }


    public static class HomePricePromiseItem implements Serializable {
        //icon地址
        public String iconUrl;
        //价格保证文案
        public String pricePromiseTitle;
        //跳转链接
        public String jumpUrl;
    }
}
