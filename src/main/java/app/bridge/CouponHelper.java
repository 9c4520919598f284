/*
 * Decides whether the user holds a usable coupon for certain train businesses and announces the
 * answer as a TPIndexCouponEvent on the default EventBus. dispatchCouponRequest is the entry
 * point. Types 2, 3 and 4 post at once with a fixed flag, and every other type goes through
 * loadCouponList, which asks the coupon service asynchronously. Its callback hands a non-null
 * response to postCouponResult, which computes the flag with hasUsableTrainCoupon and posts it
 * under the caller's type. Each method first lets PatchProxy substitute its body and brackets its
 * work with AppMethodBeat entry and exit marks.
 */
package app.bridge;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.model.business.TPCouponValidateInfoModel;
import com.eltatro.base.model.business.TrainCouponListRequestDataModel;
import com.eltatro.base.model.business.TrainCouponListRequestModel;
import com.eltatro.base.model.business.TrainPalCouponListModel;
import com.eltatro.base.model.business.TrainPalCouponResponseDataModel;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.util2.StringUtils;
import com.eltatro.base.model.event.TPIndexCouponEvent;
import app.locale.UserProfileStore;

public class CouponHelper {

  /**
   * Patch redirect consulted by PatchProxy at the start of every static method in this class.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  // True when an unused coupon is valid for one of the European train businesses
  public static boolean hasUsableTrainCoupon(List<TrainPalCouponListModel> userCouponInfoList) {
    AppMethodBeat.i(3429);
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{userCouponInfoList}, null, changeQuickRedirect, true, 22555, new Class[]{List.class});
    // When the proxy reports isSupported, its result replaces the whole method body, and the exit
    // trace mark is still emitted before returning.
    if (proxyResult.isSupported) {
      boolean patchedValue = (Boolean) proxyResult.result;
      AppMethodBeat.o(3429);
      return patchedValue;
    }
    // If StringUtils.isEmpty reports the list empty, the loop is skipped and the method answers
    // false.
    if (!StringUtils.isEmpty(userCouponInfoList)) {
      for (int i = 0; i < userCouponInfoList.size(); i++) {
        TrainPalCouponListModel trainPalCouponListModel = userCouponInfoList.get(i);
        // Example: a coupon with status "un_used" (case is ignored) and bizTypeList ["fr_train"]
        // returns true at once. A used coupon, or one listing only other business types, is
        // skipped. The first match ends the search.
        if (!StringUtils.isEmpty(trainPalCouponListModel.getBizTypeList())
            && "UN_USED".equalsIgnoreCase(trainPalCouponListModel.getStatus())
            && (trainPalCouponListModel.getBizTypeList().contains("de_train")
            || trainPalCouponListModel.getBizTypeList().contains("it_train")
            || trainPalCouponListModel.getBizTypeList().contains("es_train")
            || trainPalCouponListModel.getBizTypeList().contains("fr_train")
            || trainPalCouponListModel.getBizTypeList().contains("euStar_train"))) {
          AppMethodBeat.o(3429);
          return true;
        }
      }
    }
    // Reached when no coupon matched or the list was empty.
    AppMethodBeat.o(3429);
    return false;
  }

  /**
   * Posts nothing itself; any event comes later from the callback, and only after the service
   * answers.
   */
  private static void loadCouponList(Context context, final int type) {
    AppMethodBeat.i(3428);
    if (PatchProxy.proxy(new Object[]{context, new Integer(type)}, null, changeQuickRedirect, true, 22554, new Class[]{Context.class, Integer.TYPE}).isSupported) {
      AppMethodBeat.o(3428);
      return;
    }
    // Unregistered users get no request and therefore no event for this type.
    if (!UserProfileStore.isRegisteredUser()) {
      AppMethodBeat.o(3428);
      return;
    }
    TrainCouponListRequestModel request = new TrainCouponListRequestModel();
    TrainCouponListRequestDataModel requestData = new TrainCouponListRequestDataModel();
    requestData.setNeedValidate(false);
    TPCouponValidateInfoModel validateInfoModel = new TPCouponValidateInfoModel();
    request.setData(requestData);
    // The callback captures type, so the event posted later carries the same action value the
    // caller passed in.
    TPSOAServiceKt.getUserCouponList(requestData, new ResultCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSuccess(Object data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 22558, new Class[]{Object.class}).isSupported) {
          return;
        }
        // The cast expects the service to deliver a TrainPalCouponResponseDataModel; any other
        // object would throw ClassCastException here.
        handleResponse((TrainPalCouponResponseDataModel) data);
      }

      // Failure posts no event, so nothing reaches subscribers for this request.
      @Override
      public void onFailure(String error) {
      }

      public void handleResponse(TrainPalCouponResponseDataModel trainPalCouponResponseDataModel) {
        AppMethodBeat.i(3425);
        if (PatchProxy.proxy(new Object[]{trainPalCouponResponseDataModel}, this, changeQuickRedirect, false, 22557, new Class[]{TrainPalCouponResponseDataModel.class}).isSupported) {
          AppMethodBeat.o(3425);
          return;
        }
        // A null response is dropped without posting.
        if (trainPalCouponResponseDataModel != null) {
          postCouponResult(type, trainPalCouponResponseDataModel);
        }
        AppMethodBeat.o(3425);
      }
    });
    AppMethodBeat.o(3428);
  }

  public static void dispatchCouponRequest(Context context, int couponType) {
    AppMethodBeat.i(3426);
    if (PatchProxy.proxy(new Object[]{context, new Integer(couponType)}, null, changeQuickRedirect, true, 22552, new Class[]{Context.class, Integer.TYPE}).isSupported) {
      AppMethodBeat.o(3426);
      return;
    }
    // Example: type 3 or 4 posts hasEUCoupon true and type 2 posts false, all without a network
    // call. Any other value, such as 1, takes the asynchronous path.
    if (couponType == 3 || couponType == 4) {
      EventBus.getDefault().post(new TPIndexCouponEvent().setAction(couponType).setHasEUCoupon(true));
    } else if (couponType == 2) {
      EventBus.getDefault().post(new TPIndexCouponEvent().setAction(couponType).setHasEUCoupon(false));
    } else {
      loadCouponList(context, couponType);
    }
    AppMethodBeat.o(3426);
  }

  private static void postCouponResult(int couponType, TrainPalCouponResponseDataModel response) {
    AppMethodBeat.i(3427);
    if (PatchProxy.proxy(new Object[]{new Integer(couponType), response}, null, changeQuickRedirect, true, 22553, new Class[]{Integer.TYPE, TrainPalCouponResponseDataModel.class}).isSupported) {
      AppMethodBeat.o(3427);
      return;
    }
    // The flag is derived from the coupon list, and the action stays the type the caller first
    // passed to dispatchCouponRequest.
    List<TrainPalCouponListModel> coupons = response.getUserCouponInfoList();
    EventBus.getDefault().post(new TPIndexCouponEvent().setAction(couponType).setHasEUCoupon(hasUsableTrainCoupon(coupons)));
    AppMethodBeat.o(3427);
  }
}
