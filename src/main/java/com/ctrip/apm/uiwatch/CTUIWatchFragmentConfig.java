package com.ctrip.apm.uiwatch;

/** A fragment that is watched as a page of its own. */
public interface CTUIWatchFragmentConfig {

    boolean enableFragmentWatch();

    /** True when this fragment's watch replaces the one running for its activity. */
    boolean coverWatchingFragment();
}
