/*
 * Animates RecyclerView item changes by sliding rows horizontally. A removed row fades to
 * transparent while moving left by the layout manager's width; an added row slides from that
 * offset back to 0 and fades to full opacity. Each animation keeps its holder in mRemoveAnimations
 * or mAddAnimations while it runs and reports start and finish through the dispatch methods. On
 * end it drops the holder and calls dispatchFinishedWhenDone. Every method and listener callback
 * first offers the call to a handler from ASMUtils.getInterface and skips its own body when one
 * exists.
 */
package com.eltatro.bus.view.sidebar.itemAnimator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

/**
 * A {@link RecyclerView.ItemAnimator} which slide in and slide out views from left
 * when add or remove item
 */

public class SlideInOutLeftItemAnimator extends BaseItemAnimator {

    public SlideInOutLeftItemAnimator(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    protected void animateRemoveImpl(final RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("6cf7aecec8b5682364eb128f0c3a35f1", 1) != null) {
            ASMUtils.getInterface("6cf7aecec8b5682364eb128f0c3a35f1", 1).accessFunc(1, new Object[]{holder}, this);
            return;
        }
        // The animator is held in a final local so the end callback can clear its listener.
        final ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView);
        // The holder stays in mRemoveAnimations from here until the end callback removes it, so it
        // counts as running for that whole span.
        mRemoveAnimations.add(holder);
        // The distance is the full layout manager width: on a 1080 px wide list the row ends at
        // translationX -1080 while alpha goes to 0.
        animator.setDuration(getRemoveDuration())
                .alpha(0)
                .translationX(-mRecyclerView.getLayoutManager().getWidth())
                .setListener(new BaseItemAnimator.VpaListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        if (ASMUtils.getInterface("0fc7c5983686bcbacb1710a32884eca5", 1) != null) {
                            ASMUtils.getInterface("0fc7c5983686bcbacb1710a32884eca5", 1).accessFunc(1, new Object[]{view}, this);
                            return;
                        }
                        dispatchRemoveStarting(holder);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        if (ASMUtils.getInterface("0fc7c5983686bcbacb1710a32884eca5", 2) != null) {
                            ASMUtils.getInterface("0fc7c5983686bcbacb1710a32884eca5", 2).accessFunc(2, new Object[]{view}, this);
                            return;
                        }
                        // The listener is cleared before anything else, so later animations on the
                        // same view do not call back into this holder's listener.
                        animator.setListener(null);
                        // Alpha goes back to 1 while the row stays a full width to the left, so
                        // the view is opaque but off screen when reused.
                        ViewCompat.setAlpha(view, 1);
                        ViewCompat.setTranslationX(view, -mRecyclerView.getLayoutManager().getWidth());
                        // Finish is dispatched, the holder is dropped, and only then is overall
                        // completion checked, so that check no longer counts this removal as
                        // running.
                        dispatchRemoveFinished(holder);
                        mRemoveAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    protected void preAnimateAdd(final RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("6cf7aecec8b5682364eb128f0c3a35f1", 2) != null) {
            ASMUtils.getInterface("6cf7aecec8b5682364eb128f0c3a35f1", 2).accessFunc(2, new Object[]{holder}, this);
            return;
        }
        // Places the row a full width to the left (for example -1080 px on a 1080 px list).
        // animateAddImpl then slides it to 0, so without this step the add would show no movement.
        ViewCompat.setTranslationX(holder.itemView, -mRecyclerView.getLayoutManager().getWidth());
    }

    @Override
    protected void animateAddImpl(final RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("6cf7aecec8b5682364eb128f0c3a35f1", 3) != null) {
            ASMUtils.getInterface("6cf7aecec8b5682364eb128f0c3a35f1", 3).accessFunc(3, new Object[]{holder}, this);
            return;
        }
        final ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView);
        mAddAnimations.add(holder);
        // Only translation is preset, so alpha animates to 1 from whatever value the view already
        // has.
        animator.translationX(0).alpha(1).setDuration(getAddDuration())
                .setListener(new BaseItemAnimator.VpaListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        if (ASMUtils.getInterface("c1e0d90973060122b10f6734cb1012a9", 1) != null) {
                            ASMUtils.getInterface("c1e0d90973060122b10f6734cb1012a9", 1).accessFunc(1, new Object[]{view}, this);
                            return;
                        }
                        dispatchAddStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        if (ASMUtils.getInterface("c1e0d90973060122b10f6734cb1012a9", 2) != null) {
                            ASMUtils.getInterface("c1e0d90973060122b10f6734cb1012a9", 2).accessFunc(2, new Object[]{view}, this);
                            return;
                        }
                        ViewCompat.setTranslationX(view, 0);
                        ViewCompat.setAlpha(view, 1);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        if (ASMUtils.getInterface("c1e0d90973060122b10f6734cb1012a9", 3) != null) {
                            ASMUtils.getInterface("c1e0d90973060122b10f6734cb1012a9", 3).accessFunc(3, new Object[]{view}, this);
                            return;
                        }
                        // Follows the same end sequence as removal, but leaves the row at
                        // translationX 0 and alpha 1, its resting state.
                        animator.setListener(null);
                        ViewCompat.setTranslationX(view, 0);
                        ViewCompat.setAlpha(view, 1);
                        dispatchAddFinished(holder);
                        mAddAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }
}
