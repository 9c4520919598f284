/*
 * Runnable posted after a list tap that marks the tapped row as the only selected one in the
 * dialog view, then passes the position to that view's item listener, if any.
 */
package com.eltatro.base.view.anim.material.basedialog;

public class DelayedItemClick implements Runnable {
    final ItemClickListener itemClickListener;
    final int position;

    DelayedItemClick(ItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void run() {
        itemClickListener.dialogView.selectItem(itemClickListener.config, position);
        if (itemClickListener.dialogView.listener != null) {
            itemClickListener.dialogView.listener.onItemClick(position);
        }
    }
}
