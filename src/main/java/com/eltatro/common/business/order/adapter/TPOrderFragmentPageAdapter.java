/*
 * Binds the order page's list, which mixes a TOP header row with NORMAL rows; each item carries
 * its view type and an order page data model. The constructor maps each type to a layout, and
 * convert dispatches by type. NORMAL rows hand the holder and data model to the tab layout, while
 * TOP rows get click listeners on the header view and on the order list button. The three header
 * taps are logged and routed through openWeb, which opens a web page chosen by index for signed-in
 * users and sends everyone else to sign-in. Apart from the constructor and the item class, each
 * method first offers PatchProxy the call and returns at once when a patch handles it.
 */
package com.eltatro.common.business.order.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.constant.common.WebUrlHelper;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.TPOrderPageDataModel;
import com.eltatro.base.model.local.TPLocalSignInModel;
import com.eltatro.base.route.RouterHelper;
import com.eltatro.base.route.deeplink.TPModuleRouter;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.ubt.uk.helper.UKTraceBase;
import com.eltatro.base.ubt.uk.helper.UKTraceInfo;
import com.eltatro.base.util.util.LocalStoreUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.view.uiview.order.TPOrderTopView;
import com.eltatro.common.R;
import com.eltatro.common.business.order.view.TPOrderTabLinearLayout;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPOrderFragmentPageAdapter extends BaseMultiItemQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only TOP and NORMAL are mapped to layouts, and convert binds nothing for any other type.
     */
    public TPOrderFragmentPageAdapter(List data) {
        super(data);
        AppMethodBeat.i(74719);
        addItemType(TPOrderMultipleItem.TOP, R.layout.cell_order_top);
        addItemType(TPOrderMultipleItem.NORMAL, R.layout.cell_order_normal);
        AppMethodBeat.o(74719);
    }

    /**
     * List entry for this adapter. itemType is fixed at construction and decides both the layout
     * and the binding path. The data model can be replaced later and is read each time a NORMAL
     * row is bound.
     */
    public static class TPOrderMultipleItem implements MultiItemEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int TOP = 1;
        public static final int NORMAL = 2;

        private final int itemType;
        private TPOrderPageDataModel pageDataModel;

        public TPOrderMultipleItem(final int itemType, TPOrderPageDataModel model) {
            this.itemType = itemType;
            this.pageDataModel = model;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public TPOrderPageDataModel getPageDataModel() {
            return pageDataModel;
        }

        public void setPageDataModel(TPOrderPageDataModel pageDataModel) {
            this.pageDataModel = pageDataModel;
        }
    }

    /**
     * Hands the holder and the item's data model to the row's tab layout, which does the actual
     * binding.
     */
    private void initNormal(BaseViewHolder baseViewHolder, TPOrderMultipleItem item) {
        AppMethodBeat.i(74721);
        if(PatchProxy.proxy(new Object[]{baseViewHolder,item},this,changeQuickRedirect,false,13264,new Class[]{BaseViewHolder.class,TPOrderMultipleItem.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74721);
            return;
        }
        ((TPOrderTabLinearLayout) baseViewHolder.getView(R.id.tabOrderLinearLayout)).setData(baseViewHolder, item.getPageDataModel());
        AppMethodBeat.o(74721);
    }

    /**
     * New listeners are set each time the header row is bound. Each header tap records an action
     * named after its position, then calls openWeb with index 0, 1 or 2.
     */
    private void initTop(BaseViewHolder baseViewHolder) {
        AppMethodBeat.i(74722);
        if(PatchProxy.proxy(new Object[]{baseViewHolder},this,changeQuickRedirect,false,13265,new Class[]{BaseViewHolder.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74722);
            return;
        }
        ((TPOrderTopView) baseViewHolder.getView(R.id.cellTopTabView)).setOnTopTabClickListener(new TPOrderTopView.OnTopTabClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onLeftClick() {
                AppMethodBeat.i(74716);
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13271,new Class[0],Void.TYPE).isSupported){
                    AppMethodBeat.o(74716);
                    return;
                }
                ServiceInfoUtil.pushActionControl("OrderFragment", "top_left");
                openWeb(0);
                AppMethodBeat.o(74716);
            }

            @Override
            public void onCenterClick() {
                AppMethodBeat.i(74717);
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13272,new Class[0],Void.TYPE).isSupported){
                    AppMethodBeat.o(74717);
                    return;
                }
                ServiceInfoUtil.pushActionControl("OrderFragment", "top_center");
                openWeb(1);
                AppMethodBeat.o(74717);
            }

            @Override
            public void onRightClick() {
                AppMethodBeat.i(74718);
                if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,13273,new Class[0],Void.TYPE).isSupported){
                    AppMethodBeat.o(74718);
                    return;
                }
                ServiceInfoUtil.pushActionControl("OrderFragment", "top_right");
                openWeb(2);
                AppMethodBeat.o(74718);
            }
        });
        // Unlike the header taps, this button opens the flight order list with no sign-in check,
        // then records a click trace for the order list page.
        baseViewHolder.getView(R.id.layoutOrderListButton).setOnClickListener(v -> {
            AppMethodBeat.i(74726);
            if(PatchProxy.proxy(new Object[]{v},null,changeQuickRedirect,true,13269,new Class[]{View.class},Void.TYPE).isSupported){
                AppMethodBeat.o(74726);
                return;
            }
            TPModuleRouter.gotoFlightOrderList(v.getContext());
            UKTraceBase.setBaseTrace(PageInfo.TP_UK_ORDER_LIST_PAGE, UKTraceInfo.TP_CLICK_ORDER_LIST_PAGE_TRACE, "flightbookings", "");
            AppMethodBeat.o(74726);
        });
        AppMethodBeat.o(74722);
    }

    /**
     * type selects both the trace event and the address from WebUrlHelper; type 1 also marks the
     * order top tag as shown before tracing PalGreen. A value outside 0 to 2 sends no trace but
     * still opens the page built for that value.
     */
    private void openWeb(int type) {
        AppMethodBeat.i(74724);
        if(PatchProxy.proxy(new Object[]{new Integer(type)},this,changeQuickRedirect,false,13267,new Class[]{Integer.TYPE},Void.TYPE).isSupported){
            AppMethodBeat.o(74724);
            return;
        }
        // Signed-out users are sent to the sign-in screen with a source tag instead, and get
        // neither a trace nor the page.
        if (Login.isLogin()) {
            /**
             * 0：travel map
             * 1: pal green
             * 2: saving tab
             */
            if (type == 0) {
                sendTrace( "TravelMap");
            } else if (type == 1) {
                LocalStoreUtils.setHasShowOrderTopTag(true);
                sendTrace( "PalGreen");
            } else if (type == 2) {
                sendTrace( "PalSaving");
            }

            ActivityPalHelper.showNoTitleJsNativeActivity(mContext, WebUrlHelper.getOrderTopTabUrl(type));
        } else {
            TPLocalSignInModel model = new TPLocalSignInModel();
            model.setSource("go_login_from_order_top");
            RouterHelper.goTo_SignIn_Index(mContext, model);

        }
        AppMethodBeat.o(74724);
    }
    /**
     * All header events share the "tagbutton" key and differ only in eventid.
     */
    private void sendTrace(String eventid) {
        AppMethodBeat.i(74723);
        if(PatchProxy.proxy(new Object[]{eventid},this,changeQuickRedirect,false,13266,new Class[]{String.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74723);
            return;
        }
        TPTraceHelperV2.sendOrderTrace("tagbutton", eventid);
        AppMethodBeat.o(74723);
    }

    /**
     * Entry point called by the base adapter. It casts the item, so the list must hold only
     * TPOrderMultipleItem entries or a ClassCastException follows.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, Object o) {
        AppMethodBeat.i(74725);
        if(PatchProxy.proxy(new Object[]{baseViewHolder,o},this,changeQuickRedirect,false,13268,new Class[]{BaseViewHolder.class,Object.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74725);
            return;
        }
        convert(baseViewHolder, (TPOrderMultipleItem) o);
        AppMethodBeat.o(74725);
    }

    public void convert(BaseViewHolder baseViewHolder, TPOrderMultipleItem item) {
        AppMethodBeat.i(74720);
        if(PatchProxy.proxy(new Object[]{baseViewHolder,item},this,changeQuickRedirect,false,13263,new Class[]{BaseViewHolder.class,TPOrderMultipleItem.class},Void.TYPE).isSupported){
            AppMethodBeat.o(74720);
            return;
        }
        // TOP rows need no item data, only the holder, while NORMAL rows also pass the item.
        if (item.getItemType() == TPOrderMultipleItem.NORMAL) {
            initNormal(baseViewHolder, item);
        } else if (item.getItemType() == TPOrderMultipleItem.TOP) {
            initTop(baseViewHolder);
        }
        AppMethodBeat.o(74720);
    }
}
