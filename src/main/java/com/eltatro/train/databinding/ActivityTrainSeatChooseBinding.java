/*
 * Binds the seat-preference layout R.layout.activity_train_seat_choose to typed view references
 * held in public final fields. Nine options (aisle, backward, forward, near, power, qulet, rack,
 * table, window) each contribute a CheckBox, a RelativeLayout and a TPI18nTextView. Alongside them
 * sit standarLayout, bottomText and the done button, all under a RelativeLayout root. Construction
 * flows from inflate(inflater) to inflate(inflater, parent, attach) to bind, and bind calls the
 * private constructor only after all thirty child lookups succeed. getRoot, both inflate overloads
 * and bind first consult PatchProxy.proxy through the static changeQuickRedirect and return its
 * result when isSupported is true, each pairing AppMethodBeat.i and AppMethodBeat.o with one
 * number per method.
 */
package com.eltatro.train.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nButtonView;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class ActivityTrainSeatChooseBinding implements ViewBinding {
    /**
     * Static and shared by all five PatchProxy.proxy calls below. The instance method getRoot
     * passes this as the target, while the three static factories pass null with the static flag
     * set to true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each option is a CheckBox paired with a RelativeLayout and a TPI18nTextView that share its
     * prefix. bind looks them up in image, layout, text order, so if aisle_layout is missing the
     * exception names aisle_layout even when aisle_text is also absent.
     */
    @NonNull
    public final CheckBox aisleImage;
    @NonNull
    public final RelativeLayout aisleLayout;
    @NonNull
    public final TPI18nTextView aisleText;
    @NonNull
    public final CheckBox backwardImage;
    @NonNull
    public final RelativeLayout backwardLayout;
    @NonNull
    public final TPI18nTextView backwardText;
    /**
     * Has no CheckBox or layout of its own; bind looks it up between backward_text and done.
     */
    @NonNull
    public final TPI18nTextView bottomText;
    /**
     * The only button bound here, taken from R.id.done and cast to TPI18nButtonView.
     */
    @NonNull
    public final TPI18nButtonView done;
    @NonNull
    public final CheckBox forwardImage;
    @NonNull
    public final RelativeLayout forwardLayout;
    @NonNull
    public final TPI18nTextView forwardText;
    @NonNull
    public final CheckBox nearImage;
    @NonNull
    public final RelativeLayout nearLayout;
    @NonNull
    public final TPI18nTextView nearText;
    @NonNull
    public final CheckBox powerImage;
    @NonNull
    public final RelativeLayout powerLayout;
    @NonNull
    public final TPI18nTextView powerText;
    /**
     * The qulet field names mirror the IDs qulet_image, qulet_layout and qulet_text, so a rename
     * has to cover both the layout resource and the R.id references in bind.
     */
    @NonNull
    public final CheckBox quletImage;
    @NonNull
    public final RelativeLayout quletLayout;
    @NonNull
    public final TPI18nTextView quletText;
    @NonNull
    public final CheckBox rackImage;
    @NonNull
    public final RelativeLayout rackLayout;
    @NonNull
    public final TPI18nTextView rackText;
    /**
     * The only option container with no CheckBox or text field bound alongside it; bind reads it
     * from R.id.standar_layout, between rack_text and table_image.
     */
    @NonNull
    public final RelativeLayout standarLayout;
    @NonNull
    public final CheckBox tableImage;
    @NonNull
    public final RelativeLayout tableLayout;
    @NonNull
    public final TPI18nTextView tableText;
    @NonNull
    public final CheckBox windowImage;
    @NonNull
    public final RelativeLayout windowLayout;
    @NonNull
    public final TPI18nTextView windowText;
    /**
     * bind casts the view it receives to RelativeLayout, and getRoot_2 returns this field with
     * that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Arguments are positional and many share a type, so bind passes them in exactly this order.
     * Swapping two RelativeLayout or TPI18nTextView arguments would still compile but would bind
     * the wrong views to the fields.
     */
    private ActivityTrainSeatChooseBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox aisleImage, @NonNull RelativeLayout aisleLayout, @NonNull TPI18nTextView aisleText, @NonNull CheckBox backwardImage, @NonNull RelativeLayout backwardLayout, @NonNull TPI18nTextView backwardText, @NonNull TPI18nTextView bottomText, @NonNull TPI18nButtonView done, @NonNull CheckBox forwardImage, @NonNull RelativeLayout forwardLayout, @NonNull TPI18nTextView forwardText, @NonNull CheckBox nearImage, @NonNull RelativeLayout nearLayout, @NonNull TPI18nTextView nearText, @NonNull CheckBox powerImage, @NonNull RelativeLayout powerLayout, @NonNull TPI18nTextView powerText, @NonNull CheckBox quletImage, @NonNull RelativeLayout quletLayout, @NonNull TPI18nTextView quletText, @NonNull CheckBox rackImage, @NonNull RelativeLayout rackLayout, @NonNull TPI18nTextView rackText, @NonNull RelativeLayout standarLayout, @NonNull CheckBox tableImage, @NonNull RelativeLayout tableLayout, @NonNull TPI18nTextView tableText, @NonNull CheckBox windowImage, @NonNull RelativeLayout windowLayout, @NonNull TPI18nTextView windowText) {
        // Assignment only: the constructor does no lookup or validation and relies on bind having
        // checked every reference for null.
        this.rootView = rootView;
        this.aisleImage = aisleImage;
        this.aisleLayout = aisleLayout;
        this.aisleText = aisleText;
        this.backwardImage = backwardImage;
        this.backwardLayout = backwardLayout;
        this.backwardText = backwardText;
        this.bottomText = bottomText;
        this.done = done;
        this.forwardImage = forwardImage;
        this.forwardLayout = forwardLayout;
        this.forwardText = forwardText;
        this.nearImage = nearImage;
        this.nearLayout = nearLayout;
        this.nearText = nearText;
        this.powerImage = powerImage;
        this.powerLayout = powerLayout;
        this.powerText = powerText;
        this.quletImage = quletImage;
        this.quletLayout = quletLayout;
        this.quletText = quletText;
        this.rackImage = rackImage;
        this.rackLayout = rackLayout;
        this.rackText = rackText;
        this.standarLayout = standarLayout;
        this.tableImage = tableImage;
        this.tableLayout = tableLayout;
        this.tableText = tableText;
        this.windowImage = windowImage;
        this.windowLayout = windowLayout;
        this.windowText = windowText;
    }

    @Override
    @NonNull
    public View getRoot() {
        AppMethodBeat.i(80185);
        // Unlike the static factories, getRoot passes this and false. A supported proxy result is
        // returned as a View without reading rootView.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18505, new Class[0], View.class);
        if (proxy.isSupported) {
            View view = (View) proxy.result;
            AppMethodBeat.o(80185);
            return view;
        }
        // Returns the same reference as getRoot_2, widened to View to satisfy ViewBinding.
        RelativeLayout root = getRoot_2();
        AppMethodBeat.o(80185);
        return root;
    }

    // Typed access to the root layout
    @NonNull
    public RelativeLayout getRoot_2() {
        // Unlike getRoot, this accessor has no proxy check or AppMethodBeat calls, so it returns
        // the stored rootView directly.
        return this.rootView;
    }

    @NonNull
    public static ActivityTrainSeatChooseBinding inflate(@NonNull LayoutInflater inflater) {
        AppMethodBeat.i(80182);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, (Object) null, changeQuickRedirect, true, 18502, new Class[]{LayoutInflater.class}, ActivityTrainSeatChooseBinding.class);
        if (proxy.isSupported) {
            ActivityTrainSeatChooseBinding binding = (ActivityTrainSeatChooseBinding) proxy.result;
            AppMethodBeat.o(80182);
            return binding;
        }
        // Delegates with a null parent and attach false, so the root comes back detached and
        // without parent-derived layout parameters.
        ActivityTrainSeatChooseBinding inflate = inflate(inflater, (ViewGroup) null, false);
        AppMethodBeat.o(80182);
        return inflate;
    }

    @NonNull
    public static ActivityTrainSeatChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(80183);
        // attachToParent travels to the proxy as a boxed Byte, 1 or 0, while the type array still
        // declares Boolean.TYPE to match the method signature.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, (Object) null, changeQuickRedirect, true, 18503, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityTrainSeatChooseBinding.class);
        if (proxy.isSupported) {
            ActivityTrainSeatChooseBinding binding = (ActivityTrainSeatChooseBinding) proxy.result;
            AppMethodBeat.o(80183);
            return binding;
        }
        // parent only supplies layout parameters here; attachToRoot is false, so the inflater
        // itself never adds the view.
        View root = inflater.inflate(R.layout.activity_train_seat_choose, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException. Attaching happens before bind, so if bind then throws, the root
        // stays inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        ActivityTrainSeatChooseBinding binding = bind(root);
        AppMethodBeat.o(80183);
        return binding;
    }

    @NonNull
    public static ActivityTrainSeatChooseBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(80184);
        // rootView is the only argument, and View.class is its declared type for the proxy lookup.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, (Object) null, changeQuickRedirect, true, 18504, new Class[]{View.class}, ActivityTrainSeatChooseBinding.class);
        if (proxy.isSupported) {
            ActivityTrainSeatChooseBinding activityTrainSeatChooseBinding = (ActivityTrainSeatChooseBinding) proxy.result;
            AppMethodBeat.o(80184);
            return activityTrainSeatChooseBinding;
        }
        // i is reassigned before every lookup so that on failure it still holds the ID that was
        // not found. The nested ifs run in field order and stop at the first null, so only the
        // first missing ID is reported. For example, if near_text and window_text are both absent,
        // the message names near_text, because window_text is never reached.
        int i = R.id.aisle_image;
        CheckBox checkBox = (CheckBox) rootView.findViewById(i);
        if (checkBox != null) {
            i = R.id.aisle_layout;
            RelativeLayout relativeLayout2 = (RelativeLayout) rootView.findViewById(i);
            if (relativeLayout2 != null) {
                i = R.id.aisle_text;
                TPI18nTextView tPI18nTextView = (TPI18nTextView) rootView.findViewById(i);
                if (tPI18nTextView != null) {
                    i = R.id.backward_image;
                    CheckBox checkBox2 = (CheckBox) rootView.findViewById(i);
                    if (checkBox2 != null) {
                        i = R.id.backward_layout;
                        RelativeLayout relativeLayout3 = (RelativeLayout) rootView.findViewById(i);
                        if (relativeLayout3 != null) {
                            i = R.id.backward_text;
                            TPI18nTextView tPI18nTextView2 = (TPI18nTextView) rootView.findViewById(i);
                            if (tPI18nTextView2 != null) {
                                i = R.id.bottom_text;
                                TPI18nTextView tPI18nTextView3 = (TPI18nTextView) rootView.findViewById(i);
                                if (tPI18nTextView3 != null) {
                                    // Cast to TPI18nButtonView; a view with this ID but of another
                                    // type throws ClassCastException instead of the missing-view
                                    // exception below.
                                    i = R.id.done;
                                    TPI18nButtonView tPI18nButtonView = (TPI18nButtonView) rootView.findViewById(i);
                                    if (tPI18nButtonView != null) {
                                        i = R.id.forward_image;
                                        CheckBox checkBox3 = (CheckBox) rootView.findViewById(i);
                                        if (checkBox3 != null) {
                                            i = R.id.forward_layout;
                                            RelativeLayout relativeLayout4 = (RelativeLayout) rootView.findViewById(i);
                                            if (relativeLayout4 != null) {
                                                i = R.id.forward_text;
                                                TPI18nTextView tPI18nTextView4 = (TPI18nTextView) rootView.findViewById(i);
                                                if (tPI18nTextView4 != null) {
                                                    i = R.id.near_image;
                                                    CheckBox checkBox4 = (CheckBox) rootView.findViewById(i);
                                                    if (checkBox4 != null) {
                                                        i = R.id.near_layout;
                                                        RelativeLayout relativeLayout5 = (RelativeLayout) rootView.findViewById(i);
                                                        if (relativeLayout5 != null) {
                                                            i = R.id.near_text;
                                                            TPI18nTextView tPI18nTextView5 = (TPI18nTextView) rootView.findViewById(i);
                                                            if (tPI18nTextView5 != null) {
                                                                i = R.id.power_image;
                                                                CheckBox checkBox5 = (CheckBox) rootView.findViewById(i);
                                                                if (checkBox5 != null) {
                                                                    i = R.id.power_layout;
                                                                    RelativeLayout relativeLayout6 = (RelativeLayout) rootView.findViewById(i);
                                                                    if (relativeLayout6 != null) {
                                                                        i = R.id.power_text;
                                                                        TPI18nTextView tPI18nTextView6 = (TPI18nTextView) rootView.findViewById(i);
                                                                        if (tPI18nTextView6 != null) {
                                                                            i = R.id.qulet_image;
                                                                            CheckBox checkBox6 = (CheckBox) rootView.findViewById(i);
                                                                            if (checkBox6 != null) {
                                                                                i = R.id.qulet_layout;
                                                                                RelativeLayout relativeLayout7 = (RelativeLayout) rootView.findViewById(i);
                                                                                if (relativeLayout7 != null) {
                                                                                    i = R.id.qulet_text;
                                                                                    TPI18nTextView tPI18nTextView7 = (TPI18nTextView) rootView.findViewById(i);
                                                                                    if (tPI18nTextView7 != null) {
                                                                                        i = R.id.rack_image;
                                                                                        CheckBox checkBox7 = (CheckBox) rootView.findViewById(i);
                                                                                        if (checkBox7 != null) {
                                                                                            i = R.id.rack_layout;
                                                                                            RelativeLayout relativeLayout8 = (RelativeLayout) rootView.findViewById(i);
                                                                                            if (relativeLayout8 != null) {
                                                                                                i = R.id.rack_text;
                                                                                                TPI18nTextView tPI18nTextView8 = (TPI18nTextView) rootView.findViewById(i);
                                                                                                if (tPI18nTextView8 != null) {
                                                                                                    // The single unpaired layout sits between the rack
                                                                                                    // and table groups; if it is absent, the chain stops
                                                                                                    // before any table_ or window_ lookup runs.
                                                                                                    i = R.id.standar_layout;
                                                                                                    RelativeLayout relativeLayout9 = (RelativeLayout) rootView.findViewById(i);
                                                                                                    if (relativeLayout9 != null) {
                                                                                                        i = R.id.table_image;
                                                                                                        CheckBox checkBox8 = (CheckBox) rootView.findViewById(i);
                                                                                                        if (checkBox8 != null) {
                                                                                                            i = R.id.table_layout;
                                                                                                            RelativeLayout relativeLayout10 = (RelativeLayout) rootView.findViewById(i);
                                                                                                            if (relativeLayout10 != null) {
                                                                                                                i = R.id.table_text;
                                                                                                                TPI18nTextView tPI18nTextView9 = (TPI18nTextView) rootView.findViewById(i);
                                                                                                                if (tPI18nTextView9 != null) {
                                                                                                                    i = R.id.window_image;
                                                                                                                    CheckBox checkBox9 = (CheckBox) rootView.findViewById(i);
                                                                                                                    if (checkBox9 != null) {
                                                                                                                        i = R.id.window_layout;
                                                                                                                        RelativeLayout relativeLayout11 = (RelativeLayout) rootView.findViewById(i);
                                                                                                                        if (relativeLayout11 != null) {
                                                                                                                            // The last lookup; only when it also succeeds does
                                                                                                                            // control reach the constructor, so a binding
                                                                                                                            // returned from here holds all thirty children.
                                                                                                                            i = R.id.window_text;
                                                                                                                            TPI18nTextView tPI18nTextView10 = (TPI18nTextView) rootView.findViewById(i);
                                                                                                                            if (tPI18nTextView10 != null) {
                                                                                                                                // The cast to RelativeLayout comes only after every
                                                                                                                                // lookup, so a root of another type passes all
                                                                                                                                // findViewById calls and fails here with
                                                                                                                                // ClassCastException. The arguments follow
                                                                                                                                // constructor order, with relativeLayout9 from
                                                                                                                                // standar_layout placed between tPI18nTextView8 from
                                                                                                                                // rack_text and checkBox8 from table_image.
                                                                                                                                ActivityTrainSeatChooseBinding activityTrainSeatChooseBinding2 = new ActivityTrainSeatChooseBinding((RelativeLayout) rootView, checkBox, relativeLayout2, tPI18nTextView, checkBox2, relativeLayout3, tPI18nTextView2, tPI18nTextView3, tPI18nButtonView, checkBox3, relativeLayout4, tPI18nTextView4, checkBox4, relativeLayout5, tPI18nTextView5, checkBox5, relativeLayout6, tPI18nTextView6, checkBox6, relativeLayout7, tPI18nTextView7, checkBox7, relativeLayout8, tPI18nTextView8, relativeLayout9, checkBox8, relativeLayout10, tPI18nTextView9, checkBox9, relativeLayout11, tPI18nTextView10);
                                                                                                                                // Closes the AppMethodBeat.i call made at the start
                                                                                                                                // of bind before the successful return.
                                                                                                                                AppMethodBeat.o(80184);
                                                                                                                                return activityTrainSeatChooseBinding2;
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached by falling out of any nested if. getResourceName converts the failing ID in i to
        // its package:type/entry name for the message, and AppMethodBeat.o runs before the throw
        // to keep the trace calls paired.
        NullPointerException exception = new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        AppMethodBeat.o(80184);
        throw exception;
    }
}
