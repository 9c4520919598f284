/*
 * Activity that lists the user's saved payment cards and lets them delete a card, turn off fast
 * pay for a card, edit a card or add a new one. init creates the adapter and initView finds the
 * views. Both must run before initData and initListener, which use them. Cards are drawn only from
 * the local database through setData. onResume fetches the server list for registered users, saves
 * it to the database and then redraws from there. Deleting and closing fast pay each show a
 * confirmation, send a request and then redraw or refetch. deleteModel carries the chosen card
 * across the asynchronous delete call.
 */
package com.eltatro.pay.payment.activity;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.bridge.PageRouter;
import app.localization.StringResources;
import app.locale.UserProfileStore;
import app.router.TrainNavigator;
import app.trace.AccountTraceHelper;
import app.usercard.CardListAdapter;
import app.util2.UbtTracker;
import app.util2.WindowStyleUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.db.TrainPalDbFacade;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.model.TPBaseResponse;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.local.TPLocalEditCardModel;
import com.eltatro.base.model.local.TrainPalLocalEditCardModel;
import com.eltatro.base.model.others.TrainDeleteCardRequestDataModel;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.base.view.anim.material.basedialog.DialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.train.R;

import fastpay.dialog.FastPayCancelDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/pay/TrainManageCardsActivity")
public class TrainManageCardsActivity extends BaseActivity {

    private ListView mListView;
    private CardListAdapter userCardsAdapter;
    private Toolbar mToolbar;
    private LinearLayout mLlEmptyView;

    private TextView mTvEmptyText;

    /**
     * Card confirmed for deletion in the dialog, set just before the request so deleteSuccess can
     * read its ID once the response arrives.
     */
    private TrainPalCardInfoModel deleteModel;


    /**
     * Backing list for row lookups in the long-click and update listeners. setData replaces it
     * with the same list it hands to the adapter, so list positions line up with its indexes.
     */
    private List<TrainPalCardInfoModel> usercards = new ArrayList<>();

    @Override
    public void init() {

            setContentView(R.layout.activity_managecards);
            setTitle(StringResources.getString(R.string.key_train_pay_cards));
            UbtTracker.trackPage("TrainUKManageCardsActivity");

        WindowStyleUtil.setStatusBarColor(this, getResources().getColor(R.color.color_statusbar));

        // The adapter is built here because initListener registers callbacks on it and setData
        // fills it, both later in the setup sequence.
        userCardsAdapter = new CardListAdapter(this);

    }


    @Override
    public void initView() {

        mToolbar = findViewById(R.id.toolbar_base);
        mListView = findViewById(R.id.card_list);
        mTvEmptyText = findViewById(R.id.empty_text);
        mLlEmptyView = findViewById(R.id.empty_view);
        mToolbar.setElevation(0);

    }

    @Override
    public void initData() {

        // Shows whatever cards are already stored locally straight away; the server refresh only
        // happens in onResume.
        setData();

    }

