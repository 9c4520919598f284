/*
 * Renders each slot of a digit entry row from a list of strings, where an empty string marks an
 * unfilled slot. convert picks, for each slot, the digit, a dot in its place, or nothing, plus one
 * of three backgrounds; the setters only store flags that convert reads on the next bind.
 */
package com.eltatro.base.view.input;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

import app.util2.DisplayUtil;
import app.util2.DisplayUtil2;
import app.util2.StringUtils;

public class TPInputAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /*Parameter*/
    private boolean isFillWidth;
    private boolean hideNumber;
    /**
     * Number of slots the row is split into. It is used only as a divisor in the fill-width
     * sizing, so it must be non-zero whenever fill width is on.
     */
    private int count;
    private int horizontalSpace;
    private boolean isErrorState;
    /*Object*/
    private final List<String> inputList;

    public TPInputAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.inputList = data;
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        AppMethodBeat.i(7202);
        // When a hot patch handles this call, the patched code replaces the rest of the body; the
        // trace exit call is repeated before each early return so that enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 26410,
                new Class[]{BaseViewHolder.class, String.class}).isSupported) {
            AppMethodBeat.o(7202);
            return;
        }
        View layoutContent = helper.getView(R.id.layout_content);
        TextView tvPoint = helper.getView(R.id.tv_point);
        TextView tvNumber = helper.getView(R.id.tv_number);
        if (!StringUtils.isEmpty(item)) {
            if (hideNumber) {
                tvNumber.setVisibility(View.GONE);
                tvPoint.setVisibility(View.VISIBLE);
            } else {
                tvNumber.setVisibility(View.VISIBLE);
                tvPoint.setVisibility(View.GONE);
                tvNumber.setText(item);
            }
        } else {
            tvNumber.setVisibility(View.GONE);
            tvPoint.setVisibility(View.GONE);
        }
        // The error flag applies to all slots and overrides both the filled and the empty
        // background.
        if (!isErrorState) {
            if (!StringUtils.isEmpty(item)) {
                layoutContent.setBackgroundResource(R.drawable.bg_input_ing);
            } else {
                layoutContent.setBackgroundResource(R.drawable.bg_input_init);
            }
        } else {
            layoutContent.setBackgroundResource(R.drawable.bg_input_error);
        }
        if (isFillWidth) {    //  若需铺满宽度
            // Square side = (screen width - 2 × side spacing) / count - 2 × 4dp, using integer
            // division. For example, a 1080 px screen with 48 px spacing, 6 slots and 4dp = 12 px
            // gives 984 / 6 - 24 = 140 px.
            int itemWidth = ((DisplayUtil.getScreenWidth(mContext) - horizontalSpace * 2) / count
                    - DisplayUtil2.dipToPx(mContext, 4) * 2);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            layoutContent.setLayoutParams(layoutParams);
        }
        AppMethodBeat.o(7202);
    }

    public void setIsErrorState(boolean isErrorState) {
        this.isErrorState = isErrorState;
    }

    public void setFillWidth(boolean fillWidth) {
        isFillWidth = fillWidth;
    }

    public void setHideNumber(boolean hideNumber) {
        this.hideNumber = hideNumber;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setHorizontalSpace(int horizontalSpace) {
        this.horizontalSpace = horizontalSpace;
    }
}
