/*
 * Declares two POST endpoints that Retrofit turns into Observables, each emitting the wrapped
 * response for one request. Each method takes a TrainBaseRequestEntity as its body, which the
 * client's converter serializes. The paths resolve against the Retrofit base URL.
 */
package com.eltatro.base.network.orderlist.rxjava;

import com.eltatro.base.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.base.model.business.TrainCheckEmailResponseDataModel;
import com.eltatro.base.network.orderlist.entity.request.TrainBaseRequestEntity;
import com.eltatro.base.network.orderlist.entity.request.TrainOrderListRequestDataEntity;
import com.eltatro.base.network.orderlist.entity.response.TrainBaseResponseEntity;
import com.eltatro.base.network.orderlist.entity.response.TrainOrderListResponseDataEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ObservableAPI {
    /**
     * The body is built by ObservableManager.getCheckEmailRequestEntity.
     */
    @POST("uk/api/v1/account/CheckEmail")
    Observable<TrainBaseResponseEntity<TrainCheckEmailResponseDataModel>> requestCheckEmail(@Body TrainBaseRequestEntity<TrainCheckEmailRequestDataModel> trainBaseRequestEntity);

    /**
     * The body is built by ObservableManager.getOrderListRequestEntity from a caller-filled data
     * entity.
     */
    @POST("uk/api/v1/order/OrderList")
    Observable<TrainBaseResponseEntity<TrainOrderListResponseDataEntity>> getOrderList(@Body TrainBaseRequestEntity<TrainOrderListRequestDataEntity> trainBaseRequestEntity);

}
