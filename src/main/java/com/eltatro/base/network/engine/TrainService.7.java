package com.eltatro.base.network.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.PalConfig;
import com.eltatro.base.init.ClientIDInit;
import com.eltatro.base.model.business.TPGetUnReadMessageCountRequestModel;
import com.eltatro.base.model.business.TPGetUnReadMessageCountResponseModel;
import com.eltatro.base.model.business.TPSetPasswordRequestModel;
import com.eltatro.base.model.business.TPSetPasswordResponseModel;
import com.eltatro.base.model.business.TPTicketListResponseModel;
import com.eltatro.base.model.business.TPUpdateCardRequestModel;
import com.eltatro.base.model.business.TPUpdateCardResponseModel;
import com.eltatro.base.model.business.TrainPalBaseRequestModel;
import com.eltatro.base.model.business.TrainPalHeaderModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestModel;
import com.eltatro.base.model.business.TrainPalSearchListResponseModel;
import com.eltatro.base.model.business.TrainTicketRestrictionRequestModel;
import com.eltatro.base.model.business.TrainTicketRestrictionResponseModel;
import com.eltatro.base.model.business.split.TPListSplitRequestModel;
import com.eltatro.base.model.business.split.TPListSplitResponseModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitOrderDetailResponseModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoRequestModel;
import com.eltatro.base.model.business.split.TrainPalSplitStopInfoResponseModel;
import com.eltatro.base.model.business.split.TrainSplitRequestModel;
import com.eltatro.base.model.business.split.TrainSplitResponseModel;
import com.eltatro.base.model.others.RequestModel;
import com.eltatro.base.model.others.ResponseModel;
import com.eltatro.base.model.ticketrefresh.TPTicketRefreshResponseModel;
import com.eltatro.base.util.util.CoreUtil;
import com.tencent.matrix.trace.core.AppMethodBeat;

/**
 * Builds and sends each train, account and message request. Every method follows the same order:
 * fill a header, attach it, serialize with Gson, set the body, then hand off to CoreActionParser.
 * Results arrive only through the supplied CallBack.
 */
public class TrainService {
	
