/*
 * Shows a contact-us form and sends what the user enters to a help endpoint. setupPage reads an
 * optional TPLocalContactUsModel from the intent, and loadData picks one of two modes from it.
 * When the model has a non-zero order ID, the page runs in order-details mode: it fills in and
 * locks the order ID and shows the collected switch. Otherwise it runs in account mode: the ID
 * stays editable and the email and name come from Login. Text watchers clear field errors as the
 * user types, and the category is picked in a single-choice dialog. On submit, check() validates
 * the form before a TrainHelpRequestModel is built and passed to TrainService.
 */
package com.eltatro.train.activity;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseActivity;
import com.eltatro.train.common.Login;
import com.eltatro.train.engine.PalCallBack;
import com.eltatro.train.engine.TrainService;
import com.eltatro.train.material.basedialog.TPDialogConfig;
import com.eltatro.train.material.basedialog.TPDialogDataConfig;
import com.eltatro.train.material.basedialog.TPDialogHelper;
import com.eltatro.train.material.basedialog.TPDialogInterface;
import com.eltatro.train.model.business.TrainHelpResponseModel;
import com.eltatro.train.model.local.TPLocalContactUsModel;
import com.eltatro.train.model.others.TrainHelpRequestDataModel;
import com.eltatro.train.model.others.TrainHelpRequestModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.ServiceInfoUtil;
import com.eltatro.train.utils.StatusBarUtils;
import com.eltatro.ubt.PageInfo;
import com.eltatro.ubt.uk.helper.UKTraceHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.xutils.view.annotation.ContentView;

/**
 * The layout comes from the xUtils ContentView annotation, and the Route path lets ARouter open
 * this page by path. Fields marked BindView are filled by ButterKnife from the given view ids.
 */
