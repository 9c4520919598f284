/*
 * Builds a form row for one passenger: two name fields, a pair of gender checkboxes and a birthday
 * picker, inflated from layout_add_passenger into this RelativeLayout. The caller sets the row's
 * title and passenger category through setPassengerData, and must do so before the birthday picker
 * opens or the strict check runs, because both compare against that category. The picker limits
 * selectable dates to the category's age band and writes the choice back as "dd MMM yyyy" text,
 * which the strict check parses again to recompute the band. The three check methods report the
 * first invalid field by shaking it, showing an error and returning true, and text watchers clear
 * a name error as soon as that field is edited. Every method first asks ASMUtils.getInterface for
 * an object under a key and an index, and when one exists it hands the call to that object's
 * accessFunc instead of running its own body.
 */
package com.eltatro.eu.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.utils.TPI18nUtil;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.MyDateUtils;
import com.eltatro.train.utils.PubFun;
import com.eltatro.train.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TPAddPassengerView extends RelativeLayout {
    private Context context;
    private TextView addPassengerText;
    private TextInputLayout firstNameLayout;
    private TextInputEditText firstNameEdit;
    private TextInputLayout lastNameLayout;
    private TextInputEditText lastNameEdit;
    private LinearLayout layout_gender;
    private CheckBox cb_male;
    private CheckBox cb_female;
    private LinearLayout layout_birthday;
    private TextView birthdayHint;
    private TextView birthdayText;
    private TextView birthdayWarning;
    /**
     * Passenger category label, stored by setPassengerData and null until then. createDatePicker
     * and checkPassengerErrorStrict call equalsIgnoreCase on it, so setPassengerData must run
     * first.
     */
    private String person;

    /**
     * Both shorter constructors funnel into the three-argument one, so every creation path, from
     * code or from XML, reaches init.
     */
    public TPAddPassengerView(Context context) {
        this(context, null);
    }

    public TPAddPassengerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPAddPassengerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The key string and the index 1 select this method. A non-null result takes the whole
        // call, receiving the context as its only argument, and the setup below is skipped.
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 1) != null) {
            ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 1).accessFunc(1, new Object[]{context}, this);
            return;
        }


        this.context = context;
        // Inflating with this as the root attaches the layout's children directly to this view, so
        // the findViewById calls in initView only succeed after this line.
        LayoutInflater.from(context).inflate(R.layout.layout_add_passenger, this);
        // initView must come before initListener, because the listeners are attached to the fields
        // that initView assigns.
        initView();
        initListener();
    }

    private void initView() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 2) != null) {
            ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 2).accessFunc(2, new Object[0], this);
            return;
        }


        addPassengerText = (TextView) findViewById(R.id.addPassengerText);
        firstNameLayout = (TextInputLayout) findViewById(R.id.firstNameLayout);
        firstNameEdit = (TextInputEditText) findViewById(R.id.firstNameEdit);
        lastNameLayout = (TextInputLayout) findViewById(R.id.lastNameLayout);
        lastNameEdit = (TextInputEditText) findViewById(R.id.lastNameEdit);
        layout_gender = (LinearLayout) findViewById(R.id.layout_gender);
        cb_male = (CheckBox) findViewById(R.id.cb_male);
        cb_female = (CheckBox) findViewById(R.id.cb_female);
        layout_birthday = (LinearLayout) findViewById(R.id.layout_birthday);
        birthdayHint = (TextView) findViewById(R.id.tv_birthday_hint);
        birthdayText = (TextView) findViewById(R.id.tv_birthday);
        birthdayWarning = (TextView) findViewById(R.id.tv_birthday_warning);

        // The hints go on the TextInputLayout wrappers rather than the edit texts, so the floating
        // labels come from the localized strings at runtime.
        firstNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_first_name));
        lastNameLayout.setHint(TPI18nUtil.getString(R.string.key_train_last_name));
    }

    private void initListener() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 3) != null) {
            ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 3).accessFunc(3, new Object[0], this);
            return;
        }


        // Only afterTextChanged does real work here; the other two callbacks just offer the call
        // to the interface and otherwise do nothing.
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("59b15914a6f79dc63e5a995cea0c9afb", 1) != null) {
                    // Primitive arguments are boxed into the Object array passed to accessFunc.
                    // Inside the anonymous class, this refers to the watcher, not to the view.
                    ASMUtils.getInterface("59b15914a6f79dc63e5a995cea0c9afb", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("59b15914a6f79dc63e5a995cea0c9afb", 2) != null) {
                    ASMUtils.getInterface("59b15914a6f79dc63e5a995cea0c9afb", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("59b15914a6f79dc63e5a995cea0c9afb", 3) != null) {
                    ASMUtils.getInterface("59b15914a6f79dc63e5a995cea0c9afb", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }


                // The error is cleared only when one is showing, so ordinary typing doesn't touch
                // the layout. setErrorEnabled(false) also removes the error area that setError had
                // turned on.
                if (firstNameLayout.getError() != null) {
                    firstNameLayout.setError(null);
                    firstNameLayout.setErrorEnabled(false);
                }
            }
        });

        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (ASMUtils.getInterface("02b22f3b71cf281354d7ed77cb96443d", 1) != null) {
                    ASMUtils.getInterface("02b22f3b71cf281354d7ed77cb96443d", 1).accessFunc(1, new Object[]{s, new Integer(start), new Integer(count), new Integer(after)}, this);
                    return;
                }


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (ASMUtils.getInterface("02b22f3b71cf281354d7ed77cb96443d", 2) != null) {
                    ASMUtils.getInterface("02b22f3b71cf281354d7ed77cb96443d", 2).accessFunc(2, new Object[]{s, new Integer(start), new Integer(before), new Integer(count)}, this);
                    return;
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (ASMUtils.getInterface("02b22f3b71cf281354d7ed77cb96443d", 3) != null) {
                    ASMUtils.getInterface("02b22f3b71cf281354d7ed77cb96443d", 3).accessFunc(3, new Object[]{s}, this);
                    return;
                }


                if (lastNameLayout.getError() != null) {
                    lastNameLayout.setError(null);
                    lastNameLayout.setErrorEnabled(false);
                }
            }
        });

        cb_male.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ASMUtils.getInterface("6a7e8f74808045812250705bc3d6e00b", 1) != null) {
                    // The boolean is passed to accessFunc as a Byte, 1 for checked and 0 for
                    // unchecked.
                    ASMUtils.getInterface("6a7e8f74808045812250705bc3d6e00b", 1).accessFunc(1, new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this);
                    return;
                }


                if (isChecked) {// keep the two checkboxes mutually exclusive
                    // Checking cb_male again changes nothing, since it is already checked.
                    // Unchecking cb_female fires that box's listener with false, which does
                    // nothing, so the two listeners never loop. Tapping a checked box clears it
                    // without checking the other one, which leaves both boxes empty.
                    cb_male.setChecked(true);
                    cb_female.setChecked(false);
                }
            }
        });

        cb_female.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (ASMUtils.getInterface("0dee06f5ff9703c8484f8edaac1b60a0", 1) != null) {
                    ASMUtils.getInterface("0dee06f5ff9703c8484f8edaac1b60a0", 1).accessFunc(1, new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this);
                    return;
                }


                if (isChecked) {// keep the two checkboxes mutually exclusive
                    // This mirrors the male listener. Only a check event acts, so after an uncheck
                    // both boxes can stay empty.
                    cb_male.setChecked(false);
                    cb_female.setChecked(true);
                }
            }
        });

        // Tapping anywhere on the birthday row, not just its text, opens the picker.
        layout_birthday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ASMUtils.getInterface("92c17dbdd9b118aa01793903e1b6f944", 1) != null) {
                    ASMUtils.getInterface("92c17dbdd9b118aa01793903e1b6f944", 1).accessFunc(1, new Object[]{v}, this);
                    return;
                }


                createDatePicker();
            }
        });

        birthdayText.setHint(TPI18nUtil.getString(R.string.key_train_date_of_birth));
    }

    private void createDatePicker() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 4) != null) {
            ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 4).accessFunc(4, new Object[0], this);
            return;
        }


        // With current year Y, the bands are senior from 1900 to Y-60, adult from Y-60 to Y-26,
        // youth from Y-26 to Y-12, child from Y-12 to Y-4, and baby from Y-4 to today. These match
        // the age thresholds in checkPassengerErrorStrict. The picker opens on the band's latest
        // year. A person that matches no label keeps the range 1900 to Y and opens on year 2000.
        int currentYear = MyDateUtils.getLocalCalendar().get(Calendar.YEAR);
        int year = 2000;
        int maxYear = currentYear;
        int minYear = 1900;
        // The stored category must be one of these localized plural labels. The comparison ignores
        // case.
        if (person.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_passenger_plural_senior))) {
            maxYear = currentYear - 60;
            year = maxYear;
       } else if (person.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_passenger_plural_adult))) {
            maxYear = currentYear - 26;
            year = maxYear;
            minYear = currentYear - 60;
        } else if (person.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_passenger_plural_youth))) {
            maxYear = currentYear - 12;
            year = maxYear;
            minYear = currentYear - 26;
        } else if (person.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_passenger_plural_child))) {
            maxYear = currentYear - 4;
            year = maxYear;
            minYear = currentYear - 12;
        } else if (person.equalsIgnoreCase(TPI18nUtil.getString(R.string.key_train_passenger_plural_baby))) {
            maxYear = currentYear;
            year = maxYear;
            minYear = currentYear - 4;
        }

        // start the picker on the date already chosen, if any
        String text = birthdayText.getText().toString();
        // Calendar months are zero-based, so month 0 is January. Without an earlier choice, the
        // picker opens on the first day of the first month of the chosen start year.
        int month = 0;
        int day = 1;
        if (!CommonUtils.isEmptyOrNull(text)) {
            // This is the same pattern that onDateSet writes, so a date picked earlier reopens on
            // that day. Month names are parsed with the default locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            Calendar calendarMaxDate = Calendar.getInstance();
            try {
                calendarMaxDate.setTime(sdf.parse(text));
                year = calendarMaxDate.get(Calendar.YEAR);
                month = calendarMaxDate.get(Calendar.MONTH);
                day = calendarMaxDate.get(Calendar.DAY_OF_MONTH);
            } catch (ParseException e) {
                e.printStackTrace();
                // sdf.parse throws before any field is read, so an unparseable text resets the
                // start year to 2000, with month 0 and day 1.
                year = 2000;
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (ASMUtils.getInterface("9d280f233d88ccef722cee583e760152", 1) != null) {
                    ASMUtils.getInterface("9d280f233d88ccef722cee583e760152", 1).accessFunc(1, new Object[]{view, new Integer(year), new Integer(month), new Integer(dayOfMonth)}, this);
                    return;
                }


                // Makes the hint label visible and hides any warning left by a failed strict
                // check, because a new date may now match the category.
                birthdayHint.setVisibility(View.VISIBLE);
                birthdayWarning.setVisibility(View.GONE);
                // getInstance keeps the current time of day, and only year, month and day are
                // replaced. The format prints the date alone, so the time never shows.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The displayed text is the only place the chosen date is stored. getBirthDate,
                // createDatePicker and checkPassengerErrorStrict all read it back from here.
                birthdayText.setText(DateFormat.format("dd MMM yyyy", calendar.getTime()));
            }
        }, year, month, day);

        // MONTH 11 is December, so the upper bound is December 31 of maxYear. For an adult in year
        // Y, the latest selectable day is December 31 of Y-26.
        Calendar calendarMaxDate = Calendar.getInstance();
        calendarMaxDate.set(Calendar.YEAR, maxYear);
        calendarMaxDate.set(Calendar.MONTH, 11);
        calendarMaxDate.set(Calendar.DAY_OF_MONTH, 31);
        // When maxYear equals the current year (baby, or an unmatched person), December 31 would
        // lie in the future, so the current moment caps the picker at today.
        Date maxDate = maxYear == currentYear ? new Date() : calendarMaxDate.getTime();
        datePickerDialog.getDatePicker().setMaxDate(maxDate.getTime());


        // MONTH 0 with day 1 makes the lower bound January 1 of minYear, for example January 1 of
        // 1900 for a senior.
        Calendar calendarMinDate = Calendar.getInstance();
        calendarMinDate.set(Calendar.YEAR, minYear);
        calendarMinDate.set(Calendar.MONTH, 0);
        calendarMinDate.set(Calendar.DAY_OF_MONTH, 1);
        datePickerDialog.getDatePicker().setMinDate(calendarMinDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Returns this so calls can chain with setGenderVisibility and setBirthdayVisibility.
     * passengerNum becomes the row's title text.
     */
    public TPAddPassengerView setPassengerData(String passengerNum, String person) {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 5) != null) {
            // The value returned by accessFunc is cast and returned in place of this.
            return (TPAddPassengerView) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 5).accessFunc(5, new Object[]{passengerNum, person}, this);
        }


        this.person = person;
        addPassengerText.setText(passengerNum);
        return this;
    }

    /**
     * Checks only that the names are present, first name before last name, and stops at the first
     * empty one. It returns true on an error and false when both fields hold text. The text is
     * passed untrimmed.
     */
    public boolean checkPassengerError() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 6) != null) {
            return (Boolean) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 6).accessFunc(6, new Object[0], this);
        }


        if (StringUtil.emptyOrNull(firstNameEdit.getText().toString())) {
            // Each failure repeats the same feedback: shake the field, set the layout error, focus
            // the field and open the keyboard. The watcher in initListener later removes the error
            // when the user types.
            PubFun.startShakeAnimation(getContext(),firstNameEdit);
            firstNameLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_firtname));
            firstNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) firstNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // The keyboard is requested after requestFocus so that it opens for the field that now
            // has focus.
            imm.showSoftInput(firstNameEdit, 0);
            return true;
        } else if (StringUtil.emptyOrNull(lastNameEdit.getText().toString())) {
            PubFun.startShakeAnimation(getContext(),lastNameEdit);
            lastNameLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_surname));
            lastNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) lastNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(lastNameEdit, 0);
            return true;
        }

        return false;
    }

    /**
     * Lengths are measured after trimming: the first name must have 2 to 15 characters and the
     * last name 2 to 35. For example, "  Al " trims to "Al", length 2, and passes, while "A"
     * fails. An empty field also fails here, with the length message.
     */
    public boolean checkPassengerLengthError() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 7) != null) {
            return (Boolean) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 7).accessFunc(7, new Object[0], this);
        }


        String firstName = firstNameEdit.getText().toString().trim();
        String lastName = lastNameEdit.getText().toString().trim();
        if (firstName.length() < 2 ||  firstName.length() > 15) {
            PubFun.startShakeAnimation(getContext(),firstNameEdit);
            firstNameLayout.setError(TPI18nUtil.getString(R.string.key_train_passenger_two_chara));
            firstNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) firstNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(firstNameEdit, 0);
            return true;
        } else if (lastName.length() < 2 ||  lastName.length() > 35) {
            PubFun.startShakeAnimation(getContext(),lastNameEdit);
            lastNameLayout.setError(TPI18nUtil.getString(R.string.key_train_passenger_three_chara));
            lastNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) lastNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(lastNameEdit, 0);
            return true;
        }
        return false;
    }


    /**
     * Runs the checks in a fixed order and stops at the first failure: first-name presence, length
     * and characters, then the same three for the last name, then birthday presence, then whether
     * the birthday's age band matches the stored category. It returns false only when every check
     * passes.
     */
    public boolean checkPassengerErrorStrict() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 8) != null) {
            return (Boolean) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 8).accessFunc(8, new Object[0], this);
        }


        String firstName = firstNameEdit.getText().toString().trim();
        String lastName = lastNameEdit.getText().toString().trim();
        String birthday = birthdayText.getText().toString();
        if (StringUtil.emptyOrNull(firstName)) {
            PubFun.startShakeAnimation(getContext(),firstNameEdit);
            firstNameLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_firtname));
            firstNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) firstNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(firstNameEdit, 0);
            return true;
        } else if (CommonUtils.isEmptyOrNull(firstName) || firstName.length() < 2 || firstName.length() > 15) {
            PubFun.startShakeAnimation(getContext(),firstNameEdit);
            firstNameLayout.setError(TPI18nUtil.getString(R.string.key_train_passenger_two_chara));
            firstNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) firstNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(firstNameEdit, 0);
            return true;
        } else if (!firstName.matches("^[\u4e00-\u9fa5A-Za-z\\s]+(·[\u4e00-\u9fa5A-Za-z]+)*$")) {
            PubFun.startShakeAnimation(getContext(), firstNameEdit);
            firstNameLayout.setError(TPI18nUtil.getString(R.string.key_train_special_characters_and_number_digits_are_not_allowed));
            firstNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) firstNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(firstNameEdit, 0);
            return true;
        } else if (StringUtil.emptyOrNull(lastName)) {
            PubFun.startShakeAnimation(getContext(),lastNameEdit);
            lastNameLayout.setError(TPI18nUtil.getString(R.string.key_train_error_empty_surname));
            lastNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) lastNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(lastNameEdit, 0);
            return true;
        } else if (CommonUtils.isEmptyOrNull(lastName) || lastName.length() < 2 || lastName.length() > 35) {
            PubFun.startShakeAnimation(getContext(),lastNameEdit);
            lastNameLayout.setError(TPI18nUtil.getString(R.string.key_train_passenger_three_chara));
            lastNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) lastNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(lastNameEdit, 0);
            return true;
        } else if (!lastName.matches("^[\u4e00-\u9fa5A-Za-z\\s]+(·[\u4e00-\u9fa5A-Za-z]+)*$")) {
            PubFun.startShakeAnimation(getContext(), lastNameEdit);
            lastNameLayout.setError(TPI18nUtil.getString(R.string.key_train_special_characters_and_number_digits_are_not_allowed));
            lastNameEdit.requestFocus();
            InputMethodManager imm = (InputMethodManager) lastNameEdit.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(lastNameEdit, 0);
            return true;
        } else if (StringUtil.emptyOrNull(birthday)) {
            birthdayWarning.setVisibility(View.VISIBLE);
            birthdayWarning.setText(TPI18nUtil.getString(R.string.key_train_birthday_not_empty));
            PubFun.startShakeAnimation(getContext(),birthdayText);
            return true;
        } else {
            // Today's year, month and day, compared field by field below to get the age in whole
            // years.
            Calendar calendar = Calendar.getInstance();
            int currentYear = calendar.get(Calendar.YEAR);
            int currentMonth = calendar.get(Calendar.MONTH);
            int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
            Calendar calendarMaxDate = Calendar.getInstance();
            try {
                // Parses the text that onDateSet wrote. Only the date fields of the result are
                // read.
                calendarMaxDate.setTime(sdf.parse(birthday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = calendarMaxDate.get(Calendar.YEAR);
            int month = calendarMaxDate.get(Calendar.MONTH);
            int day = calendarMaxDate.get(Calendar.DAY_OF_MONTH);

            // The age starts as the difference in years and drops by one if this year's birthday
            // is still ahead. For example, if today is month 5 day 10 and the person was born in
            // month 5 day 11 of Y-26, the age is 26 - 1 = 25, which is youth. A birthday falling
            // on today counts as already reached.
            int ageYear = currentYear - year;
            if (currentMonth > month || (currentMonth == month && currentDay >= day)) {
                // birthday already passed this year
            } else {
                ageYear--;
            }

            String currentPerson = "";
            // Thresholds: 60 and over is senior, 26 to 59 adult, 12 to 25 youth, 4 to 11 child,
            // and 0 to 3 baby. A negative age leaves currentPerson empty.
            if (ageYear >= 60) {
                currentPerson = TPI18nUtil.getString(R.string.key_train_passenger_plural_senior);
            } else if (ageYear >= 26) {
                currentPerson = TPI18nUtil.getString(R.string.key_train_passenger_plural_adult);
            } else if (ageYear >= 12) {
                currentPerson = TPI18nUtil.getString(R.string.key_train_passenger_plural_youth);
            } else if (ageYear >= 4) {
                currentPerson = TPI18nUtil.getString(R.string.key_train_passenger_plural_child);
            } else if (ageYear >= 0) {
                currentPerson = TPI18nUtil.getString(R.string.key_train_passenger_plural_baby);
            }
            // The picker limits whole years only, so a date inside its range can still fall in
            // another band. An adult row allows December 31 of Y-26, which before that day gives
            // an age of 25, youth, and this branch then shows the mismatch warning.
            if (!person.equalsIgnoreCase(currentPerson)) {
                birthdayWarning.setVisibility(View.VISIBLE);
                birthdayWarning.setText(TPI18nUtil.getString(R.string.key_train_match_passenger_type_hint));
                PubFun.startShakeAnimation(getContext(),birthdayText);
                return true;
            }

            return false;
        }
    }


    public String getFirstName() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 9) != null) {
            return (String) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 9).accessFunc(9, new Object[0], this);
        }


        // Returns the raw text without trimming, unlike the values the check methods measure.
        return firstNameEdit.getText().toString();
    }

    public String getLastName() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 10) != null) {
            return (String) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 10).accessFunc(10, new Object[0], this);
        }


        return lastNameEdit.getText().toString();
    }

    public String getBirthDate() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 11) != null) {
            return (String) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 11).accessFunc(11, new Object[0], this);
        }


        // Returns the "dd MMM yyyy" text set by the picker, or an empty string if no date was
        // picked.
        return birthdayText.getText().toString();
    }

    public String getPerson() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 12) != null) {
            return (String) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 12).accessFunc(12, new Object[0], this);
        }


        // Returns the category label as passed to setPassengerData, or null if that was never
        // called.
        return person;
    }

    public EditText getFistNameEdit() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 13) != null) {
            return (EditText) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 13).accessFunc(13, new Object[0], this);
        }


        // Hands out the live field, so callers can read it, change it or attach listeners to it
        // directly.
        return firstNameEdit;
    }

    public EditText getSurNameEdit() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 14) != null) {
            return (EditText) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 14).accessFunc(14, new Object[0], this);
        }


        return lastNameEdit;
    }

    public TPAddPassengerView setGenderVisibility(boolean visiable) {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 15) != null) {
            return (TPAddPassengerView) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 15).accessFunc(15, new Object[]{new Byte(visiable ? (byte) 1 : (byte) 0)}, this);
        }


        // A hidden gender block makes getGender return an empty string whatever the boxes hold.
        layout_gender.setVisibility(visiable ? View.VISIBLE : View.GONE);
        return this;
    }

    public TPAddPassengerView setBirthdayVisibility(boolean visiable) {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 16) != null) {
            return (TPAddPassengerView) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 16).accessFunc(16, new Object[]{new Byte(visiable ? (byte) 1 : (byte) 0)}, this);
        }


        // Only visibility changes: checkPassengerErrorStrict reads the birthday text whether the
        // row is shown or not.
        layout_birthday.setVisibility(visiable ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * Returns an empty string when the gender block is hidden. Otherwise it returns the male label
     * when cb_male is checked, the female label when cb_female is checked, and an empty string
     * when neither box is checked.
     */
    public String getGender() {
        if (ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 17) != null) {
            return (String) ASMUtils.getInterface("0e758fbb7752b90ee6c569e6df18f9b7", 17).accessFunc(17, new Object[0], this);
        }


        // cb_male is tested first, so if both boxes were ever checked, the male label would win.
        if (layout_gender.getVisibility() == View.VISIBLE) {
            return cb_male.isChecked() ? TPI18nUtil.getString(R.string.key_train_app_com_male) : (cb_female.isChecked() ? TPI18nUtil.getString(R.string.key_train_app_com_female) : "");
        } else {
            return "";
        }
    }

}
