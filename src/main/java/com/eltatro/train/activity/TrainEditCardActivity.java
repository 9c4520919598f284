/*
 * Runs the screen for adding a payment card or editing a saved one, chosen by the source code in
 * the TrainPalLocalEditCardModel extra. The choice is held in isAddNotEdit, which decides the
 * title, whether the number can be edited, and which fields the save request takes from the stored
 * card. Focus and text watchers hide the tip rows and move focus from month to year to name. Done
 * runs check, then SaveCard, then reloads the card list into the local database, then shows a
 * toast and closes. The delete menu item follows the same reload path after DeleteCard.
 */
package com.eltatro.train.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.db.TrainDBUtil;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.model.business.TrainEditCardRequestDataModel;
import com.eltatro.train.model.business.TrainEditCardRequestModel;
import com.eltatro.train.model.business.TrainEditCardResponseModel;
import com.eltatro.train.model.business.TrainPalAccountCardResponseModel;
import com.eltatro.train.model.business.TrainPalBaseRequestModel;
import com.eltatro.train.model.business.TrainPalCardInfoModel;
import com.eltatro.train.model.local.TrainPalLocalEditCardModel;
import com.eltatro.train.model.others.TrainDeleteCardRequestDataModel;
import com.eltatro.train.model.others.TrainDeleteCardRequestModel;
import com.eltatro.train.model.others.TrainDeleteCardResponseModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.CoreUtil;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.train.utils.StringUtil;
import com.eltatro.train.utils.UiUtil;
import com.eltatro.train.utils.ViewAnimationUtils;
import com.eltatro.ubt.PageInfo;