@ContentView(R.layout.activity_help)
@Route(path = "/app/TrainContactUsActivity")
public class TrainContactUsActivity extends BaseActivity {
    @BindView(R.id.toolbar_base)
    Toolbar toolbar;
    @BindView(R.id.et_orderID)
    TextInputEditText etOrderID;
    @BindView(R.id.et_content)
    TextInputEditText etContent;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_category)
    TextInputEditText etCategory;
    @BindView(R.id.iv_category)
    ImageView iv_category;
    @BindView(R.id.collected_switchButton)
    SwitchCompat collectedSwitchButton;
    @BindView(R.id.et_email)
    TextInputEditText etEmail;
    @BindView(R.id.et_name)
    TextInputEditText etName;
    @BindView(R.id.orderIDLayout)
    TextInputLayout orderIDLayout;
    @BindView(R.id.emailLayout)
    TextInputLayout emailLayout;
    @BindView(R.id.nameLayout)
    TextInputLayout nameLayout;
    @BindView(R.id.contentLayout)
    TextInputLayout contentLayout;
    @BindView(R.id.categoryLayout)
    TextInputLayout categoryLayout;
    @BindView(R.id.collectedLayout)
    RelativeLayout collectedLayout;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.collectedText)
    TextView collectedText;
    /**
     * Holds the text of the last category picked in the dialog. It starts empty rather than null,
     * so getSelectConfigs can call equalsIgnoreCase on it before any pick.
     */
    private String selectCategory = "";
    /**
     * Set only by getExtras. It stays null when the intent carries no such extra, and both mode
     * checks treat null as account mode.
     */
    private TPLocalContactUsModel localContactUsModel;

    @Override
    protected void setupPage() {
        // When ASMUtils returns a dispatcher for this key and index, the call is handed to its
        // accessFunc with the arguments and this instance, and the body below is skipped. Every
        // method here, including those in the anonymous listeners, opens with the same guard under
        // its own key and index pair.
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 1) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 1)).accessFunc(1, new Object[0], this);
            return;
        }
        setTitle(getString(R.string.train_help_activity_title));
        // PageID is inherited from BaseActivity and tags this screen with the contact-us page id
        // from PageInfo.
        PageID = PageInfo.TP_COMMON_CONTACT_US_PAGE;
        ServiceInfoUtil.pushPageInfo("TrainContactUsActivity");
        StatusBarUtils.setColor(this, this.getResources().getColor(R.color.color_statusbar));
        // loadData reads localContactUsModel, so the extra has to be read before it runs. Without
        // this call every entry would fall into account mode.
        getExtras();
    }

    /**
     * Get extra from Intent
     */
    private void getExtras() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 2) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 2)).accessFunc(2, new Object[0], this);
            return;
        }
        // The hasExtra check leaves the field null when the caller passed no model, instead of
        // calling getSerializableBundle for a missing key.
        if (getIntent().hasExtra("localContactUsModel")) {
            localContactUsModel = (TPLocalContactUsModel) CommonUtils.getSerializableBundle(this, "localContactUsModel");
        }
    }

    /**
     * Judge whether you are from Account page
     *
     * @return only from account
     */
    private boolean isFromAccount() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 4) != null) {
            return (boolean) ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 4)).accessFunc(4, new Object[0], this);
        }
        // This is the exact complement of isFromOrderDetails. It is true for a null model or for a
        // model whose getOrderID() is 0.
        return localContactUsModel == null || localContactUsModel.getOrderID() == 0;
    }

    /**
     * Judge whether you are from orderDetail page
     *
     * @return only from orderDetail page
     */
    private boolean isFromOrderDetails() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 5) != null) {
            return (boolean) ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 5)).accessFunc(5, new Object[0], this);
        }
        // Order-details mode needs both a model and a non-zero getOrderID(). A model with order ID
        // 0 counts as account mode. loadData, check() and submit() all branch on this result.
        return localContactUsModel != null && localContactUsModel.getOrderID() != 0;
    }

    @Override
    protected void initListeners() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 6) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 6)).accessFunc(6, new Object[0], this);
            return;
        }
        // The up arrow logs the click and closes the screen without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("349237d70eaa03d7ea0e818d3630a8da", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("349237d70eaa03d7ea0e818d3630a8da", 1)).accessFunc(1, new Object[]{v}, this);
                    return;
                }
                ServiceInfoUtil.pushActionControl("TrainContactUsActivity", "click navigation");
                finish();
            }
        });
        // Validates the order ID as it is typed; beforeTextChanged does nothing beyond the guard.
        etOrderID.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("ae52f7f85d837b6342af99d64e11cc54", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("ae52f7f85d837b6342af99d64e11cc54", 1)).accessFunc(1, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("ae52f7f85d837b6342af99d64e11cc54", 2) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("ae52f7f85d837b6342af99d64e11cc54", 2)).accessFunc(2, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }
                // Empty text is left alone. Any other trimmed text whose length is not
                // getOrderLength() gets the invalid-ID error. For example, "12345" has length 5,
                // not 11, so it is flagged.
                String orderID = etOrderID.getText().toString().trim();
                if (CommonUtils.isEmptyOrNull(orderID)) {
                    return;
                }
                if (orderID.length() != getOrderLength()) {
                    orderIDLayout.setError(getResources().getString(R.string.Invalid_order_ID));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ASMUtils.getInterface("ae52f7f85d837b6342af99d64e11cc54", 3) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("ae52f7f85d837b6342af99d64e11cc54", 3)).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
                // Android calls afterTextChanged after onTextChanged for each edit. This clears
                // any error on the layout and also turns the layout's error display off.
                if (orderIDLayout.getError() != null) {
                    orderIDLayout.setError(null);
                    orderIDLayout.setErrorEnabled(false);
                }
            }
        });
        etOrderID.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (ASMUtils.getInterface("4309f8e9574ec6dae2cd0e80b83039d0", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("4309f8e9574ec6dae2cd0e80b83039d0", 1)).accessFunc(1, new Object[]{v, hasFocus ? (byte) 1 : (byte) 0}, this);
                    return;
                }
                // Validates only when the field loses focus, with the same empty and length rules
                // as onTextChanged. clearFocus() in check() moves focus to the toolbar, which can
                // trigger this listener.
                if (hasFocus) {
                    return;
                }
                String orderID = etOrderID.getText().toString().trim();
                if (CommonUtils.isEmptyOrNull(orderID)) {
                    return;
                }
                if (orderID.length() != getOrderLength()) {
                    orderIDLayout.setError(getResources().getString(R.string.Invalid_order_ID));
                }
            }
        });
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("00cf068facd9da586dc693b471858891", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("00cf068facd9da586dc693b471858891", 1)).accessFunc(1, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("00cf068facd9da586dc693b471858891", 2) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("00cf068facd9da586dc693b471858891", 2)).accessFunc(2, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ASMUtils.getInterface("00cf068facd9da586dc693b471858891", 3) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("00cf068facd9da586dc693b471858891", 3)).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
                // Typing in the email field clears a required or invalid-email error left by
                // check(). The name, content and category watchers below do the same for their own
                // layouts.
                if (emailLayout.getError() != null) {
                    emailLayout.setError(null);
                    emailLayout.setErrorEnabled(false);
                }
            }
        });
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("9c05018234bea019766643b855ee9aff", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("9c05018234bea019766643b855ee9aff", 1)).accessFunc(1, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("9c05018234bea019766643b855ee9aff", 2) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("9c05018234bea019766643b855ee9aff", 2)).accessFunc(2, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ASMUtils.getInterface("9c05018234bea019766643b855ee9aff", 3) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("9c05018234bea019766643b855ee9aff", 3)).accessFunc(3, new Object[]{editable}, this);
                    return;
                }

                if (nameLayout.getError() != null) {
                    nameLayout.setError(null);
                    nameLayout.setErrorEnabled(false);
                }

            }
        });
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("3a38dff920fc6a93914a5fe9a34c859b", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("3a38dff920fc6a93914a5fe9a34c859b", 1)).accessFunc(1, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("3a38dff920fc6a93914a5fe9a34c859b", 2) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("3a38dff920fc6a93914a5fe9a34c859b", 2)).accessFunc(2, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ASMUtils.getInterface("3a38dff920fc6a93914a5fe9a34c859b", 3) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("3a38dff920fc6a93914a5fe9a34c859b", 3)).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
                if (contentLayout.getError() != null) {
                    contentLayout.setError(null);
                    contentLayout.setErrorEnabled(false);
                }
            }
        });
        // etCategory is disabled, so its text only changes through setText in the category dialog.
        // A pick therefore clears a Category_is_required error.
        etCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("7dd22784a1e6878700bdcb7c1fa88fdc", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("7dd22784a1e6878700bdcb7c1fa88fdc", 1)).accessFunc(1, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (ASMUtils.getInterface("7dd22784a1e6878700bdcb7c1fa88fdc", 2) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("7dd22784a1e6878700bdcb7c1fa88fdc", 2)).accessFunc(2, new Object[]{charSequence, i, i1, i2}, this);
                    return;
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (ASMUtils.getInterface("7dd22784a1e6878700bdcb7c1fa88fdc", 3) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("7dd22784a1e6878700bdcb7c1fa88fdc", 3)).accessFunc(3, new Object[]{editable}, this);
                    return;
                }
                if (categoryLayout.getError() != null) {
                    categoryLayout.setError(null);
                    categoryLayout.setErrorEnabled(false);
                }
            }
        });
    }

    @Override
    protected void initViews() {
        // Nothing is set up here beyond the guard; field values and enabled states are applied in
        // loadData.
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 3) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 3)).accessFunc(3, new Object[0], this);
            return;
        }

    }

    @Override
    protected void loadData() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 7) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 7)).accessFunc(7, new Object[0], this);
            return;
        }
        UKTraceHelper.sendContactUsBasicTrace();
        // Order-details mode shows the model's order ID as text, disables the field so it cannot
        // be edited, and shows the collected switch. Account mode leaves the ID editable and hides
        // the switch.
        if (isFromOrderDetails()) {
            etOrderID.setText(localContactUsModel.getCtripOrderID() + "");
            etOrderID.setEnabled(false);
            collectedLayout.setVisibility(View.VISIBLE);
        } else {
            etOrderID.setEnabled(true);
            collectedLayout.setVisibility(View.GONE);
        }
        // Always disabled, so the category can only be set through the dialog that iv_category
        // opens.
        etCategory.setEnabled(false);
        String email;
        String name;
        // Email and name come from the model in order-details mode and from Login otherwise. A
        // value that is empty after trimming is not written, so the field keeps its layout
        // default.
        if (isFromOrderDetails()) {
            email = localContactUsModel.getEmail().trim();
            name = localContactUsModel.getName().trim();
        } else {
            email = Login.getRegisterEmail(this).trim();
            name = Login.getUserName(this).trim();
        }
        if (!CommonUtils.isEmptyOrNull(email)) {
            etEmail.setText(email);
        }
        if (!CommonUtils.isEmptyOrNull(name)) {
            etName.setText(name);
        }
    }

    /**
     * ButterKnife routes clicks on both ids here. The switch picks the action by view id and does
     * nothing for any other id.
     */
    @OnClick({R.id.btn_submit, R.id.iv_category})
    public void onViewClicked(View view) {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 9) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 9)).accessFunc(9, new Object[]{view}, this);
            return;
        }
        switch (view.getId()) {
            case R.id.iv_category:
                ServiceInfoUtil.pushActionControl("TrainContactUsActivity", "iv_category");
                showCategoryDialog();
                break;
            case R.id.btn_submit:
                ServiceInfoUtil.pushActionControl("TrainContactUsActivity", "submitButton");
                submit();
                break;
        }
    }

    /**
     * get select configs
     *
     * @return one config per problem category, the current selection marked
     */
    private List<TPDialogDataConfig> getSelectConfigs() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 10) != null) {
            return (List<TPDialogDataConfig>) ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 10)).accessFunc(10, new Object[0], this);
        }
        // Builds one entry per string in contact_us_problem_category_list, in array order, so a
        // dialog position equals the array index. An entry is marked selected when it equals
        // selectCategory ignoring case. For example, with selectCategory "abc", an entry "ABC" is
        // marked.
        final List<String> category = Arrays.asList(getResources().getStringArray(R.array.contact_us_problem_category_list));
        List<TPDialogDataConfig> configs = new ArrayList<>();
        for (int i = 0; i < category.size(); i++) {
            TPDialogDataConfig dataConfig = new TPDialogDataConfig();
            dataConfig.setText(category.get(i));
            dataConfig.setSelected(selectCategory.equalsIgnoreCase(category.get(i)));
            configs.add(dataConfig);
        }
        return configs;
    }

    /**
     * Dialog of problem category selection box
     */
    private void showCategoryDialog() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 11) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 11)).accessFunc(11, new Object[0], this);
            return;
        }
        ServiceInfoUtil.pushActionControl("TrainContactUsActivity", "showCategoryDialog");
        // configs is final so the click listener can read the text at the clicked position from
        // the same list the dialog shows.
        final List<TPDialogDataConfig> configs = getSelectConfigs();
        TPDialogHelper.showTPDialogWithConfig(this, new TPDialogConfig()
                .setType("TYPE_SELECT_DISMISS_SINGLE_CHOICE")
                .setTitle(CommonUtils.getResString(R.string.Select_category))
                .setSelectConfigs(configs)
                .setListItemClickListener(new TPDialogInterface.OnListItemClickListener() {
                    @Override
                    public void onListItemClick(int position) {
                        if (ASMUtils.getInterface("30448932647f3d9e95c3e53f84731f73", 1) != null) {
                            ((IChangeDispatcher)ASMUtils.getInterface("30448932647f3d9e95c3e53f84731f73", 1)).accessFunc(1, new Object[]{position}, this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainContactUsActivity", "showCategoryDialog", configs.get(position).getText());
                        // Stores the pick so the next getSelectConfigs call marks it, then shows
                        // it. setText also runs the category watcher.
                        selectCategory = configs.get(position).getText();
                        etCategory.setText(selectCategory);
                        // Keeps the field non-editable after setText, in line with loadData().
                        etCategory.setEnabled(false);
                    }
                })
        );

    }

    /**
     * Form check
     * <p>
     * Category, email, name and content are required, the email must be valid
     * and a non-empty order ID must have the expected length.
     *
     * @return true : check success
     */
    private boolean check() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 12) != null) {
            return (boolean) ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 12)).accessFunc(12, new Object[0], this);
        }
        String email = etEmail.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        String orderID = etOrderID.getText().toString().trim();
        String category = etCategory.getText().toString().trim();
        // Every required check runs even after one fails, so all empty fields show their errors at
        // once instead of stopping at the first.
        boolean isOK = true;
        if (PubFun.emptyOrNull(category)) {
            categoryLayout.setError(getResources().getString(R.string.Category_is_required));
            isOK = false;
        }
        if (PubFun.emptyOrNull(email)) {
            emailLayout.setError(getResources().getString(R.string.Email_is_required));
            isOK = false;
        }
        if (PubFun.emptyOrNull(name)) {
            nameLayout.setError(getResources().getString(R.string.Name_is_required));
            isOK = false;
        }
        if (PubFun.emptyOrNull(content)) {
            contentLayout.setError(getResources().getString(R.string.Content_is_required));
            isOK = false;
        }
        // Moves focus onto the toolbar, out of whichever field was being edited, before the email
        // and order ID rules run.
        clearFocus();
        // The invalid-email message is written only for a non-empty email, so a blank email keeps
        // the required message set above. The form fails either way.
        if (!PubFun.checkEmail(email)) {
            if (!PubFun.emptyOrNull(email)) {
                emailLayout.setError(getResources().getString(R.string.key_train_input_invalid_email));
            }
            isOK = false;
        }
        // An empty order ID passes; a non-empty one needs exactly getOrderLength() characters. For
        // example, "123456789012" has 12 and fails. The error text is set only in order-details
        // mode, but isOK turns false in both modes.
        if (!CommonUtils.isEmptyOrNull(orderID) && orderID.length() != getOrderLength()) {
            if (isFromOrderDetails()) {
                orderIDLayout.setError(getResources().getString(R.string.Invalid_order_ID));
            }
            isOK = false;
        }
        // True only when none of the rules above set isOK to false.
        return isOK;
    }

    private void clearFocus() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 13) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 13)).accessFunc(13, new Object[0], this);
            return;
        }
        // Makes the toolbar focusable, also by touch, so that requestFocus can take focus away
        // from the text fields.
        getToolbar().setFocusable(true);
        getToolbar().setFocusableInTouchMode(true);
        getToolbar().requestFocus();
    }

    /**
     * Builds the request parameters and submits them
     */
    private void submit() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 14) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 14)).accessFunc(14, new Object[0], this);
            return;
        }
        // Nothing is built or sent when check() fails, and the errors it set stay on screen.
        if (!check()) {
            return;
        }
        // Fields are re-read and trimmed the same way check() read them, so the validated values
        // are the ones sent.
        String orderID = etOrderID.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String name = etName.getText().toString().trim();
        String category = etCategory.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // The submit trace is sent before the double-click check and the network call, so it is
        // recorded even when the request below does not go out.
        UKTraceHelper.sendContactUsSubmitTrace(orderID, category, content, collectedSwitchButton.isChecked());
        TrainHelpRequestModel model = new TrainHelpRequestModel();
        TrainHelpRequestDataModel requestDataModel = new TrainHelpRequestDataModel();
        requestDataModel.setEmail(email);
        requestDataModel.setFullName(name);
        requestDataModel.setContent(content);
        requestDataModel.setCategory(category);
        // The order ID and the collected flag are sent only in order-details mode. There the ID is
        // the locked numeric value from loadData(), which is what Long.parseLong reads. A typed
        // account-mode ID is not added to the request.
        if (isFromOrderDetails()) {
            requestDataModel.setCtripOrderID(Long.parseLong(orderID));
            requestDataModel.setCollectedTicket(collectedSwitchButton.isChecked());
        }
        // The data part is wrapped in a TrainHelpRequestModel, which is the type requestHelp
        // takes.
        model.setData(requestDataModel);

        // When PubFun reports a fast double click, the method returns before any loading indicator
        // or request, although the model and trace are already built.
        if (PubFun.isFastDoubleClick()) {
            return;
        }
        // The loading indicator started here is stopped in both onSuccess and onFail.
        StartLoading(getString(R.string.loading_hint));
        // Sends the model to the Contact/Send path through TrainService; the outcome comes back
        // through the PalCallBack below.
        TrainService.getInstance().requestHelp(this, "uk/api/v1/Contact/Send", model, new PalCallBack<TrainHelpResponseModel>() {
            @Override
            public void onSuccess(String tag, TrainHelpResponseModel responseModel) {
                if (ASMUtils.getInterface("051c72c2881eeae463ba4110195ad242", 1) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("051c72c2881eeae463ba4110195ad242", 1)).accessFunc(1, new Object[]{tag, responseModel}, this);
                    return;
                }
                // The response body is not read; a successful call just shows the success dialog.
                StopLoading();
                showDialog();
            }

            @Override
            public void onFail(int errCode, String errMsg) {
                if (ASMUtils.getInterface("051c72c2881eeae463ba4110195ad242", 2) != null) {
                    ((IChangeDispatcher)ASMUtils.getInterface("051c72c2881eeae463ba4110195ad242", 2)).accessFunc(2, new Object[]{errCode, errMsg}, this);
                    return;
                }
                // errMsg is shown through showEnsureDialog, and the form stays open with its
                // values for another try.
                StopLoading();
                showEnsureDialog(errMsg);
            }
        });
    }

    /**
     * Success popup
     */
    private void showDialog() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 16) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 16)).accessFunc(16, new Object[0], this);
            return;
        }

        // The success dialog has one positive button. Pressing it logs the action and finishes the
        // activity, so the form closes only after the user confirms.
        TPDialogConfig config = new TPDialogConfig();
        config.setTitle(getString(R.string.success_hint))
                .setTitleResId(R.drawable.icon_success)
                .setMessage(getString(R.string.submit_success_hint))
                .setTextPositive(getString(R.string.ok_full_caps))
                .setTextPositiveListener(new TPDialogInterface.TextOnClickListener() {
                    @Override
                    public void onClick() {
                        if (ASMUtils.getInterface("34362adec28fcb36bda86d568511e396", 1) != null) {
                            ((IChangeDispatcher)ASMUtils.getInterface("34362adec28fcb36bda86d568511e396", 1)).accessFunc(1, new Object[0], this);
                            return;
                        }
                        ServiceInfoUtil.pushActionControl("TrainContactUsActivity", "submit_dialog", "ok");
                        finish();
                    }
                });
        // Shown with mContext, a context field inherited from BaseActivity.
        TPDialogHelper.showTPDialogWithConfig(mContext, config);

    }

    /**
     * Empty apart from the guard; the form's submit and category clicks are handled in
     * onViewClicked.
     */
    @Override
    public void onClick(View v) {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 8) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 8)).accessFunc(8, new Object[]{v}, this);
            return;
        }

    }

    @Override
    public void onBackPressed() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 17) != null) {
            ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 17)).accessFunc(17, new Object[0], this);
            return;
        }
        // super.onBackPressed() runs first, and the trace call after it still runs in this method.
        super.onBackPressed();
        ServiceInfoUtil.pushActionControl("TrainContactUsActivity", "back_press");
    }

    /**
     * Order ID length judgment
     *
     * @return the expected length of an order ID
     */
    private int getOrderLength() {
        if (ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 15) != null) {
            return (int) ((IChangeDispatcher)ASMUtils.getInterface("674cb827884535c199128a6a5984ff8c", 15)).accessFunc(15, new Object[0], this);
        }
        // A fixed length used by both order ID listeners and by check(). Changing it changes every
        // order ID length rule in the form; for example, an 11-character ID passes and a
        // 10-character one fails.
        return 11;
    }
}
