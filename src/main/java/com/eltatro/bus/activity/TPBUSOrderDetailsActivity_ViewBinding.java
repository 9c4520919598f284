/*
 * Wires the order details screen: twenty-six views are looked up in one root and stored straight
 * into the activity's fields, then nulled again in unbind. The views fall into a refresh and
 * status wrapper with a scroll view, two type rows each with a text, a check text and a state
 * image, outbound and return sections each with a date text and a list, a passenger text, a
 * no-code block with two texts, and the PDF, refund and order id views. The one-argument
 * constructor searches the window's decor view; unbind reverses the binding in the same order and
 * works once.
 */
package com.eltatro.bus.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.classic.common.MultipleStatusView;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.base.view.NoScollListView;
import com.eltatro.train.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TPBUSOrderDetailsActivity_ViewBinding implements Unbinder {
    private TPBUSOrderDetailsActivity target;

    @UiThread
    public TPBUSOrderDetailsActivity_ViewBinding(TPBUSOrderDetailsActivity target) {
        // Delegates with the decor view as root, so views anywhere in the window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPBUSOrderDetailsActivity_ViewBinding(TPBUSOrderDetailsActivity target, View source) {
        // The target is kept so unbind can reach the same activity later; it stays set until
        // unbind runs.
        this.target = target;

        // Each lookup fails with an exception naming the quoted field if its id is missing or has
        // an unexpected class, so the layout must contain all twenty-six ids before the
        // constructor can finish.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.m_SmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mMultipleStatusView = Utils.findRequiredViewAsType(source, R.id.m_multiple_status_view, "field 'mMultipleStatusView'", MultipleStatusView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollView'", ScrollView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'", ImageView.class);
        target.layout_type1 = Utils.findRequiredViewAsType(source, R.id.layout_type1, "field 'layout_type1'", RelativeLayout.class);
        target.mTvType1 = Utils.findRequiredViewAsType(source, R.id.tv_type1, "field 'mTvType1'", TextView.class);
        target.mTvType2 = Utils.findRequiredViewAsType(source, R.id.tv_type2, "field 'mTvType2'", TextView.class);
        target.mTvCheck1 = Utils.findRequiredViewAsType(source, R.id.tv_type1_check, "field 'mTvCheck1'", TextView.class);
        target.mTvCheck2 = Utils.findRequiredViewAsType(source, R.id.tv_type2_check, "field 'mTvCheck2'", TextView.class);
        target.mIvState_1 = Utils.findRequiredViewAsType(source, R.id.iv_state_1, "field 'mIvState_1'", ImageView.class);
        target.mIvState_2 = Utils.findRequiredViewAsType(source, R.id.iv_state_2, "field 'mIvState_2'", ImageView.class);
        target.mTypeLayout_2 = Utils.findRequiredViewAsType(source, R.id.layout_type2, "field 'mTypeLayout_2'", RelativeLayout.class);
        target.mLlOut = Utils.findRequiredViewAsType(source, R.id.layout_out, "field 'mLlOut'", LinearLayout.class);
        target.mLlReturn = Utils.findRequiredViewAsType(source, R.id.layout_rtn, "field 'mLlReturn'", LinearLayout.class);
        target.mTvOutDate = Utils.findRequiredViewAsType(source, R.id.tv_out_date, "field 'mTvOutDate'", TextView.class);
        target.mTvReturnDate = Utils.findRequiredViewAsType(source, R.id.tv_rtn_date, "field 'mTvReturnDate'", TextView.class);
        // Both leg lists use NoScollListView, and the field types on the activity must accept that
        // class.
        target.mOutListView = Utils.findRequiredViewAsType(source, R.id.out_listview, "field 'mOutListView'", NoScollListView.class);
        target.mReturnListView = Utils.findRequiredViewAsType(source, R.id.return_listview, "field 'mReturnListView'", NoScollListView.class);
        target.mTvPassengerAndCard = Utils.findRequiredViewAsType(source, R.id.tv_passengerandcard, "field 'mTvPassengerAndCard'", TextView.class);
        target.mLlNoCode = Utils.findRequiredViewAsType(source, R.id.layout_no_code, "field 'mLlNoCode'", LinearLayout.class);
        target.mTvNoCode_Text1 = Utils.findRequiredViewAsType(source, R.id.tv_nocode_text1, "field 'mTvNoCode_Text1'", TextView.class);
        target.mTvNoCode_Text2 = Utils.findRequiredViewAsType(source, R.id.tv_nocode_text2, "field 'mTvNoCode_Text2'", TextView.class);
        // btn_PDF is looked up as a RelativeLayout while btn_refund is a Button, so changing
        // either widget in the layout means changing the class given here and the field type
        // together.
        target.btn_PDF = Utils.findRequiredViewAsType(source, R.id.btn_PDF, "field 'btn_PDF'", RelativeLayout.class);
        target.btn_refund = Utils.findRequiredViewAsType(source, R.id.btn_refund, "field 'btn_refund'", Button.class);
        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {

        // A non-null interface from this lookup takes over the call with index 1, an empty
        // argument array and this binding; the method then returns, so none of the fields below
        // are cleared here.
        if (ASMUtils.getInterface("6cb71da2f34675d9e86fe0ae5d3f5cec", 1) != null) {
            ASMUtils.getInterface("6cb71da2f34675d9e86fe0ae5d3f5cec", 1).accessFunc(1, new Object[0], this);
            return;
        }

        TPBUSOrderDetailsActivity target = this.target;
        // Calling unbind twice throws, because the first successful call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were bound, releasing the activity's
        // references to the views; any later use of them in the activity will see null.
        target.mSmartRefreshLayout = null;
        target.mMultipleStatusView = null;
        target.mScrollView = null;
        target.mTvType = null;
        target.mIvState = null;
        target.layout_type1 = null;
        target.mTvType1 = null;
        target.mTvType2 = null;
        target.mTvCheck1 = null;
        target.mTvCheck2 = null;
        target.mIvState_1 = null;
        target.mIvState_2 = null;
        target.mTypeLayout_2 = null;
        target.mLlOut = null;
        target.mLlReturn = null;
        target.mTvOutDate = null;
        target.mTvReturnDate = null;
        target.mOutListView = null;
        target.mReturnListView = null;
        target.mTvPassengerAndCard = null;
        target.mLlNoCode = null;
        target.mTvNoCode_Text1 = null;
        target.mTvNoCode_Text2 = null;
        target.btn_PDF = null;
        target.btn_refund = null;
        target.tv_order_id = null;
    }
}
