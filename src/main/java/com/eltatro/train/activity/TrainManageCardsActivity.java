/*
 * Shows the signed-in user's saved payment cards from the local database and lets them add a card
 * or delete one. Each method first asks ASMUtils.getInterface for a handler registered under this
 * class's key and the method's index; if one exists, the call and its arguments go to it and the
 * method returns. Otherwise onResume calls upDateCardList, which calls setData to reread the cards
 * and switch between the list and the empty view. A tap on a row's delete control or a long press
 * opens a confirm dialog, which calls delete on the server. On success, delete removes the local
 * row and calls setData again.
 */
package com.eltatro.train.activity;

import android.os.Build;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.adapter.UserCardsAdapter;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.business.TrainPalAccountCardResponseModel;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.local.TrainPalLocalEditCardModel;
import com.eltatro.train.model.others.TrainDeleteCardRequestDataModel;
import com.eltatro.train.model.others.TrainDeleteCardRequestModel;
import com.eltatro.train.model.others.TrainDeleteCardResponseModel;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * The layout is bound through the xUtils ContentView annotation, so the ids looked up in
 * initListeners must exist in activity_managecards.
 */
@ContentView(R.layout.activity_managecards)
public class TrainManageCardsActivity extends BaseActivity {

    /**
     * Replaced as a whole by setData and by requestCardList's success callback. Long-press
     * positions index into it, so it must be the same list the adapter was last given.
     */
    private List<TrainPalCardInfoModel> usercards = new ArrayList<>();
    private UserCardsAdapter userCardsAdapter;
    private Toolbar mToolbar;
    private ListView mListView;
    private TextView mTvEmptyText;
    private LinearLayout mLlEmptyView;
    /**
     * Holds the last card the user confirmed for deletion. It is written in the dialog's positive
     * listener and read in delete's success callback to remove that card's local row.
     */
    private TrainPalCardInfoModel deleteModel;

