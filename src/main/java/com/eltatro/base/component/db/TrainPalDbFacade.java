/*
 * Static entry points for local database reads and writes. Recent-station and card/coupon calls
 * each fetch a store from DbManage by its DBType, cast it to RecentStationDb or UserCardCouponDb,
 * and return that store's result unchanged. Station search and lookup go through
 * StationRepository.INSTANCE instead, and each PalStationModel is converted with toOldStation so
 * callers only see TrainPalStationModel. The class holds no state of its own, so calls need no set
 * order here beyond whatever DbManage and the stores require.
 */
package com.eltatro.base.component.db;

import android.content.Context;

import com.eltatro.base.component.db.greendao.entity.PalStationModel;
import com.eltatro.base.component.db.model.TrainPalStationModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;

import ctrip.foundation.FoundationContextHolder;

import app.station.db.RecentStationDb;
import app.station.db.UserCardCouponDb;
import app.db.version.StationRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * 数据库访问方法入口
 */
public class TrainPalDbFacade {

    /**
     * Returns the recent-station store's getCoachStations list. The cast assumes DbManage hands
     * back a RecentStationDb for recentlystationInfo; any other type fails with ClassCastException
     * at this line.
     */
    public static ArrayList<TrainPalStationModel> getRecentStations() {
        return ((RecentStationDb) DbManage.getDb(DbManage.DBType.recentlystationInfo)).getCoachStations();
    }

    /**
     * The cityCode argument is passed unchanged to getStationsFrom.
     */
    public static ArrayList<TrainPalStationModel> getRecentStationsByName(String cityCode) {
        return ((RecentStationDb) DbManage.getDb(DbManage.DBType.recentlystationInfo)).getStationsFrom(cityCode);
    }

    public static ArrayList<TrainPalStationModel> getRecentStationHistory() {
        return ((RecentStationDb) DbManage.getDb(DbManage.DBType.recentlystationInfo)).getStations();
    }

    /**
     * 调用数据库查站方法
     */
    public static List<TrainPalStationModel> searchStations(String key, List<String> filterCodes, int limit) {
        // Passes null as the third and fourth search arguments, so only the key, the filter codes
        // and the limit narrow the search. Each result is mapped through toOldStation into a new
        // list.
        return StationRepository.INSTANCE
                            .searchStations(key, filterCodes, null, null, limit)
                            .stream()
                            .map(PalStationModel::toOldStation)
                            .collect(Collectors.toList());
    }

    /**
     * 调用数据库查某类型站
     */
    public static List<TrainPalStationModel> searchStationsByType(String key, List<String> filterCodes, String channelType, int limit) {
        // Same search as searchStations, but channelType must be a decimal integer string. For
        // example, "2" is passed as 2, while a null or non-numeric value throws
        // NumberFormatException before any query runs.
        return StationRepository.INSTANCE
                .searchStations(key, filterCodes, Integer.valueOf(channelType), null, limit)
                .stream()
                .map(PalStationModel::toOldStation)
                .collect(Collectors.toList());
    }

    /**
     * 调用数据库查站
     */
    public static TrainPalStationModel getStationByCode(String stationCode) {
        // Returns null when findStation returns null, so callers must handle a missing code.
        PalStationModel result = StationRepository.INSTANCE.findStation(stationCode);
        if (result != null) {
            return result.toOldStation();
        }
        return null;
    }

    /**
     * 获取用户卡券
     */
    public static ArrayList<TrainPalCardInfoModel> getUserCards(String userID) {
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).getCards(userID);
    }

    /**
     * 获取用户优惠券
     */
    public static ArrayList<TrainPalCouponListModel> getUserCoupons(String userID) {
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).getCoupons(userID);
    }

    /**
     * 判断公共数据库是否存在
     */
    public static boolean isPalCommonDbExists(){
        // getDatabasePath resolves the name under the application's databases directory. The check
        // only tests whether that file exists and does not open the database.
        Context context = FoundationContextHolder.getApplication();
        String dbPath = "PalCommon.db";
        return context.getDatabasePath(dbPath).exists();
    }

    /**
     * 插入用户卡券
     */
    public static boolean saveUserCards(ArrayList<TrainPalCardInfoModel> cards) {
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).saveCards(cards);
    }

    /**
     * 插入用户优惠券数据
     */
    public static boolean saveUserCoupons(ArrayList<TrainPalCouponListModel> coupons, String userId) {
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).saveCoupons(coupons, userId);
    }

    /**
     * 保存历史常用站
     */
    public static boolean saveRecentStation(TrainPalStationModel lo) {
        return ((RecentStationDb) DbManage.getDb(DbManage.DBType.recentlystationInfo)).saveCoachStation(lo);
    }

    /**
     * 保存历史常用站
     */
    public static boolean deleteRecentStation(TrainPalStationModel lo) {
        // Forwards to saveStation on the recent-station store and returns its result.
        return ((RecentStationDb) DbManage.getDb(DbManage.DBType.recentlystationInfo)).saveStation(lo);
    }

    public static boolean clearUserCards() {
        // Returns the result of upgradeCouponTableIfNeeded on the card/coupon store.
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).upgradeCouponTableIfNeeded();
    }

    public static boolean clearUserCoupons() {
        // Returns the result of upgradeCardTableIfNeeded on the card/coupon store.
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).upgradeCardTableIfNeeded();
    }

    public static boolean saveRecentStations(ArrayList<TrainPalStationModel> stations, String storageKey) {
        // Hands the whole list and the storage key to replaceStations in one call.
        return ((RecentStationDb) DbManage.getDb(DbManage.DBType.recentlystationInfo)).replaceStations(stations, storageKey);
    }

    public static boolean hasUserCard(String cardId, String userId) {
        // Forwards to deleteCard with the card id first and the user id second, and returns its
        // result.
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).deleteCard(cardId, userId);
    }

    public static boolean hasAnyUserCard() {
        // Returns the result of clearCards on the card/coupon store.
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).clearCards();
    }

    public static boolean hasUserCardRecords() {
        // Returns the result of clearCoupons on the card/coupon store.
        return ((UserCardCouponDb) DbManage.getDb(DbManage.DBType.userCardInfo)).clearCoupons();
    }
}
