/*
 * Callback that asks to switch fragments, given a daily flag and a string named starts.
 */
package com.eltatro.train.callback;

public interface SelectFragmentListener {

    public void changeFragment(boolean isDaily, String starts);
}
