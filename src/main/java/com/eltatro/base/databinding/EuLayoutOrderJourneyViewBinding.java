/*
 * Gives typed access to the 28 child views of an inflated layout whose root is a RelativeLayout,
 * holding each in a final field of one binding object. The one-argument inflate calls the
 * three-argument inflate with no parent. That method inflates the layout, attaches it to the
 * parent if asked, and passes the root to bind. bind looks up every child in declaration order and
 * either calls the constructor with all of them or throws a NullPointerException naming the first
 * ID it could not resolve. inflate, getRoot and bind first let PatchProxy answer the call, and
 * they mark entry and exit with AppMethodBeat under a tag unique to each method.
 */
package com.eltatro.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.shark.view.TPI18nTextView;
import com.tencent.matrix.trace.core.AppMethodBeat;

public final class EuLayoutOrderJourneyViewBinding implements ViewBinding {
    /**
     * Shared static hook passed into every PatchProxy.proxy call in the class. No code shown here
     * assigns it, so whether the proxy path is taken depends on a value set from outside.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Private root of the bound tree; getRootView returns it as a RelativeLayout and getRoot as a
     * plain View.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Fields are declared in the same order that bind looks them up and the constructor receives
     * them. Adding or removing a view means changing the field, the constructor parameter, the
     * assignment, the lookup and the constructor argument together, keeping that order.
     */
    @NonNull

    public final ImageView advanceImage;
    @NonNull

    public final RelativeLayout advanceLayout;
    @NonNull

    public final LinearLayout advanceLine;
    /**
     * Unlike the other text fields, this one is typed as the project's TPI18nTextView. The view
     * found under its ID must be of that class, or the typed assignment in bind fails with
     * ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull

    public final TPI18nTextView advanceText;
    @NonNull

    public final TextView fromStationText;
    @NonNull

    public final TextView fromTimeText;
    @NonNull

    public final ImageView fromToImage;
    @NonNull

    public final ImageView ivOrderState;
    @NonNull

    public final ImageView ivOut;
    @NonNull

    public final ImageView ivRtn;
    /**
     * layoutOutDate and layoutReturnDate are RelativeLayout containers, as are outLayout,
     * returnLayout and returnoutTrainInfoLayout; bind requires each of them to exist under its own
     * ID.
     */
    @NonNull

    public final RelativeLayout layoutOutDate;
    @NonNull

    public final RelativeLayout layoutReturnDate;
    @NonNull

    public final LinearLayout mainLayout;
    @NonNull

    public final TextView outDateText;
    @NonNull

    public final RelativeLayout outLayout;
    @NonNull

    public final TextView priceText;
    @NonNull

    public final TextView returnDateText;
    @NonNull

    public final RelativeLayout returnLayout;
    /**
     * The return-prefixed fields mirror fromStationText, fromTimeText, fromToImage, toStationText
     * and toTimeText with separate IDs. bind treats them as required too, so the layout must
     * always contain both sets, even if some are hidden at run time.
     */
    @NonNull

    public final TextView returnfromStationText;
    @NonNull

    public final TextView returnfromTimeText;
    @NonNull

    public final ImageView returnfromToImage;
    @NonNull

    public final RelativeLayout returnoutTrainInfoLayout;
    @NonNull

    public final TextView returntoStationText;
    @NonNull

    public final TextView returntoTimeText;
    @NonNull

    public final TextView toStationText;
    @NonNull

    public final TextView toTimeText;
    @NonNull

    public final LinearLayout trainLayout;
    /**
     * Last of the 28 children and last in the lookup chain: a layout missing only this view still
     * runs every earlier lookup before failing.
     */
    @NonNull

    public final TextView tvPassenger;