    @Override
    public void initListener() {

        userCardsAdapter.setOnCardDeleteListener(new CardListAdapter.CardDeleteListener() {
            @Override
            public void onCardDelete(TrainPalCardInfoModel cardInfo) {
                UbtTracker.trackEvent("TrainUKManageCardsActivity", "deleteButton--" + cardInfo.getCardNum());
                showDeleteDialog(cardInfo);
            }
        });

        // Nothing is sent until the user confirms in FastPayCancelDialog; only that confirm click
        // calls updateCloseFastPay with the card's id.
        userCardsAdapter.setOnFastPayCancelListener((new CardListAdapter.FastPayCancelListener() {
            @Override
            public void onFastPayCancel(final long id) {
                UbtTracker.trackEvent("TrainUKManageCardsActivity", "cancel_fastpay");
                AccountTraceHelper.traceWithValue("fastpaybottom", "{\"Type\":\"0\"}");
                final FastPayCancelDialog dialog = new FastPayCancelDialog(mContext);
                dialog.setClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateCloseFastPay(id);
                        dialog.dismiss();
                        AccountTraceHelper.traceWithValue("fastpayturnoff", "");
                    }
                }).createDialog().show();
            }
        }));

        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                // position indexes usercards, the same list given to the adapter in setData, so
                // the long-pressed row and the deleted card match.
                final TrainPalCardInfoModel card = usercards.get(position);
                UbtTracker.trackEvent("TrainUKManageCardsActivity", "deleteButton--" + card.getCardNum());
                showDeleteDialog(card);

                // Returning true consumes the long press, so it is not also handled as an ordinary
                // item click.
                return true;
            }
        });
        userCardsAdapter.setOnUpdateListener(new CardListAdapter.UpdateListener() {
            @Override
            public void onUpdate(int position) {
                // Existing cards are edited through TrainNavigator with a TPLocalEditCardModel,
                // while new cards go through PageRouter in openEditCardActivity.
                TrainPalCardInfoModel card = usercards.get(position);
                TPLocalEditCardModel eModel = new TPLocalEditCardModel();
                eModel.setCardModel(card);
                TrainNavigator.openEditCard(eModel);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        UbtTracker.trackEvent("TrainUKManageCardsActivity", "back_press");
    }

    /**
     * 删除当前卡片
     */
    private void delete(String cardNo) {
        TrainDeleteCardRequestDataModel model = new TrainDeleteCardRequestDataModel();
        // The server expects a numeric ID, so a card ID that is not a decimal long makes
        // Long.parseLong throw NumberFormatException before any loading is shown.
        model.setCardID(Long.parseLong(cardNo));

        // Both callbacks below call StopLoading, so the indicator is cleared on success and on
        // failure.
        StartLoading(StringResources.getString(R.string.key_train_loading_hint));
        TPSOAServiceKt.deleteUserCard(model, new ResultCallback<Map<String, Object>>() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                deleteSuccess(data);
            }

            @Override
            public void onFailure(String message) {
                StopLoading();
                showNetOffDialog(message);
            }
        });
    }

    /**
     * 删除成功
     */
    private void deleteSuccess(Map<String, Object> data) {
        StopLoading();
        // Relies on deleteModel having been set by the dialog's positive button before delete()
        // was called.
        TrainPalDbFacade.hasUserCard(UserProfileStore.getUserId(mContext), deleteModel.getCardID());
        // Re-reads the cards from the database and redraws the list or the empty view.
        setData();
    }


    /**
     * 显示删除信用卡的提示框
     */
    private void showDeleteDialog(TrainPalCardInfoModel cardInfo) {
        UbtTracker.trackEventWithExtras("TrainManageCardsActivity", "showDeleteDialog", "show");
        // The dialog cannot be dismissed by back or outside touch, so it only closes through its
        // DELETE or CANCEL button.
        DialogHelper.showDialog(TrainManageCardsActivity.this, new TPDialogConfig()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setType("TYPE_TEXT_BOTTOM_VERTICAL")
                .setTitle(StringResources.getString(R.string.key_train_xliff_delete_card_1s, cardInfo.getCardType()))
                .setMessage(StringResources.getString(R.string.key_train_xliff_card_number_last_1s, cardInfo.getCardNum().substring(cardInfo.getCardNum().length() - 4)))
                .setTextPositive(StringResources.getString(R.string.key_train_delete_full_caps))
                .setTextNegative(StringResources.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogButtonListener() {
                    @Override
                    public void onClick() {
                        UbtTracker.trackEventWithExtras("TrainManageCardsActivity", "showDeleteDialog", "DELETE");
                        if (cardInfo != null) {
                            // Stored before the request starts so the success handler knows which
                            // card was removed.
                            deleteModel = cardInfo;
                            String cardNo = cardInfo.getCardID();
                            delete(cardNo);
                        }
                    }
                }).setTextNegativeListener(new TPDialogButtonListener() {
            @Override
            public void onClick() {
                UbtTracker.trackEventWithExtras("TrainManageCardsActivity", "showDeleteDialog", "CANCEL");
            }
        }));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_toolbar_base, menu);
        MenuItem menuRightItem = menu.findItem(R.id.menu_toolbar_right);
        menuRightItem.setIcon(R.drawable.icon_add);
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection    
        if (item.getItemId() == R.id.menu_toolbar_right) {
            // Source 1 with no card model opens the edit screen to add a new card.
            openEditCardActivity(1, null);
        }
        return true;
    }

    /**
     * 跳转 编辑信用卡界面
     */
    private void openEditCardActivity(int source, TrainPalCardInfoModel cardInfo) {

        TrainPalLocalEditCardModel model = new TrainPalLocalEditCardModel();
        model.setSource(source);
        model.setCardInfoModel(cardInfo);
        PageRouter.openEditCard(this, model);
    }

    @Override
    public void onResume() {

        super.onResume();
        // Runs on every resume, including the return from the edit screen, so added or edited
        // cards appear without a manual refresh.
        requestCardList();
    }

    private void requestCardList() {
        // Unregistered users get no network request and keep seeing only the locally stored cards.
        if (UserProfileStore.isRegisteredUser()) {
            TPSOAServiceKt.loadUserCardList(new ResultCallback<List<TrainPalCardInfoModel>>() {
                @Override
                public void onSuccess(List<TrainPalCardInfoModel> trainPalCardInfoModels) {
                    loadSuccess(trainPalCardInfoModels);
                }
                @Override
                public void onFailure(String message) {
                    StopLoading();
                    showEnsureDialog(message);
                }
            });
        }
    }

    private void loadSuccess(List<TrainPalCardInfoModel> data) {
        StopLoading();
        // This assignment is replaced immediately by setData, which reloads usercards from the
        // database after the save.
        usercards = data;
        // The cast requires the callback to deliver an ArrayList; any other List type throws
        // ClassCastException here.
        TrainPalDbFacade.saveUserCards((ArrayList<TrainPalCardInfoModel>) data);
        setData();
    }

    /**
     * 在本地查询用户的卡片列表
     */
    private void setData() {
        // Cards are looked up by the registered email, while deleteSuccess passes the user id to
        // the database.
        usercards = TrainPalDbFacade.getUserCards(UserProfileStore.getRegisterEmail(this));
        // A null or empty result hides the list and shows the empty view, leaving the adapter's
        // previous cards untouched.
        if (usercards != null && usercards.size() > 0) {
            mListView.setVisibility(View.VISIBLE);
            mLlEmptyView.setVisibility(View.GONE);
            userCardsAdapter.setCards(usercards);
            mListView.setAdapter(userCardsAdapter);
            userCardsAdapter.notifyDataSetChanged();
        } else {
            mListView.setVisibility(View.GONE);
            mLlEmptyView.setVisibility(View.VISIBLE);
        }
    }

    private void updateCloseFastPay(final long id) {
        // Cleared by onFailure, or on success through closeSuccess and the list reload it starts.
        StartLoading(getResources().getString(R.string.loading));
        TPSOAServiceKt.requestCloseFastPay(id, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // The response is never inspected. For registered users, reloading the list clears
                // the loading indicator through requestCardList's own callbacks.
                closeSuccess((TPBaseResponse) data);
            }

            @Override
            public void onFailure(String message) {
                StopLoading();
                showEnsureDialog(message);
            }
        });

    }


    private void closeSuccess(TPBaseResponse bean) {
        // For unregistered users requestCardList sends nothing, so no callback would clear the
        // loading indicator; it is stopped here instead.
        if (!UserProfileStore.isRegisteredUser()) {
            StopLoading();
        }
        // The card list is refetched from the server so the fast pay change shows up in the list.
        requestCardList();
    }
}