	/**
	 * Robust assigns this field when a patch for this class is loaded. While it stays null,
	 * PatchProxy reports unsupported and each method runs its own body.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 设置用户密码
	 * @param context
	 * @param actionStr
	 * @param setPasswordRequestModel
	 * @param callBack
	 */
	public void requestSetPassword(Context context,String actionStr,
			TPSetPasswordRequestModel setPasswordRequestModel, final CallBack<TPSetPasswordResponseModel> callBack){
		// Every exit path must call AppMethodBeat.o with the same id passed to i here. That
		// includes the patched early return, so a new return branch needs its own o call.
		AppMethodBeat.i(68552);
		// When a loaded patch handles this call, the body below is skipped entirely. No request is
		// built or sent, and the callback is left to the patch.
		if (PatchProxy.proxy(new Object[]{context, actionStr, setPasswordRequestModel, callBack}, this, changeQuickRedirect, false, 7446, new Class[]{Context.class, String.class, TPSetPasswordRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68552);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v2/account/channelRegist");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		// The header is filled before it is attached and serialized. Any field set on it after the
		// toJson call would not reach the request body.
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// Only getData() is serialized and passed through getSecurityEncodeInfo. Whatever else
		// setPasswordRequestModel holds, including any header on it, is not sent; the header goes
		// on the returned wrapper instead.
		TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(setPasswordRequestModel.getData()));
		baseRequestModel.setHeader(trainPalHeaderModel);
		// The body is the encoded wrapper plus header, not the caller's model.
		String requestBodyString = new Gson().toJson(baseRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// The URL above is fixed, but the action name comes from the caller. The two are
		// independent, so a mismatched actionStr still posts to channelRegist.
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPSetPasswordResponseModel>(callBack) {
			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68467);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7526, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68467);
					return;
				}
				// The response class tells onResponseStatus which model to produce for callBack.
				// It must match the CallBack's type parameter.
				TrainService.this.onResponseStatus(request, response, callBack, TPSetPasswordResponseModel.class);
				AppMethodBeat.o(68467);
			};
		});
		AppMethodBeat.o(68552);
	}
	
	/**
	 * 详情页拆票接口
	 * @param context
	 * @param actionStr
	 * @param splitRequestModel
	 * @param callBack
	 * uk/api/v1/splitTicket/getResult
	 */
	public void requestSplitDetails(Context context,String actionStr,
			TrainSplitRequestModel splitRequestModel, final CallBack<TrainSplitResponseModel> callBack){
		AppMethodBeat.i(68487);
		if (PatchProxy.proxy(new Object[]{context, actionStr, splitRequestModel, callBack}, this, changeQuickRedirect, false, 7381, new Class[]{Context.class, String.class, TrainSplitRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68487);
			return;
		}
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v1/splitTicket/getResult");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// This writes into the caller's model. A model reused for a second call gets its header
		// overwritten, and a null model throws here before anything is sent.
		splitRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		// The JSON is a snapshot taken now. Changes made to splitRequestModel after this line do
		// not affect the queued request.
		String requestBodyString = gson.toJson(splitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// The base callback also receives callBack; only the success path is overridden here.
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainSplitResponseModel>(callBack) {

			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68474);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7533, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68474);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TrainSplitResponseModel.class);
				AppMethodBeat.o(68474);
			}
			
		});
		AppMethodBeat.o(68487);
	}
	
	/**
	 * 拆票订单详情
	 * @param context
	 * @param actionStr
	 * @param trainSplitRequestModel
	 * @param callBack
	 * uk/api/v1/order/SplitOrderDetail
	 */
	public void requestSplitOrderDetails(Context context,String actionStr,
			TrainPalSplitOrderDetailRequestModel trainSplitRequestModel, final CallBack<TrainPalSplitOrderDetailResponseModel> callBack){
		AppMethodBeat.i(68488);
		if (PatchProxy.proxy(new Object[]{context, actionStr, trainSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7382, new Class[]{Context.class, String.class, TrainPalSplitOrderDetailRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68488);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// The endpoint is fixed while the action name is caller-supplied, as in
		// requestSplitDetails.
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v1/order/SplitOrderDetail");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// The caller's model is mutated with the fresh header, as in requestSplitDetails.
		trainSplitRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainSplitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSplitOrderDetailResponseModel>(callBack) {

			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68477);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7536, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68477);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TrainPalSplitOrderDetailResponseModel.class);
				AppMethodBeat.o(68477);
			}
			
		});
		AppMethodBeat.o(68488);
	}
	
	/**
	 * 拆票站点详情页接口
	 * @param context
	 * @param actionStr
	 * @param trainSplitRequestModel
	 * @param callBack
	 */
	public void requestSplitStopInfo(Context context,String actionStr,
			TrainPalSplitStopInfoRequestModel trainSplitRequestModel, final CallBack<TrainPalSplitStopInfoResponseModel> callBack){
		AppMethodBeat.i(68505);
		if (PatchProxy.proxy(new Object[]{context, actionStr, trainSplitRequestModel, callBack}, this, changeQuickRedirect, false, 7399, new Class[]{Context.class, String.class, TrainPalSplitStopInfoRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68505);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// Unlike the other methods, the path comes from actionStr. It is appended to the base URL
		// exactly like the literal paths elsewhere in this class, so it needs the same relative
		// form, for example "uk/api/v1/order/SplitOrderDetail". The empty string adds nothing.
		requestModel.setUrl(PalConfig.getBaseUrl()+""+actionStr);
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		trainSplitRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainSplitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// The same actionStr serves as both the URL path and the action name, so the two cannot
		// diverge here.
		coreActionParser.runAction(actionStr,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSplitStopInfoResponseModel>(callBack) {

			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68415);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7474, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68415);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TrainPalSplitStopInfoResponseModel.class);
				AppMethodBeat.o(68415);
			}
			
		});
		AppMethodBeat.o(68505);
	}
	
	/**
	 * ticket list
	 * @param context
	 * @param trainTicketRestrictionRequestModel
	 * @param callBack
	 */
	public void requestTicketList(Context context,TrainPalBaseRequestModel trainTicketRestrictionRequestModel,final CallBack<TPTicketListResponseModel> callBack){
		AppMethodBeat.i(68560);
		if (PatchProxy.proxy(new Object[]{context, trainTicketRestrictionRequestModel, callBack}, this, changeQuickRedirect, false, 7454, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68560);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// This path is repeated as the action name in runAction below. Changing one without the
		// other makes them disagree.
		requestModel.setUrl(PalConfig.getBaseUrl()+"market/api/v1/activity/souvenir/ticket/list");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// Only the header is set here. The rest of the body is whatever the caller put into the
		// base request model.
		trainTicketRestrictionRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainTicketRestrictionRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// The action name is hard-coded, so callers cannot choose it for this request.
		coreActionParser.runAction("market/api/v1/activity/souvenir/ticket/list",context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPTicketListResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68476);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7535, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68476);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TPTicketListResponseModel.class);
				AppMethodBeat.o(68476);
			}
		});
		AppMethodBeat.o(68560);
	}
	
	/**
	 * 季票刷新
	 */
	public void requestTicketRefresh(Context context,TrainPalBaseRequestModel ticketRefreshRequestModel, final CallBack<TPTicketRefreshResponseModel> callBack){
		AppMethodBeat.i(68540);
		if (PatchProxy.proxy(new Object[]{context, ticketRefreshRequestModel, callBack}, this, changeQuickRedirect, false, 7434, new Class[]{Context.class, TrainPalBaseRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68540);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// This path is repeated verbatim as the action name below and must be kept in step.
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v2/season/ticket/refresh");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		// The caller's model is modified in place before serialization.
		ticketRefreshRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(ticketRefreshRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		coreActionParser.runAction("uk/api/v2/season/ticket/refresh",context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPTicketRefreshResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68454);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7513, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68454);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TPTicketRefreshResponseModel.class);
				AppMethodBeat.o(68454);
			}
		});
		AppMethodBeat.o(68540);
	}
	
	/**
	 * 票限制
	 * @param context
	 * @param strAction
	 * @param trainTicketRestrictionRequestModel
	 * @param callBack
	 */
	public void requestTicketRestriction(Context context,String strAction,TrainTicketRestrictionRequestModel trainTicketRestrictionRequestModel,final CallBack<TrainTicketRestrictionResponseModel> callBack){
		AppMethodBeat.i(68485);
		if (PatchProxy.proxy(new Object[]{context, strAction, trainTicketRestrictionRequestModel, callBack}, this, changeQuickRedirect, false, 7379, new Class[]{Context.class, String.class, TrainTicketRestrictionRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68485);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// The endpoint is fixed, while strAction is caller-supplied and only names the action.
		requestModel.setUrl(PalConfig.getBaseUrl()+"uk/api/v1/Search/TicketTypeDetail");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		
		trainTicketRestrictionRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainTicketRestrictionRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// strAction is used only as the action name; it does not affect the URL.
		coreActionParser.runAction(strAction,context , requestModel, new BaseRuleMethon.BaseNaCallBack<TrainTicketRestrictionResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68452);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7511, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68452);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TrainTicketRestrictionResponseModel.class);
				AppMethodBeat.o(68452);
			}
		});
		AppMethodBeat.o(68485);
	}
	
	/**
	 * 用户更新银行卡
	 */
	public void requestUpdateCard(Context context,TPUpdateCardRequestModel setPasswordRequestModel,final CallBack<TPUpdateCardResponseModel> callBack){
		AppMethodBeat.i(68559);
		if (PatchProxy.proxy(new Object[]{context, setPasswordRequestModel, callBack}, this, changeQuickRedirect, false, 7453, new Class[]{Context.class, TPUpdateCardRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68559);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// This path has no "uk/" prefix, unlike most paths in this class. It is repeated verbatim
		// in runAction below.
		requestModel.setUrl(PalConfig.getBaseUrl()+"api/v2/account/updateCardExpiryDate");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// Same scheme as requestSetPassword: only getData() is encoded. The header is attached to
		// the wrapper, so setPasswordRequestModel here is a TPUpdateCardRequestModel and is not
		// itself modified.
		TrainPalBaseRequestModel baseRequestModel = CoreUtil.getSecurityEncodeInfo(new Gson().toJson(setPasswordRequestModel.getData()));
		baseRequestModel.setHeader(trainPalHeaderModel);
		// A separate Gson instance is created for each serialization. Both produce plain
		// default-configured JSON.
		String requestBodyString = new Gson().toJson(baseRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		coreActionParser.runAction("api/v2/account/updateCardExpiryDate",context , requestModel, new BaseRuleMethon.BaseNaCallBack<TPUpdateCardResponseModel>(callBack) {


			public void onSuccess(final String hashCode, RequestModel request, ResponseModel response) {
				AppMethodBeat.i(68475);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7534, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68475);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TPUpdateCardResponseModel.class);
				AppMethodBeat.o(68475);
			}
		});
		AppMethodBeat.o(68559);
	}

	/**
	 * 获取未读消息的数量
	 * @param context
	 * @param trainGetUnReadMessageCountRequestModel
	 * @param callBack
	 */
	public void requestUnReadMessageCount(Context context, TPGetUnReadMessageCountRequestModel trainGetUnReadMessageCountRequestModel, final CallBack<TPGetUnReadMessageCountResponseModel> callBack) {
		AppMethodBeat.i(68518);
		if (PatchProxy.proxy(new Object[]{context, trainGetUnReadMessageCountRequestModel, callBack}, this, changeQuickRedirect, false, 7412, new Class[]{Context.class, TPGetUnReadMessageCountRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68518);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// The literal here and str below must stay identical so that the URL and the action name
		// agree.
		requestModel.setUrl(PalConfig.getBaseUrl() + "common/message/api/v1/getUnReadMessageCount");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// The header is set on the caller's model before serialization, so the sent JSON includes
		// it.
		trainGetUnReadMessageCountRequestModel.setHeader(trainPalHeaderModel);
		Gson gson = new Gson();
		String requestBodyString = gson.toJson(trainGetUnReadMessageCountRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Held in a final local only to pass as the action name; the URL above repeats the same
		// text.
		final String str = "common/message/api/v1/getUnReadMessageCount";
		coreActionParser.runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPGetUnReadMessageCountResponseModel>(callBack) {
			
			@Override
			public void onSuccess(final String hashCode, RequestModel request,
								  ResponseModel response) {
				AppMethodBeat.i(68429);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7488, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68429);
					return;
				}
				TrainService.this.onResponseStatus(request, response, callBack, TPGetUnReadMessageCountResponseModel.class);
				AppMethodBeat.o(68429);
			}
		});
		AppMethodBeat.o(68518);
	}

	/**
	 * 搜索
	 */
	public void requestTrainSearchList(Context context, TrainPalSearchListRequestModel searchListRequestModel, final CallBack<TrainPalSearchListResponseModel> callBack) {
		AppMethodBeat.i(68524);
		if (PatchProxy.proxy(new Object[]{context, searchListRequestModel, callBack}, this, changeQuickRedirect, false, 7418, new Class[]{Context.class, TrainPalSearchListRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68524);
			return;
		}
		// Runs on every search, before the request object is built. It is not conditional on the
		// result of the search.
		ClientIDInit.sendClientID();
		RequestModel requestModel = new RequestModel();
		requestModel.setUrl(PalConfig.getBaseUrl() + "uk/api/v1/search/searchList");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// The caller's search model is mutated with the new header. A model reused for paging or
		// retry gets a fresh header each time.
		searchListRequestModel.setHeader(trainPalHeaderModel);
		String requestBodyString = new Gson().toJson(searchListRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		// Must match the path in setUrl above; the action name and URL are kept identical by hand.
		final String str = "uk/api/v1/search/searchList";
		coreActionParser.runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TrainPalSearchListResponseModel>(callBack) {

			@Override
			public void onSuccess(final String hashCode, RequestModel request,
								  ResponseModel response) {
				AppMethodBeat.i(68436);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7495, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68436);
					return;
				}
				// Responses are parsed as TrainPalSearchListResponseModel for callBack.
				TrainService.this.onResponseStatus(request, response, callBack, TrainPalSearchListResponseModel.class);
				AppMethodBeat.o(68436);
			}
		});
		AppMethodBeat.o(68524);
	}


	/**
	 * 拆票
	 * @param context
	 * @param splitRequestModel
	 * @param callBack
	 */
	public void requestTrainSplitList(Context context, TPListSplitRequestModel splitRequestModel, final CallBack<TPListSplitResponseModel> callBack) {
		AppMethodBeat.i(68525);
		if (PatchProxy.proxy(new Object[]{context, splitRequestModel, callBack}, this, changeQuickRedirect, false, 7419, new Class[]{Context.class, TPListSplitRequestModel.class, CallBack.class}, Void.TYPE).isSupported) {
			AppMethodBeat.o(68525);
			return;
		}
		RequestModel requestModel = new RequestModel();
		// The split list uses its own path prefix ("uk/splitTicket/...") rather than "uk/api/...".
		// It is repeated in str below.
		requestModel.setUrl(PalConfig.getBaseUrl() + "uk/splitTicket/api/v1/listQuerySolution");
		requestModel.setMethod("POSTBODy");
		TrainPalHeaderModel trainPalHeaderModel = new TrainPalHeaderModel();
		CoreUtil.setTrainPalHeaderModel(trainPalHeaderModel);
		// The caller's model receives the header in place; a null model throws here before any
		// request is queued.
		splitRequestModel.setHeader(trainPalHeaderModel);
		String requestBodyString = new Gson().toJson(splitRequestModel);
		requestModel.setParamsBody(requestBodyString);
		CoreActionParser coreActionParser = new CoreActionParser();
		final String str = "uk/splitTicket/api/v1/listQuerySolution";
		coreActionParser.runAction(str, context, requestModel, new BaseRuleMethon.BaseNaCallBack<TPListSplitResponseModel>(callBack) {
			
			@Override
			public void onSuccess(final String hashCode, RequestModel request,
								  ResponseModel response) {
				AppMethodBeat.i(68437);
				if (PatchProxy.proxy(new Object[]{hashCode, request, response}, this, changeQuickRedirect, false, 7496, new Class[]{String.class, RequestModel.class, ResponseModel.class}, Void.TYPE).isSupported) {
					AppMethodBeat.o(68437);
					return;
				}
				// The response is parsed into TPListSplitResponseModel and delivered to callBack.
				TrainService.this.onResponseStatus(request, response, callBack, TPListSplitResponseModel.class);
				AppMethodBeat.o(68437);
			}
		});
		AppMethodBeat.o(68525);
	}



}
