/*
 * Shows a season-ticket passenger picker where the user selects one adult or one child and at most
 * one of two railcards, then hands the choice back to the calling screen. init loads the incoming
 * selection from the intent extras, initView binds the views and initListener wires them. initData
 * then seeds the checkboxes from that selection and labels the cards from the garvoriaV2.db rows
 * whose CardCode is TSU or JCP. Checkbox listeners keep adult and child mutually exclusive, and
 * the two cards too. On Done the checked state is turned back into counts and a card list, traced,
 * packed into a result intent, and the screen closes.
 */
package com.eltatro.train.business.uk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.application.PalApplication;
import com.eltatro.base.component.db.greendao.entity.TPGarvoriaEntity;
import com.eltatro.base.db.greendao.gen.TPGarvoriaEntityDao;
import com.eltatro.base.model.business.TPSelectPassengerDialogModel;
import com.eltatro.base.model.business.TrainPalGarvoRiaModel;
import com.eltatro.base.model.local.TPUKLocalPassengerDialogModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.shark.view.TPI18CheckBoxView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.base.ubt.uk.helper.TPTraceHelperV2;
import com.eltatro.base.ubt.uk.model.business.TPHomePageGarvoriaInfoDoneTraceModel;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/train/TPUKSeasonSelectPassengerActivity")
public class TPUKSeasonSelectPassengerActivity extends BaseActivity {

    /**
     * Static hook passed into each PatchProxy.proxy call below; when a call reports isSupported,
     * the method returns at once, with the proxy's result where it has one, and skips its own
     * body. Each return path also calls AppMethodBeat.o with the same number as its
     * AppMethodBeat.i, so any new early return must do the same.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 本地所选乘客数据
     */
    private TPUKLocalPassengerDialogModel localPassengerDialogModel;
    private RelativeLayout layout_delete;
    private TPI18nTextView tv_adult_age, tv_child_age;
    private TPI18nTextView tv_done;

    /**
     * cb_card_1 stands for the TSU card and cb_card_2 for JCP, both when seeded in initData and
     * when read back in getCardList.
     */
    private TPI18CheckBoxView cb_adult, cb_child, cb_card_1, cb_card_2;
    private TPI18nTextView tv_card_1, tv_card_2;
    private View space_view;

