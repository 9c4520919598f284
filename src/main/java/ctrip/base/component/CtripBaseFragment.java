package ctrip.base.component;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's own fragments.
 */
public class CtripBaseFragment extends Fragment {
}
