/*
 * Binds a tip-entry screen: it finds labels, two mode containers, an input line with a cursor
 * view, and a numeric keypad, and writes them into fields of the activity. Eighteen views get
 * debounced click listeners that all route to the activity's single onClick method, which receives
 * the clicked view. Four of those views are also stored in activity fields. The other fourteen are
 * kept only here, so unbind can detach them. Every listener and unbind first ask
 * ASMUtils.getInterface for an object under a key of their own, and if one exists the call is
 * handed to it instead. unbind must come after construction and only once.
 */
package com.eltatro.train.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;

public class TPNHSWindowActivity_ViewBinding implements Unbinder {
    /**
     * Activity receiving the bound views; null after a successful unbind, which makes any further
     * unbind throw.
     */
    private TPNHSWindowActivity target;

    /**
     * Views with click listeners are kept in these fields only so unbind can clear the listeners;
     * each is assigned once in the constructor.
     */
    private View btnDoneView;
    private View tvClearView;
    private View ivChooseCloseView;
    private View ivInputCloseView;
    private View btnSetTipView;
    private View ivInputBackView;
    /**
     * The ten digit keys, the dot key and the delete area are bound only for clicks; the activity
     * has no field for them.
     */
    private View tvKeyboard0View;
    private View tvKeyboard1View;
    private View tvKeyboard2View;
    private View tvKeyboard3View;
    private View tvKeyboard4View;
    private View tvKeyboard5View;
    private View tvKeyboard6View;
    private View tvKeyboard7View;
    private View tvKeyboard8View;
    private View tvKeyboard9View;
    private View tvKeyboardDotView;
    private View flKeyboardDeleteView;

