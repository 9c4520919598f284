/*
 * Builds a passenger-count panel with plus and minus buttons for adults, children and infants, and
 * edits a shared FlightPassengerCountEntity in place. A public setData overload must be called
 * after construction: it stores the entity, draws it through updateCountView(0, 0, 0), and wires
 * the bottom button and the close area to either a SearchAgainCallBack or an
 * IOnPassengerCountDoneClickListener. Each tap in onClick becomes a +1 or -1 step for one
 * passenger type. updateCountView checks the candidate counts with verifyPassenger; only a passing
 * result is written back and redrawn through updateIcon, and a failing one shows a toast and
 * leaves the counts unchanged. Most methods begin with a PatchProxy check that returns early when
 * a patch takes over the call.
 */
package com.ctrip.ibu.flight.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ctrip.ibu.flight.support.FlightPassengerCountEntity;
import com.ctrip.ibu.flight.tools.utils.FlightI18nUtil;
import com.ctrip.ibu.flight.tools.utils.FlightToastUtil;
import com.ctrip.ibu.flight.trace.ubt.FlightLogUtil;
import com.ctrip.ibu.flight.widget.baseview.FlightIconFontView;
import com.ctrip.ibu.flight.widget.baseview.FlightTextView;
import com.ctrip.ibu.utility.DeviceParamterUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import app.localization.StringResources;

import org.jetbrains.annotations.NotNull;

/**
 * 选择乘客数view R.layout.trip_flight_fragment_select_passenger_count
 */
public class FlightMainSelectPassengerView extends LinearLayout implements View.OnClickListener {
    /**
     * Read by every PatchProxy.proxy call in the class; static, so all instances share it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private Context context;
    private FlightIconFontView ivAdultMinus;
    private FlightIconFontView ivAdultPlus;
    private TextView tvAdultCount;
    private FlightIconFontView ivChildMinus;
    private FlightIconFontView ivChildPlus;
    private TextView tvChildCount;
    private FlightIconFontView ivInfantMinus;
    private FlightIconFontView ivInfantPlus;
    private TextView tvInfantCount;
    /**
     * The entity handed to setData, held by reference and mutated in place, so the caller's object
     * carries the edited counts. It is null until setData runs; in that state updateCountView does
     * nothing and onClick logs -1.
     */
    private FlightPassengerCountEntity countEntity;
    private FlightTextView tvInfant;
    private FlightTextView tvInfantDesc;

    /**
     * Callbacks for the mode where the bottom button reads "done". The button passes the current
     * entity to updatePassengerView, and the close area calls dismissPassengerDialog.
     */
    public interface IOnPassengerCountDoneClickListener {
        void updatePassengerView(FlightPassengerCountEntity countEntity);

        void dismissPassengerDialog();
    }

    /**
     * Callbacks for the search-again mode. This view calls only clickSearchAgain and closeLayer;
     * showChildInfantPolicy is not called here.
     */
    public interface SearchAgainCallBack {
        void clickSearchAgain(FlightPassengerCountEntity countEntity);

        void closeLayer();

        void showChildInfantPolicy();
    }

    public FlightMainSelectPassengerView(Context context) {
        super(context);
        initView(context);
    }

