/*
 * Holds the add, remove and move requests that RecyclerView sends in pending lists, then plays
 * them in order in runPendingAnimations. Removals start at once. Moves wait one remove duration
 * when there were removals, and additions wait for the removals and moves before them. Batches
 * waiting for their delay stay in mMovesList and mAdditionsList, and running animations are
 * tracked in the three animation lists. isRunning reads these lists, and dispatchFinishedWhenDone
 * reports the end to RecyclerView once they are all empty. endAnimation and endAnimations put
 * views back at rest and report each holder as finished.
 */
package com.eltatro.bus.view.sidebar.itemAnimator;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Item animator whose subclass decides how a removed view leaves and an added view arrives
 * (animateRemoveImpl, animateAddImpl). Removals run first; moves slide views to their new place
 * once removals are done; additions start after both. Changes are not animated.
 */
public abstract class BaseItemAnimator extends SimpleItemAnimator {

    protected final RecyclerView mRecyclerView;

    /**
     * These fill between animate* calls and are emptied by runPendingAnimations or by the end
     * methods.
     */
    private final List<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private final List<MoveInfo> mPendingMoves = new ArrayList<>();

    /**
     * Each inner list is one batch posted with a delay. It is kept here so endAnimations can
     * finish it before its runnable fires.
     */
    private final List<List<MoveInfo>> mMovesList = new ArrayList<>();
    private final List<List<RecyclerView.ViewHolder>> mAdditionsList = new ArrayList<>();

    /**
     * These hold holders with an animation in progress, and isRunning depends on them. Subclasses
     * must add a holder when its add or remove animation starts and remove it when that animation
     * ends.
     */
    protected final List<RecyclerView.ViewHolder> mAddAnimations = new ArrayList<>();
    protected final List<RecyclerView.ViewHolder> mRemoveAnimations = new ArrayList<>();
    protected final List<RecyclerView.ViewHolder> mMoveAnimations = new ArrayList<>();

    private static class MoveInfo {
        final RecyclerView.ViewHolder holder;
        final int fromX, fromY, toX, toY;

