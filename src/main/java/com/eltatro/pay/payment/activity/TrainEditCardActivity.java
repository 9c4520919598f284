/*
 * Shows a form for adding a payment card or editing the expiry date and holder name of a stored
 * one, and lets a stored card be deleted. The intent extra read in getExtras decides the mode, and
 * the flag it sets, isAddNotEdit, steers the listeners, the prefilled fields and the request body.
 * The done button runs check and then requestEditCardInfo; a successful save calls
 * requestCardList(2), which stores the reloaded list in the local database, shows a toast and
 * finishes. Deleting goes from the toolbar icon to a confirm dialog, then to delete, which removes
 * the card locally and calls requestCardList(1). Every method first asks the patch proxy whether
 * it handles the call, and matches each AppMethodBeat.i with an AppMethodBeat.o on every exit
 * path.
 */
package com.eltatro.pay.payment.activity;

import android.content.Context;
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

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.component.network.ResultCallback;
import com.eltatro.base.component.network.TPSOAServiceKt;
import com.eltatro.base.model.business.TrainEditCardRequestDataModel;
import com.eltatro.base.model.business.TrainEditCardRequestModel;
import com.eltatro.base.model.business.TrainEditCardResponseModel;
import com.eltatro.base.model.business.TrainPalCardInfoModel;
import com.eltatro.base.model.local.TrainPalLocalEditCardModel;
import com.eltatro.base.model.others.TrainDeleteCardRequestDataModel;
import com.eltatro.base.util.util.CardNumberFormatter;
import com.eltatro.base.util.util.ExpiryDateUtils;
import com.eltatro.base.util.util.StatusBarUtils;
import com.eltatro.base.util.util.StringUtils;
import com.eltatro.base.util.util.TraceLogger;
import com.eltatro.base.view.anim.material.basedialog.TPDialogButtonListener;
import com.eltatro.base.view.anim.material.basedialog.TPDialogHelper;
import com.eltatro.base.view.anim.material.basedialog.TPDialogConfig;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import app.toast.ToastUtil2;
import accessibility.AccessibilityContextHelper;
import com.ctrip.apm.uiwatch.UiWatchHelper;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.ubt.PageInfo;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.db.TrainDBUtil;
import com.eltatro.base.util.util.ViewAnimationUtils;
import cardinput.BankCardTextWatcher;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.network.engine.TrainService;
import com.eltatro.base.network.engine.CallBack;

@Route(path = "/pay/TrainEditCardActivity")
public class TrainEditCardActivity extends BaseActivity {
    /**
     * Static redirect passed to each PatchProxy.proxy call made by this class's own methods; each
     * anonymous listener declares its own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Refresh flags with the same values that requestCardList and refreshCardList take: 1 after a
     * delete, 2 after a save.
     */
    private static final int FLAG_DELETE_REFRESH = 1;
    private static final int FLAG_EDIT_REFRESH = 2;
    /**
     * Input fields and tip labels; the tips open under a field with ViewAnimationUtils.expand when
     * check rejects it, and close with collapse once the user types or refocuses.
     */
    private EditText et_card_number;
    private EditText et_month;
    private EditText et_name;
    private EditText et_year;
    private Button btn_done;
    private Button mBtnEmpty;
    private ImageView mIvEmpty;
    private ImageView mIvLoading;
    private LinearLayout mLayoutLoading;
    private RelativeLayout mLayoutEmpty;
    private RelativeLayout mLayoutContent;
    private TextView mTvLoading;
    private TextView mTvEmpty;
    private TextView tv_tip_number;
    private TextView tv_tip_expiryDate;
    private TextView tv_tip_name;
    private TextView tv_card_date_text;

    /**
     * True for adding a new card, false for editing a stored one; it stays true until getExtras
     * runs, so anything that reads it must run after init.
     */
    private boolean isAddNotEdit = true;
    /**
     * Comes from the intent in getExtras; its source value picks the mode, the toolbar menu and
     * whether finishing posts an event.
     */
    private TrainPalLocalEditCardModel localEditCardModel;
    /**
     * Set only in edit mode by setData, and read by the delete menu item; in add mode it stays
     * null.
     */
    private TrainPalCardInfoModel deleteCardInfoModel;