import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class TrainEditCardActivity extends BaseActivity {

    private LinearLayout mLayoutLoading;
    private ImageView mIvLoading;
    private TextView mTvLoading;
    private RelativeLayout mLayoutEmpty;
    private ImageView mIvEmpty;
    private TextView mTvEmpty;
    private Button mBtnEmpty;
    private RelativeLayout mLayoutContent;
    private Button btn_done;
    private EditText et_card_number;
    private EditText et_month;
    private EditText et_year;
    private EditText et_name;
    private TextView tv_tip_number;
    private TextView tv_tip_expiryDate;
    private TextView tv_tip_name;
    private TextView tv_card_date_text;
    /**
     * Set by getExtras: true for source 1 or any unknown source, false for sources 2 and 3; most
     * later methods branch on it, so it must be set before they run.
     */
    private boolean isAddNotEdit = true;
    /**
     * Filled only in edit mode by setData and read by the delete dialog for its type, number and
     * id; the delete item is offered only for source 2, where this field is filled.
     */
    private TrainPalCardInfoModel deleteCardInfoModel;
    /**
     * Passed through requestCardList into refreshCardList to choose the toast shown after the list
     * reload; any other value shows no toast but still closes the screen.
     */
    private static final int FLAG_DELETE_REFRESH = 1;
    private static final int FLAG_EDIT_REFRESH = 2;
    /**
     * Extras model holding the source code and, when editing, the stored card; most methods
     * dereference it without a null check.
     */
    private TrainPalLocalEditCardModel localEditCardModel;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_edit_card);
        this.PageID = PageInfo.TP_COMMON_BANK_CARD_PAGE;
        //Start UBT Page Control
        ServiceInfoUtil.pushPageInfo("TrainEditCardActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        getExtras();
        // Depends on getExtras having just set isAddNotEdit; the title is key 1 for adding and key
        // 2 for editing.
        setTitle(isAddNotEdit ? TPI18nUtil.getString(R.string.key_train_edit_card_activity_title_1) : TPI18nUtil.getString(R.string.key_train_edit_card_activity_title_2));
    }

    private void getExtras() {
        // Both getExtras() and the keyed value are dereferenced straight away, so a missing bundle
        // or a missing key throws here.
        localEditCardModel = (TrainPalLocalEditCardModel) getIntent().getExtras().get("localEditCardModel");
        // Sources 2 and 3 both edit; source 3 differs only in having no delete menu and in posting
        // an EventBus event when the screen closes.
        if (1 == localEditCardModel.getSource()) {
            isAddNotEdit = true;
        } else if (2 == localEditCardModel.getSource()) {
            isAddNotEdit = false;
        } else if (3 == localEditCardModel.getSource()) {
            isAddNotEdit = false;
        } else {
            isAddNotEdit = true;
        }
    }

    @Override
    protected void initListeners() {
        mLayoutLoading = (LinearLayout) $(R.id.layout_loading);
        mIvLoading = (ImageView) $(R.id.iv_loading);
        mTvLoading = (TextView) $(R.id.tv_loading);
        mLayoutEmpty = (RelativeLayout) $(R.id.layout_empty);
        mIvEmpty = (ImageView) $(R.id.iv_empty);
        mTvEmpty = (TextView) $(R.id.tv_empty);
        mBtnEmpty = (Button) $(R.id.btn_empty);
        mLayoutContent = (RelativeLayout) $(R.id.layout_content);

        btn_done = (Button) $(R.id.btn_done);
        et_card_number = (EditText) $(R.id.et_card_number);
        et_month = (EditText) $(R.id.et_month);
        et_year = (EditText) $(R.id.et_year);
        et_name = (EditText) $(R.id.et_name);
        tv_tip_number = (TextView) $(R.id.tv_tip_number);
        tv_tip_expiryDate = (TextView) $(R.id.tv_tip_expiryDate);
        tv_tip_name = (TextView) $(R.id.tv_tip_name);
        tv_card_date_text = (TextView) $(R.id.tv_card_date_text);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only source 2 gets the delete icon; source 3 edits the same card fields without a delete
        // action.
        if (2 == localEditCardModel.getSource()) {
            getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
            MenuItem menuItem = menu.findItem(R.id.menu_toolbar_right);
            menuItem.setIcon(R.drawable.icon_delete_white);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_toolbar_right) {
            //UBT control Add
            ServiceInfoUtil.pushActionControl("TrainEditCardActivity", "btn_delete");

            // deleteCardInfoModel was filled by setData, because this item exists only for source
            // 2, where isAddNotEdit is false.
            showDeleteDialog(deleteCardInfoModel);
        }
        return true;
    }

    @Override
    protected void initData() {
        btn_done.setOnClickListener(this);
        // The colour check is installed only in add mode, since in edit mode setData disables the
        // number field.
        if (isAddNotEdit) {
            et_card_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    String card_number = et_card_number.getText().toString().trim();
                    // Spaces are stripped before matchLuhn, so "4111 1111" is checked as
                    // "41111111"; the trimmed text with spaces is used only for the emptiness
                    // test.
                    final String cardNum = et_card_number.getText().toString().trim().replace(" ","");
                    if (hasFocus && !StringUtil.emptyOrNull(card_number)) {
                        ViewAnimationUtils.collapse(tv_tip_number);
                        if (!CoreUtil.matchLuhn(cardNum)) {
                            // A number that fails matchLuhn when the field gains focus is tinted
                            // with the tip colour, while the tip row itself is collapsed.
                            et_card_number.setTextColor(CommonUtils.getResColor(mContext, R.color.color_tips_edit));
                        }
                    }
                }
            });
        }
        et_month.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                String month = et_month.getText().toString().trim();
                // Month and year share tv_tip_expiryDate, so focusing either non-empty field hides
                // an expiry error raised by check.
                if (arg1 && !StringUtil.emptyOrNull(month)) {
                    ViewAnimationUtils.collapse(tv_tip_expiryDate);
                }
            }
        });
        et_year.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String year = et_year.getText().toString().trim();
                if (hasFocus && !StringUtil.emptyOrNull(year)) {
                    ViewAnimationUtils.collapse(tv_tip_expiryDate);
                }
            }
        });
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String name = et_name.getText().toString().trim();
                if (hasFocus && !StringUtil.emptyOrNull(name)) {
                    ViewAnimationUtils.collapse(tv_tip_name);
                }
            }
        });
        // Any non-empty text collapses the number tip, so an error shown by check disappears as
        // soon as the user edits the number.
        et_card_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (arg0.length() > 0) {
                    ViewAnimationUtils.collapse(tv_tip_number);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (arg0.length() > 0) {
                    ViewAnimationUtils.collapse(tv_tip_name);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        // The month and year watchers also collapse tv_tip_expiryDate, and they chain focus on to
        // year and then to name.
        mmListener();
        yyListener();
    }

    private void mmListener() {
        et_month.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (arg0.length() > 0) {
                    ViewAnimationUtils.collapse(tv_tip_expiryDate);
                }
                // A single digit 2-9 is padded to "0x"; "1" followed by anything but 0-2 is rejected
                if (arg0.length() == 1) {
                    if (!arg0.toString().equalsIgnoreCase("0") && !arg0.toString().equalsIgnoreCase("1")) {
                        // setText runs this watcher again with two characters: typing "5" becomes
                        // "05", which reaches the last branch and moves focus to the year field.
                        et_month.setText("0" + arg0.toString());
                    }
                } else if (arg0.length() == 2 && String.valueOf(arg0.charAt(0)).equalsIgnoreCase("1") && !String.valueOf(arg0.charAt(1)).equalsIgnoreCase("0") && !String.valueOf(arg0.charAt(1)).equalsIgnoreCase("1") && !String.valueOf(arg0.charAt(1)).equalsIgnoreCase("2")) {
                    // For "13" the field is cut back to "1", and setSelection puts the cursor
                    // after that digit because setText would otherwise leave it at the start.
                    et_month.setText(String.valueOf(arg0.charAt(0)));
                    et_month.setSelection(String.valueOf(arg0.charAt(0)).length());
                } else if (arg0.length() == 2) {
                    // Any other two-character month, such as "09" or "12", moves on to the year;
                    // range and expiry are left to check.
                    et_year.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });

    }

    private void yyListener() {
        et_year.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                if (arg0.length() > 0) {
                    ViewAnimationUtils.collapse(tv_tip_expiryDate);
                }
                // Two year digits move focus to the name field; check later reads the year as an
                // offset from 2000.
                if (arg0.length() == 2) {
                    et_name.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    @Override
    protected void initEvents() {
        // The spinner animation starts here, but setLoadStatus(1) then shows the content and hides
        // the loading layout.
        setLoadingView();
        setLoadStatus(1, null);
        setData();
    }

    private void setData() {
        if (!isAddNotEdit) {
            // Kept for the delete dialog; in add mode it stays null.
            deleteCardInfoModel = localEditCardModel.getCardInfoModel();
        }
        UiUtil.bankCardNumAddSpace(et_card_number);
        if (isAddNotEdit) {
            et_card_number.setEnabled(true);
            tv_tip_number.setVisibility(View.GONE);
        } else {
            // The number is fixed in edit mode; requestEditCardInfo sends the stored number, not
            // this field's text.
            et_card_number.setEnabled(false);
            et_card_number.setText(localEditCardModel.getCardInfoModel().getCardNum());
            et_card_number.setTextColor(CommonUtils.getResColor(mContext, R.color.color_gray));
            tv_tip_number.setVisibility(View.VISIBLE);
            tv_tip_number.setText(TPI18nUtil.getString(R.string.key_you_cannot_change_the_card_number));
            // These setText calls fire the month and year watchers, so a stored month "5" becomes
            // "05" and focus can move on to the year and then the name.
            et_month.setText(localEditCardModel.getCardInfoModel().getExpiryMonth());
            et_year.setText(localEditCardModel.getCardInfoModel().getExpiryYear());
            et_name.setText(localEditCardModel.getCardInfoModel().getCardHolder());
        }
        // The expiry label is the localized hint followed by one space.
        tv_card_date_text.setText(TPI18nUtil.getString(R.string.key_train_space_expiry_date_hint) + ' ');
    }

    private void setLoadingView() {
        // Looks up the same view as mIvLoading, so the animation runs on the spinner in the
        // loading layout.
        ImageView spaceImage = (ImageView) findViewById(R.id.iv_loading);
        spaceImage.setImageResource(R.drawable.icon_loading_2);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);
        LinearInterpolator lin = new LinearInterpolator();
        operatingAnim.setInterpolator(lin);
        spaceImage.startAnimation(operatingAnim);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_done) {
            //UBT control Add
            ServiceInfoUtil.pushActionControl("TrainEditCardActivity", "btn_done");

            onDone();
        }
    }

    private void onDone() {
        // No request is sent unless every group in check passes.
        if (!check()) {
            return;
        }
        requestEditCardInfo();
    }

    private boolean check() {
        // The trimmed text with spaces is used only for the emptiness test; the stripped form goes
        // to matchLuhn.
        String cardNum = et_card_number.getText().toString().trim();
        final String cardNumber = et_card_number.getText().toString().trim().replace(" ", "");

        String month = et_month.getText().toString().trim();
        String year = et_year.getText().toString().trim();
        String name = et_name.getText().toString().trim();

        // Groups are checked in order: number, then expiry, then name. Each group returns on its
        // first error, so one press expands at most one tip and leaves the later tips as they
        // were.
        if (StringUtil.emptyOrNull(cardNum)) {
            ViewAnimationUtils.expand(tv_tip_number, (int) getResources().getDimension(R.dimen.common_30));
            tv_tip_number.setText(TPI18nUtil.getString(R.string.key_train_card_number_can_not));
            return false;
        } else if (!CoreUtil.matchLuhn(cardNumber)) {
            ViewAnimationUtils.expand(tv_tip_number, (int) getResources().getDimension(R.dimen.common_30));
            tv_tip_number.setText(TPI18nUtil.getString(R.string.key_train_invalid_card_num));
            return false;
        } else {
            // A valid number also hides a tip left over from an earlier press.
            ViewAnimationUtils.collapse(tv_tip_number);
        }

        if (StringUtil.emptyOrNull(month)) {
            ViewAnimationUtils.expand(tv_tip_expiryDate, (int) getResources().getDimension(R.dimen.common_30));
            tv_tip_expiryDate.setText(TPI18nUtil.getString(R.string.key_train_month_not_empty));
            return false;
        } else if (StringUtil.emptyOrNull(year)) {
            ViewAnimationUtils.expand(tv_tip_expiryDate, (int) getResources().getDimension(R.dimen.common_30));
            tv_tip_expiryDate.setText(TPI18nUtil.getString(R.string.key_train_year_can_not_be_empty));
            return false;
        } else {
            // The 1-based month is used as Calendar's 0-based month, i.e. the first day after the expiry month
            Calendar calendar = Calendar.getInstance();
            // For month "05" and year "27" the calendar becomes 2027-06-01 00:00:00, so the card
            // passes through all of May 2027 and fails from June. Integer.parseInt throws if the
            // month or year text is not an integer.
            calendar.set(Calendar.YEAR, Integer.parseInt(year) + 2000);
            calendar.set(Calendar.MONTH, Integer.parseInt(month));
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            String cardDate = MyDateUtils.getDateByCalendar(calendar, "yyyy-MM-dd HH:mm:ss");
            // The explicit "> 12" test is needed because the lenient Calendar would turn month 13
            // into February of the next year and let it pass the date comparison. Only this test
            // runs after the calendar is built. Month "00" is refused the same way.
            if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12 || MyDateUtils.getMillsByDateStr(cardDate) < System.currentTimeMillis()) {
                ViewAnimationUtils.expand(tv_tip_expiryDate, (int) getResources().getDimension(R.dimen.common_30));
                tv_tip_expiryDate.setText(TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                return false;
            }
        }

        // The name only has to be non-empty after trimming; it has no other format rule.
        if (StringUtil.emptyOrNull(name)) {
            ViewAnimationUtils.expand(tv_tip_name, (int) getResources().getDimension(R.dimen.common_30));
            tv_tip_name.setText(TPI18nUtil.getString(R.string.key_train_name_can_not_empty));
            return false;
        }

        return true;
    }

    /**
     * Status 0 shows only the loading layout and status 1 only the content. Statuses 2 and 3 both
     * show the empty layout with the error text and its button hidden. Any other value leaves the
     * views unchanged.
     */
    private void setLoadStatus(int status, String error) {
        switch (status) {
            case 0:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLayoutContent.setVisibility(View.VISIBLE);
                mLayoutEmpty.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                break;
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(error);
                mBtnEmpty.setVisibility(View.GONE);
                break;

            default:
                break;
        }

    }


    private void requestEditCardInfo() {
        // The number stripped of spaces is used only in add mode; edit mode sends the stored
        // number instead.
        String cardNumber = et_card_number.getText().toString().trim().replace(" ", "");

        String month = null;
        String year = null;
        String name = null;
        String cardId = null;
        String cardNum = null;
        String cardType = null;
        String cv2 = null;
        String postCode = null;
        // In add mode the id, cv2 and post code are empty strings and the type comes from
        // UiUtil.getCardType. In edit mode those four values and the number come from the stored
        // card. Month, year and name always come from the form.
        if (isAddNotEdit) {
            cardId = "";
            cardNum = cardNumber;
            cardType = UiUtil.getCardType(cardNum);
            cv2 = "";
            month = et_month.getText().toString().trim();
            year = et_year.getText().toString().trim();
            name = et_name.getText().toString().trim();
            postCode = "";
        } else {
            TrainPalCardInfoModel cardInfoModel = localEditCardModel.getCardInfoModel();
            cardId = cardInfoModel.getCardID();
            cardNum = cardInfoModel.getCardNum();
            cardType = cardInfoModel.getCardType();
            cv2 = cardInfoModel.getCv2();
            month = et_month.getText().toString().trim();
            year = et_year.getText().toString().trim();
            name = et_name.getText().toString().trim();
            postCode = cardInfoModel.getPostCode();
        }

        TrainEditCardRequestModel requestModel = new TrainEditCardRequestModel();
        TrainEditCardRequestDataModel dataModel = new TrainEditCardRequestDataModel();
        dataModel.setCardID(cardId);
        dataModel.setCardNum(cardNum);
        dataModel.setCardType(cardType);
        dataModel.setCv2(cv2);
        dataModel.setExpiryMonth(month);
        dataModel.setExpiryYear(year);
        dataModel.setCardHolder(name);
        dataModel.setPostCode(postCode);
        requestModel.setData(dataModel);

        // The save's success path does not stop this overlay; requestCardList stops it after the
        // list reload succeeds or fails.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestSaveCard(mContext, "uk/api/v2/Account/SaveCard", requestModel, new PalCallBack<TrainEditCardResponseModel>() {
            @Override
            public void onSuccess(String code, TrainEditCardResponseModel result) {
                // Saving is only reported after the list reload, so the toast and closing wait for
                // LoadList to succeed.
                requestCardList(FLAG_EDIT_REFRESH);
            }

            @Override
            public void onFail(int code, String message) {
                StopLoading();
                // A failed save leaves the overlay off and the form filled, so the user can press
                // done again.
                showEnsureDialog(message);
            }
        });
    }

    private void refreshCardList(int flag) {
        // The flag picks the toast text, and the screen closes whatever the flag is.
        if (FLAG_EDIT_REFRESH == flag) {
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_save_successfully));
        } else if (FLAG_DELETE_REFRESH == flag) {
            MaterialToast.showToast(TPI18nUtil.getString(R.string.key_train_delete_suc));
        }
        finishBackToPage();
    }


    private void finishBackToPage() {
        // Source 3 posts the card model that arrived in the extras before finishing; the other
        // sources only finish.
        if (3 == localEditCardModel.getSource()) {
            EventBus.getDefault().post(localEditCardModel.getCardInfoModel());
            finish();
        } else {
            finish();
        }
    }


    /**
     * Sends an empty base request for the whole card list. On success the overlay stops, the list
     * goes into the database, and refreshCardList closes the screen; on failure the screen stays
     * open with a dialog.
     */
    private void requestCardList(final int flag) {
        TrainPalBaseRequestModel requestModel = new TrainPalBaseRequestModel();
        TrainService.getInstance().requestCardList(this, "uk/api/v1/Account/LoadList", requestModel, new PalCallBack<TrainPalAccountCardResponseModel>() {
            @Override
            public void onSuccess(String code, TrainPalAccountCardResponseModel result) {
                StopLoading();
                // The cast needs result.getData() to be an ArrayList at runtime, otherwise a
                // ClassCastException is thrown here.
                TrainDBUtil.insertCardList((ArrayList<TrainPalCardInfoModel>) result.getData());
                refreshCardList(flag);
            }

            @Override
            public void onFail(int code, String message) {
                StopLoading();
                showEnsureDialog(message);
            }
        });
    }

    private void showDeleteDialog(final TrainPalCardInfoModel cardInfoModel) {
        TPDialogConfig config = new TPDialogConfig();
        // The message shows the last four characters of the stored number, so "4111111111111111"
        // gives "1111"; a number shorter than four characters makes substring throw.
        config.setTitle(TPI18nUtil.getString(R.string.key_train_xliff_delete_card_1s, cardInfoModel.getCardType()))
                .setMessage(TPI18nUtil.getString(R.string.key_train_xliff_card_number_last_1s, cardInfoModel.getCardNum().substring(cardInfoModel.getCardNum().length() - 4, cardInfoModel.getCardNum().length())))
                .setTextPositive(TPI18nUtil.getString(R.string.key_train_delete_full_caps))
                .setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        //UBT control click
                        ServiceInfoUtil.pushActionControl("TrainEditCardActivity", "showDeleteDialog", "btn_delete");

                        // Only the card id leaves the dialog; the delete runs after the dialog's
                        // positive button is pressed.
                        delete(cardInfoModel.getCardID());
                    }
                })
                .setTextNegativeListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        //UBT control click
                        ServiceInfoUtil.pushActionControl("TrainEditCardActivity", "showDeleteDialog", "btn_cancel");
                    }
                });
        TPDialogHelper.showTPDialogWithConfig(mContext, config);
    }


    private void delete(final String cardId) {
        TrainDeleteCardRequestModel requestModel = new TrainDeleteCardRequestModel();
        TrainDeleteCardRequestDataModel requestDataModel = new TrainDeleteCardRequestDataModel();
        // The id is stored as a string but sent as a long, so an id that is not numeric throws
        // NumberFormatException before any request is made.
        requestDataModel.setCardID(Long.parseLong(cardId));
        requestModel.setData(requestDataModel);

        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestDeleteCard(mContext, "uk/api/v1/Account/DeleteCard", requestModel, new PalCallBack<TrainDeleteCardResponseModel>() {
            @Override
            public void onSuccess(String code, TrainDeleteCardResponseModel result) {
                // The overlay stops before the list reload, so the reload that follows runs
                // without a loading indicator.
                StopLoading();
                // The local row is removed by user id and card id before the full list is reloaded
                // and stored again.
                TrainDBUtil.deleteCard(Login.getUserId(mContext), cardId);
                requestCardList(FLAG_DELETE_REFRESH);
            }

            @Override
            public void onFail(int code, String message) {
                StopLoading();
                // Delete failures use the net-off dialog, while save and list failures use the
                // ensure dialog.
                showNetOffDialog(message);
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The back-press tracking event is pushed after super.onBackPressed has already run.
        super.onBackPressed();
        //UBT control Back pressed
        ServiceInfoUtil.pushActionControl("TrainEditCardActivity", "back_press");

    }
}