    /**
     * Private and only called from bind with 29 non-null references, the root plus 28 children, so
     * each final field is set exactly once and is non-null afterward.
     */
    private EuLayoutOrderJourneyViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView advanceImage, @NonNull RelativeLayout advanceLayout, @NonNull LinearLayout advanceLine, @NonNull TPI18nTextView advanceText, @NonNull TextView fromStationText, @NonNull TextView fromTimeText, @NonNull ImageView fromToImage, @NonNull ImageView ivOrderState, @NonNull ImageView ivOut, @NonNull ImageView ivRtn, @NonNull RelativeLayout layoutOutDate, @NonNull RelativeLayout layoutReturnDate, @NonNull LinearLayout mainLayout, @NonNull TextView outDateText, @NonNull RelativeLayout outLayout, @NonNull TextView priceText, @NonNull TextView returnDateText, @NonNull RelativeLayout returnLayout, @NonNull TextView returnfromStationText, @NonNull TextView returnfromTimeText, @NonNull ImageView returnfromToImage, @NonNull RelativeLayout returnoutTrainInfoLayout, @NonNull TextView returntoStationText, @NonNull TextView returntoTimeText, @NonNull TextView toStationText, @NonNull TextView toTimeText, @NonNull LinearLayout trainLayout, @NonNull TextView tvPassenger) {
        this.rootView = rootView;
        this.advanceImage = advanceImage;
        this.advanceLayout = advanceLayout;
        this.advanceLine = advanceLine;
        this.advanceText = advanceText;
        this.fromStationText = fromStationText;
        this.fromTimeText = fromTimeText;
        this.fromToImage = fromToImage;
        this.ivOrderState = ivOrderState;
        this.ivOut = ivOut;
        this.ivRtn = ivRtn;
        this.layoutOutDate = layoutOutDate;
        this.layoutReturnDate = layoutReturnDate;
        this.mainLayout = mainLayout;
        this.outDateText = outDateText;
        this.outLayout = outLayout;
        this.priceText = priceText;
        this.returnDateText = returnDateText;
        this.returnLayout = returnLayout;
        this.returnfromStationText = returnfromStationText;
        this.returnfromTimeText = returnfromTimeText;
        this.returnfromToImage = returnfromToImage;
        this.returnoutTrainInfoLayout = returnoutTrainInfoLayout;
        this.returntoStationText = returntoStationText;
        this.returntoTimeText = returntoTimeText;
        this.toStationText = toStationText;
        this.toTimeText = toTimeText;
        this.trainLayout = trainLayout;
        this.tvPassenger = tvPassenger;
    }

    @NonNull

    public static EuLayoutOrderJourneyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Entry mark with tag 63588; both return paths below close it with AppMethodBeat.o and the
        // same tag.
        AppMethodBeat.i(63588);
        // Static proxy call for method constant 5199. The receiver is null because there is no
        // instance; if the result reports isSupported, the patched value is returned and the
        // normal inflate path is skipped.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5199, new Class[]{LayoutInflater.class}, EuLayoutOrderJourneyViewBinding.class);
        if (proxyResult.isSupported) {
            EuLayoutOrderJourneyViewBinding proxied = (EuLayoutOrderJourneyViewBinding) proxyResult.result;
            AppMethodBeat.o(63588);
            return proxied;
        }

        // Delegates with a null parent and attach set to false, producing an unattached root that
        // the caller places in a container or uses directly.
        EuLayoutOrderJourneyViewBinding inflate = inflate(inflater, null, false);
        AppMethodBeat.o(63588);
        return inflate;
    }

    @Override
    @NonNull

    public View getRoot() {
        AppMethodBeat.i(63591);
        // Instance form of the proxy call with constant 5202: it passes this and a false static
        // flag, with empty arrays because getRoot has no parameters.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5202, new Class[0], View.class);
        if (proxyResult.isSupported) {
            View proxied = (View) proxyResult.result;
            AppMethodBeat.o(63591);
            return proxied;
        }

        // Returns the same object held in rootView, typed as View for the interface.
        RelativeLayout root = getRootView();
        AppMethodBeat.o(63591);
        return root;
    }

    /**
     * Not routed through PatchProxy or AppMethodBeat, unlike the other public methods, so it
     * always returns the field as stored.
     */
    @NonNull

    public RelativeLayout getRootView() {
        return rootView;
    }

    @NonNull

    public static EuLayoutOrderJourneyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        AppMethodBeat.i(63589);
        // Boxes attachToParent as a Byte of 1 or 0 in the argument array, while the declared
        // parameter type is Boolean.TYPE. The constant 5200 separates this overload from the
        // one-argument inflate's 5199.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5200, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, EuLayoutOrderJourneyViewBinding.class);
        if (proxyResult.isSupported) {
            EuLayoutOrderJourneyViewBinding proxied = (EuLayoutOrderJourneyViewBinding) proxyResult.result;
            AppMethodBeat.o(63589);
            return proxied;
        }

        // Passing false for attachToRoot makes inflate return the layout root rather than the
        // parent, which bind needs because it casts that root to RelativeLayout. A non-null parent
        // can still supply layout parameters during inflation.
        View root = inflater.inflate(2131427818, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        // Attaching happens before binding, and bind only searches below root, so the result is
        // the same either way.
        EuLayoutOrderJourneyViewBinding bind = bind(root);
        AppMethodBeat.o(63589);
        return bind;
    }

    @NonNull

    public static EuLayoutOrderJourneyViewBinding bind(@NonNull View rootView) {
        AppMethodBeat.i(63590);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5201, new Class[]{View.class}, EuLayoutOrderJourneyViewBinding.class);
        if (proxyResult.isSupported) {
            EuLayoutOrderJourneyViewBinding proxied = (EuLayoutOrderJourneyViewBinding) proxyResult.result;
            AppMethodBeat.o(63590);
            return proxied;
        }

        // id records the ID of the latest lookup and is never reset. When any findViewById returns
        // null, control skips out of every enclosing if with id still holding that ID, which is
        // what the error message reports. For instance, if everything through fromStationText is
        // found but fromTimeText is missing, id equals 2131231807 when the message is built.
        int id;
        id = 2131230824;
        // Each lookup runs only if the previous one succeeded, so at most one null is ever
        // observed. The first absent view in declaration order stops the chain, and later views
        // are not checked.
        ImageView advanceImage = rootView.findViewById(id);

        if (advanceImage != null) {
            id = 2131230825;
            RelativeLayout advanceLayout = rootView.findViewById(id);

            if (advanceLayout != null) {
                id = 2131230826;
                LinearLayout advanceLine = rootView.findViewById(id);

                if (advanceLine != null) {
                    id = 2131230828;
                    TPI18nTextView advanceText = rootView.findViewById(id);

                    if (advanceText != null) {
                        id = 2131231804;
                        TextView fromStationText = rootView.findViewById(id);

                        if (fromStationText != null) {
                            id = 2131231807;
                            TextView fromTimeText = rootView.findViewById(id);

                            if (fromTimeText != null) {
                                id = 2131231808;
                                ImageView fromToImage = rootView.findViewById(id);

                                if (fromToImage != null) {
                                    id = 2131232174;
                                    ImageView ivOrderState = rootView.findViewById(id);

                                    if (ivOrderState != null) {
                                        id = 2131232175;
                                        ImageView ivOut = rootView.findViewById(id);

                                        if (ivOut != null) {
                                            id = 2131232200;
                                            ImageView ivRtn = rootView.findViewById(id);

                                            if (ivRtn != null) {
                                                id = 2131232362;
                                                RelativeLayout layoutOutDate = rootView.findViewById(id);

                                                if (layoutOutDate != null) {
                                                    id = 2131232383;
                                                    RelativeLayout layoutReturnDate = rootView.findViewById(id);

                                                    if (layoutReturnDate != null) {
                                                        id = 2131232636;
                                                        LinearLayout mainLayout = rootView.findViewById(id);

                                                        if (mainLayout != null) {
                                                            id = 2131232882;
                                                            TextView outDateText = rootView.findViewById(id);

                                                            if (outDateText != null) {
                                                                id = 2131232884;
                                                                RelativeLayout outLayout = rootView.findViewById(id);

                                                                if (outLayout != null) {
                                                                    id = 2131233110;
                                                                    TextView priceText = rootView.findViewById(id);

                                                                    if (priceText != null) {
                                                                        id = 2131233240;
                                                                        TextView returnDateText = rootView.findViewById(id);

                                                                        if (returnDateText != null) {
                                                                            id = 2131233245;
                                                                            RelativeLayout returnLayout = rootView.findViewById(id);

                                                                            if (returnLayout != null) {
                                                                                id = 2131233262;
                                                                                TextView returnfromStationText = rootView.findViewById(id);

                                                                                if (returnfromStationText != null) {
                                                                                    id = 2131233263;
                                                                                    TextView returnfromTimeText = rootView.findViewById(id);

                                                                                    if (returnfromTimeText != null) {
                                                                                        id = 2131233264;
                                                                                        ImageView returnfromToImage = rootView.findViewById(id);

                                                                                        if (returnfromToImage != null) {
                                                                                            id = 2131233267;
                                                                                            RelativeLayout returnoutTrainInfoLayout = rootView.findViewById(id);

                                                                                            if (returnoutTrainInfoLayout != null) {
                                                                                                id = 2131233269;
                                                                                                TextView returntoStationText = rootView.findViewById(id);

                                                                                                if (returntoStationText != null) {
                                                                                                    id = 2131233270;
                                                                                                    TextView returntoTimeText = rootView.findViewById(id);

                                                                                                    if (returntoTimeText != null) {
                                                                                                        id = 2131233781;
                                                                                                        TextView toStationText = rootView.findViewById(id);

                                                                                                        if (toStationText != null) {
                                                                                                            id = 2131233784;
                                                                                                            TextView toTimeText = rootView.findViewById(id);

                                                                                                            if (toTimeText != null) {
                                                                                                                id = 2131233817;
                                                                                                                LinearLayout trainLayout = rootView.findViewById(id);

                                                                                                                if (trainLayout != null) {
                                                                                                                    id = 2131234161;
                                                                                                                    TextView tvPassenger = rootView.findViewById(id);

                                                                                                                    if (tvPassenger != null) {

                                                                                                                        // Runs only after all 28 lookups returned non-null.
                                                                                                                        // The cast of rootView to RelativeLayout happens
                                                                                                                        // here, so a layout with another root class fails
                                                                                                                        // with ClassCastException after the lookups rather
                                                                                                                        // than before.
                                                                                                                        EuLayoutOrderJourneyViewBinding binding = new EuLayoutOrderJourneyViewBinding((RelativeLayout) rootView, advanceImage, advanceLayout, advanceLine, advanceText, fromStationText, fromTimeText, fromToImage, ivOrderState, ivOut, ivRtn, layoutOutDate, layoutReturnDate, mainLayout, outDateText, outLayout, priceText, returnDateText, returnLayout, returnfromStationText, returnfromTimeText, returnfromToImage, returnoutTrainInfoLayout, returntoStationText, returntoTimeText, toStationText, toTimeText, trainLayout, tvPassenger);
                                                                                                                        // The exit mark uses tag 63590 to match the entry at
                                                                                                                        // the top of bind; the failure path below records
                                                                                                                        // the same tag before throwing.
                                                                                                                        AppMethodBeat.o(63590);
                                                                                                                        return binding;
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
        // Reached only by falling out of the nested ifs, which happens exactly when one lookup
        // returned null.
        String message = "Missing required view with ID: ";
        // getResourceName converts the numeric id into its resource name for the message. It
        // throws Resources.NotFoundException if the root's Resources cannot resolve that ID, which
        // would replace this NullPointerException.
        message += rootView.getResources().getResourceName(id);

        NullPointerException nullPointerException = new NullPointerException(message);
        // Closing the trace before throwing keeps the entry and exit marks paired on the error
        // path.
        AppMethodBeat.o(63590);
        throw nullPointerException;
    }
}
