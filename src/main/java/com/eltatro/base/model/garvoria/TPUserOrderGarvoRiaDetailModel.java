/*
 * Describes one garvoria order from a user's order list: ids, price, name and code, status and
 * validity Strings, and the order's holders as TPUserOrderGarvoRiaInfoModel entries. It can be
 * filled in one step through the thirteen-argument constructor. It can also be built with the
 * no-argument constructor and filled field by field through setters. No method validates or
 * derives anything, and each getter returns exactly what was last stored.
 */
package com.eltatro.base.model.garvoria;

import com.eltatro.base.model.business.TrainPalBaseModel;

import java.util.List;

public class TPUserOrderGarvoRiaDetailModel extends TrainPalBaseModel {


    private String CtripOrderId;
    /**
     * A double that defaults to 0.0, so an order built with the no-argument constructor and never
     * priced reads the same as one priced at 0.0.
     */
    private double OrderPrice;
    private String OrderId;
    /**
     * ValidUtil and SeasonValidUtil are separate Strings, as are CardStatus, SeasonStatus and
     * OrderStatus, and nothing here keeps them consistent with each other.
     */
    private String ValidUtil;
    private String GarvoRiaName;
    private String GarvoRiaCode;
    private String SerialNumber;
    private String CardStatus;
    /**
     * Accessors keep this spelling, which differs from GarvoRiaLongDescription in the detail
     * response model. Code copying between the two must name each form.
     */
    private String GarvoRiaLongDesctription;
    private String SeasonValidUtil;
    private String SeasonStatus;
    private String OrderStatus;

    /**
     * The list reference is kept as passed by the constructor or setter, so later edits to the
     * caller's list show through getGarvoriaUserInfo. The field may be null rather than empty.
     */
    private List<TPUserOrderGarvoRiaInfoModel> GarvoriaUserInfo;

    /**
     * Parameter order differs from field declaration order: the two order id parameters come
     * first, and seasonValidUtil precedes serialNumber and validUtil. Neighbouring String
     * parameters can be swapped without a compile error, for example passing validUtil where
     * seasonValidUtil belongs, so check each position when calling.
     */
    public TPUserOrderGarvoRiaDetailModel(String orderId, String ctripOrderId, double orderPrice, String garvoRiaName, String garvoRiaCode, String seasonValidUtil, String serialNumber, String validUtil, String cardStatus, String orderStatus, String garvoRiaLongDesctription, String seasonStatus, List<TPUserOrderGarvoRiaInfoModel> garvoriaUserInfo) {
        OrderId = orderId;
        CtripOrderId = ctripOrderId;
        OrderPrice = orderPrice;
        GarvoRiaName = garvoRiaName;
        GarvoRiaCode = garvoRiaCode;
        SeasonValidUtil = seasonValidUtil;
        SerialNumber = serialNumber;
        ValidUtil = validUtil;
        CardStatus = cardStatus;
        OrderStatus = orderStatus;
        GarvoRiaLongDesctription = garvoRiaLongDesctription;
        SeasonStatus = seasonStatus;
        GarvoriaUserInfo = garvoriaUserInfo;
    }

    /**
     * Leaves every reference field null and OrderPrice at 0.0 until setters run. Because another
     * constructor is declared, Java supplies no default one, so this explicit form is what keeps
     * no-argument construction possible.
     */
    public TPUserOrderGarvoRiaDetailModel() {

    }

    public String getCardStatus() {
        return CardStatus;
    }

    public String getCtripOrderId() {
        return CtripOrderId;
    }

    public String getOrderId() {
        return OrderId;
    }

    public double getOrderPrice() {
        return OrderPrice;
    }

    public String getOrderStatus() {
        return OrderStatus;
    }

    public String getGarvoRiaCode() {
        return GarvoRiaCode;
    }

    public String getGarvoRiaLongDesctription() {
        return GarvoRiaLongDesctription;
    }

    public String getGarvoRiaName() {
        return GarvoRiaName;
    }

    public List<TPUserOrderGarvoRiaInfoModel> getGarvoriaUserInfo() {
        return GarvoriaUserInfo;
    }

    public String getSeasonStatus() {
        return SeasonStatus;
    }

    public String getSeasonValidUtil() {
        return SeasonValidUtil;
    }

    public String getSerialNumber() {
        return SerialNumber;
    }

    public String getValidUtil() {
        return ValidUtil;
    }


    public void setCardStatus(String cardStatus) {
        CardStatus = cardStatus;
    }

    public void setCtripOrderId(String ctripOrderId) {
        CtripOrderId = ctripOrderId;
    }

    public void setOrderId(String orderId) {
        OrderId = orderId;
    }

    public void setOrderPrice(double orderPrice) {
        OrderPrice = orderPrice;
    }

    public void setOrderStatus(String orderStatus) {
        OrderStatus = orderStatus;
    }

    public void setGarvoRiaCode(String garvoRiaCode) {
        GarvoRiaCode = garvoRiaCode;
    }

    public void setGarvoRiaLongDesctription(String garvoRiaLongDesctription) {
        GarvoRiaLongDesctription = garvoRiaLongDesctription;
    }

    public void setGarvoRiaName(String garvoRiaName) {
        GarvoRiaName = garvoRiaName;
    }

    public void setGarvoriaUserInfo(List<TPUserOrderGarvoRiaInfoModel> garvoriaUserInfo) {
        GarvoriaUserInfo = garvoriaUserInfo;
    }

    public void setSeasonStatus(String seasonStatus) {
        SeasonStatus = seasonStatus;
    }

    public void setSeasonValidUtil(String seasonValidUtil) {
        SeasonValidUtil = seasonValidUtil;
    }

    public void setSerialNumber(String serialNumber) {
        SerialNumber = serialNumber;
    }

    public void setValidUtil(String validUtil) {
        ValidUtil = validUtil;
    }
}