        MoveInfo(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    public BaseItemAnimator(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    /** Starts the leaving animation of holder; the subclass adds it to mRemoveAnimations. */
    protected abstract void animateRemoveImpl(RecyclerView.ViewHolder holder);

    /** Starts the arriving animation of holder; the subclass adds it to mAddAnimations. */
    protected abstract void animateAddImpl(RecyclerView.ViewHolder holder);

    /** Puts a removed view in its start state before the removals run. */
    protected void preAnimateRemove(RecyclerView.ViewHolder holder) {
    }

    /** Puts an added view in its start state; by default it is transparent. */
    protected void preAnimateAdd(RecyclerView.ViewHolder holder) {
        ViewCompat.setAlpha(holder.itemView, 0);
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Ending first settles and reports any earlier animation of this holder, so one holder is
        // never queued twice.
        endAnimation(holder);
        preAnimateRemove(holder);
        mPendingRemovals.add(holder);
        return true;
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
        preAnimateAdd(holder);
        mPendingAdditions.add(holder);
        return true;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        View view = holder.itemView;
        // Adding the current translation starts the move from where the view is drawn now, in case
        // it was moving. Example: fromX 100 with translation -30 gives 70, and toX 100 then gives
        // deltaX 30.
        fromX += (int) view.getTranslationX();
        fromY += (int) view.getTranslationY();
        endAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        // With no distance there is nothing to play, so the move is reported finished and false
        // tells RecyclerView that no animation is queued.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        // The view jumps to its new layout place, and this negative translation keeps it drawn at
        // the old place until animateMoveImpl slides it to 0. In the example, translation -30
        // keeps it at 70.
        view.setTranslationX(-deltaX);
        view.setTranslationY(-deltaY);
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder,
                                 int fromLeft, int fromTop, int toLeft, int toTop) {
        // Changes are reported finished at once and return false, so they are never animated. The
        // new holder is reported too when it is a different view.
        dispatchChangeFinished(oldHolder, true);
        if (newHolder != null && newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void runPendingAnimations() {
        // The flags are read before the lists are cleared, because the delays below depend on
        // them.
        boolean removals = !mPendingRemovals.isEmpty();
        boolean moves = !mPendingMoves.isEmpty();
        boolean additions = !mPendingAdditions.isEmpty();
        if (!removals && !moves && !additions) {
            return;
        }
        for (RecyclerView.ViewHolder holder : mPendingRemovals) {
            animateRemoveImpl(holder);
        }
        mPendingRemovals.clear();
        if (moves) {
            // A copy is taken so that requests arriving later do not join this batch.
            final List<MoveInfo> moveList = new ArrayList<>(mPendingMoves);
            mMovesList.add(moveList);
            mPendingMoves.clear();
            Runnable mover = new Runnable() {
                @Override
                public void run() {
                    for (MoveInfo info : moveList) {
                        animateMoveImpl(info.holder);
                    }
                    moveList.clear();
                    mMovesList.remove(moveList);
                }
            };
            if (removals) {
                // The list has at least one entry here. The runnable is posted on its first view
                // so moves begin once the removals have had their full duration.
                ViewCompat.postOnAnimationDelayed(moveList.get(0).holder.itemView, mover, getRemoveDuration());
            } else {
                mover.run();
            }
        }
        if (additions) {
            final List<RecyclerView.ViewHolder> addList = new ArrayList<>(mPendingAdditions);
            mAdditionsList.add(addList);
            mPendingAdditions.clear();
            Runnable adder = new Runnable() {
                @Override
                public void run() {
                    for (RecyclerView.ViewHolder holder : addList) {
                        animateAddImpl(holder);
                    }
                    addList.clear();
                    mAdditionsList.remove(addList);
                }
            };
            if (removals || moves) {
                // Example: with a remove duration of 120 and a move duration of 250, additions
                // wait 370 ms. With only moves they wait 250 ms, and with only removals 120 ms.
                long delay = (removals ? getRemoveDuration() : 0) + (moves ? getMoveDuration() : 0);
                ViewCompat.postOnAnimationDelayed(addList.get(0).itemView, adder, delay);
            } else {
                adder.run();
            }
        }
    }

    private void animateMoveImpl(final RecyclerView.ViewHolder holder) {
        final ViewPropertyAnimatorCompat animator = ViewCompat.animate(holder.itemView);
        mMoveAnimations.add(holder);
        // Animating the translation back to 0 slides the view from its old offset into its new
        // layout place.
        animator.translationX(0).translationY(0).setDuration(getMoveDuration())
                .setListener(new VpaListenerAdapter() {
                    @Override
                    public void onAnimationStart(View view) {
                        dispatchMoveStarting(holder);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // ViewCompat.animate returns the same animator for a view, so clearing the
                        // listener keeps a later animation on this view from running this
                        // callback.
                        animator.setListener(null);
                        dispatchMoveFinished(holder);
                        mMoveAnimations.remove(holder);
                        dispatchFinishedWhenDone();
                    }
                }).start();
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        View view = holder.itemView;
        // Any animation already running on the view is stopped before its pending entries are
        // settled.
        ViewCompat.animate(view).cancel();
        // The loop runs backward so that removing an entry does not skip the next one.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            if (mPendingMoves.get(i).holder == holder) {
                view.setTranslationX(0);
                view.setTranslationY(0);
                dispatchMoveFinished(holder);
                mPendingMoves.remove(i);
            }
        }
        if (mPendingRemovals.remove(holder)) {
            // Alpha and X translation are put back to rest values, since preAnimate hooks or
            // subclass animations may change them.
            view.setAlpha(1);
            view.setTranslationX(0);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdditions.remove(holder)) {
            view.setAlpha(1);
            view.setTranslationX(0);
            dispatchAddFinished(holder);
        }
        // Ending the last animation may leave nothing running, which is then reported.
        dispatchFinishedWhenDone();
    }

    @Override
    public void endAnimations() {
        // Pending requests are finished first, then delayed batches, and then running animations
        // are cancelled. Finally the end of all animations is reported once.
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            MoveInfo info = mPendingMoves.remove(i);
            info.holder.itemView.setTranslationX(0);
            info.holder.itemView.setTranslationY(0);
            dispatchMoveFinished(info.holder);
        }
        for (int i = mPendingRemovals.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = mPendingRemovals.remove(i);
            holder.itemView.setAlpha(1);
            holder.itemView.setTranslationX(0);
            dispatchRemoveFinished(holder);
        }
        for (int i = mPendingAdditions.size() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder holder = mPendingAdditions.remove(i);
            holder.itemView.setAlpha(1);
            holder.itemView.setTranslationX(0);
            dispatchAddFinished(holder);
        }
        for (List<MoveInfo> moveList : mMovesList) {
            for (MoveInfo info : moveList) {
                info.holder.itemView.setTranslationX(0);
                info.holder.itemView.setTranslationY(0);
                dispatchMoveFinished(info.holder);
            }
            moveList.clear();
        }
        mMovesList.clear();
        for (List<RecyclerView.ViewHolder> addList : mAdditionsList) {
            for (RecyclerView.ViewHolder holder : addList) {
                holder.itemView.setAlpha(1);
                holder.itemView.setTranslationX(0);
                dispatchAddFinished(holder);
            }
            addList.clear();
        }
        mAdditionsList.clear();
        // Cancelling lets each animation's listener reset its view and remove it from these lists.
        cancelAll(mRemoveAnimations);
        cancelAll(mMoveAnimations);
        cancelAll(mAddAnimations);
        dispatchAnimationsFinished();
    }

    private void cancelAll(List<RecyclerView.ViewHolder> holders) {
        // The loop runs from the end so that a listener removing its holder during cancel does not
        // shift entries not yet visited.
        for (int i = holders.size() - 1; i >= 0; i--) {
            ViewCompat.animate(holders.get(i).itemView).cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return !mPendingRemovals.isEmpty() || !mPendingAdditions.isEmpty() || !mPendingMoves.isEmpty()
                || !mRemoveAnimations.isEmpty() || !mAddAnimations.isEmpty() || !mMoveAnimations.isEmpty();
    }

    /** Tells the RecyclerView that all animations are over once none is left running. */
    protected void dispatchFinishedWhenDone() {
        // RecyclerView waits for this report before it runs its listeners for finished animations.
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /** A ViewPropertyAnimatorListener whose callbacks do nothing unless overridden. */
    protected static class VpaListenerAdapter implements ViewPropertyAnimatorListener {
        @Override
        public void onAnimationStart(View view) {
        }

        @Override
        public void onAnimationEnd(View view) {
        }

        @Override
        public void onAnimationCancel(View view) {
        }
    }
}
