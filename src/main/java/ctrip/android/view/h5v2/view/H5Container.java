/*
 * Sets up a full-size frame layout with an inner h5_content frame, then either reuses the fragment
 * that the fragment manager restored under H5Fragment.TAG or adds a new one built from the intent
 * extras. getLoadURL prefers the fragment's URL and falls back to the "load url" extra, and the
 * back key goes to the fragment before the activity.
 */
package ctrip.android.view.h5v2.view;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.eltatro.train.R;

import ctrip.android.basebusiness.activity.CtripBaseActivity;

/**
 * The activity that shows one H5 page: it hands its intent extras ("load url", "url title",
 * "page name", ...) to an {@link H5Fragment} and passes the back key to it.
 */
public class H5Container extends CtripBaseActivity {
    public H5Fragment h5Fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.h5FragmentView);
        // The older app container (com.eltatro.base.web.core.TPH5Container) adds its fragment to h5_content.
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.h5_content);
        root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        // After the activity is recreated, the fragment manager has already re-added the old
        // fragment, so adding another would put two pages in the same view.
        Fragment restored = getSupportFragmentManager().findFragmentByTag(H5Fragment.TAG);
        if (restored instanceof H5Fragment) {
            h5Fragment = (H5Fragment) restored;
            return;
        }
        Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
        // With no intent or no extras, the fragment still gets an empty, non-null arguments
        // Bundle.
        initFragment(extras != null ? new Bundle(extras) : new Bundle());
    }

    public void initFragment(Bundle bundle) {
        h5Fragment = new H5Fragment();
        h5Fragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even after the activity's state was
        // saved, but an add made then is not kept if that state is restored.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.h5FragmentView, h5Fragment, H5Fragment.TAG)
                .commitAllowingStateLoss();
    }

    public String getLoadURL() {
        if (h5Fragment != null && h5Fragment.getLoadURL() != null) {
            return h5Fragment.getLoadURL();
        }
        return getIntent() != null ? getIntent().getStringExtra("load url") : null;
    }

    @Override
    public void onBackPressed() {
        // Only an attached fragment is asked; when its onKeyBack returns true the key is used up
        // and the activity stays, otherwise the default back behaviour runs.
        if (h5Fragment != null && h5Fragment.isAdded() && h5Fragment.onKeyBack()) {
            return;
        }
        super.onBackPressed();
    }
}
