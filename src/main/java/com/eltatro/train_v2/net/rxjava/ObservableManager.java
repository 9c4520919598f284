/*
 * Singleton that builds request entities for the endpoints in ObservableAPI. Each builder creates
 * a fresh TrainBaseRequestEntity, fills a new TrainPalHeaderModel through
 * CoreUtil.setTrainPalHeaderModel, and attaches the caller's data. Because each call makes a new
 * header and a new wrapper, no header state is shared between requests.
 */
package com.eltatro.train_v2.net.rxjava;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.train.model.business.TrainPalHeaderModel;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train_v2.entity.TrainOrderListRequestDataEntity;
import com.eltatro.train_v2.net.entity_base.request.TrainBaseRequestEntity;

/**
 * <p/>
 * 类摘要：RxJava统一管理类.
 */
public class ObservableManager {

    /**
     * Holder idiom: by class-initialization rules, the instance is created once, on the first call
     * to getInstance, without explicit locking.
     */
    private static class SingletonHolder{
        static final ObservableManager instance = new ObservableManager();
    }

    public static ObservableManager getInstance() {
        if (ASMUtils.getInterface("54e46672182e6708aa87aa5a8e130612", 1) != null) {
            // This method is static, so null is passed as the target instead of this.
            return (ObservableManager) ASMUtils.getInterface("54e46672182e6708aa87aa5a8e130612", 1).accessFunc(1, new Object[0], null);
        }
        return ObservableManager.SingletonHolder.instance;
    }

    /**
     * 构造OrderListRequest数据
     */
    public TrainBaseRequestEntity<TrainOrderListRequestDataEntity> getOrderListRequestEntity(TrainOrderListRequestDataEntity requestDataEntity) {
        if (ASMUtils.getInterface("54e46672182e6708aa87aa5a8e130612", 2) != null) {
            return (TrainBaseRequestEntity<TrainOrderListRequestDataEntity>) ASMUtils.getInterface("54e46672182e6708aa87aa5a8e130612", 2).accessFunc(2, new Object[]{requestDataEntity}, this);
        }

        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> requestEntity = new TrainBaseRequestEntity<>();
        TrainPalHeaderModel trainHeaderEntity = new TrainPalHeaderModel();
        // The empty header is passed to CoreUtil.setTrainPalHeaderModel, and that same object is
        // then attached. Whatever that call sets on it travels with the request.
        CoreUtil.setTrainPalHeaderModel(trainHeaderEntity);
        requestEntity.setHeader(trainHeaderEntity);
        // The caller's data object is attached as given, null included, with no copy or check.
        requestEntity.setData(requestDataEntity);
        return requestEntity;
    }

    public TrainBaseRequestEntity<TrainCheckEmailRequestDataModel> getCheckEmailRequestEntity(String email) {
        if (ASMUtils.getInterface("54e46672182e6708aa87aa5a8e130612", 3) != null) {
            return (TrainBaseRequestEntity<TrainCheckEmailRequestDataModel>) ASMUtils.getInterface("54e46672182e6708aa87aa5a8e130612", 3).accessFunc(3, new Object[]{email}, this);
        }

        TrainBaseRequestEntity<TrainCheckEmailRequestDataModel> requestEntity = new TrainBaseRequestEntity<>();
        TrainPalHeaderModel trainHeaderEntity = new TrainPalHeaderModel();
        CoreUtil.setTrainPalHeaderModel(trainHeaderEntity);
        requestEntity.setHeader(trainHeaderEntity);
        TrainCheckEmailRequestDataModel requestDataModel = new TrainCheckEmailRequestDataModel();
        // The email is stored unchanged; no trimming or validation happens here.
        requestDataModel.setEmail(email);
        requestEntity.setData(requestDataModel);
        return requestEntity;
    }

}
