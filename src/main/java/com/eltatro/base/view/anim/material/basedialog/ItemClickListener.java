/*
 * Handles taps on the choice list: the config's own item listener fires at once, while selection
 * and the view's listener run 200 ms later through a DelayedItemClick.
 */
package com.eltatro.base.view.anim.material.basedialog;

import android.os.Handler;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class ItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final TPSelectDismissDialogView dialogView;
    final TPDialogConfig config;

    ItemClickListener(TPSelectDismissDialogView dialogView, final TPDialogConfig config) {
        this.dialogView = dialogView;
        this.config = config;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        if (config.listItemClickListener != null) {
            config.listItemClickListener.onItemClick(position);
        }
        // A no-argument Handler binds to the calling thread's looper, here the thread that
        // delivers the click.
        new Handler().postDelayed(new DelayedItemClick(this, position), 200L);
    }
}
