/*
 * Shows a hybrid page over the calendar. newInstance stores the URL in the arguments, and
 * onCreateView returns an empty FrameLayout with a generated id. onViewCreated puts a
 * CRNBaseFragment for that URL into that layout through the child fragment manager. onStart makes
 * the dialog window transparent and sizes it to fill the screen.
 */
package ctrip.base.ui.ctcalendar;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import ctrip.android.reactnative.CRNBaseFragment;

/**
 * A hybrid page shown over the calendar (the "CTCalendarTopViewShow" event names its URL): a
 * full-width, see-through dialog holding a {@link CRNBaseFragment} for that URL.
 */
public class OverlayDialogFragment extends DialogFragment {

    /**
     * The argument key under which newInstance stores the URL and onViewCreated reads it.
     */
    private static final String KEY_URL = "overlay_url";

    public static OverlayDialogFragment newInstance(String url) {
        OverlayDialogFragment fragment = new OverlayDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The child transaction needs a container id, and View.generateViewId gives one that does
        // not clash with ids in use.
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs only on first creation. After recreation the child fragment manager restores the
        // page itself, and adding it again would stack a second copy.
        if (savedInstanceState == null && getArguments() != null) {
            CRNBaseFragment page = new CRNBaseFragment();
            Bundle args = new Bundle();
            // Passes the URL on unchanged, so a null URL reaches the page as null.
            args.putString(CRNBaseFragment.CRNURL_KEY, getArguments().getString(KEY_URL));
            page.setArguments(args);
            getChildFragmentManager().beginTransaction().replace(view.getId(), page).commitAllowingStateLoss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() can be null, for example when the fragment is not shown as a dialog. The
        // window is then left alone.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // A transparent background lets only the hybrid page draw. MATCH_PARENT on both sides
            // widens the dialog past its default width.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