    /**
     * Uses the window's decor view as the search root, so this constructor must run after the
     * activity's content view is set.
     */
    @UiThread
    public TPNHSWindowActivity_ViewBinding(TPNHSWindowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TPNHSWindowActivity_ViewBinding(final TPNHSWindowActivity target, View source) {
        this.target = target;
        // Each required lookup throws if the id is missing or has the wrong class, so the layout
        // must contain every id used below.
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
        target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
        target.tv_secondLabel = Utils.findRequiredViewAsType(source, R.id.tv_secondLabel, "field 'tv_secondLabel'", TextView.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
        // The message names both the field and the method, because this view is needed for the
        // btnDone field and for the onClick listener.
        View view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onClick'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        btnDoneView = view;
        // Butter Knife's debouncing listener lets one click through, then drops further clicks on
        // these listeners until a re-enable task posted to the main thread runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // If an object is registered under this key, the click is passed to its accessFunc
                // with the view and this listener, and target.onClick is skipped.
                if (ASMUtils.getInterface("c3d49f34e358ea665baf2a9f1c079b56", 1) != null) {
                    ASMUtils.getInterface("c3d49f34e358ea665baf2a9f1c079b56", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });
        // This plain field lookup sits between two listener setups; each lookup uses only source,
        // so the order of the bindings has no effect.
        target.llTipAmount = Utils.findRequiredViewAsType(source, R.id.ll_tip_amount, "field 'llTipAmount'", LinearLayout.class);
        // tvClear is both stored on the activity and given the shared onClick listener.
        view = Utils.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
        target.tvClear = Utils.castView(view, R.id.tv_clear, "field 'tvClear'", TextView.class);
        tvClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("1a5b70dd294be7a047c6778aa57097a4", 1) != null) {
                    ASMUtils.getInterface("1a5b70dd294be7a047c6778aa57097a4", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        // The choose and input mode containers are bound as fields only, with no listeners.
        target.llChooseMode = Utils.findRequiredViewAsType(source, R.id.ll_choose_mode, "field 'llChooseMode'", LinearLayout.class);

        target.llInputMode = Utils.findRequiredViewAsType(source, R.id.ll_input_mode, "field 'llInputMode'", LinearLayout.class);

        target.tvFixedAmount = Utils.findRequiredViewAsType(source, R.id.tv_fixed_amount, "field 'tvFixedAmount'", TextView.class);
        target.tvInputHint = Utils.findRequiredViewAsType(source, R.id.tv_input_hint, "field 'tvInputHint'", TextView.class);
        target.tvInputContent = Utils.findRequiredViewAsType(source, R.id.tv_input_content, "field 'tvInputContent'", TextView.class);
        // Bound as a plain View without a type check, so any view class with this id is accepted.
        target.viewCursor = Utils.findRequiredView(source, R.id.view_cursor, "field 'viewCursor'");

        // The message mentions only the method: this close icon gets a listener but is not stored
        // on the activity.
        view = Utils.findRequiredView(source, R.id.iv_choose_close, "method 'onClick'");
        ivChooseCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same delegation rule as the other listeners, under this icon's own key.
                if (ASMUtils.getInterface("876a5bcce330757b49dc4aa6116a0841", 1) != null) {
                    ASMUtils.getInterface("876a5bcce330757b49dc4aa6116a0841", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        // The input-mode close icon also calls the shared onClick, so the activity tells the two
        // close icons apart only by the view passed in.
        view = Utils.findRequiredView(source, R.id.iv_input_close, "method 'onClick'");
        ivInputCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("a89e94469b36a4a392be6d37374c1cf6", 1) != null) {
                    ASMUtils.getInterface("a89e94469b36a4a392be6d37374c1cf6", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        // The button that sets the tip is bound only for clicks; its view is kept in btnSetTipView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.btn_set_tip, "method 'onClick'");
        btnSetTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("c5d7878d4d9c1baa7a101cda53a434ea", 1) != null) {
                    ASMUtils.getInterface("c5d7878d4d9c1baa7a101cda53a434ea", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        // The back icon of the input mode gets the same listener shape as the close icons.
        view = Utils.findRequiredView(source, R.id.iv_input_back, "method 'onClick'");
        ivInputBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("dfff810ff27d3fa555dccb1676698eae", 1) != null) {
                    ASMUtils.getInterface("dfff810ff27d3fa555dccb1676698eae", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        // From here the twelve keypad views are bound one by one in the same way; each stores its
        // view for unbind and calls the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_keyboard_0, "method 'onClick'");
        tvKeyboard0View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each key has its own lookup key, so an object registered for one key replaces
                // only that key's handling.
                if (ASMUtils.getInterface("29bcccc2c265462f19d0fb56595627a3", 1) != null) {
                    ASMUtils.getInterface("29bcccc2c265462f19d0fb56595627a3", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_1, "method 'onClick'");
        tvKeyboard1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("77902fb754b0ee1ef6bfa2259f800331", 1) != null) {
                    ASMUtils.getInterface("77902fb754b0ee1ef6bfa2259f800331", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_2, "method 'onClick'");
        tvKeyboard2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // When nothing is registered under this key, target.onClick handles the press of
                // key 2.
                if (ASMUtils.getInterface("a73ca1b53438d808a4a33d8802de65f8", 1) != null) {
                    ASMUtils.getInterface("a73ca1b53438d808a4a33d8802de65f8", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_3, "method 'onClick'");
        tvKeyboard3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("ba686ce763ac0d59579ec71fbd23f94c", 1) != null) {
                    ASMUtils.getInterface("ba686ce763ac0d59579ec71fbd23f94c", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_4, "method 'onClick'");
        tvKeyboard4View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Key 4 follows the same rule: a registered object takes the click, otherwise
                // onClick runs.
                if (ASMUtils.getInterface("de9b649c24dfb9cc6687efe7515c286b", 1) != null) {
                    ASMUtils.getInterface("de9b649c24dfb9cc6687efe7515c286b", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_5, "method 'onClick'");
        tvKeyboard5View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("f04e695c1d1bc6d36f33614bfe18ab93", 1) != null) {
                    ASMUtils.getInterface("f04e695c1d1bc6d36f33614bfe18ab93", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_6, "method 'onClick'");
        tvKeyboard6View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Same delegation check for key 6; the anonymous listener itself is passed as the
                // third argument.
                if (ASMUtils.getInterface("378f64e2a797427acdf84cc185dcfa47", 1) != null) {
                    ASMUtils.getInterface("378f64e2a797427acdf84cc185dcfa47", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_7, "method 'onClick'");
        tvKeyboard7View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("80923cfef8e30d9d49b0851f3fafb1d6", 1) != null) {
                    ASMUtils.getInterface("80923cfef8e30d9d49b0851f3fafb1d6", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_8, "method 'onClick'");
        tvKeyboard8View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Key 8's listener checks its own key before falling back to target.onClick.
                if (ASMUtils.getInterface("08a9c7597a35fcfca3659e02fb5cfde3", 1) != null) {
                    ASMUtils.getInterface("08a9c7597a35fcfca3659e02fb5cfde3", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_keyboard_9, "method 'onClick'");
        tvKeyboard9View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("125c25fb4fa97ee94cf183fd7a5aa805", 1) != null) {
                    ASMUtils.getInterface("125c25fb4fa97ee94cf183fd7a5aa805", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        // The dot key is bound like the digits; only the view passed to onClick distinguishes it.
        view = Utils.findRequiredView(source, R.id.tv_keyboard_dot, "method 'onClick'");
        tvKeyboardDotView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                if (ASMUtils.getInterface("d76f96d4824b7221d086ef2422256e71", 1) != null) {
                    ASMUtils.getInterface("d76f96d4824b7221d086ef2422256e71", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });

        // The delete area is bound only for clicks, like the keypad keys before it.
        view = Utils.findRequiredView(source, R.id.fl_keyboard_delete, "method 'onClick'");
        flKeyboardDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Last listener; the same delegation rule applies before the fallback to
                // target.onClick.
                if (ASMUtils.getInterface("5144e7269727cd20f5317f3757a626b3", 1) != null) {
                    ASMUtils.getInterface("5144e7269727cd20f5317f3757a626b3", 1).accessFunc(1, new Object[]{p0}, this);
                    return;
                }
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor: it clears the fourteen activity fields, then detaches and forgets
     * all eighteen listened views.
     */
    @Override
    @CallSuper
    public void unbind() {
        // If an object is registered for this key, the whole default body is skipped, so the
        // fields stay set and target stays non-null.
        if (ASMUtils.getInterface("6d87d4967420432afb898506b16e8732", 1) != null) {
            ASMUtils.getInterface("6d87d4967420432afb898506b16e8732", 1).accessFunc(1, new Object[0], this);
            return;
        }
        TPNHSWindowActivity target = this.target;
        // A repeated call fails here, because the first successful call already set target to
        // null.
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields are, so the null check catches a repeated call even
        // though the rest of the body continues.
        this.target = null;

        // Only views that were assigned to activity fields are nulled here; the click-only views
        // have no activity field.
        target.iv_image = null;
        target.tv_label = null;
        target.tv_secondLabel = null;
        target.tv_message = null;
        target.tv_remark = null;
        target.btnDone = null;
        target.llTipAmount = null;
        target.tvClear = null;
        target.llChooseMode = null;
        target.llInputMode = null;
        target.tvFixedAmount = null;
        target.tvInputHint = null;
        target.tvInputContent = null;
        // viewCursor has no listener, so nulling the field is all that is needed.
        target.viewCursor = null;

        // Removing each listener drops the views' reference to the anonymous listener, which
        // captures the activity.
        btnDoneView.setOnClickListener(null);
        btnDoneView = null;

        tvClearView.setOnClickListener(null);
        tvClearView = null;

        ivChooseCloseView.setOnClickListener(null);
        ivChooseCloseView = null;

        ivInputCloseView.setOnClickListener(null);
        ivInputCloseView = null;

        btnSetTipView.setOnClickListener(null);
        btnSetTipView = null;

        ivInputBackView.setOnClickListener(null);
        ivInputBackView = null;

         // The keypad views are released in the same order in which they were bound.
         tvKeyboard0View.setOnClickListener(null);
         tvKeyboard0View = null;

        tvKeyboard1View.setOnClickListener(null);
        tvKeyboard1View = null;

        tvKeyboard2View.setOnClickListener(null);
        tvKeyboard2View = null;

        tvKeyboard3View.setOnClickListener(null);
        tvKeyboard3View = null;

        tvKeyboard4View.setOnClickListener(null);
        tvKeyboard4View = null;

        tvKeyboard5View.setOnClickListener(null);
        tvKeyboard5View = null;

        tvKeyboard6View.setOnClickListener(null);
        tvKeyboard6View = null;

        tvKeyboard7View.setOnClickListener(null);
        tvKeyboard7View = null;

        tvKeyboard8View.setOnClickListener(null);
        tvKeyboard8View = null;

        tvKeyboard9View.setOnClickListener(null);
        tvKeyboard9View = null;

        tvKeyboardDotView.setOnClickListener(null);
        tvKeyboardDotView = null;

        // The delete area is released last; after this, no field of this object refers to a view
        // or to the activity.
        flKeyboardDeleteView.setOnClickListener(null);
        flKeyboardDeleteView = null;
    }
}