    /**
     * Runs first in the screen setup: sets the layout and page id, reads the intent extras, then
     * titles the screen for adding or editing. The layout must be set here before initView looks
     * up its views.
     */
    @Override
    public void init() {
        AppMethodBeat.i(11900);
        // When the patch proxy reports the call as handled, the body is skipped and the trace
        // marker is closed before returning; every method in this class opens the same way.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33656, new Class[0]).isSupported) {
            AppMethodBeat.o(11900);
            return;
        }
        setContentView(R.layout.activity_edit_card);
        // PageID is a field inherited from BaseActivity, set here so the base class tags this
        // screen as the bank card page.
        PageID = PageInfo.TP_COMMON_BANK_CARD_PAGE;
        TraceLogger.logPage("TrainEditCardActivity");
        StatusBarUtils.setColor(this, getResources().getColor(R.color.color_statusbar));
        // Must come before the title choice, because isAddNotEdit holds its default true until
        // getExtras sets it.
        getExtras();
        if (isAddNotEdit) {
            setTitle(TPI18nUtil.getString(R.string.key_train_edit_card_activity_title_1));
        } else {
            setTitle(TPI18nUtil.getString(R.string.key_train_edit_card_activity_title_2));
        }
        AppMethodBeat.o(11900);
    }

    /**
     * Binds every field the other methods use, so it must run before initListener and initData
     * touch any view.
     */
    @Override
    public void initView() {
        AppMethodBeat.i(11902);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33658, new Class[0]).isSupported) {
            AppMethodBeat.o(11902);
            return;
        }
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
        AppMethodBeat.o(11902);
    }

    /**
     * Attaches the done-button click, focus listeners that hide tips and text watchers that move
     * focus or close tips. It reads isAddNotEdit, so init must already have run getExtras.
     */
    @Override
    public void initListener() {
        AppMethodBeat.i(11905);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33661, new Class[0]).isSupported) {
            AppMethodBeat.o(11905);
            return;
        }
        // The activity itself handles the click in onClick, which routes only btn_done to onDone.
        btn_done.setOnClickListener(this);
        // The card number field is editable only when adding, since setData disables it in edit
        // mode, so its focus listener is attached only then.
        if (isAddNotEdit) {
            et_card_number.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    AppMethodBeat.i(11884);
                    if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33681, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                        AppMethodBeat.o(11884);
                        return;
                    }
                    String cardNum = et_card_number.getText().toString().trim();
                    // Spaces are stripped here because the validator gets the bare digits, while
                    // the trimmed text with spaces only feeds the empty test.
                    String cardNum2 = et_card_number.getText()
                            .toString()
                            .trim()
                            .replace(" ", "");
                    // Only gaining focus with text already present matters; losing focus, or
                    // gaining it with an empty field, leaves the tip and colour as they are.
                    if (hasFocus && !StringUtils.isEmpty(cardNum)) {
                        ViewAnimationUtils.collapse(tv_tip_number);
                        // An invalid number is shown in the tip colour at once, before the user
                        // presses done; this listener never sets the colour back.
                        if (!CardNumberFormatter.isValidCardNumber(cardNum2)) {
                            et_card_number.setTextColor(StringUtils.getColor(R.color.color_tips_edit));
                        }
                    }
                    AppMethodBeat.o(11884);
                }
            });
        }
        // The month and year fields share one tip, so gaining focus with text in either field
        // closes the same expiry-date tip.
        et_month.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(11891);
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33690, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(11891);
                    return;
                }
                String month = et_month.getText().toString().trim();
                if (hasFocus && !StringUtils.isEmpty(month)) {
                    ViewAnimationUtils.collapse(tv_tip_expiryDate);
                }
                AppMethodBeat.o(11891);
            }
        });
        et_year.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(11892);
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33691, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(11892);
                    return;
                }
                String year = et_year.getText().toString().trim();
                if (hasFocus && !StringUtils.isEmpty(year)) {
                    ViewAnimationUtils.collapse(tv_tip_expiryDate);
                }
                AppMethodBeat.o(11892);
            }
        });
        // Same rule for the holder name: gaining focus with text closes its tip.
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                AppMethodBeat.i(11893);
                if (PatchProxy.proxy(new Object[]{v, new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 33692, new Class[]{View.class, Boolean.TYPE}).isSupported) {
                    AppMethodBeat.o(11893);
                    return;
                }
                String name = et_name.getText().toString().trim();
                if (hasFocus && !StringUtils.isEmpty(name)) {
                    ViewAnimationUtils.collapse(tv_tip_name);
                }
                AppMethodBeat.o(11893);
            }
        });

        // Any non-empty text closes the number tip as soon as the user types, without waiting for
        // check to run again.
        et_card_number.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(11894);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33693, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(11894);
                    return;
                }
                // An emptied field leaves the tip as it is, since the length is then 0.
                if (s.length() > 0) {
                    ViewAnimationUtils.collapse(tv_tip_number);
                }
                AppMethodBeat.o(11894);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Same behaviour for the name field and its tip.
        et_name.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(11895);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33694, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(11895);
                    return;
                }
                if (s.length() > 0) {
                    ViewAnimationUtils.collapse(tv_tip_name);
                }
                AppMethodBeat.o(11895);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Adds the month and year watchers that pad or cut the month and move focus forward once
        // each field has two characters.
        mmListener();
        yyListener();
        AppMethodBeat.o(11905);
    }

    /**
     * Sets isAddNotEdit from the source code in the intent model: 1 gives add, 2 and 3 give edit,
     * and any other value gives add. For example, source 3 makes 3 != 3 false, so edit, and source
     * 5 makes it true, so add.
     */
    private void getExtras() {
        AppMethodBeat.i(11901);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33657, new Class[0]).isSupported) {
            AppMethodBeat.o(11901);
            return;
        }
        // The intent must carry extras with a localEditCardModel entry; if the bundle or the key
        // is missing, this line or the getSource call below fails.
        localEditCardModel = (TrainPalLocalEditCardModel) getIntent().getExtras().get("localEditCardModel");
        if (1 == localEditCardModel.getSource()) {
            isAddNotEdit = true;
        } else if (2 == localEditCardModel.getSource()) {
            isAddNotEdit = false;
        } else {
            isAddNotEdit = 3 != localEditCardModel.getSource();
        }
        AppMethodBeat.o(11901);
    }

    /**
     * Starts the loading image, then at once switches to the content layout and fills the form, so
     * the loading layout is never left on screen here.
     */
    @Override
    public void initData() {
        AppMethodBeat.i(11908);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33664, new Class[0]).isSupported) {
            AppMethodBeat.o(11908);
            return;
        }
        setLoadingView();
        // Status 1 is the content-only state in setLoadStatus; the null message is unused in that
        // case.
        setLoadStatus(1, null);
        setData();
        AppMethodBeat.o(11908);
    }

    /**
     * Prepares the form for the mode: add leaves the fields empty and the number editable; edit
     * copies the stored card into the fields and locks the number.
     */
    private void setData() {
        AppMethodBeat.i(11909);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33665, new Class[0]).isSupported) {
            AppMethodBeat.o(11909);
            return;
        }
        // Only edit mode has a stored card to delete, so deleteCardInfoModel stays null when
        // adding.
        if (!isAddNotEdit) {
            deleteCardInfoModel = localEditCardModel.getCardInfoModel();
        }
        // Attached before the edit branch calls setText, so a loaded card number also passes
        // through this watcher along with the listeners added in initListener.
        et_card_number.addTextChangedListener(new BankCardTextWatcher(et_card_number));
        if (isAddNotEdit) {
            et_card_number.setEnabled(true);
            tv_tip_number.setVisibility(View.GONE);
        } else {
            // The number cannot change in edit mode, and requestEditCardInfo sends the stored
            // number rather than the field text. check still validates the text shown here, so the
            // stored number must pass isValidCardNumber once its spaces are removed.
            et_card_number.setEnabled(false);
            et_card_number.setText(localEditCardModel.getCardInfoModel().getCardNum());
            et_card_number.setTextColor(StringUtils.getColor(R.color.color_gray));
            // The number tip is reused here as a lasting note that the number is locked, not as an
            // error.
            tv_tip_number.setVisibility(View.VISIBLE);
            tv_tip_number.setText(TPI18nUtil.getString(R.string.key_you_cannot_change_the_card_number));
            et_month.setText(localEditCardModel.getCardInfoModel().getExpiryMonth());
            et_year.setText(localEditCardModel.getCardInfoModel().getExpiryYear());
            et_name.setText(localEditCardModel.getCardInfoModel().getCardHolder());
        }
        // A space follows the localized hint before it is shown in the date label.
        tv_card_date_text.setText(TPI18nUtil.getString(R.string.key_train_space_expiry_date_hint) + " ");
        AppMethodBeat.o(11909);
    }

    /**
     * Sets the loading image and starts its animation from R.anim.loading; it only animates the
     * view, and setLoadStatus decides whether the loading layout is visible.
     */
    private void setLoadingView() {
        AppMethodBeat.i(11910);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33666, new Class[0]).isSupported) {
            AppMethodBeat.o(11910);
            return;
        }
        ImageView view = (ImageView) findViewById(R.id.iv_loading);
        view.setImageResource(R.drawable.icon_loading_2);
        Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.loading);
        // A linear interpolator keeps the animation at a steady rate, with no easing at its start
        // or end.
        operatingAnim.setInterpolator(new LinearInterpolator());
        view.startAnimation(operatingAnim);
        AppMethodBeat.o(11910);
    }

    /**
     * Switches among the three layouts by status: 0 shows loading, 1 shows content, 2 and 3 show
     * the empty layout with errorMsg and hide its button. Any other status leaves the views as
     * they are.
     */
    private void setLoadStatus(int status, String errorMsg) {
        AppMethodBeat.i(11914);
        if (PatchProxy.proxy(new Object[]{new Integer(status), errorMsg}, this, changeQuickRedirect, false, 33670, new Class[]{Integer.TYPE, String.class}).isSupported) {
            AppMethodBeat.o(11914);
            return;
        }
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
            // Cases 2 and 3 run the same steps; errorMsg may be null here, and it is passed
            // straight to setText.
            case 2:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(errorMsg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
            case 3:
                mLayoutContent.setVisibility(View.GONE);
                mLayoutLoading.setVisibility(View.GONE);
                mLayoutEmpty.setVisibility(View.VISIBLE);
                mTvEmpty.setText(errorMsg);
                mBtnEmpty.setVisibility(View.GONE);
                break;
        }
        AppMethodBeat.o(11914);
    }

    /**
     * Sends the save request only when every field passes check; on failure, check has already
     * opened the tip for the first bad field.
     */
    private void onDone() {
        AppMethodBeat.i(11912);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33668, new Class[0]).isSupported) {
            AppMethodBeat.o(11912);
            return;
        }
        if (!check()) {
            AppMethodBeat.o(11912);
            return;
        }
        requestEditCardInfo();
        AppMethodBeat.o(11912);
    }

    /**
     * Every click on this activity as listener comes here; only btn_done has an effect, and it is
     * logged before the form is submitted.
     */
    @Override
    public void onClick(View v2) {
        AppMethodBeat.i(11911);
        if (PatchProxy.proxy(new Object[]{v2}, this, changeQuickRedirect, false, 33667, new Class[]{View.class}).isSupported) {
            AppMethodBeat.o(11911);
            return;
        }
        if (v2.getId() == R.id.btn_done) {
            TraceLogger.logClick("TrainEditCardActivity", "btn_done");
            onDone();
        }
        AppMethodBeat.o(11911);
    }

    /**
     * Adds a toolbar delete icon only when the source is 2. Source 3 is also edit mode but gets
     * the base menu from the superclass, so it has no delete action.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        AppMethodBeat.i(11903);
        // Unlike the void methods, a handled call here returns the boolean the proxy supplies.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{menu}, this, changeQuickRedirect, false, 33659, new Class[]{Menu.class});
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(11903);
            return booleanValue;
        }
        // Source 2 always means edit mode, so setData assigns deleteCardInfoModel for it, and the
        // delete action has a card to act on once the form is set up.
        if (2 == localEditCardModel.getSource()) {
            getMenuInflater().inflate(R.menu.menu_toolbar_base, menu);
            menu.findItem(R.id.menu_toolbar_right).setIcon(R.drawable.icon_delete_white);
            AppMethodBeat.o(11903);
            return true;
        }
        boolean created = super.onCreateOptionsMenu(menu);
        AppMethodBeat.o(11903);
        return created;
    }

    /**
     * Opens the delete confirmation when the toolbar item is pressed, and returns true for every
     * item, so each selected item counts as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AppMethodBeat.i(11904);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 33660, new Class[]{MenuItem.class});
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(11904);
            return booleanValue;
        }
        if (item.getItemId() == R.id.menu_toolbar_right) {
            TraceLogger.logClick("TrainEditCardActivity", "btn_delete");
            showDeleteDialog(deleteCardInfoModel);
        }
        AppMethodBeat.o(11904);
        return true;
    }

    /**
     * Builds a two-button dialog naming the card type and the last four digits of the number: the
     * positive button starts delete with the card id, and the negative one only logs.
     */
    private void showDeleteDialog(TrainPalCardInfoModel cardModel) {
        AppMethodBeat.i(11919);
        if (PatchProxy.proxy(new Object[]{cardModel}, this, changeQuickRedirect, false, 33675, new Class[]{TrainPalCardInfoModel.class}).isSupported) {
            AppMethodBeat.o(11919);
            return;
        }
        TPDialogConfig config = new TPDialogConfig();
        // The card number must have at least 4 characters, or substring gets a negative start and
        // throws; for example "4111111111111111" has length 16, so substring(12) gives "1111".
        config.setTitle(TPI18nUtil.getString(R.string.key_train_xliff_delete_card_1s, cardModel.getCardType())).setMessage(TPI18nUtil.getString(R.string.key_train_xliff_card_number_last_1s, cardModel.getCardNum().substring(cardModel.getCardNum().length() - 4))).setTextPositive(TPI18nUtil.getString(R.string.key_train_delete_full_caps)).setTextNegative(TPI18nUtil.getString(R.string.key_train_book_cancel_full_caps)).setTextPositiveListener(new TPDialogButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick() {
                AppMethodBeat.i(11888);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33686, new Class[0]).isSupported) {
                    AppMethodBeat.o(11888);
                    return;
                }
                TraceLogger.logModuleClick("TrainEditCardActivity", "showDeleteDialog", "btn_delete");
                // The card id is captured from cardModel when the dialog is built, so delete
                // receives the card that was shown in the dialog.
                TrainEditCardActivity.this.delete(cardModel.getCardID());
                AppMethodBeat.o(11888);
            }
        }).setTextNegativeListener(new TPDialogButtonListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick() {
                AppMethodBeat.i(11887);
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33685, new Class[0]).isSupported) {
                    AppMethodBeat.o(11887);
                    return;
                }
                TraceLogger.logModuleClick("TrainEditCardActivity", "showDeleteDialog", "btn_cancel");
                AppMethodBeat.o(11887);
            }
        });
        // Shown with mContext, the context field that BaseActivity provides.
        TPDialogHelper.showTPDialogWithConfig(this.mContext, config);
        AppMethodBeat.o(11919);
    }

    /**
     * Adds the watcher that keeps the month field to 01 through 12 while typing and moves focus to
     * the year field once a month is complete.
     */
    private void mmListener() {
        AppMethodBeat.i(11906);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33662, new Class[0]).isSupported) {
            AppMethodBeat.o(11906);
            return;
        }
        this.et_month.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(11896);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33695, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(11896);
                    return;
                }
                if (s.length() > 0) {
                    ViewAnimationUtils.collapse(TrainEditCardActivity.this.tv_tip_expiryDate);
                }
                // A single digit above 1 can only be a month padded with a leading zero;
                // "1" followed by anything other than 0-2 is cut back to "1".
                if (s.length() == 1) {
                    if (!s.toString().equalsIgnoreCase("0") && !s.toString().equalsIgnoreCase("1")) {
                        TrainEditCardActivity trainEditCardActivity = TrainEditCardActivity.this;
                        // setText calls this watcher again with the padded text: typing "5"
                        // becomes "05", which has length 2 and a first digit other than 1, so the
                        // next pass moves focus to the year field.
                        trainEditCardActivity.et_month.setText("0" + ((Object) s));
                    }
                } else if (s.length() != 2 || !String.valueOf(s.charAt(0)).equalsIgnoreCase("1")) {
                    if (s.length() == 2) {
                        TrainEditCardActivity.this.et_year.requestFocus();
                    }
                } else if (String.valueOf(s.charAt(1)).equalsIgnoreCase("0") || String.valueOf(s.charAt(1)).equalsIgnoreCase("1") || String.valueOf(s.charAt(1)).equalsIgnoreCase("2")) {
                    if (s.length() == 2) {
                        TrainEditCardActivity.this.et_year.requestFocus();
                    }
                } else {
                    // For "13" through "19" the text is cut back to "1" and the cursor is put
                    // after it, so the user can type the second digit again.
                    TrainEditCardActivity trainEditCardActivity2 = TrainEditCardActivity.this;
                    trainEditCardActivity2.et_month.setText(String.valueOf(s.charAt(0)));
                    TrainEditCardActivity.this.et_month.setSelection(String.valueOf(s.charAt(0)).length());
                }
                AppMethodBeat.o(11896);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        AppMethodBeat.o(11906);
    }

    /**
     * Adds the watcher that closes the expiry tip and moves focus to the name field once two year
     * digits are entered; the year digits themselves are not checked while typing.
     */
    private void yyListener() {
        AppMethodBeat.i(11907);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33663, new Class[0]).isSupported) {
            AppMethodBeat.o(11907);
            return;
        }
        this.et_year.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                AppMethodBeat.i(11897);
                if (PatchProxy.proxy(new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this, changeQuickRedirect, false, 33696, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}).isSupported) {
                    AppMethodBeat.o(11897);
                    return;
                }
                if (s.length() > 0) {
                    ViewAnimationUtils.collapse(TrainEditCardActivity.this.tv_tip_expiryDate);
                }
                // Only the two-digit length is tested here; check later adds 2000 to the value.
                if (s.length() == 2) {
                    TrainEditCardActivity.this.et_name.requestFocus();
                }
                AppMethodBeat.o(11897);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        AppMethodBeat.o(11907);
    }

    /**
     * Validates the fields in a fixed order (card number, month, year, expiry date, name) and
     * stops at the first failure, so only one tip opens per press. It returns true only when every
     * test passes.
     */
    private boolean check() {
        AppMethodBeat.i(11913);
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33669, new Class[0]);
        if (result.isSupported) {
            boolean booleanValue = (Boolean) result.result;
            AppMethodBeat.o(11913);
            return booleanValue;
        }
        // The text with spaces is used only for the empty test; the stripped digits are what the
        // card number validator gets.
        String cardNum = et_card_number.getText().toString().trim();
        String cardNumNoSpace = et_card_number.getText()
                .toString()
                .trim()
                .replace(" ", "");
        String month = et_month.getText().toString().trim();
        String year = et_year.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        if (StringUtils.isEmpty(cardNum)) {
            ViewAnimationUtils.expand(tv_tip_number, (int) getResources().getDimension(R.dimen.common_30));
            tv_tip_number.setText(TPI18nUtil.getString(R.string.key_train_card_number_can_not));
            AppMethodBeat.o(11913);
            return false;
        } else if (!CardNumberFormatter.isValidCardNumber(cardNumNoSpace)) {
            ViewAnimationUtils.expand(tv_tip_number, (int) getResources().getDimension(R.dimen.common_30));
            tv_tip_number.setText(TPI18nUtil.getString(R.string.key_train_invalid_card_num));
            AppMethodBeat.o(11913);
            return false;
        } else {
            ViewAnimationUtils.collapse(tv_tip_number);
            if (StringUtils.isEmpty(month)) {
                ViewAnimationUtils.expand(tv_tip_expiryDate, (int) getResources().getDimension(R.dimen.common_30));
                tv_tip_expiryDate.setText(TPI18nUtil.getString(R.string.key_train_month_not_empty));
                AppMethodBeat.o(11913);
                return false;
            } else if (StringUtils.isEmpty(year)) {
                ViewAnimationUtils.expand(tv_tip_expiryDate, (int) getResources().getDimension(R.dimen.common_30));
                tv_tip_expiryDate.setText(TPI18nUtil.getString(R.string.key_train_year_can_not_be_empty));
                AppMethodBeat.o(11913);
                return false;
            } else {
                // Calendar months are zero-based, so this is the first moment after the expiry month ends.
                Calendar cal = Calendar.getInstance();
                // The two-digit year is read as 2000 plus its value, so "25" becomes 2025.
                cal.set(Calendar.YEAR, Integer.parseInt(year) + 2000);
                cal.set(Calendar.MONTH, Integer.parseInt(month));
                cal.set(Calendar.DAY_OF_MONTH, 1);
                cal.set(Calendar.HOUR_OF_DAY, 0);
                cal.set(Calendar.MINUTE, 0);
                cal.set(Calendar.SECOND, 0);
                // Worked example: month "03" and year "25" set MONTH to 3, which is April, giving
                // "2025-04-01 00:00:00"; the card counts as expired once the current time passes
                // that moment, which is the end of March.
                String str = ExpiryDateUtils.formatDate(cal, "yyyy-MM-dd HH:mm:ss");
                // The month range is tested before the time comparison, so "00" or "13" is
                // rejected even though Calendar, lenient by default, would roll 13 into the next
                // year. Month "12" sets MONTH to 12 and rolls to January 1 of the next year, the
                // moment December ends.
                if (Integer.parseInt(month) < 1 || Integer.parseInt(month) > 12 || ExpiryDateUtils.parseTimeMillis(str) < System.currentTimeMillis()) {
                    ViewAnimationUtils.expand(tv_tip_expiryDate, (int) getResources().getDimension(R.dimen.common_30));
                    tv_tip_expiryDate.setText(TPI18nUtil.getString(R.string.key_train_invalid_expiry_date));
                    AppMethodBeat.o(11913);
                    return false;
                } else if (!StringUtils.isEmpty(name)) {
                    AppMethodBeat.o(11913);
                    return true;
                } else {
                    ViewAnimationUtils.expand(tv_tip_name, (int) getResources().getDimension(R.dimen.common_30));
                    tv_tip_name.setText(TPI18nUtil.getString(R.string.key_train_name_can_not_empty));
                    AppMethodBeat.o(11913);
                    return false;
                }
            }
        }
    }

    /**
     * Asks the service to delete the card, and on success removes it from the local database for
     * the current user and reloads the card list with flag 1.
     */
    private void delete(final String cardId) {
        AppMethodBeat.i(11920);
        if (PatchProxy.proxy(new Object[]{cardId}, this, changeQuickRedirect, false, 33676, new Class[]{String.class}).isSupported) {
            AppMethodBeat.o(11920);
            return;
        }
        TrainDeleteCardRequestDataModel model = new TrainDeleteCardRequestDataModel();
        // cardId must be a decimal number string; otherwise parseLong throws before the loading
        // dialog opens or the request is sent.
        model.setCardID(Long.parseLong(cardId));
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TPSOAServiceKt.deleteUserCard(model, new ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33689, new Class[]{Object.class}).isSupported) {
                    return;
                }
                // The success payload is treated as a map only to pass it on; handleSuccess does
                // not read it.
                handleSuccess((Map) data);
            }

            public void handleSuccess(Map<String, Object> data) {
                AppMethodBeat.i(11889);
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33687, new Class[]{Map.class}).isSupported) {
                    AppMethodBeat.o(11889);
                    return;
                }
                // Loading is stopped here and then again in requestCardList's own callbacks, so
                // the reload that follows runs with no loading dialog.
                TrainEditCardActivity.this.StopLoading();
                // The local copy is removed before the list is reloaded, keyed by the logged-in
                // user's id and this card's id.
                TrainDBUtil.deleteCard(Login.getUserId(TrainEditCardActivity.this.mContext), cardId);
                TrainEditCardActivity.this.requestCardList(1);
                AppMethodBeat.o(11889);
            }

            @Override
            public void onFailure(String msg) {
                AppMethodBeat.i(11890);
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33688, new Class[]{String.class}).isSupported) {
                    AppMethodBeat.o(11890);
                    return;
                }
                TrainEditCardActivity.this.StopLoading();
                // On failure the page stays open, the local database is not touched, and the
                // message is shown in the network dialog.
                TrainEditCardActivity.this.showNetOffDialog(msg);
                AppMethodBeat.o(11890);
            }
        });
        AppMethodBeat.o(11920);
    }

    /**
     * Reloads the user's cards after a delete (flag 1) or a save (flag 2), stores them in the
     * local database, then hands the flag to refreshCardList, which shows a toast and finishes.
     */
    private void requestCardList(final int i2) {
        AppMethodBeat.i(11918);
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, 33674, new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(11918);
            return;
        }
        TPSOAServiceKt.loadUserCardList(new ResultCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object data) {
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33684, new Class[]{Object.class}).isSupported) {
                    return;
                }
                handleSuccess((List) data);
            }

            public void handleSuccess(List<TrainPalCardInfoModel> data) {
                AppMethodBeat.i(11885);
                if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 33682, new Class[]{List.class}).isSupported) {
                    AppMethodBeat.o(11885);
                    return;
                }
                TrainEditCardActivity.this.StopLoading();
                // The list is cast to ArrayList for insertCardList, so the service must deliver an
                // ArrayList or this cast throws.
                TrainDBUtil.insertCardList((ArrayList) data);
                // The flag captured from the caller picks the toast, since one callback serves
                // both the delete and the save paths.
                TrainEditCardActivity.this.refreshCardList(i2);
                AppMethodBeat.o(11885);
            }

            @Override
            public void onFailure(String msg) {
                AppMethodBeat.i(11886);
                if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 33683, new Class[]{String.class}).isSupported) {
                    AppMethodBeat.o(11886);
                    return;
                }
                TrainEditCardActivity.this.StopLoading();
                // If the reload fails, the page stays open with the error dialog and
                // refreshCardList is not called.
                TrainEditCardActivity.this.showEnsureDialog(msg);
                AppMethodBeat.o(11886);
            }
        });
        AppMethodBeat.o(11918);
    }

    /**
     * Shows the save toast for 2 and the delete toast for 1; any other value shows no toast, and
     * in every case the page then closes.
     */
    private void refreshCardList(int i2) {
        AppMethodBeat.i(11916);
        if (PatchProxy.proxy(new Object[]{new Integer(i2)}, this, changeQuickRedirect, false, 33672, new Class[]{Integer.TYPE}).isSupported) {
            AppMethodBeat.o(11916);
            return;
        }
        if (2 == i2) {
            ToastUtil2.show(TPI18nUtil.getString(R.string.key_train_save_successfully));
        } else if (1 == i2) {
            ToastUtil2.show(TPI18nUtil.getString(R.string.key_train_delete_suc));
        }
        finishBackToPage();
        AppMethodBeat.o(11916);
    }

    /**
     * Closes the page; when the source is 3, it first posts the card info model held by
     * localEditCardModel on the default EventBus, so a subscriber can react before the page
     * closes.
     */
    private void finishBackToPage() {
        AppMethodBeat.i(11917);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33673, new Class[0]).isSupported) {
            AppMethodBeat.o(11917);
            return;
        }
        if (3 == localEditCardModel.getSource()) {
            EventBus.getDefault().post(localEditCardModel.getCardInfoModel());
            finish();
            AppMethodBeat.o(11917);
            return;
        }
        finish();
        AppMethodBeat.o(11917);
    }

    /**
     * Builds the save request from the form and the mode, shows the loading dialog, and on success
     * reloads the card list with flag 2. In add mode the id, CV2 and post code are empty strings
     * and the card type is derived from the number; in edit mode they come from the stored card.
     */
    private void requestEditCardInfo() {
        AppMethodBeat.i(11915);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33671, new Class[0]).isSupported) {
            AppMethodBeat.o(11915);
            return;
        }
        String cardNumText = et_card_number.getText().toString().trim();
        // An empty card id is what this method sends for a new card; only edit mode fills in the
        // stored id.
        String cardId = "";
        String cardNum = cardNumText.replace(" ", "");
        String month = et_month.getText().toString().trim();
        String year = et_year.getText().toString().trim();
        String name = et_name.getText().toString().trim();
        String cardType;
        String cv2;
        String postCode;
        if (isAddNotEdit) {
            // The card type is derived from the digits with spaces removed, as typed into the
            // field.
            cardType = TPPaymentUtils.getCardType(cardNum);
            cv2 = "";
            postCode = "";
        } else {
            TrainPalCardInfoModel cardInfoModel = localEditCardModel.getCardInfoModel();
            cardId = cardInfoModel.getCardID();
            // The stored number replaces the field text, so in edit mode the number sent is never
            // read from the form.
            cardNum = cardInfoModel.getCardNum();
            cardType = cardInfoModel.getCardType();
            cv2 = cardInfoModel.getCv2();
            // These re-read the same fields as above, so the edited expiry date and name are what
            // the request carries in both modes.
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
        // The loading dialog stays open through the save and the list reload; handleSaveResponse
        // does not stop it, and the callbacks in requestCardList do.
        StartLoading(TPI18nUtil.getString(R.string.key_train_loading_hint));
        TrainService.getInstance().requestSaveCard(this.mContext, "uk/api/v2/Account/SaveCard", requestModel, new CallBack() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(int errType, String errMsg) {
                AppMethodBeat.i(11899);
                if (PatchProxy.proxy(new Object[]{new Integer(errType), errMsg}, this, changeQuickRedirect, false, 33698, new Class[]{Integer.TYPE, String.class}).isSupported) {
                    AppMethodBeat.o(11899);
                    return;
                }
                TrainEditCardActivity.this.StopLoading();
                // A failed save stops loading and shows the error in a dialog, and the page stays
                // open so the user can try again.
                TrainEditCardActivity.this.showEnsureDialog(errMsg);
                AppMethodBeat.o(11899);
            }

            @Override
            public void onSuccess(String reqCode, Object responseModel) {
                if (PatchProxy.proxy(new Object[]{reqCode, responseModel}, this, changeQuickRedirect, false, 33699, new Class[]{String.class, Object.class}).isSupported) {
                    return;
                }
                handleSaveResponse(reqCode, (TrainEditCardResponseModel) responseModel);
            }

            public void handleSaveResponse(String requestCode, TrainEditCardResponseModel responseModel) {
                AppMethodBeat.i(11898);
                if (PatchProxy.proxy(new Object[]{requestCode, responseModel}, this, changeQuickRedirect, false, 33697, new Class[]{String.class, TrainEditCardResponseModel.class}).isSupported) {
                    AppMethodBeat.o(11898);
                    return;
                }
                // Flag 2 makes refreshCardList show the save toast before the page closes.
                TrainEditCardActivity.this.requestCardList(2);
                AppMethodBeat.o(11898);
            }
        });
        AppMethodBeat.o(11915);
    }

    /**
     * Lets the base class handle back first, then logs the back press.
     */
    @Override
    public void onBackPressed() {
        AppMethodBeat.i(11921);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33677, new Class[0]).isSupported) {
            AppMethodBeat.o(11921);
            return;
        }
        super.onBackPressed();
        TraceLogger.logClick("TrainEditCardActivity", "back_press");
        AppMethodBeat.o(11921);
    }

    /**
     * Hands the accessibility context wrapping to AccessibilityContextHelper, passing this
     * activity and the base context.
     */
    @Override
    public Context createAccessibleContextWithBase(Context context) {
        return AccessibilityContextHelper.createAccessibleContextWithBase(this, context);
    }

    /**
     * Asks UiWatchHelper whether this page is a deep-link middle page, passing the activity
     * itself.
     */
    @Override
    public boolean isDeepLinkMiddlePage() {
        return UiWatchHelper.isDeepLinkMiddlePage(this);
    }

    /**
     * The page type reported for UI watching is taken from UiWatchHelper for this activity.
     */
    @Override
    public String uiWatchPageType() {
        return UiWatchHelper.uiWatchPageType(this);
    }
}
