/*
 * Turns a list of journey models into rows for a multi-type list and back, and provides the
 * ranking, grouping and lookup helpers that feed it. assembleListData copies the input, asks
 * getShortestDuration and getCheapestPrice for shared targets, then tags each journey through
 * isShortest and isCheapest and may insert a type 2 date row before the first journey;
 * deAssembleListData keeps only the type 1 rows. getClassifyTrainList groups journeys by departure
 * day via sectionTrainList, which takes its ordered day keys from getTitleList and sorts each day
 * with getSortJourneys. Every method first offers its call to PatchProxy through the shared
 * changeQuickRedirect field and returns the proxied result when it is supported. Every return path
 * closes the AppMethodBeat.i call with AppMethodBeat.o using the same id.
 */
package com.eltatro.train.business.eu.helper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSegmentModel;
import com.eltatro.base.model.others.TPCheapestModel;
import com.eltatro.base.util.comparator.TPDateComparator;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.util.util.MyDateUtils;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.decotation.TPListMultiItemEntity;
import com.eltatro.train.business.eu.comparator.TPJourneySortComparator;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TPEUListHelper {
    /**
     * Static redirect passed to every PatchProxy.proxy call; whenever proxyResult.isSupported is
     * true, the method returns proxyResult.result and its own body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * assemble list data
     * @param jouneys
     * @return
     */
    public static List<TPListMultiItemEntity> assembleListData(List<TrainPalJourneysModel> jouneys, String date, boolean isShowStation, int sortType) {
        AppMethodBeat.i(78027);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jouneys, date, new Byte(isShowStation ? (byte) 1 : (byte) 0), new Integer(sortType)}, null, changeQuickRedirect, true, 16429, new Class[]{List.class, String.class, Boolean.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78027);
            return result;
        }

        // The copy keeps the caller's list from being changed, but the journey objects are shared,
        // so the flags and position set below change the caller's journeys too. jouneys must not
        // be null, since the ArrayList copy constructor throws on null; an empty list yields an
        // empty result.
        List<TrainPalJourneysModel> journeys = new ArrayList<>(jouneys);
        List<TPListMultiItemEntity> listDatas = new ArrayList<>();

        //获取最短时间
        long illusoryTime = getShortestDuration(journeys);
        //获取最低价格
        double cheapestPrice = getCheapestPrice(journeys).getCheapestPrice();

        // Both targets are computed once over the whole list before the loop, so every journey is
        // judged against the same shortest duration and cheapest price.
        for (int i = 0; i < journeys.size(); i++) {
            TrainPalJourneysModel journey = journeys.get(i);
            // Only for sortType 0 and only before the first journey: when MyDateUtils.isCrossDays
            // reports that its departure crosses from the requested date, a type 2 row is added
            // whose placeholder journey carries nothing but that date.
            if (sortType == 0 && i == 0 && MyDateUtils.isCrossDays(date, journey.getDepartureDate())) {
                TrainPalJourneysModel tmpFirstJourney = new TrainPalJourneysModel();
                tmpFirstJourney.setDepartureDate(date);
                // 2: 跨天提示条目
                listDatas.add(new TPListMultiItemEntity(2, tmpFirstJourney));
            }
            // Badges can go to several journeys: with durations of 120, 90 and 90 minutes the
            // target is 90 and the last two are marked fastest; with prices 30, 45 and 30 both 30s
            // are marked cheapest.
            journey.isFastest = isShortest(journey, illusoryTime);
            journey.isCheapest = isCheapest(journey, cheapestPrice);
            journey.isShowStation = isShowStation;
            // position is the index in journeys, not in listDatas, so after a type 2 row each
            // journey's position is one less than its row index.
            journey.position = i;
            // 1: 车次条目
            listDatas.add(new TPListMultiItemEntity(1, journey));
        }

        AppMethodBeat.o(78027);
        return listDatas;
    }

    /**
     * deAssemble list data
     * @param datas
     * @return
     */
    public static List<TrainPalJourneysModel> deAssembleListData(List<TPListMultiItemEntity> datas) {
        AppMethodBeat.i(78028);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{datas}, null, changeQuickRedirect, true, 16430, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78028);
            return result;
        }

        // Null or empty input yields a new empty list rather than null.
        if (CommonUtils.isEmptyOrNull(datas)) {
            AppMethodBeat.o(78028);
            return new ArrayList<>();
        }

        List<TrainPalJourneysModel> journeys = new ArrayList<>();
        // Only journey rows (item type 1) are returned. Header rows are skipped.
        for (int i = 0; i < datas.size(); i++) {
            TPListMultiItemEntity data = datas.get(i);
            if (data.getItemType() != 1) {
                continue;
            }
            TrainPalJourneysModel journey = data.getData();
            journeys.add(journey);
        }

        AppMethodBeat.o(78028);
        return journeys;
    }

    /**
     * 获取最低价格的
     *
     * @param journeys   获取最低的费用
     */
    public static TPCheapestModel getCheapestPrice(List<TrainPalJourneysModel> journeys) {
        AppMethodBeat.i(78026);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeys}, null, changeQuickRedirect, true, 16428, new Class[]{List.class}, TPCheapestModel.class);
        if (proxyResult.isSupported) {
            TPCheapestModel result = (TPCheapestModel) proxyResult.result;
            AppMethodBeat.o(78026);
            return result;
        }

        // With no priced journey the model is returned as constructed, with no min, max or
        // cheapest value set here.
        TPCheapestModel model = new TPCheapestModel();


        List<Double> allPrice = new ArrayList<>();
        allPrice.clear();
        if (!CommonUtils.isEmptyOrNull(journeys)) {
            for (int i = 0; i < journeys.size(); i++) {

                TrainPalJourneysModel journey = journeys.get(i);
                // Only journeys with a non-empty discount total price are counted; a non-numeric
                // price makes Double.parseDouble throw NumberFormatException.
                if (journey != null && journey.getCheapestFareInfo() !=null && !StringUtil.emptyOrNull(journey.getCheapestFareInfo().getDiscountTotalPrice())){
                    allPrice.add(getTotalPrice(journey));
                }
            }
            if (allPrice.size() > 0){
                double maxPrice = Collections.max(allPrice);
                double minPrice = Collections.min(allPrice);

                model.setMinPrice(minPrice);
                model.setMaxPrice(maxPrice);
                // When every price is equal, cheapest becomes 0 while min and max keep the real
                // value: prices 50 and 50 give min 50, max 50, cheapest 0 and priceAllSame true,
                // and isCheapest then matches only a journey priced 0. Prices 30 and 45 give
                // cheapest 30.
                if (maxPrice == minPrice){
                    minPrice = 0;
                    model.setPriceAllSame(true);
                } else {
                    model.setPriceAllSame(false);
                }
                model.setCheapestPrice(minPrice);
            }
        }

        AppMethodBeat.o(78026);
        return model;
    }

    public static List<TrainPalJourneysModel> getClassifyTrainList(List<TrainPalJourneysModel> journeys, int sortType) {
        AppMethodBeat.i(78034);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeys, new Integer(sortType)}, null, changeQuickRedirect, true, 16436, new Class[]{List.class, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78034);
            return result;
        }

        if (CommonUtils.isEmptyOrNull(journeys)) {
            AppMethodBeat.o(78034);
            return new ArrayList<>();
        }

        // Flattens the day sections in map order, which is the ascending day order from
        // getTitleList, with each day already sorted by sortType.
        List<TrainPalJourneysModel> tmptrainList = new ArrayList<>(journeys);
        // A journey is included only if its formatted departure day matches a title;
        // removeDuplicate drops null or empty titles, so a journey whose day formats to null or
        // empty is left out.
        Map<String, List<TrainPalJourneysModel>> sectionMap = sectionTrainList(tmptrainList, sortType);

        List<TrainPalJourneysModel> js = new ArrayList<>();
        Iterator<Map.Entry<String, List<TrainPalJourneysModel>>> iterator = sectionMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<TrainPalJourneysModel>> entry = iterator.next();
            js.addAll(entry.getValue());
        }
        AppMethodBeat.o(78034);
        return js;
    }

    /**
     * 获取列表中的最短时间
     * @param journeys
     * @return
     */
    public static long getShortestDuration(List<TrainPalJourneysModel> journeys) {
        AppMethodBeat.i(78024);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeys}, null, changeQuickRedirect, true, 16426, new Class[]{List.class}, Long.TYPE);
        if (proxyResult.isSupported) {
            long result = (Long) proxyResult.result;
            AppMethodBeat.o(78024);
            return result;
        }

        // Starts at 0, so a null or empty list yields 0. Each journey in the list must be
        // non-null.
        long illusoryTime = 0L;
        List<Long> allIllusoryTime = new ArrayList<>();
        if (journeys != null && journeys.size() > 0) {
            for (int i = 0; i < journeys.size(); i++) {
                long mill = DateUtil.getMillDuration(journeys.get(i).getDepartureDate(), journeys.get(i).getArrivalDate());
                allIllusoryTime.add(mill);
            }
        }

        if (allIllusoryTime.size() > 0) {
            long min = Collections.min(allIllusoryTime);
            long max = Collections.max(allIllusoryTime);
            // Equal durations everywhere also yield 0, and isShortest then flags only a journey
            // whose computed duration is 0. Example: 120, 90 and 90 minutes give min 90 and max
            // 120, so 90 minutes in milliseconds is returned.
            if (max == min) {
                AppMethodBeat.o(78024);
                return 0;
            } else {
                illusoryTime = min;
            }
        }
        AppMethodBeat.o(78024);
        return illusoryTime;

    }

    /**
     * 获取排序后的列表
     *
     * @param trainList
     * @param sortType
     * @return
     */
    public static List<TrainPalJourneysModel> getSortJourneys(List<TrainPalJourneysModel> trainList,
                                                              int sortType) {
        AppMethodBeat.i(78030);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{trainList, new Integer(sortType)}, null, changeQuickRedirect, true, 16432, new Class[]{List.class, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78030);
            return result;
        }

        // Only the copy is sorted, so the caller's list order is untouched; trainList must not be
        // null.
        List<TrainPalJourneysModel> tmpTrainList = new ArrayList<>(trainList);

        // The default key 3 ascending covers sortType 0 and any unlisted value, giving the same
        // order as sortType 1.
        TPJourneySortComparator tmpComparator = new TPJourneySortComparator(3, "ASC");
        // 根据传入的参数动态改变排序规则
        if (sortType == 3) {
            tmpComparator = new TPJourneySortComparator(1, "ASC");
        } else if (sortType == 4) {
            tmpComparator = new TPJourneySortComparator(2, "ASC");
        } else if (sortType == 1) {
            tmpComparator = new TPJourneySortComparator(3, "ASC");
        } else if (sortType == 2) {
            tmpComparator = new TPJourneySortComparator(4, "ASC");
        }
        // Collections.sort is stable, so journeys the comparator ties keep their input order.
        Collections.sort(tmpTrainList, tmpComparator);
        AppMethodBeat.o(78030);
        return tmpTrainList;
    }

    /**
     * 是否最快
     *
     * @param journeyModel
     * @param fastestTrain
     * @return
     */
    public static boolean isShortest(TrainPalJourneysModel journeyModel, long fastestTrain) {
        AppMethodBeat.i(78022);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeyModel, new Long(fastestTrain)}, null, changeQuickRedirect, true, 16424, new Class[]{TrainPalJourneysModel.class, Long.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            AppMethodBeat.o(78022);
            return result;
        }

        // Recomputes the duration with the same DateUtil.getMillDuration call that
        // getShortestDuration uses, so exact long equality matches the minimum.
        if (DateUtil.getMillDuration(journeyModel.getDepartureDate(), journeyModel.getArrivalDate()) == fastestTrain) {
            AppMethodBeat.o(78022);
            return true;
        } else {
            AppMethodBeat.o(78022);
            return false;
        }
    }

    /**
     * 是否最便宜
     *
     * @param journeyModel
     * @param cheapestDataId
     * @return
     */
    public static boolean isCheapest(TrainPalJourneysModel journeyModel, double cheapestDataId) {
        // cheapestDataId receives the cheapest price from getCheapestPrice in assembleListData,
        // parsed from the same discount price string read below, so a journey with that price
        // compares exactly equal.
        AppMethodBeat.i(78021);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeyModel, new Double(cheapestDataId)}, null, changeQuickRedirect, true, 16423, new Class[]{TrainPalJourneysModel.class, Double.TYPE}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            AppMethodBeat.o(78021);
            return result;
        }

        // Exact double comparison. A null journey, missing fare info or empty discount price
        // is never cheapest.
        if (journeyModel != null && journeyModel.getCheapestFareInfo() != null && !CommonUtils.isEmptyOrNull(journeyModel.getCheapestFareInfo().getDiscountTotalPrice()) && cheapestDataId == Double.parseDouble(journeyModel.getCheapestFareInfo().getDiscountTotalPrice())) {

            AppMethodBeat.o(78021);
            return true;
        } else {
            AppMethodBeat.o(78021);
            return false;
        }
    }

    /**
     * 是否存在起终点不同的站点
     *
     * @return
     */
    public static boolean isNotSameStation(List<TrainPalJourneysModel> journeys, TrainPalStationModel origin,
                                           TrainPalStationModel destination) {
        AppMethodBeat.i(78023);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeys, origin, destination}, null, changeQuickRedirect, true, 16425, new Class[]{List.class, TrainPalStationModel.class, TrainPalStationModel.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            AppMethodBeat.o(78023);
            return result;
        }

        // Returns true at the first journey whose origin or destination differs, ignoring case,
        // from the names CommonUtils.getStationName gives for origin and destination; a null or
        // empty list returns false.
        if (!CommonUtils.isEmptyOrNull(journeys)) {
            for (int i = 0; i < journeys.size(); i++) {
                TrainPalJourneysModel journey = journeys.get(i);
                if (!journey.getOrigin().equalsIgnoreCase(CommonUtils.getStationName(origin)) || !journey
                    .getDestination().equalsIgnoreCase(CommonUtils.getStationName(destination))) {
                    AppMethodBeat.o(78023);
                    return true;
                }
            }
        }
        AppMethodBeat.o(78023);
        return false;
    }

    /**
     * 去除重复元素
     *
     * @param arlList
     * @return
     */
    public static List<String> removeDuplicate(List<String> arlList) {
        AppMethodBeat.i(78031);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{arlList}, null, changeQuickRedirect, true, 16433, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78031);
            return result;
        }

        List<String> arlListTmp = new ArrayList<String>();
        if(CommonUtils.isEmptyOrNull(arlList)){
            AppMethodBeat.o(78031);
            return arlListTmp;
        }
        // Keeps the first occurrence of each string in input order and skips null or empty ones,
        // so [A, null, B, A] gives [A, B]; contains makes this quadratic in list size.
        for (int i = 0; i < arlList.size(); i++) {
            String item = arlList.get(i);
            if (CommonUtils.isEmptyOrNull(item)) {
                continue;
            }
            if (!arlListTmp.contains(item)) {
                arlListTmp.add(item);
            }
        }
        AppMethodBeat.o(78031);
        return arlListTmp;
    }


    public static LinkedHashMap<String, List<TrainPalJourneysModel>> sectionTrainList(List<TrainPalJourneysModel> journeys, int sortType) {
        AppMethodBeat.i(78033);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeys, new Integer(sortType)}, null, changeQuickRedirect, true, 16435, new Class[]{List.class, Integer.TYPE}, LinkedHashMap.class);
        if (proxyResult.isSupported) {
            LinkedHashMap result = (LinkedHashMap) proxyResult.result;
            AppMethodBeat.o(78033);
            return result;
        }

        List<TrainPalJourneysModel> tmpTrainList = new ArrayList<>(journeys);

        //按出发日期获取排好序的标题列表
        List<String> titleList = getTitleList(tmpTrainList);

        // LinkedHashMap keeps insertion order, so sections come out in the ascending order of
        // titleList.
        LinkedHashMap<String, List<TrainPalJourneysModel>> resultMap = new LinkedHashMap<>();

        // For each title, scans every journey and keeps those whose departure date formats to that
        // title with the same yyyy-MM-dd pattern getTitleList uses, so the keys line up. Example:
        // departures on day A at 10:00, day B at 09:00 and day A at 08:00 give section A with two
        // journeys, ordered by getSortJourneys, then section B with one.
        for (int i = 0; i < titleList.size(); i++) {
            String title = titleList.get(i);
            List<TrainPalJourneysModel> list = new ArrayList<>();
            for (int j = 0; j < tmpTrainList.size(); j++) {
                TrainPalJourneysModel journeysModel = tmpTrainList.get(j);
                if (title.equals(MyDateUtils.getDateByDate(journeysModel.getDepartureDate(), "yyyy-MM-dd"))) {
                    list.add(journeysModel);
                }
            }
            resultMap.put(title, getSortJourneys(list, sortType));
        }
        AppMethodBeat.o(78033);
        return resultMap;
    }

    public static List<String> getTitleList(List<TrainPalJourneysModel> journeys) {
        AppMethodBeat.i(78032);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeys}, null, changeQuickRedirect, true, 16434, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78032);
            return result;
        }

        // Null or empty input yields a new empty list.
        if (CommonUtils.isEmptyOrNull(journeys)) {
            AppMethodBeat.o(78032);
            return new ArrayList<>();
        }

        List<TrainPalJourneysModel> tmpTrainList = new ArrayList<>(journeys);

        List<String> titles = new ArrayList<>();

        for (int i = 0; i < tmpTrainList.size(); i++) {
            titles.add(MyDateUtils.getDateByDate(tmpTrainList.get(i).getDepartureDate(), "yyyy-MM-dd"));
        }

        // Dedupes before sorting; TPDateComparator then orders the yyyy-MM-dd strings ascending,
        // so the earliest day is first.
        titles = removeDuplicate(titles);
        Collections.sort(titles, new TPDateComparator("ASC", "yyyy-MM-dd"));

        AppMethodBeat.o(78032);
        return titles;
    }
    
    /**
     * 获取车次的价格，优先取优惠后总价
     *
     */
    private static double getTotalPrice(TrainPalJourneysModel journey) {
        AppMethodBeat.i(78025);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journey}, null, changeQuickRedirect, true, 16427, new Class[]{TrainPalJourneysModel.class}, Double.TYPE);
        if (proxyResult.isSupported) {
            double result = (Double) proxyResult.result;
            AppMethodBeat.o(78025);
            return result;
        }

        // A null journey costs 0. Otherwise the discount total price wins when present, else the
        // plain total price; Double.parseDouble throws NumberFormatException on non-numeric text
        // and NullPointerException on a null total price.
        double price = 0;
        if (journey != null) {
            if (journey.getCheapestFareInfo() != null && !CommonUtils.isEmptyOrNull(journey.getCheapestFareInfo().getDiscountTotalPrice())) {
                price = Double.parseDouble(journey.getCheapestFareInfo().getDiscountTotalPrice());
            } else {
                price = Double.parseDouble(journey.getTotalPrice());
            }
        }
        AppMethodBeat.o(78025);
        return price;
    }

    /**
     * 获取trainID
     *
     * @return
     */
    public static String getTrainID(TrainPalJourneysModel journey) {
        AppMethodBeat.i(78029);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journey}, null, changeQuickRedirect, true, 16431, new Class[]{TrainPalJourneysModel.class}, String.class);
        if (proxyResult.isSupported) {
            String result = (String) proxyResult.result;
            AppMethodBeat.o(78029);
            return result;
        }

        // Returns the train ID of the first segment whose mode is TRAIN, ignoring case, or an
        // empty string when there are no segments or none is a train; journey and each checked
        // segment's mode must be non-null.
        String trainID = "";

        List<TrainPalSegmentModel> segments = journey.getSegments();
        if(!CommonUtils.isEmptyOrNull(segments)) {
            for (int i = 0; i < segments.size(); i++) {
                TrainPalSegmentModel segment = segments.get(i);
                if ("TRAIN".equalsIgnoreCase(segment.getMode().toUpperCase())) {
                    trainID = segment.getTrainID();
                    break;
                }
            }
        }
        AppMethodBeat.o(78029);
        return trainID;
    }

    /**
     * test method
     *
     * @param journeys
     * @return
     */
    public static List<TrainPalJourneysModel> getTestTrainList(List<TrainPalJourneysModel> journeys) {
        AppMethodBeat.i(78035);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{journeys}, null, changeQuickRedirect, true, 16437, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(78035);
            return result;
        }

        if (CommonUtils.isEmptyOrNull(journeys)) {
            AppMethodBeat.o(78035);
            return new ArrayList<>();
        }
        // Appends four clones of the first journey to a copy of the input, two on each of two
        // departure days with two departure times and two total prices, so day sections and
        // sorting get several entries; the caller's list is not extended.
        List<TrainPalJourneysModel> tmptrainList = new ArrayList<>(journeys);

        TrainPalJourneysModel tpjouney = (TrainPalJourneysModel) tmptrainList.get(0).myClone();
        TrainPalJourneysModel tpjouney2 = (TrainPalJourneysModel) tmptrainList.get(0).myClone();

        tpjouney.setDepartureDate("2018-3-20 10:00:00");
        tpjouney.setDepartureTime("10:00");
        tpjouney.setTotalPrice("90");
        tpjouney2.setDepartureDate("2018-3-20 09:00:00");
        tpjouney2.setDepartureTime("09:00");
        tpjouney2.setTotalPrice("100");
        tmptrainList.add(tpjouney);
        tmptrainList.add(tpjouney2);

        // Index 0 of the copy is still the caller's first journey, because the earlier additions
        // went to the end of the list.
        TrainPalJourneysModel tpjouney3 = (TrainPalJourneysModel) tmptrainList.get(0).myClone();
        TrainPalJourneysModel tpjouney4 = (TrainPalJourneysModel) tmptrainList.get(0).myClone();

        tpjouney3.setDepartureDate("2018-3-19 10:00:00");
        tpjouney3.setDepartureTime("10:00");
        tpjouney3.setTotalPrice("90");
        tpjouney4.setDepartureDate("2018-3-19 09:00:00");
        tpjouney4.setDepartureTime("09:00");
        tpjouney4.setTotalPrice("100");
        tmptrainList.add(tpjouney3);
        tmptrainList.add(tpjouney4);

        AppMethodBeat.o(78035);
        return tmptrainList;
    }


}