    /**
     * Reads the extras here because initData dereferences localPassengerDialogModel, so the model
     * must already be loaded when initData runs.
     */
    @Override
    public void init() {
        AppMethodBeat.i(79359);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17695, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79359);
            return;
        }
        setContentView(2131427431);
        setTitle("");
        ServiceInfoUtil.pushPageInfo(TPUKSeasonSelectPassengerActivity.class.getSimpleName());
        getExtras();
        CommonUtils.matchWidth(this);
        AppMethodBeat.o(79359);
    }

    /**
     * Binds every view field; initListener, initData and getCardList all call methods on these
     * fields, so they rely on this binding having happened first.
     */
    @Override
    public void initView() {
        AppMethodBeat.i(79361);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17697, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79361);
            return;
        }
        layout_delete = (RelativeLayout) findViewById(R.id.layout_delete);
        tv_adult_age = (TPI18nTextView) findViewById(R.id.tv_adult_age);
        tv_child_age = (TPI18nTextView) findViewById(R.id.tv_child_age);
        tv_card_1 = (TPI18nTextView) findViewById(R.id.tv_card_1);
        tv_card_2 = (TPI18nTextView) findViewById(R.id.tv_card_2);
        tv_done = (TPI18nTextView) findViewById(R.id.tv_done);
        tv_done = (TPI18nTextView) findViewById(R.id.tv_done);

        cb_adult = (TPI18CheckBoxView) findViewById(R.id.cb_adult);
        cb_child = (TPI18CheckBoxView) findViewById(R.id.cb_child);
        cb_card_1 = (TPI18CheckBoxView) findViewById(R.id.cb_card_1);
        cb_card_2 = (TPI18CheckBoxView) findViewById(R.id.cb_card_2);
        space_view = findViewById(R.id.space_view);
        AppMethodBeat.o(79361);
    }

    /**
     * Loads the serialized selection passed under the key "localUKSeasonPassengerDialogModel" and
     * casts it straight to TPUKLocalPassengerDialogModel.
     */
    private void getExtras() {
        AppMethodBeat.i(79360);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17696, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79360);
            return;
        }
        localPassengerDialogModel = (TPUKLocalPassengerDialogModel) CommonUtils.getSerializableBundle(this, "localUKSeasonPassengerDialogModel");
        AppMethodBeat.o(79360);
    }

    @Override
    public void initListener() {
        AppMethodBeat.i(79362);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17698, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79362);
            return;
        }
        // All three click targets route to onClick in this activity, which picks the action by
        // view id.
        tv_done.setOnClickListener(this);
        layout_delete.setOnClickListener(this);
        space_view.setOnClickListener(this);
        initCbListener();
        AppMethodBeat.o(79362);
    }

    private void initCbListener() {
        AppMethodBeat.i(79363);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17699, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79363);
            return;
        }
        // Each lambda forwards to a handler below; those handlers call setChecked on other boxes,
        // which fires the other box's listener in turn.
        cb_adult.setOnCheckedChangeListener(((buttonView, isChecked) -> onAdultCheckedChanged(buttonView, isChecked)));
        cb_child.setOnCheckedChangeListener(((buttonView, isChecked) -> onChildCheckedChanged(buttonView, isChecked)));
        cb_card_1.setOnCheckedChangeListener(((buttonView, isChecked) -> onCard1CheckedChanged(buttonView, isChecked)));
        cb_card_2.setOnCheckedChangeListener(((buttonView, isChecked) -> onCard2CheckedChanged(buttonView, isChecked)));
        AppMethodBeat.o(79363);
    }

    /**
     * A checked adult or child box is made unclickable, so the user can switch only by tapping the
     * other box, never by clearing the current one.
     */
    private void setCBClickable(boolean cbAdultClick, boolean cbChildClick) {
        AppMethodBeat.i(79364);
        if (PatchProxy.proxy(new Object[]{new Byte(cbAdultClick ? (byte) 1 : (byte) 0), new Byte(cbChildClick ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17700, new Class[]{Boolean.TYPE, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79364);
            return;
        }
        cb_adult.setClickable(cbAdultClick);
        cb_child.setClickable(cbChildClick);
        AppMethodBeat.o(79364);
    }

    @Override
    public void initData() {
        AppMethodBeat.i(79365);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17701, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79365);
            return;
        }
        tv_adult_age.setText(TPI18nUtil.getString(2131768300, new Object[0]));
        tv_child_age.setText(TPI18nUtil.getString(2131768307, new Object[0]));
        // getCardList(true) returns every card row found, TSU first and then JCP, so index 0
        // labels card 1 and index 1 labels card 2.
        List<TrainPalGarvoRiaModel> listCards = getCardList(true);
        if (!CommonUtils.isEmptyOrNull(listCards)) {
            TrainPalGarvoRiaModel cardModel1 = listCards.get(0);
            TrainPalGarvoRiaModel cardModel2 = listCards.size() > 1 ? listCards.get(1) : null;
            if (cardModel1 != null) {
                tv_card_1.setText(cardModel1.getName());
            }
            if (cardModel2 != null) {
                tv_card_2.setText(cardModel2.getName());
            }
        }


        int adult = localPassengerDialogModel.getAdultAmount();
        int child = localPassengerDialogModel.getChildAmount();
        List<TrainPalGarvoRiaModel> localCardList = localPassengerDialogModel.getCardList();

        // An amount of exactly 1 checks the box; any other value leaves it unchecked. Example:
        // adult 1, child 0 checks adult, unchecks child and calls setCBClickable(false, true), so
        // only the child box can still be tapped.
        cb_adult.setChecked(adult == 1);
        cb_child.setChecked(child == 1);
        setCBClickable(!(adult == 1), !(child == 1));
        // hasGarvoria compares codes ignoring case, so a stored code of "tsu" still checks card 1.
        cb_card_1.setChecked(hasGarvoria(localCardList, TPUKSeasonSelectPassengerActivity.Garvoria.TSU));
        cb_card_2.setChecked(hasGarvoria(localCardList, TPUKSeasonSelectPassengerActivity.Garvoria.JCP));
        AppMethodBeat.o(79365);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(79366);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17702, new Class[]{View.class}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79366);
            return;
        }
        // Done returns the selection; the close button and the space view finish without calling
        // setResult, so the caller gets Android's default RESULT_CANCELED.
        switch (v.getId()) {
            case R.id.tv_done:
                onDone();
                break;
            case R.id.layout_delete:
            case R.id.space_view:
                setDismiss();
                break;
            default:
                break;

        }
        AppMethodBeat.o(79366);
    }

    private void onDone() {
        AppMethodBeat.i(79367);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17703, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79367);
            return;
        }
        // Each checkbox maps to a count of 0 or 1, since this screen picks at most one adult and
        // one child box.
        int adultCount = cb_adult.isChecked() ? 1 : 0;
        int childCount = cb_child.isChecked() ? 1 : 0;
        TPHomePageGarvoriaInfoDoneTraceModel traceModel = new TPHomePageGarvoriaInfoDoneTraceModel();
        traceModel.setAdult(adultCount);
        traceModel.setChild(childCount);
        // getCardList(false) queries the database again and keeps only rows whose card box is
        // checked; it runs once for the trace and once more below, giving two separate lists.
        traceModel.setGarvoRia(getCardList(false));
        TPTraceHelperV2.sendHomePageGarvoriaInfoDoneTrace(traceModel);
        TPUKLocalPassengerDialogModel selectPassengerDialogModel = new TPUKLocalPassengerDialogModel();

        selectPassengerDialogModel.setAdultAmount(adultCount);
        selectPassengerDialogModel.setChildAmount(childCount);
        selectPassengerDialogModel.setCardList(getCardList(false));

        // The caller reads the result from the extra "dataBean", a TPSelectPassengerDialogModel
        // wrapping the new local model.
        TPSelectPassengerDialogModel dialogModel = new TPSelectPassengerDialogModel();
        dialogModel.setUKLocalPassengerDialogModel(selectPassengerDialogModel);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", dialogModel);
        intent.putExtras(bundle);
        setResult(Activity.RESULT_OK, intent);
        // setResult is called before closing so the result is in place when the activity finishes.
        setDismiss();
        AppMethodBeat.o(79367);
    }

    /**
     * 从数据库中拿到所有的火车卡数据，并按照是否被选中或者全部组装成List
     *
     * @return List
     */
    private List<TrainPalGarvoRiaModel> getCardList(boolean isAll) {
        // Every call opens the garvoriaV2.db session through the application and runs two fresh
        // queries, one per card code, each limited to the first matching row.
        AppMethodBeat.i(79368);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Byte(isAll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17704, new Class[]{Boolean.TYPE}, List.class);
        if (proxyResult.isSupported) {
            List result = (List) proxyResult.result;
            AppMethodBeat.o(79368);
            return result;
        }
        PalApplication palApplication = (PalApplication) getApplication();
        TPGarvoriaEntityDao tpGarvoriaEntityDao = palApplication.getDaoSession("garvoriaV2.db").getTPGarvoriaEntityDao();
        List<TPGarvoriaEntity> garvoriaEntities1 = tpGarvoriaEntityDao.queryBuilder().where(TPGarvoriaEntityDao.Properties.CardCode.eq(TPUKSeasonSelectPassengerActivity.Garvoria.TSU)).limit(1).list();
        List<TPGarvoriaEntity> garvoriaEntities2 = tpGarvoriaEntityDao.queryBuilder().where(TPGarvoriaEntityDao.Properties.CardCode.eq(TPUKSeasonSelectPassengerActivity.Garvoria.JCP)).limit(1).list();
        List<TrainPalGarvoRiaModel> cardList = new ArrayList<>();
        // Each model gets count 1 plus the row's name and code. Example: isAll false, both rows
        // present, only cb_card_2 checked gives a list holding just the JCP model; isAll true
        // gives both.
        if (!CommonUtils.isEmptyOrNull(garvoriaEntities1) && garvoriaEntities1.size() >= 1) {
            TrainPalGarvoRiaModel model1 = new TrainPalGarvoRiaModel();
            model1.setName(garvoriaEntities1.get(0).getCardName());
            model1.setCount(1);
            model1.setCode(garvoriaEntities1.get(0).getCardCode());
            if (isAll) {
                cardList.add(model1);
            } else if (cb_card_1.isChecked()) {
                cardList.add(model1);
            }
        }
        // Same steps as for TSU, but gated on cb_card_2, so JCP always follows TSU when both are
        // added.
        if (!CommonUtils.isEmptyOrNull(garvoriaEntities2) && garvoriaEntities2.size() >= 1) {
            TrainPalGarvoRiaModel model1 = new TrainPalGarvoRiaModel();
            model1.setName(garvoriaEntities2.get(0).getCardName());
            model1.setCount(1);
            model1.setCode(garvoriaEntities2.get(0).getCardCode());
            if (isAll) {
                cardList.add(model1);
            } else if (cb_card_2.isChecked()) {
                cardList.add(model1);
            }
        }
        AppMethodBeat.o(79368);
        return cardList;
    }


    /**
     * 判断该列表中是否含有想要的类型的火车卡
     *
     * @param mCardList
     * @param cardCode  想要找的code
     * @return
     */
    public boolean hasGarvoria(List<TrainPalGarvoRiaModel> mCardList, String cardCode) {
        // Returns false at once for a null or empty list or code; otherwise scans in order and
        // stops at the first code equal ignoring case, so "jcp" in the list matches JCP.
        AppMethodBeat.i(79369);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mCardList, cardCode}, this, changeQuickRedirect, false, 17705, new Class[]{List.class, String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            boolean result = (Boolean) proxyResult.result;
            AppMethodBeat.o(79369);
            return result;
        }
        if (CommonUtils.isEmptyOrNull(mCardList) || CommonUtils.isEmptyOrNull(cardCode)) {
            AppMethodBeat.o(79369);
            return false;
        }
        for (int i = 0; i < mCardList.size(); i++) {
            if (cardCode.equalsIgnoreCase(mCardList.get(i).getCode())) {
                AppMethodBeat.o(79369);
                return true;
            }
        }
        AppMethodBeat.o(79369);
        return false;
    }

    /**
     * These codes are the CardCode values looked up in garvoriaV2.db. They also map card 1 to TSU
     * and card 2 to JCP.
     */
    public static class Garvoria {
        public static final String TSU = "TSU";
        public static final String JCP = "JCP";
    }

    /**
     * Calls super first, then reports the focus change with this activity to AppMethodBeat.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        AppMethodBeat.at(this, hasFocus);
    }

    /**
     * 关闭当前Activity
     */
    public void setDismiss() {
        // onClick and onDone both close through here, which lands in the overridden finish below
        // and its exit transition.
        AppMethodBeat.i(79370);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17706, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79370);
            return;
        }
        finish();
        AppMethodBeat.o(79370);
    }

    /**
     * Acts only when the box becomes checked: unchecks child and locks adult. Unchecking child
     * fires onChildCheckedChanged with false, which does nothing, so the calls do not bounce back
     * and forth.
     */
    private void onAdultCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(79375);
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17711, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79375);
            return;
        }
        if (isChecked) {
            cb_adult.setChecked(true);
            cb_child.setChecked(false);
            setCBClickable(false, true);
        }
        AppMethodBeat.o(79375);
    }

    /**
     * Mirror of the adult handler: child becomes checked and locked, adult is unchecked and made
     * clickable again; the nested false callback for adult is ignored.
     */
    private void onChildCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(79374);
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17710, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79374);
            return;
        }
        if (isChecked) {
            cb_adult.setChecked(false);
            cb_child.setChecked(true);
            setCBClickable(true, false);
        }
        AppMethodBeat.o(79374);
    }

    /**
     * Unlike adult and child, cards may be unchecked, so zero or one card can end up selected.
     * Checking card 1 clears card 2, whose listener then gets false and leaves card 1 alone.
     */
    private void onCard1CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(79373);
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17709, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79373);
            return;
        }
        cb_card_1.setChecked(isChecked);
        if (isChecked) {
            cb_card_2.setChecked(false);
        }
        AppMethodBeat.o(79373);
    }

    /**
     * Mirror of the card 1 handler: checking card 2 clears card 1, and clearing card 2 touches
     * nothing else.
     */
    private void onCard2CheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppMethodBeat.i(79372);
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17708, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            AppMethodBeat.o(79372);
            return;
        }
        cb_card_2.setChecked(isChecked);
        if (isChecked) {
            cb_card_1.setChecked(false);
        }
        AppMethodBeat.o(79372);
    }

    /**
     * Every finish, including the one from setDismiss, goes through here;
     * overridePendingTransition is called right after super.finish so the transition applies to
     * this closing.
     */
    @Override
    public void finish() {
        AppMethodBeat.i(79371);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17707, new Class[0], Void.TYPE).isSupported) {
            AppMethodBeat.o(79371);
            return;
        }
        super.finish();
        // 关闭Activity时动画
        overridePendingTransition(0, 2130771980);
        AppMethodBeat.o(79371);
    }
}
