/*
 * Callback that switches fragments, given a boolean status and a source name.
 */
package com.eltatro.base.model.callback;

public interface SelectFragmentListener
{
	void changeFragment(boolean status, String sourceName);
}
