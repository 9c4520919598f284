/*
 * Binds each pass model in the list to a pass view in a row, wires the view's details and save
 * buttons, and sends exposure traces on every bind. The order number and business type from the
 * setters are shared state, read at bind time and again inside click callbacks, so set them before
 * the list is shown. Tapping details copies the pass's back fields into a local details model and
 * routes to a details page. Tapping save opens a wallet link, first asking through a dialog when
 * separate current and all-tickets links both exist and differ. Each method first runs a Robust
 * hot-patch check and wraps its body in AppMethodBeat in and out calls that share one id.
 */
package com.eltatro.common.business.pkpass;

import android.content.Intent;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.pkpass.TPLocalPkPassDetailsModel;
import com.eltatro.base.model.pkpass.TPPkPassModel;
import com.eltatro.base.util.time.TPTimeFormatter;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfigHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.List;

import com.eltatro.base.route.RouterHelper;

import app.localization.StringResources;

import constants.PageIdConstants;

import app.trace.UbtTraceHelper;

public class TPPkPassAdapter extends BaseQuickAdapter<TPPkPassModel, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These are read when a row binds or a button is clicked, not copied per row. A later setter
     * call changes what an already bound row sends on its next click.
     */
    private String orderNumber, businessType;
    private final List<TPPkPassModel> modelList;

    public TPPkPassAdapter(int layoutResId, List<TPPkPassModel> modelList) {
        super(layoutResId, modelList);
        this.modelList = modelList;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    @Override
    public void convert(BaseViewHolder helper, TPPkPassModel item) {
        AppMethodBeat.i(9115);
        // When a Robust patch covers this method, the proxy result has isSupported set and the
        // patched code has already run, so the original body is skipped. The out-call keeps the
        // AppMethodBeat pair balanced on this early return.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 30171,
                new Class[]{BaseViewHolder.class, TPPkPassModel.class}).isSupported) {
            AppMethodBeat.o(9115);
            return;
        }

        // A null item leaves a recycled row holding whatever its previous bind put there.
        if (item == null) {
            AppMethodBeat.o(9115);
            return;
        }
        // This fires on every bind, so scrolling a row out of view and back sends it again.
        UbtTraceHelper.trackPage("TPAUKeTicketdetailPage_Googlewalletbutton_exposure", PageIdConstants.TICKET_DETAIL_PAGE_ID);
        setPkPass(helper, item);

        HashMap<String, String> trackTagMap = new HashMap<>();
        trackTagMap.put("PageId", PageIdConstants.TICKET_DETAIL_PAGE_ID);
        // If the setters were never called these are null, and HashMap stores null values as they
        // are.
        trackTagMap.put("Line", businessType);
        trackTagMap.put("OrderNumber", orderNumber);
        // This parses the expiration date on each bind and sends "1" when that moment has passed,
        // otherwise "0".
        trackTagMap.put("isExpired", isExpired(item) ? "1" : "0");
        trackTagMap.put("expirationDate", item.getExpirationDate());
        UbtTraceHelper.sendTrace("TPAUKeTicketdetailPage_exposure", trackTagMap);
        AppMethodBeat.o(9115);
    }

    private void setPkPass(BaseViewHolder helper, TPPkPassModel item) {
        AppMethodBeat.i(9116);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 30172,
                new Class[]{BaseViewHolder.class, TPPkPassModel.class}).isSupported) {
            AppMethodBeat.o(9116);
            return;
        }

        TPPkPassView pkPassView = helper.getView(R.id.pkpass_view);
        // The chained setters return the view. The listener captures this item, so a click acts on
        // the model from the latest bind, and each rebind replaces the listener.
        pkPassView.setBusinessType(businessType).setPkPass(item).setOnViewDetailsListener(new TPPkPassView.ViewDetailsListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onViewDetailsClick() {
                AppMethodBeat.i(9113);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30182, new Class[0]).isSupported) {
                    AppMethodBeat.o(9113);
                    return;
                }

                jumpTo(item);
                AppMethodBeat.o(9113);
            }

            @Override
            public void onSaveToGooglePayClick() {
                AppMethodBeat.i(9114);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30183, new Class[0]).isSupported) {
                    AppMethodBeat.o(9114);
                    return;
                }

                HashMap<String, String> trackTagMap = new HashMap<>();
                trackTagMap.put("PageId", PageIdConstants.TICKET_DETAIL_PAGE_ID);
                // orderNumber is read at click time, not at bind time.
                trackTagMap.put("OrderNumber", orderNumber);
                UbtTraceHelper.sendTrace("TPAUKeTicketdetailPage_Googlewalletbutton_click", trackTagMap);
                saveToGooglePay(item);
                AppMethodBeat.o(9114);
            }
        });
        AppMethodBeat.o(9116);
    }

    private boolean isExpired(TPPkPassModel item) {
        AppMethodBeat.i(9120);
        // A patched version returns its answer boxed in result.result, which is unboxed below.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30176,
                new Class[]{TPPkPassModel.class});
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(9120);
            return booleanValue;
        }

        // The pattern expects a date, a literal T, a time to the second and an ISO offset such as
        // +10:00 or Z.
        TPTimeFormatter timeFormatter = TPTimeFormatter.of(item.getExpirationDate(), "yyyy-MM-dd'T'HH:mm:ssXXX");
        boolean past = timeFormatter.isPast();
        AppMethodBeat.o(9120);
        return past;
    }

    private void jumpTo(TPPkPassModel item) {
        AppMethodBeat.i(9117);
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30173,
                new Class[]{TPPkPassModel.class}).isSupported) {
            AppMethodBeat.o(9117);
            return;
        }
        // Only the boarding pass back fields are carried to the details page. Other pass data is
        // not passed on.
        TPLocalPkPassDetailsModel localPkPassDetailsModel = new TPLocalPkPassDetailsModel();
        localPkPassDetailsModel.setBackFields(item.getBoardingPass().getBackFields());
        RouterHelper.goTo_pkpass_details(localPkPassDetailsModel);
        AppMethodBeat.o(9117);
    }

    /**
     * 保存到GooglePay
     * 如果当前与全部的链接都存在且不同，提示用户选择是单独添加一个还是全部添加
     *
     * @param item 加入的pkpass数据模型
     */
    private void saveToGooglePay(TPPkPassModel item) {
        AppMethodBeat.i(9118);
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 30174,
                new Class[]{TPPkPassModel.class}).isSupported) {
            AppMethodBeat.o(9118);
            return;
        }

        String currentUrl = item.getGooglePayUrl();
        String allUrl = item.getAllGooglePayUrl();

        // Both links non-empty and different means the dialog is shown. Otherwise a non-empty
        // current link opens at once. For example, current "a" and all "a" opens "a" with no
        // dialog. An empty current link does nothing, even when the all-tickets link exists.
        if (!StringUtils.isEmpty(currentUrl) && !StringUtils.isEmpty(allUrl) && !currentUrl.equals(allUrl)) {
            TPDialogHelper.showTPDialogWithConfig(mContext, TPDialogConfigHelper.getSelectAlertConfig("TYPE_TEXT_BOTTOM_VERTICAL", StringResources.getString(R.string.key_train_tips),
                    "Do you want to add the current eTicket or all eTickets to Google Pay?",
                    "Add the current eTicket",
                    "Add all eTickets",
                    () -> {
                        String eventName = "Add the current eTicket";
                        // The lambda runs its own patch check on its captured label and URL before
                        // it traces and opens the link.
                        if (PatchProxy.proxy(new Object[]{eventName, currentUrl}, this, changeQuickRedirect, false, 30179,
                                new Class[]{String.class, String.class}).isSupported) {
                            return;
                        }

                        traceDialogClickBtn(eventName);
                        // ACTION_VIEW hands the URL to whatever app on the device handles it. The
                        // button label is traced first.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl)));
                    },
                    () -> {
                        String eventName = "Add all eTickets";
                        if (PatchProxy.proxy(new Object[]{eventName, allUrl}, this, changeQuickRedirect, false, 30178,
                                new Class[]{String.class, String.class}).isSupported) {
                            return;
                        }

                        traceDialogClickBtn(eventName);
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(allUrl)));
                    }));
        } else if (!StringUtils.isEmpty(currentUrl)) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(currentUrl)));
        }
        AppMethodBeat.o(9118);
    }

    private void traceDialogClickBtn(String eventName) {
        AppMethodBeat.i(9119);
        if (PatchProxy.proxy(new Object[]{eventName}, this, changeQuickRedirect, false, 30175, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(9119);
            return;
        }

        HashMap<String, String> trackMap = new HashMap<>();
        trackMap.put("PageId", PageIdConstants.TICKET_DETAIL_PAGE_ID);
        // ClickType carries the dialog button label passed in by the lambda.
        trackMap.put("ClickType", eventName);
        UbtTraceHelper.sendTrace("TPAUKeTicketdetailPage_addETicketpopup_click", trackMap);
        AppMethodBeat.o(9119);
    }
}