    @Override
    protected void initViews() {
        // The same guard opens every method. A non-null handler takes over the whole call, so none
        // of the code below it runs.
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 1) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 1).accessFunc(1, new Object[0], this);
            return;
        }

        setTitle(TPI18nUtil.getString(R.string.key_train_pay_cards));
        ServiceInfoUtil.pushPageInfo("TrainUKManageCardsActivity");
        /**
         * 设置状态栏底色颜色
         */
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // The adapter is only created here. It is attached to mListView in setData, and only when
        // at least one card exists.
        userCardsAdapter = new UserCardsAdapter(this);
    }

    @Override
    protected void onResume() {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 2) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 2).accessFunc(2, new Object[0], this);
            return;
        }

        super.onResume();
        // The list is reread on every resume, so a card added in the edit screen shows up on
        // return without any result callback.
        upDateCardList();
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 3) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 3).accessFunc(3, new Object[0], this);
            return;
        }

        mToolbar = (Toolbar) findViewById(R.id.toolbar_base);
        mListView = (ListView) findViewById(R.id.card_list);
        mTvEmptyText = (TextView) findViewById(R.id.empty_text);
        mLlEmptyView = (LinearLayout) findViewById(R.id.empty_view);
        // setElevation is only available from Lollipop (API 21) on, so older devices keep the
        // toolbar's default shadow.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mToolbar.setElevation(0);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 4) != null) {
            return (boolean) ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 4).accessFunc(4, new Object[]{menu}, this);
        }

        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
        // Gives the right toolbar item the add icon; onOptionsItemSelected opens the editor when
        // that item is chosen.
        menu.findItem(R.id.menu_toolbar_right).setIcon(R.drawable.icon_add);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 5) != null) {
            return (boolean) ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 5).accessFunc(5, new Object[]{item}, this);
        }

        // Source 1 with a null card is the add path. The method returns true for every item, so
        // any selection is consumed here.
        if (item.getItemId() == R.id.menu_toolbar_right) {
            openEditCardActivity(1, null);
        }
        return true;
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 6) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 6).accessFunc(6, new Object[0], this);
            return;
        }

        // Uses userCardsAdapter from initViews and mListView from initListeners, so both must have
        // run before initData.
        userCardsAdapter.setOnCardDeleteListener(new UserCardsAdapter.OnCardDeleteListener() {

            @Override
            public void OnCardDelete(TrainPalCardInfoModel model) {
                if (ASMUtils.getInterface("ccbe3f9cbdd09d486711a6f0a488a6b6", 1) != null) {
                    ASMUtils.getInterface("ccbe3f9cbdd09d486711a6f0a488a6b6", 1).accessFunc(1, new Object[]{model}, this);
                    return;
                }

                // A tap on a row's delete control and a long press log the same action with the
                // full card number, then open the same dialog.
                ServiceInfoUtil.pushActionControl("TrainUKManageCardsActivity", "deleteButton--" + model.getCardNum());
                showDeleteDialog(model);
            }
        });

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (ASMUtils.getInterface("342652f8b5f12756bc86c6599294d4f6", 1) != null) {
                    return (boolean) ASMUtils.getInterface("342652f8b5f12756bc86c6599294d4f6", 1).accessFunc(1, new Object[]{parent, view, new Integer(position), new Long(id)}, this);
                }

                // The position is used directly as an index into usercards. This is valid because
                // setData hands the adapter this same list.
                TrainPalCardInfoModel model = usercards.get(position);
                ServiceInfoUtil.pushActionControl("TrainUKManageCardsActivity","deleteButton--" + model.getCardNum());
                showDeleteDialog(model);
                return true;
            }
        });

    }

    /**
     * 显示删除弹框
     */
    private void showDeleteDialog(final TrainPalCardInfoModel model) {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 7) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 7).accessFunc(7, new Object[]{model}, this);
            return;
        }

        ServiceInfoUtil.pushActionControl("TrainManageCardsActivity","showDeleteDialog", "show");
        // The dialog cannot be cancelled by back or an outside touch, so it closes only through
        // its two buttons. The message shows the last four characters of the card number; for
        // example, a number ending in 1234 gives "1234". The card number therefore needs at least
        // four characters.
        TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig().setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_HORIZONTAL")
                .setTitle(TPI18nUtil.getString(R.string.key_train_xliff_delete_card_1s, model.getCardType()))
                .setMessage(TPI18nUtil.getString(R.string.key_train_xliff_card_number_last_1s,
                        model.getCardNum().substring(model.getCardNum().length()-4,model.getCardNum().length())))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_delete_full_caps)).setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("fb18909fc8f9f15ec32fec358545f767", 1) != null) {
                            ASMUtils.getInterface("fb18909fc8f9f15ec32fec358545f767", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        ServiceInfoUtil.pushActionControl("TrainManageCardsActivity", "showDeleteDialog", "DELETE");
                        // The model is kept in deleteModel before the request starts, because the
                        // success callback has no other reference to the card.
                        if (model != null) {
                            deleteModel = model;
                            String cardId = model.getCardID();
                            delete(cardId);
                        }
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("7990789c561eb2d5cc89f79d0132f340", 1) != null) {
                            ASMUtils.getInterface("7990789c561eb2d5cc89f79d0132f340", 1).accessFunc(1, new Object[0], this);
                            return;
                        }

                        ServiceInfoUtil.pushActionControl("TrainManageCardsActivity", "showDeleteDialog", "CANCEL");
                    }
                }));
    }

    @Override
    public void onClick(View v) {
        // Beyond the guard, clicks are ignored here; row deletes come through the adapter's
        // listener instead.
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 8) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 8).accessFunc(8, new Object[]{v}, this);
            return;
        }


    }

    /**
     * 打开编辑器
     */
    private void openEditCardActivity(int fromSource, TrainPalCardInfoModel cardInfoModel) {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 9) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 9).accessFunc(9, new Object[]{new Integer(fromSource), cardInfoModel}, this);
            return;
        }


        // The edit model carries the source code and the card, which may be null for a new card,
        // to ActivityPalHelper, which starts the edit screen.
        TrainPalLocalEditCardModel model = new TrainPalLocalEditCardModel();
        model.setSource(fromSource);
        model.setCardInfoModel(cardInfoModel);
        ActivityPalHelper.showEditCardActivity(this, model);
    }

    @Override
    protected void initEvents() {

        // Holds no event wiring of its own; listeners are set in initData.
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 10) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 10).accessFunc(10, new Object[0], this);
            return;
        }

    }

    private void upDateCardList() {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 11) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 11).accessFunc(11, new Object[0], this);
            return;
        }

        // The refresh reads only local data. It makes no network call.
        setData();
    }

    private void requestCardList() {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 12) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 12).accessFunc(12, new Object[0], this);
            return;
        }

        // Does nothing when no user is logged in.
        if (Login.isLogin()) {
            TrainService.getInstance().requestCardList(this, "uk/api/v1/Account/LoadList", new TrainPalBaseRequestModel(), new PalCallBack<TrainPalAccountCardResponseModel>() {
                @Override
                public void onSuccess(String message, TrainPalAccountCardResponseModel response) {

                    if (ASMUtils.getInterface("af14eb50840d38f4fd969e1211aab7be", 1) != null) {
                        ASMUtils.getInterface("af14eb50840d38f4fd969e1211aab7be", 1).accessFunc(1, new Object[]{message, response}, this);
                        return;
                    }

                    // Replaces the in-memory list and stores the response in the local database,
                    // but does not touch the views; the next setData rereads from the database.
                    // The cast needs getData to return an ArrayList at runtime.
                    usercards = response.getData();
                    TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) response.getData());
                }

                @Override
                public void onFail(int errorCode, String errorMessage) {

                    if (ASMUtils.getInterface("af14eb50840d38f4fd969e1211aab7be", 2) != null) {
                        ASMUtils.getInterface("af14eb50840d38f4fd969e1211aab7be", 2).accessFunc(2, new Object[]{new Integer(errorCode), errorMessage}, this);
                        return;
                    }

                    // On failure the local cards stay as they were, and the server's message is
                    // shown in a confirm dialog.
                    showEnsureDialog(errorMessage);
                }
            });
        }

    }

    private void delete(String cardId) {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 13) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 13).accessFunc(13, new Object[]{cardId}, this);
            return;
        }

        TrainDeleteCardRequestModel model = new TrainDeleteCardRequestModel();
        TrainDeleteCardRequestDataModel dataModel = new TrainDeleteCardRequestDataModel();
        // cardId must be a decimal string that fits in a long; otherwise Long.parseLong throws
        // NumberFormatException before any request is sent.
        dataModel.setCardID(Long.parseLong(cardId));
        model.setData(dataModel);
        // The loading indicator is shown before the request, and each callback stops it first.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestDeleteCard(mContext, "uk/api/v1/Account/DeleteCard", model, new PalCallBack<TrainDeleteCardResponseModel>() {
            @Override
            public void onSuccess(String message, TrainDeleteCardResponseModel response) {
                if (ASMUtils.getInterface("f3343f37d703437f2f6cf35a61786bbc", 1) != null) {
                    ASMUtils.getInterface("f3343f37d703437f2f6cf35a61786bbc", 1).accessFunc(1, new Object[]{message, response}, this);
                    return;
                }

                StopLoading();
                // Removes the deleted card's row by user id and card id, then setData rereads the
                // list. When the last card goes, the empty view replaces the list.
                TrainDBUtil.deleteCard(Login.getUserId(mContext),deleteModel.getCardID());
                setData();
            }

            @Override
            public void onFail(int errorCode, String errorMessage) {
                if (ASMUtils.getInterface("f3343f37d703437f2f6cf35a61786bbc", 2) != null) {
                    ASMUtils.getInterface("f3343f37d703437f2f6cf35a61786bbc", 2).accessFunc(2, new Object[]{new Integer(errorCode), errorMessage}, this);
                    return;
                }


                StopLoading();
                // On failure nothing local is removed, so the list on screen stays unchanged.
                showNetOffDialog(errorMessage);
            }
        });
    }


    private void setData() {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 14) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 14).accessFunc(14, new Object[0], this);
            return;
        }

        // Cards are looked up by the registered email. A null or empty result shows the empty view
        // and leaves the adapter's earlier data in place.
        usercards = TrainDBUtil.getUserCardList(Login.getRegisterEmail(this));
        if (usercards != null && usercards.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mLlEmptyView.setVisibility(View.GONE);
            userCardsAdapter.setUserCardModels(usercards);
            // The adapter is reattached on each refresh, so the list shows the new data even on
            // the first call.
            mListView.setAdapter(userCardsAdapter);
            userCardsAdapter.notifyDataSetChanged();
        } else {
            mListView.setVisibility(View.GONE);
            mLlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 15) != null) {
            ASMUtils.getInterface("3a6bce0505aeff5975b4c0317268a428", 15).accessFunc(15, new Object[0], this);
            return;
        }

        super.onBackPressed();
        // The back action is logged after super.onBackPressed has started finishing the activity.
        ServiceInfoUtil.pushActionControl("TrainUKManageCardsActivity", "back_press");
    }
}
