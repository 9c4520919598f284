/*
 * Recycler adapter that renders each TPPkPassModel into the TPPkPassView of its row. It opens the
 * details screen when that view reports a details request. convert hands each item to bindPkPass,
 * which skips null items; setPkPass then writes the list size onto the pass, binds it and installs
 * the details listener. jumpTo copies the pass's back fields into a TPLocalPkPassDetailsModel for
 * RouterHelper. The three methods and the listener each check ASMUtils for a replacement first.
 */
package com.eltatro.train.pkpass;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train_v2.router.RouterHelper;

import java.util.List;

public class TPPkPassAdapter extends BaseQuickAdapter<TPPkPassModel, BaseViewHolder> {
    /**
     * Holds the same list reference given to the constructor; setPkPass reads its size as the
     * passenger count.
     */
    private List<TPPkPassModel> modelList;

    public TPPkPassAdapter(int layoutResId, List<TPPkPassModel> data) {
        super(layoutResId, data);
        this.modelList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, TPPkPassModel item) {
        bindPkPass(helper, (TPPkPassModel) item);
    }

    protected void bindPkPass(BaseViewHolder helper, TPPkPassModel pkPass) {
        if (ASMUtils.getInterface("6ef7e0d404b4a21d970d0f6a468959b1", 1) != null) {
            ASMUtils.getInterface("6ef7e0d404b4a21d970d0f6a468959b1", 1).accessFunc(1, new Object[]{helper, pkPass}, this);
            return;
        }
        if (pkPass == null) {
            return;
        }
        setPkPass(helper, pkPass);
    }

    private void setPkPass(BaseViewHolder helper, TPPkPassModel pkPass) {
        if (ASMUtils.getInterface("6ef7e0d404b4a21d970d0f6a468959b1", 2) != null) {
            ASMUtils.getInterface("6ef7e0d404b4a21d970d0f6a468959b1", 2).accessFunc(2, new Object[]{helper, pkPass}, this);
            return;
        }
        // Every bound pass gets the size of the whole list, whatever its position. With three
        // passes, each one is told the count is 3.
        pkPass.setPassengerCount(modelList.size());
        TPPkPassView tpPkPassView = helper.getView(R.id.pkpass_view);
        // setPkPass returns the view, so the listener can be chained on. Each rebind of a row
        // replaces the listener with one that captures the new pass.
        tpPkPassView.setPkPass(pkPass)
                .setOnViewDetailsListener(new TPPkPassView.OnViewDetailsListener() {
                    @Override
                    public void onViewDetails() {
                        if (ASMUtils.getInterface("b925e399f90ff1c588ea7d3dbb39127a", 1) != null) {
                            ASMUtils.getInterface("b925e399f90ff1c588ea7d3dbb39127a", 1).accessFunc(1, new Object[0], this);
                            return;
                        }
                        jumpTo(pkPass);
                    }
                });
    }

    private void jumpTo(TPPkPassModel pkPass) {
        if (ASMUtils.getInterface("6ef7e0d404b4a21d970d0f6a468959b1", 3) != null) {
            ASMUtils.getInterface("6ef7e0d404b4a21d970d0f6a468959b1", 3).accessFunc(3, new Object[]{pkPass}, this);
            return;
        }
        TPLocalPkPassDetailsModel localPkPassDetailsModel = new TPLocalPkPassDetailsModel();
        // getBoardingPass() must not be null here, or opening the details throws
        // NullPointerException.
        localPkPassDetailsModel.setBackFields(pkPass.getBoardingPass().getBackFields());
        RouterHelper.goTo_pkpass_details(localPkPassDetailsModel);
    }
}
