/*
 * Contract for a load-more view: create it, then receive drag start, drag percentage and loading
 * callbacks.
 */
package com.ctrip.ibu.framework.baseview.widget.cmtv2.horizontalloadmore;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ILoadMore {

    View getView(@NonNull ViewGroup parent);

    void startDrag(@Nullable View moreView);

    void onDraging(float percent, @Nullable View viewOfMore);

    void onLoading(View view);

}
