/*
 * Retrofit service interface declaring two POST endpoints. Each sends a TrainBaseRequestEntity as
 * the request body and returns an RxJava Observable of TrainBaseResponseEntity, whose Data type
 * matches the endpoint. BaseObserver<T> fits these return types. The relative paths resolve
 * against the base URL of whichever Retrofit instance creates the interface.
 */
package com.eltatro.train_v2.net.rxjava;

import com.eltatro.train.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.train.model.business.TrainCheckEmailResponseDataModel;
import com.eltatro.train_v2.entity.TrainOrderListRequestDataEntity;
import com.eltatro.train_v2.entity.TrainOrderListResponseDataEntity;
import com.eltatro.train_v2.net.entity_base.request.TrainBaseRequestEntity;
import com.eltatro.train_v2.net.entity_base.response.TrainBaseResponseEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * <p/>
 * 类摘要：RxJava接口设计.
 */

public interface ObservableAPI {

    /**
     * Its body is built by ObservableManager.getCheckEmailRequestEntity.
     */
    @POST("uk/api/v1/account/CheckEmail")
    Observable<TrainBaseResponseEntity<TrainCheckEmailResponseDataModel>> requestCheckEmail(@Body TrainBaseRequestEntity<TrainCheckEmailRequestDataModel> requestEntity);

    @POST("uk/api/v1/order/OrderList")
    Observable<TrainBaseResponseEntity<TrainOrderListResponseDataEntity>> getOrderList(@Body TrainBaseRequestEntity<TrainOrderListRequestDataEntity> requestEntity);
}