    public FlightMainSelectPassengerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FlightMainSelectPassengerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Shared by all three constructors. It inflates the layout into this view and caches the
     * buttons and labels. It then adjusts the infant description layout and sets click listeners
     * and accessibility descriptions. Counts stay blank until setData is called.
     */
    private void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5551,
                new Class[]{Context.class}).isSupported) {
            return;
        }

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.trip_flight_fragment_select_passenger_count, this);
        ivAdultMinus = findViewById(R.ViewIds.iv_ctpassenger_select_adult_minus);
        ivAdultPlus = findViewById(R.ViewIds.iv_ctpassenger_select_adult_plus);
        tvAdultCount = findViewById(R.ViewIds.tv_ctpassenger_select_adult_count);

        ivChildMinus = findViewById(R.ViewIds.iv_ctpassenger_select_child_minus);
        ivChildPlus = findViewById(R.ViewIds.iv_ctpassenger_select_child_plus);
        tvChildCount = findViewById(R.ViewIds.tv_ctpassenger_select_child_count);

        ivInfantMinus = findViewById(R.ViewIds.iv_ctpassenger_select_infant_minus);
        ivInfantPlus = findViewById(R.ViewIds.iv_ctpassenger_select_infant_plus);
        tvInfantCount = findViewById(R.ViewIds.tv_ctpassenger_select_infant_count);

        tvInfant = findViewById(R.ViewIds.tv_infant);
        tvInfantDesc = findViewById(R.ViewIds.tv_infant_desc);
        // When the description does not fit beside the infant title, it moves below the title with
        // zero margins. END_OF is removed so the text starts under the title and is not still
        // pushed past it. The cast requires the parent to be a RelativeLayout.
        if (!isInfantDescSpaceEnough()) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) tvInfantDesc.getLayoutParams();
            lp.setMargins(0, 0, 0, 0);
            lp.addRule(RelativeLayout.BELOW, tvInfant.getId());
            lp.removeRule(RelativeLayout.END_OF);
        }

        ivAdultMinus.setOnClickListener(this);
        ivAdultPlus.setOnClickListener(this);
        ivChildMinus.setOnClickListener(this);
        ivChildPlus.setOnClickListener(this);
        ivInfantMinus.setOnClickListener(this);
        ivInfantPlus.setOnClickListener(this);

        // Accessibility labels: the plus buttons get a literal "+", and the minus buttons and
        // close area get localized text.
        findViewById(R.ViewIds.ll_close).setContentDescription(StringResources.getString(R.string.key_train_read_close));
        ivAdultPlus.setContentDescription("+");
        ivChildPlus.setContentDescription("+");
        ivInfantPlus.setContentDescription("+");
        ivAdultMinus.setContentDescription(StringResources.getString(R.string.key_train_common_remove));
        ivChildMinus.setContentDescription(StringResources.getString(R.string.key_train_common_remove));
        ivInfantMinus.setContentDescription(StringResources.getString(R.string.key_train_common_remove));
    }

    /**
     * 判断婴儿说明文案是否可以在一行之内显示
     */
    private boolean isInfantDescSpaceEnough() {
        // The available width is the screen width minus a fixed 82dp allowance and the measured
        // widths of the title and three controls. The description's text width, taken from its
        // Paint, must fit in that space. Example: a 1080px screen at density 3 gives 82dp = 246px;
        // with a 200px title and controls of 90, 60 and 90, maxWidth = 394, so a 400px text
        // returns false.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5554, new Class[0]);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Measured by hand because this runs from initView, before any layout pass has sized these
        // views.
        tvInfant.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivInfantMinus.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvChildCount.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivInfantPlus.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int maxWidth = DeviceParamterUtil.getScreenPixelsWidth(context)
                - DeviceParamterUtil.dip2px(context, 82.0F)
                - tvInfant.getMeasuredWidth()
                - ivInfantMinus.getMeasuredWidth()
                - tvChildCount.getMeasuredWidth()
                - ivInfantPlus.getMeasuredWidth();
        float textWidth = tvInfantDesc.getPaint().measureText(tvInfantDesc.getText().toString());
        return maxWidth >= textWidth;
    }

    /**
     * Stores the entity and redraws with zero steps, which validates the counts as given and shows
     * them. If they fail validation, a toast appears and the labels and icons stay as inflated.
     * Each public overload calls this before wiring its buttons.
     */
    private void setData(FlightPassengerCountEntity countEntity) {
        if (PatchProxy.proxy(new Object[]{countEntity}, this, changeQuickRedirect, false, 5552,
                new Class[]{FlightPassengerCountEntity.class}).isSupported) {
            return;
        }

        this.countEntity = countEntity;
        updateCountView(0, 0, 0);
    }

    /**
     * Search-again mode: the bottom button is relabelled, and both click targets forward to the
     * callback when it is not null.
     */
    public void setData(FlightPassengerCountEntity countEntity, SearchAgainCallBack searchAgainCallBack) {
        if (PatchProxy.proxy(new Object[]{countEntity, searchAgainCallBack}, this, changeQuickRedirect, false, 5562,
                new Class[]{FlightPassengerCountEntity.class, SearchAgainCallBack.class}).isSupported) {
            return;
        }

        setData(countEntity);
        FlightTextView tvSearchAgain = findViewById(R.ViewIds.tv_search_again);
        tvSearchAgain.setText(R.string.key_flight_search_again);
        // Reads this.countEntity when the button is tapped, so the callback gets every edit made
        // since setData.
        tvSearchAgain.setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{searchAgainCallBack, v}, this, changeQuickRedirect, false, 5564,
                    new Class[]{SearchAgainCallBack.class, View.class}).isSupported) {
                return;
            }

            if (searchAgainCallBack != null) {
                searchAgainCallBack.clickSearchAgain(this.countEntity);
            }
        });
        findViewById(R.ViewIds.ll_close).setOnClickListener(v -> {
            if (PatchProxy.proxy(new Object[]{searchAgainCallBack, v}, null, changeQuickRedirect, true, 5563,
                    new Class[]{SearchAgainCallBack.class, View.class}).isSupported) {
                return;
            }

            if (searchAgainCallBack != null) {
                searchAgainCallBack.closeLayer();
            }
        });
    }

    public void setData(FlightPassengerCountEntity countEntity, @NotNull IOnPassengerCountDoneClickListener onPassengerCountDoneClickListener) {
        if (PatchProxy.proxy(new Object[]{countEntity, onPassengerCountDoneClickListener}, this, changeQuickRedirect, false, 5553,
                new Class[]{FlightPassengerCountEntity.class, IOnPassengerCountDoneClickListener.class}).isSupported) {
            return;
        }

        setData(countEntity);
        FlightTextView tvSearchAgain = findViewById(R.ViewIds.tv_search_again);
        // Same button as in search-again mode; only its label and click target differ between the
        // two overloads.
        tvSearchAgain.setText(R.string.key_flight_passenger_panel_done);
        tvSearchAgain.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{onPassengerCountDoneClickListener, view}, this, changeQuickRedirect, false, 5566,
                    new Class[]{IOnPassengerCountDoneClickListener.class, View.class}).isSupported) {
                return;
            }

            onPassengerCountDoneClickListener.updatePassengerView(this.countEntity);
        });
        findViewById(R.ViewIds.ll_close).setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{onPassengerCountDoneClickListener, view}, null, changeQuickRedirect, true, 5565,
                    new Class[]{IOnPassengerCountDoneClickListener.class, View.class}).isSupported) {
                return;
            }

            onPassengerCountDoneClickListener.dismissPassengerDialog();
        });
    }

    /**
     * Result codes from verifyPassenger. showError turns each code into a toast, and PASSENGER_OK
     * shows nothing.
     */
    private final int PASSENGER_OK = 100;// 通过
    private final int PASSENGER_COUNT_OVER = 1;// 乘客数量超过九个
    private final int PASSENGER_CHILD_INFANT_ALL = 2;// 单独预定儿童和婴儿
    private final int PASSENGER_CHILD_OVER = 3; // 儿童数量超出限制
    private final int PASSENGER_INFANT_OVER = 4; // 婴儿多于成人数量
    private final int PASSENGER_ADULT_NULL = 5; // 没有成人
    private final int PASSENGER_CHILD_INFANT_OVER = 6; // 儿童或婴儿超出最大限制 2*成人数 或 成人数

    /**
     * 验证乘客
     */
    private int verifyPassenger(int adult, int child, int infant) {
        // Checks run in order and the first match wins: total above nine, then no adult, then at
        // most two children and one infant per adult. Example: 2 adults, 4 children and 2 infants
        // total 8, and 4 <= 4 and 2 <= 2, so the result is OK. One adult with 3 children fails
        // because 3 > 2.
        if (adult + child + infant > 9) {
            return PASSENGER_COUNT_OVER;
        }
        // Reached only when the total is nine or less, so 0 adults with 10 children reports the
        // total rule first.
        if (adult == 0) {
            return PASSENGER_ADULT_NULL;
        }
        // Adults alone pass once the total and no-adult checks are cleared.
        if (child <= 0 && infant <= 0) {
            return PASSENGER_OK;
        }
        if ((child <= adult * 2 && infant <= adult)) {
            return PASSENGER_OK;
        }
        return PASSENGER_CHILD_INFANT_OVER;
    }

    /**
     * Maps a result code to a short localized toast. PASSENGER_OK and any code without a case show
     * nothing.
     */
    private void showError(int type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 5560,
                new Class[]{int.class}).isSupported) {
            return;
        }

        switch (type) {
            case PASSENGER_OK:
                break;
            case PASSENGER_COUNT_OVER:
                FlightToastUtil.showShortToast(FlightI18nUtil.getString(R.string.key_flight_limit_passenger_count));
                break;
            case PASSENGER_CHILD_INFANT_ALL:
                FlightToastUtil.showShortToast(FlightI18nUtil.getString(R.string.key_flight_toast_child_infant_notallow_booksametime));
                break;
            case PASSENGER_CHILD_OVER:
                FlightToastUtil.showShortToast(FlightI18nUtil.getString(R.string.key_flight_limit_toast_adult_twochildren));
                break;
            case PASSENGER_INFANT_OVER:
                FlightToastUtil.showShortToast(FlightI18nUtil.getString(R.string.key_flight_limit_toast_adult_oneinfant));
                break;
            case PASSENGER_ADULT_NULL:
                FlightToastUtil.showShortToast(FlightI18nUtil.getString(R.string.key_flight_toast_child_or_infant_notallow_bookalone));
                break;
            case PASSENGER_CHILD_INFANT_OVER:
                FlightToastUtil.showShortToast(FlightI18nUtil.getString(R.string.key_flight_limit_toast_adult_twochildren_oneinfant));
                break;
        }
    }

    /**
     * Applies the steps to copies of the current counts and validates all three together before
     * anything changes.
     */
    private void updateCountView(int adultStep, int childStep, int infantStep) {
        if (PatchProxy.proxy(new Object[]{adultStep, childStep, infantStep}, this, changeQuickRedirect, false, 5558,
                new Class[]{int.class, int.class, int.class}).isSupported) {
            return;
        }

        if (countEntity != null) {
            int adult = countEntity.adultCount + adultStep;
            int child = countEntity.childCount + childStep;
            int infant = countEntity.infantCount + infantStep;
            int type = verifyPassenger(adult, child, infant);
            // All three fields are written only on a pass, so this path never leaves the entity
            // with a rejected combination.
            if (type == PASSENGER_OK) {
                countEntity.adultCount = adult;
                countEntity.childCount = child;
                countEntity.infantCount = infant;

                tvAdultCount.setText(String.valueOf(adult));
                tvChildCount.setText(String.valueOf(countEntity.childCount));
                tvInfantCount.setText(String.valueOf(countEntity.infantCount));
                // Icons are refreshed after the commit because their states depend on the new
                // counts.
                updateIcon(countEntity);
            } else {
                showError(type);
            }
        }
    }

    /**
     * Adult-only step; the child and infant counts pass through unchanged.
     */
    private void updateCountViewAdultCount(int adultStep) {
        if (PatchProxy.proxy(new Object[]{adultStep}, this, changeQuickRedirect, false, 5555,
                new Class[]{int.class}).isSupported) {
            return;
        }

        updateCountView(adultStep, 0, 0);
    }

    /**
     * Child-only step; validation still considers the adult and infant counts.
     */
    private void updateCountViewChildCount(int childStep) {
        if (PatchProxy.proxy(new Object[]{childStep}, this, changeQuickRedirect, false, 5556,
                new Class[]{int.class}).isSupported) {
            return;
        }

        updateCountView(0, childStep, 0);
    }

    /**
     * Infant-only step; validation still considers the adult and child counts.
     */
    private void updateCountViewInfantCount(int infantStep) {
        if (PatchProxy.proxy(new Object[]{infantStep}, this, changeQuickRedirect, false, 5557,
                new Class[]{int.class}).isSupported) {
            return;
        }

        updateCountView(0, 0, infantStep);
    }

    /**
     * A selected button with the normal glyph reads as active, and an unselected one with the line
     * glyph reads as greyed. Only some branches also toggle enabled, which controls whether taps
     * reach onClick.
     */
    private void updateIcon(FlightPassengerCountEntity countEntity) {
        if (PatchProxy.proxy(new Object[]{countEntity}, this, changeQuickRedirect, false, 5559,
                new Class[]{FlightPassengerCountEntity.class}).isSupported) {
            return;
        }

        // When the entity reports isOutOfPassengerCount, every plus button is greyed, and each
        // minus button with a count above zero is reactivated. The plus buttons are not disabled
        // here, so a tap still runs through updateCountView and verifyPassenger.
        if (countEntity.isOutOfPassengerCount()) {
            ivAdultPlus.setSelected(false);
            ivAdultPlus.setText(getResources().getString(R.string.ic_plus_line_new));
            ivChildPlus.setSelected(false);
            ivChildPlus.setText(getResources().getString(R.string.ic_plus_line_new));
            ivInfantPlus.setSelected(false);
            ivInfantPlus.setText(getResources().getString(R.string.ic_plus_line_new));
            if (countEntity.adultCount > 0) {
                ivAdultMinus.setEnabled(true);
                ivAdultMinus.setSelected(true);
                ivAdultMinus.setText(getResources().getString(R.string.ic_reduce_new));
            }

            if (countEntity.childCount > 0) {
                ivChildMinus.setEnabled(true);
                ivChildMinus.setSelected(true);
                ivChildMinus.setText(getResources().getString(R.string.ic_reduce_new));
            } else if (countEntity.adultCount + countEntity.infantCount >= 9) {
                ivChildMinus.setEnabled(false);
                ivChildMinus.setSelected(false);
                ivChildMinus.setText(getResources().getString(R.string.ic_reduce_line_new));
            }

            if (countEntity.infantCount > 0) {
                ivInfantMinus.setEnabled(true);
                ivInfantMinus.setSelected(true);
                ivInfantMinus.setText(getResources().getString(R.string.ic_reduce_new));
            } else if (countEntity.adultCount + countEntity.childCount >= 9) {
                ivInfantMinus.setEnabled(false);
                ivInfantMinus.setSelected(false);
                ivInfantMinus.setText(getResources().getString(R.string.ic_reduce_line_new));
            }
        } else {

            // Adult minus is disabled at exactly one adult, so this button cannot remove the last
            // adult.
            if (countEntity.adultCount == 1) {
                ivAdultMinus.setEnabled(false);
                ivAdultMinus.setSelected(false);
                ivAdultMinus.setText(getResources().getString(R.string.ic_reduce_line_new));
            } else {
                ivAdultMinus.setEnabled(true);
                ivAdultMinus.setSelected(true);
                ivAdultMinus.setText(getResources().getString(R.string.ic_reduce_new));
            }
            ivAdultPlus.setEnabled(true);
            ivAdultPlus.setSelected(true);
            ivAdultPlus.setText(getResources().getString(R.string.ic_plus_new));

            if (countEntity.childCount == 0) {
                ivChildMinus.setEnabled(false);
                ivChildMinus.setSelected(false);
                ivChildMinus.setText(getResources().getString(R.string.ic_reduce_line_new));
                ivChildPlus.setSelected(true);
                ivChildPlus.setText(getResources().getString(R.string.ic_plus_new));
            } else {
                ivChildMinus.setEnabled(true);
                ivChildMinus.setSelected(true);
                ivChildMinus.setText(getResources().getString(R.string.ic_reduce_new));
                // Child plus stays active while children are fewer than twice the adults. Example:
                // 2 adults with 3 children keeps it active, and 4 children greys it. It is never
                // disabled here, so verifyPassenger still enforces the limit.
                ivChildPlus.setSelected(countEntity.childCount < countEntity.adultCount * 2);
                ivChildPlus.setText(countEntity.childCount < countEntity.adultCount * 2 ? getResources().getString(R.string.ic_plus_new)
                        : getResources().getString(R.string.ic_plus_line_new));
            }

            if (countEntity.infantCount == 0) {
                ivInfantMinus.setEnabled(false);
                ivInfantMinus.setSelected(false);
                ivInfantMinus.setText(getResources().getString(R.string.ic_reduce_line_new));
                ivInfantPlus.setSelected(true);
                ivInfantPlus.setText(getResources().getString(R.string.ic_plus_new));
            } else {
                ivInfantMinus.setEnabled(true);
                ivInfantMinus.setSelected(true);
                ivInfantMinus.setText(getResources().getString(R.string.ic_reduce_new));
                // Infant plus stays active while infants are fewer than adults. Example: 2 adults
                // with 1 infant is active, and 2 infants greys it.
                ivInfantPlus.setSelected(countEntity.infantCount < countEntity.adultCount);
                ivInfantPlus.setText(countEntity.infantCount < countEntity.adultCount ? getResources().getString(R.string.ic_plus_new)
                        : getResources().getString(R.string.ic_plus_line_new));
            }

        }

    }

    /**
     * Maps the tapped button id to one +1 or -1 step, applies it, then logs the resulting count.
     * If validation rejected the step, the logged count is the unchanged value, and it is -1 when
     * no entity has been set.
     */
    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5561,
                new Class[]{View.class}).isSupported) {
            return;
        }

        int adultStep = 0;
        int childStep = 0;
        int infantStep = 0;

        int id = view.getId();
        if (id == R.ViewIds.iv_ctpassenger_select_adult_minus) {
            adultStep = -1;
            updateCountViewAdultCount(adultStep);
            FlightLogUtil.logDevClick("main_page_sub_adult", countEntity != null ? countEntity.adultCount : -1);
        } else if (id == R.ViewIds.iv_ctpassenger_select_adult_plus) {
            adultStep = 1;
            updateCountViewAdultCount(adultStep);
            FlightLogUtil.logDevClick("main_page_add_adult", countEntity != null ? countEntity.adultCount : -1);
        } else if (id == R.ViewIds.iv_ctpassenger_select_child_minus) {
            childStep = -1;
            updateCountViewChildCount(childStep);
            FlightLogUtil.logDevClick("main_page_sub_child", countEntity != null ? countEntity.childCount : -1);
        } else if (id == R.ViewIds.iv_ctpassenger_select_child_plus) {
            childStep = 1;
            updateCountViewChildCount(childStep);
            FlightLogUtil.logDevClick("main_page_add_child", countEntity != null ? countEntity.childCount : -1);
        } else if (id == R.ViewIds.iv_ctpassenger_select_infant_minus) {
            infantStep = -1;
            updateCountViewInfantCount(infantStep);
            FlightLogUtil.logDevClick("main_page_sub_infant", countEntity != null ? countEntity.infantCount : -1);
        } else if (id == R.ViewIds.iv_ctpassenger_select_infant_plus) {
            infantStep = 1;
            updateCountViewInfantCount(infantStep);
            FlightLogUtil.logDevClick("main_page_add_infant", countEntity != null ? countEntity.infantCount : -1);
        }
    }

}
