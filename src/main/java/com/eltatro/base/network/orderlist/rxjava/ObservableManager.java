/*
 * Provides one shared instance that wraps request payloads in the header-plus-data envelope that
 * ObservableAPI's @Body parameters take. Each builder creates a fresh envelope and a fresh header.
 * It lets CoreUtil.setTrainPalHeaderModel fill that header, then attaches the payload. The
 * instance holds no fields, so the builders share no state between calls.
 */
package com.eltatro.base.network.orderlist.rxjava;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.business.TrainCheckEmailRequestDataModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.network.orderlist.entity.request.TrainBaseRequestEntity;
import com.eltatro.base.network.orderlist.entity.request.TrainOrderListRequestDataEntity;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

public class ObservableManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    // inner class
    public static class SingletonHolder {
        /**
         * The holder class defers creating the instance until getInstance first reaches it. JVM
         * class initialization ensures the creation happens once, even with concurrent callers.
         */
        static final ObservableManager instance;

        static {
            AppMethodBeat.i(68675);
            instance = new ObservableManager();
            AppMethodBeat.o(68675);
        }

        private SingletonHolder() {
        }
    }

    public static ObservableManager getInstance() {
        return SingletonHolder.instance;
    }

    public TrainBaseRequestEntity<TrainOrderListRequestDataEntity> getOrderListRequestEntity(TrainOrderListRequestDataEntity trainOrderListRequestDataEntity) {
        AppMethodBeat.i(68676);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{trainOrderListRequestDataEntity}, this, changeQuickRedirect, false, 7643, new Class[]{TrainOrderListRequestDataEntity.class}, TrainBaseRequestEntity.class);
        if (result.isSupported) {
            TrainBaseRequestEntity patched = (TrainBaseRequestEntity) result.result;
            AppMethodBeat.o(68676);
            return patched;
        }
        // A new envelope and header are made per call, so results from separate calls never share
        // a header object.
        TrainBaseRequestEntity<TrainOrderListRequestDataEntity> trainBaseRequestEntity = new TrainBaseRequestEntity<>();
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // The header is filled before it is attached; skipping this call would send an empty
        // header.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        trainBaseRequestEntity.setHeader(trainPalHeaderModel);
        // The payload is attached without any validation.
        trainBaseRequestEntity.setData(trainOrderListRequestDataEntity);
        AppMethodBeat.o(68676);
        return trainBaseRequestEntity;
    }

    public TrainBaseRequestEntity<TrainCheckEmailRequestDataModel> getCheckEmailRequestEntity(String email) {
        AppMethodBeat.i(68677);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{email}, this, changeQuickRedirect, false, 7644, new Class[]{String.class}, TrainBaseRequestEntity.class);
        if (result.isSupported) {
            TrainBaseRequestEntity patched = (TrainBaseRequestEntity) result.result;
            AppMethodBeat.o(68677);
            return patched;
        }
        TrainBaseRequestEntity<TrainCheckEmailRequestDataModel> trainBaseRequestEntity = new TrainBaseRequestEntity<>();
        TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
        // The header setup is identical to getOrderListRequestEntity; only the data part differs.
        CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
        trainBaseRequestEntity.setHeader(trainPalHeaderModel);
        TrainCheckEmailRequestDataModel trainCheckEmailRequestDataModel = new TrainCheckEmailRequestDataModel();
        // The email string is passed through without trimming or validation.
        trainCheckEmailRequestDataModel.setEmail(email);
        trainBaseRequestEntity.setData(trainCheckEmailRequestDataModel);
        AppMethodBeat.o(68677);
        return trainBaseRequestEntity;
    }

}
