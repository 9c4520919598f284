/*
 * Animates RecyclerView item changes as vertical slides: added rows start shifted up by a shared
 * offset and slide down into place, removed rows slide up by that offset, moved rows glide from
 * their old spot back to zero translation, and changes finish at once with no visual effect. The
 * animate* callbacks from RecyclerView only queue holders into pending lists and preset
 * translations. runPendingAnimations then starts removals, moves, changes and additions in that
 * order, all within one call. Running holders are kept in per-kind lists, and each end callback
 * calls dispatchIfIdle, which reports completion once all eleven tracking lists are empty. Most
 * methods first ask ASMUtils.getInterface for a handler under a fixed key and index; when one
 * exists, they pass their arguments to its accessFunc and skip the body.
 */
package com.eltatro.train.material.anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.RecyclerView;

import com.miderel.patchdispatcher.ASMUtils;

import java.util.ArrayList;
import java.util.List;

public class TrainItemAnimator extends TrainBaseItemAnimator {


    private static final boolean DEBUG = false;
    /**
     * Vertical slide distance in pixels, shared across items. animateAdd fills it with the summed
     * heights of visible rows when it is zero, and animateMove overwrites it with the latest
     * absolute deltaY. animateRemoveImpl and animateAdd use it as the upward offset, and the end
     * and cancel callbacks of add, remove and move animations set it back to 0.
     */
    private int mMove;

    /**
     * Snapshots of the pending lists taken by runPendingAnimations. Each snapshot is added, run at
     * once by its Runnable, then cleared and removed, so these are normally empty once
     * runPendingAnimations returns; endAnimation and endAnimations still scan them.
     */
    ArrayList<ArrayList<RecyclerView.ViewHolder>> additionBatches = new ArrayList<>();
    ArrayList<ArrayList<MoveInfo>> moveBatches = new ArrayList<>();
    ArrayList<ArrayList<ChangeInfo>> changeBatches = new ArrayList<>();

    /**
     * Holders whose animation has started and not yet ended. Each end callback removes its own
     * holder, and isRunning counts these lists when deciding whether the animator is idle.
     */
    ArrayList<RecyclerView.ViewHolder> addAnimations = new ArrayList<>();
    ArrayList<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();
    ArrayList<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    ArrayList<RecyclerView.ViewHolder> changeAnimations = new ArrayList<>();


    /**
     * Work queued by the animate* methods, waiting for the next runPendingAnimations, which
     * empties every one of these lists.
     */
    private ArrayList<RecyclerView.ViewHolder> mPendingRemovals = new ArrayList<>();
    private ArrayList<RecyclerView.ViewHolder> mPendingAdditions = new ArrayList<>();
    private ArrayList<MoveInfo> mPendingMoves = new ArrayList<>();
    private ArrayList<ChangeInfo> mPendingChanges = new ArrayList<>();
    /**
     * Read by animateAdd to get the adapter item count and to look up visible holders by adapter
     * position.
     */
    private RecyclerView mRecyclerView;

    /**
     * Durations in milliseconds: adds and removes 400, moves 250, changes 0.
     */
    public TrainItemAnimator(RecyclerView mRecyclerView) {
        this.mRecyclerView = mRecyclerView;
        this.setAddDuration(400);
        this.setRemoveDuration(400);
        this.setChangeDuration(0);
        this.setMoveDuration(250);

    }


    /**
     * Drains the four pending lists in the order removals, moves, changes, additions. Each kind is
     * wrapped in a Runnable that is run immediately, so all kinds start during this same call
     * rather than one after another. Returns early, without starting the finish timer, when
     * nothing is pending.
     */
    @Override
    public void runPendingAnimations() {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 1) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 1).accessFunc(1, new Object[0], this);
            return;
        }
        boolean removalsPending = !mPendingRemovals.isEmpty();
        boolean movesPending = !mPendingMoves.isEmpty();
        boolean changesPending = !mPendingChanges.isEmpty();
        boolean additionsPending = !mPendingAdditions.isEmpty();

        if (!removalsPending && !movesPending && !additionsPending && !changesPending) {
            // nothing to animate
            return;
        }

        // First, remove stuff
        Runnable remover = new Runnable() {
            @Override
            public void run() {
                if (ASMUtils.getInterface("ca07c62e055ecef3811a1f242f02f3ae", 1) != null) {
                    ASMUtils.getInterface("ca07c62e055ecef3811a1f242f02f3ae", 1).accessFunc(1, new Object[0], this);
                    return;
                }
                // Removals are started straight from mPendingRemovals, which is cleared only after
                // the loop, so animateRemoveImpl must not add to or remove from that list while it
                // runs.
                for (RecyclerView.ViewHolder holder : mPendingRemovals) {
                    animateRemoveImpl(holder);
                }
            }
        };
        remover.run();
        mPendingRemovals.clear();

        // Next, move stuff
        if (movesPending) {
            // The moves are copied into a fresh list and recorded in moveBatches before
            // mPendingMoves is cleared, so endAnimation can still find them by holder while the
            // batch exists.
            final ArrayList<MoveInfo> moves = new ArrayList<>();
            moves.addAll(mPendingMoves);
            moveBatches.add(moves);
            mPendingMoves.clear();

            remover = new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("994e18fd2885e3bd9dcff088bb110624", 1) != null) {
                        ASMUtils.getInterface("994e18fd2885e3bd9dcff088bb110624", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    for (MoveInfo moveInfo : moves) {
                        animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
                    }
                    // Clearing and dropping the batch right after starting leaves tracking to
                    // moveAnimations, which animateMoveImpl has already filled.
                    moves.clear();
                    moveBatches.remove(moves);
                }
            };
            remover.run();
        }

        // Next, change stuff
        if (changesPending) {
            // Same copy-then-clear pattern as for moves; the snapshot lives in changeBatches only
            // while the changer runs.
            final ArrayList<ChangeInfo> changes = new ArrayList<>();
            changes.addAll(mPendingChanges);
            changeBatches.add(changes);
            mPendingChanges.clear();

            Runnable changer = new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("8dbea3f0805cd93a17400f0b3c93b76c", 1) != null) {
                        ASMUtils.getInterface("8dbea3f0805cd93a17400f0b3c93b76c", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    for (ChangeInfo change : changes) {
                        animateChangeImpl(change);
                    }
                    changes.clear();
                    changeBatches.remove(changes);
                    // Changes finish synchronously inside animateChangeImpl, so idleness is
                    // checked again once the whole batch is gone.
                    dispatchIfIdle();
                }
            };
            changer.run();
        }

        // Next, add stuff
        if (additionsPending) {
            // Additions follow the same pattern, with additionBatches holding the snapshot until
            // the loop has started every add.
            final ArrayList<RecyclerView.ViewHolder> additions = new ArrayList<>();
            additions.addAll(mPendingAdditions);
            additionBatches.add(additions);
            mPendingAdditions.clear();

            remover = new Runnable() {
                @Override
                public void run() {
                    if (ASMUtils.getInterface("f1dd82a4cfab4edac8e957e0c5f88c92", 1) != null) {
                        ASMUtils.getInterface("f1dd82a4cfab4edac8e957e0c5f88c92", 1).accessFunc(1, new Object[0], this);
                        return;
                    }
                    for (RecyclerView.ViewHolder addition : additions) {
                        animateAddImpl(addition);
                    }
                    additions.clear();
                    additionBatches.remove(additions);
                }
            };
            remover.run();
        }

        // A ValueAnimator from 0 to 0 changes no value and acts as a timer. After
        // getRemoveDuration (400 ms as set in the constructor), its end callback notifies
        // animationFinishListener when one is set. This timer runs apart from the dispatchIfIdle
        // path and does not wait for moves or additions to end.
        ValueAnimator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(getRemoveDuration()).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (ASMUtils.getInterface("294107dc4b3db4eb8bd31d0050d206cf", 1) != null) {
                    ASMUtils.getInterface("294107dc4b3db4eb8bd31d0050d206cf", 1).accessFunc(1, new Object[]{animation}, this);
                    return;
                }
                super.onAnimationEnd(animation);
                if (animationFinishListener != null) {
                    animationFinishListener.onAnimationFinish();
                }

            }
        });
        animator.start();
    }


    /**
     * Queues a holder for removal. Any running or queued animation on it is ended first through
     * resetAnimation. Its translationZ is then set to -1, so it is drawn below siblings at Z 0
     * while it slides away. A null holder also returns true, with nothing queued.
     */
    @Override
    public boolean animateRemove(@Nullable RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 2) != null) {
            return (Boolean) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 2).accessFunc(2, new Object[]{holder}, this);
        }
        if (holder == null) {
            return true;
        }
        resetAnimation(holder);
        mPendingRemovals.add(holder);
        ViewCompat.setTranslationZ(holder.itemView, -1);
        return true;
    }

    /**
     * Slides the item up by mMove over the remove duration. mMove is read when this runs, so an
     * add or move queued before the same runPendingAnimations decides the distance. For example, a
     * queued move from fromY 200 to toY 350 leaves mMove at 150, so the removed row ends at
     * translationY -150 before being reset. With mMove 0 the view does not move.
     */
    private void animateRemoveImpl(@Nullable final RecyclerView.ViewHolder viewHolder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 3) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 3).accessFunc(3, new Object[]{viewHolder}, this);
            return;
        }
        if (null == viewHolder) {
            return;
        }
        final View view = viewHolder.itemView;
        // ViewCompat.animate returns the same animator object for a given view, so the translation
        // set here and the duration and listener set on the next call configure a single
        // animation.
        ViewCompat.animate(view).translationY(-mMove);
        ViewCompat.animate(view).setDuration(getRemoveDuration()).setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                if (ASMUtils.getInterface("4550c2ee69a2d3786e7308046dc8eabb", 1) != null) {
                    ASMUtils.getInterface("4550c2ee69a2d3786e7308046dc8eabb", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                dispatchRemoveStarting(viewHolder);
            }

            @Override
            public void onAnimationCancel(View view) {
                if (ASMUtils.getInterface("4550c2ee69a2d3786e7308046dc8eabb", 2) != null) {
                    ASMUtils.getInterface("4550c2ee69a2d3786e7308046dc8eabb", 2).accessFunc(2, new Object[]{view}, this);
                    return;
                }
                // A cancelled removal restores translation and Z and clears mMove; it dispatches
                // nothing and leaves removeAnimations as it is.
                mMove = 0;
                view.setTranslationY(0);

                ViewCompat.setTranslationZ(viewHolder.itemView, 0);
            }

            @Override
            public void onAnimationEnd(View view) {
                if (ASMUtils.getInterface("4550c2ee69a2d3786e7308046dc8eabb", 3) != null) {
                    ASMUtils.getInterface("4550c2ee69a2d3786e7308046dc8eabb", 3).accessFunc(3, new Object[]{view}, this);
                    return;
                }
                // The view is reset to translation 0 and Z 0 before dispatchRemoveFinished, so the
                // holder is handed back in its normal state. It is then dropped from
                // removeAnimations and idleness is checked.
                mMove = 0;
                view.setTranslationY(0);
                ViewCompat.setTranslationZ(viewHolder.itemView, 0);
                dispatchRemoveFinished(viewHolder);
                removeAnimations.remove(viewHolder);
                dispatchIfIdle();
            }
        }).start();
        // Recording the holder keeps isRunning true until the end callback removes it.
        removeAnimations.add(viewHolder);
    }

    /**
     * Queues an addition and positions the view above its slot. When mMove is 0, it becomes the
     * summed height of the holders found at adapter positions pos, pos+1 and onward, for as many
     * positions as the adapter has items. Example: adding at position 0 with visible rows of
     * heights 100, 120 and 80 at positions 0 to 2 gives mMove 300, so the view starts at
     * translationY -300. A non-zero mMove from an earlier add or move is reused as it is.
     */
    @Override
    public boolean animateAdd(@Nullable RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 4) != null) {
            return (Boolean) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 4).accessFunc(4, new Object[]{holder}, this);
        }
        if (holder == null) {
            return true;
        }
        resetAnimation(holder);
        mPendingAdditions.add(holder);

        if (mMove == 0) {
            int pos = holder.getAdapterPosition();
            // Requires an adapter on mRecyclerView. Lookups past the last attached position return
            // null and add nothing to the sum.
            for (int i = 0; i < mRecyclerView.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(pos + i);
                if (viewHolder != null && viewHolder.itemView != null) {
                    mMove += viewHolder.itemView.getHeight();
                }
            }
        }
        holder.itemView.setTranslationY(-mMove);
        // Z -1 keeps the incoming row drawn beneath rows at Z 0 while it slides down; the end and
        // cancel callbacks restore 0.
        ViewCompat.setTranslationZ(holder.itemView, -1);
        return true;
    }

    /**
     * Slides the view from its preset translationY of -mMove down to 0 over the add duration. The
     * start callback dispatches add-starting. The end callback restores Z, clears mMove,
     * dispatches add-finished, drops the holder from addAnimations and checks idleness. The cancel
     * callback snaps translation and Z to 0 and clears mMove without dispatching.
     */
    private void animateAddImpl(@Nullable final RecyclerView.ViewHolder viewHolder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 5) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 5).accessFunc(5, new Object[]{viewHolder}, this);
            return;
        }
        if (null == viewHolder) {
            return;
        }
        View view = viewHolder.itemView;
        ViewCompat.animate(view).translationY(0);
        ViewCompat.animate(view).setDuration(getAddDuration()).setListener(new VpaListenerAdapter() {
            @Override
            public void onAnimationCancel(View view) {
                if (ASMUtils.getInterface("6a8619e6b4344888f212e38da6c9c3e1", 1) != null) {
                    ASMUtils.getInterface("6a8619e6b4344888f212e38da6c9c3e1", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                super.onAnimationCancel(view);
                ViewCompat.setTranslationY(view, 0);
                ViewCompat.setTranslationZ(viewHolder.itemView, 0);
                mMove = 0;
            }

            @Override
            public void onAnimationStart(View view) {
                if (ASMUtils.getInterface("6a8619e6b4344888f212e38da6c9c3e1", 2) != null) {
                    ASMUtils.getInterface("6a8619e6b4344888f212e38da6c9c3e1", 2).accessFunc(2, new Object[]{view}, this);
                    return;
                }
                super.onAnimationStart(view);
                dispatchAddStarting(viewHolder);
            }

            @Override
            public void onAnimationEnd(View view) {
                if (ASMUtils.getInterface("6a8619e6b4344888f212e38da6c9c3e1", 3) != null) {
                    ASMUtils.getInterface("6a8619e6b4344888f212e38da6c9c3e1", 3).accessFunc(3, new Object[]{view}, this);
                    return;
                }
                super.onAnimationEnd(view);
                ViewCompat.setTranslationZ(viewHolder.itemView, 0);
                mMove = 0;
                dispatchAddFinished(viewHolder);
                addAnimations.remove(viewHolder);
                dispatchIfIdle();
            }
        }).start();
        addAnimations.add(viewHolder);
    }


    /**
     * Records a move and keeps the view drawn at its old place. The current translation is first
     * folded into fromX and fromY (truncated to int by the compound assignment), so a view caught
     * mid-animation starts from where it is drawn; resetAnimation then ends that animation.
     * Example: fromY 200 with translationY 0 and toY 350 gives deltaY 150, so translationY becomes
     * -150 and mMove 150. With no delta on either axis, the move is reported finished at once and
     * false is returned.
     */
    @Override
    public boolean animateMove(@Nullable RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 6) != null) {
            return (Boolean) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 6).accessFunc(6, new Object[]{holder, new Integer(fromX), new Integer(fromY), new Integer(toX), new Integer(toY)}, this);
        }
        if (holder == null) {
            return true;
        }
        final View view = holder.itemView;
        fromX += ViewCompat.getTranslationX(holder.itemView);
        fromY += ViewCompat.getTranslationY(holder.itemView);
        resetAnimation(holder);
        int deltaX = toX - fromX;
        int deltaY = toY - fromY;
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder);
            return false;
        }
        if (deltaX != 0) {
            ViewCompat.setTranslationX(view, -deltaX);
        }
        if (deltaY != 0) {
            ViewCompat.setTranslationY(view, -deltaY);
        }

        // mMove takes the absolute deltaY of the last queued move, overwriting whatever an earlier
        // add or move stored. Removals started in the same runPendingAnimations slide by this
        // amount.
        mMove = Math.abs(deltaY);
        mPendingMoves.add(new MoveInfo(holder, fromX, fromY, toX, toY));
        return true;
    }


    /**
     * Animates translation back to 0 on each axis that changed, over the move duration, and
     * returns the view's animator, or null for a null holder. The from and to arguments only
     * decide which axes are animated; the starting offset is the translation animateMove already
     * set. The holder joins moveAnimations before start, so isRunning covers it.
     */
    @Nullable
    ViewPropertyAnimatorCompat animateMoveImpl(@Nullable final RecyclerView.ViewHolder viewHolder, int fromX, int fromY, int toX, int toY) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 7) != null) {
            return (ViewPropertyAnimatorCompat) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 7).accessFunc(7, new Object[]{viewHolder, new Integer(fromX), new Integer(fromY), new Integer(toX), new Integer(toY)}, this);
        }
        if (null == viewHolder) {
            return null;
        }
        final View view = viewHolder.itemView;


        final int deltaX = toX - fromX;
        final int deltaY = toY - fromY;
        if (deltaX != 0) {
            ViewCompat.animate(view).translationX(0);
        }
        if (deltaY != 0) {
            ViewCompat.animate(view).translationY(0);
        }
        final ViewPropertyAnimatorCompat animation = ViewCompat.animate(view);
        moveAnimations.add(viewHolder);
        animation.setDuration(getMoveDuration()).setListener(new VpaListenerAdapter() {
            @Override
            public void onAnimationStart(View view) {
                if (ASMUtils.getInterface("6dcf3427b7e11f7cfa40ed1da5c3baac", 1) != null) {
                    ASMUtils.getInterface("6dcf3427b7e11f7cfa40ed1da5c3baac", 1).accessFunc(1, new Object[]{view}, this);
                    return;
                }
                dispatchMoveStarting(viewHolder);
            }

            @Override
            public void onAnimationCancel(View view) {
                if (ASMUtils.getInterface("6dcf3427b7e11f7cfa40ed1da5c3baac", 2) != null) {
                    ASMUtils.getInterface("6dcf3427b7e11f7cfa40ed1da5c3baac", 2).accessFunc(2, new Object[]{view}, this);
                    return;
                }
                // On cancel, only the axes that moved are snapped back; nothing is dispatched and
                // moveAnimations is left as it is.
                if (deltaX != 0) {
                    ViewCompat.setTranslationX(view, 0);
                }
                if (deltaY != 0) {
                    ViewCompat.setTranslationY(view, 0);
                }
            }

            @Override
            public void onAnimationEnd(View view) {
                if (ASMUtils.getInterface("6dcf3427b7e11f7cfa40ed1da5c3baac", 3) != null) {
                    ASMUtils.getInterface("6dcf3427b7e11f7cfa40ed1da5c3baac", 3).accessFunc(3, new Object[]{view}, this);
                    return;
                }
                // The listener is cleared from the view's shared animator before dispatching, so a
                // later animation on the same view does not call back into this holder's handlers.
                mMove = 0;
                animation.setListener(null);
                dispatchMoveFinished(viewHolder);
                moveAnimations.remove(viewHolder);
                dispatchIfIdle();
            }
        }).start();

        return animation;
    }


    /**
     * Queues a change. A null oldHolder returns true with nothing queued. When old and new are the
     * same holder, which RecyclerView supplies when canReuseUpdatedViewHolder returns true, the
     * change is handled as a plain move. Otherwise both holders have their animations ended first,
     * and a ChangeInfo is queued; newHolder may be null.
     */
    @Override
    public boolean animateChange(@Nullable RecyclerView.ViewHolder oldHolder, @Nullable RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 8) != null) {
            return (Boolean) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 8).accessFunc(8, new Object[]{oldHolder, newHolder, new Integer(fromX), new Integer(fromY), new Integer(toX), new Integer(toY)}, this);
        }
        if (oldHolder == null){
            return true;
        }

        if (oldHolder == newHolder){
          return animateMove(oldHolder, fromX, fromY, toX, toY);
        }

        resetAnimation(oldHolder);
        if (newHolder != null){
            resetAnimation(newHolder);
        }

        mPendingChanges.add(new ChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY));
        return true;
    }

    /**
     * Completes a change without any visual animation. For each non-null view, the holder is added
     * to changeAnimations, reported finished (true for the old holder, false for the new one),
     * removed again, and idleness is checked. The coordinates stored in the ChangeInfo are not
     * read here.
     */
    void animateChangeImpl(final ChangeInfo changeInfo) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 9) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 9).accessFunc(9, new Object[]{changeInfo}, this);
            return;
        }
       final View view = (changeInfo.oldHolder == null ? null : changeInfo.oldHolder.itemView);
       final View newView = (changeInfo.newHolder == null ? null : changeInfo.newHolder.itemView);


       if (view !=null){
           changeAnimations.add(changeInfo.oldHolder);
           dispatchChangeFinished(changeInfo.oldHolder, true);
           changeAnimations.remove(changeInfo.oldHolder);
           dispatchIfIdle();
       }

        if (newView !=null){
            changeAnimations.add(changeInfo.newHolder);
            dispatchChangeFinished(changeInfo.newHolder, false);
            changeAnimations.remove(changeInfo.newHolder);
            dispatchIfIdle();
        }

    }

    /**
     * Walks the list from the end, so removing an entry does not skip the next one. For each
     * ChangeInfo that referenced holder, that slot is cleared and reported finished. The
     * ChangeInfo itself is removed only once both of its holders are null.
     */
    private void endChangeAnimation(List<ChangeInfo> changes, RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 10) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 10).accessFunc(10, new Object[]{changes, holder}, this);
            return;
        }
        for (int i = changes.size() - 1; i >=0; i--) {
            ChangeInfo change = changes.get(i);
            if (endChangeAnimationIfNecessary(change, holder)){
                if (change.oldHolder == null && change.newHolder == null){
                    changes.remove(change);
                }

            }
        }
    }

    /**
     * Finishes whichever holders a ChangeInfo still has, the old one first and then the new one;
     * each call clears that slot.
     */
    private void endChangeAnimationIfNecessary(ChangeInfo changeInfo) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 11) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 11).accessFunc(11, new Object[]{changeInfo}, this);
            return;
        }
        if (changeInfo.oldHolder != null) {
            endChangeAnimationIfNecessary(changeInfo, changeInfo.oldHolder);
        }
        if (changeInfo.newHolder != null) {
            endChangeAnimationIfNecessary(changeInfo, changeInfo.newHolder);
        }
    }

    /**
     * Clears the slot in changeInfo that matches holder, checking newHolder before oldHolder. It
     * then resets alpha to 1 and translation to 0, and dispatches change-finished with oldItem
     * true only for the old slot. Returns false, changing nothing, when holder is in neither slot.
     */
    private boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 12) != null) {
            return (Boolean) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 12).accessFunc(12, new Object[]{changeInfo, holder}, this);
        }
        boolean oldItem = false;
        if (changeInfo.newHolder == holder) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder == holder) {
            changeInfo.oldHolder = null;
            oldItem = true;
        } else {
            return false;
        }
        ViewCompat.setAlpha(holder.itemView, 1);
        ViewCompat.setTranslationX(holder.itemView, 0);
        ViewCompat.setTranslationY(holder.itemView, 0);
        dispatchChangeFinished(holder, oldItem);
        return true;
    }

    /**
     * Ends everything this animator holds for one holder, which must not be null. It cancels the
     * view's animator, then settles and reports finished each of the holder's entries in the
     * pending moves, changes, removals and additions and in each batch kind. Finally it drops the
     * holder from the four running lists and checks idleness. animateRemove, animateAdd,
     * animateMove and animateChange reach it through resetAnimation before queuing.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 13) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 13).accessFunc(13, new Object[]{holder}, this);
            return;
        }
        final View viewHolder = holder.itemView;
        // this will trigger end callback which should set properties to their target values.
        ViewCompat.animate(viewHolder).cancel();
        // TODO if some other animations are chained to end, how do we cancel them as well?
        for (int i = mPendingMoves.size() - 1; i >= 0; i--) {
            // Iterating backwards lets mPendingMoves.remove(i) drop a match without shifting
            // entries still to be checked; every matching move is removed, not just the first.
            MoveInfo moveInfo = mPendingMoves.get(i);
            if (moveInfo.holder == holder) {
                ViewCompat.setTranslationY(viewHolder, 0);
                ViewCompat.setTranslationX(viewHolder, 0);
                dispatchMoveFinished(holder);
                mPendingMoves.remove(i);
            }
        }
        endChangeAnimation(mPendingChanges, holder);
        // Queued removals and additions had translationZ -1 preset (and additions also
        // translationY -mMove), so these are restored before reporting them finished.
        if (mPendingRemovals.remove(holder)) {
            ViewCompat.setTranslationY(viewHolder, 0);
            ViewCompat.setTranslationZ(viewHolder, 0);
            dispatchRemoveFinished(holder);
        }
        if (mPendingAdditions.remove(holder)) {
            ViewCompat.setTranslationY(viewHolder, 0);
            ViewCompat.setTranslationZ(viewHolder, 0);
            dispatchAddFinished(holder);
        }

        // Empty change batches are dropped so that changeBatches stops counting toward isRunning.
        for (int i = changeBatches.size() - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changeBatches.get(i);
            endChangeAnimation(changes, holder);
            if (changes.isEmpty()) {
                changeBatches.remove(i);
            }
        }
        for (int i = moveBatches.size() - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = moveBatches.get(i);
            for (int j = moves.size() - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                // Each move batch is searched only up to its first match for this holder; a batch
                // left empty is removed at index i.
                if (moveInfo.holder == holder) {
                    ViewCompat.setTranslationY(viewHolder, 0);
                    ViewCompat.setTranslationX(viewHolder, 0);
                    dispatchMoveFinished(holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        moveBatches.remove(i);
                    }
                    break;
                }
            }
        }
        for (int i = additionBatches.size() - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionBatches.get(i);
            // Additions found in a batch get alpha 1 and an add-finished dispatch, and an emptied
            // batch is dropped.
            if (additions.remove(holder)) {
                ViewCompat.setAlpha(viewHolder, 1);
                dispatchAddFinished(holder);
                if (additions.isEmpty()) {
                    additionBatches.remove(i);
                }
            }
        }

        // animations should be ended by the cancel above.
        removeAnimations.remove(holder);
        addAnimations.remove(holder);
        changeAnimations.remove(holder);
        moveAnimations.remove(holder);

        dispatchIfIdle();
    }

    /**
     * Ends all animation state for holder through endAnimation. Because that ends with
     * dispatchIfIdle, queuing a holder can report animations finished when nothing else is active.
     */
    private void resetAnimation(RecyclerView.ViewHolder holder) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 14) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 14).accessFunc(14, new Object[]{holder}, this);
            return;
        }
        endAnimation(holder);
    }

    /**
     * True while any of the eleven tracking lists is non-empty: the four pending lists, the four
     * running lists and the three batch lists.
     */
    @Override
    public boolean isRunning() {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 15) != null) {
            return (Boolean) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 15).accessFunc(15, new Object[0], this);
        }
        return !(mPendingAdditions.isEmpty() && mPendingChanges.isEmpty() && mPendingMoves.isEmpty()
                && mPendingRemovals.isEmpty() && moveAnimations.isEmpty()
                && removeAnimations.isEmpty() && addAnimations.isEmpty()
                && changeAnimations.isEmpty() && moveBatches.isEmpty()
                && additionBatches.isEmpty() && changeBatches.isEmpty());
    }

    // Check the state of currently pending and running animations. If there are none
    // pending/running, call #dispatchAnimationsFinished() to notify any
    // listeners.
    void dispatchIfIdle() {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 16) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 16).accessFunc(16, new Object[0], this);
            return;
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }

    /**
     * Jumps every pending and running animation to its end state. Pending moves, removals,
     * additions and changes are settled and reported finished first. If nothing else is running
     * after that, it returns without calling dispatchAnimationsFinished. Otherwise the batch lists
     * are settled, the view animators in the running lists are cancelled, and
     * dispatchAnimationsFinished is called once.
     */
    @Override
    public void endAnimations() {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 17) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 17).accessFunc(17, new Object[0], this);
            return;
        }
        int count = mPendingMoves.size();
        for (int i = count - 1; i >= 0; i--) {
            MoveInfo item = mPendingMoves.get(i);
            // Pending moves with a null holder are skipped and stay in the list.
            if (item != null && item.holder != null) {
                View view = item.holder.itemView;
                ViewCompat.setTranslationY(view, 0);
                ViewCompat.setTranslationX(view, 0);
                dispatchMoveFinished(item.holder);
                mPendingMoves.remove(i);
            }
        }
        count = mPendingRemovals.size();
        for (int i = count - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = mPendingRemovals.get(i);
            // A queued removal has not moved yet, so only the translationZ set by animateRemove
            // needs restoring.
            ViewCompat.setTranslationZ(item.itemView, 0);
            dispatchRemoveFinished(item);
            mPendingRemovals.remove(i);
        }
        count = mPendingAdditions.size();
        for (int i = count - 1; i >= 0; i--) {
            RecyclerView.ViewHolder item = mPendingAdditions.get(i);
            View view = item.itemView;
            ViewCompat.setAlpha(view, 1);
            ViewCompat.setTranslationY(view, 0);
            ViewCompat.setTranslationZ(view, 0);
            dispatchAddFinished(item);
            mPendingAdditions.remove(i);
        }

        // endChangeAnimationIfNecessary only clears the holders inside each ChangeInfo, so the
        // list itself is emptied afterwards.
        count = mPendingChanges.size();
        for (int i = count - 1; i >= 0; i--) {
            endChangeAnimationIfNecessary(mPendingChanges.get(i));
        }
        mPendingChanges.clear();
        if (!isRunning()) {
            return;
        }

        // Batches are walked from the end, and each emptied batch is removed by identity so that
        // the outer index stays valid for earlier batches.
        int listCount = moveBatches.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<MoveInfo> moves = moveBatches.get(i);
            count = moves.size();
            for (int j = count - 1; j >= 0; j--) {
                MoveInfo moveInfo = moves.get(j);
                RecyclerView.ViewHolder item = moveInfo.holder;
                if (item != null) {
                    View view = item.itemView;
                    ViewCompat.setTranslationY(view, 0);
                    ViewCompat.setTranslationX(view, 0);
                    dispatchMoveFinished(moveInfo.holder);
                    moves.remove(j);
                    if (moves.isEmpty()) {
                        moveBatches.remove(moves);
                    }
                }
            }
        }
        listCount = additionBatches.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<RecyclerView.ViewHolder> additions = additionBatches.get(i);
            count = additions.size();
            for (int j = count - 1; j >= 0; j--) {
                RecyclerView.ViewHolder item = additions.get(j);
                View view = item.itemView;
                ViewCompat.setAlpha(view, 1);
                dispatchAddFinished(item);
                additions.remove(j);
                if (additions.isEmpty()) {
                    additionBatches.remove(additions);
                }
            }
        }
        listCount = changeBatches.size();
        for (int i = listCount - 1; i >= 0; i--) {
            ArrayList<ChangeInfo> changes = changeBatches.get(i);
            count = changes.size();
            for (int j = count - 1; j >= 0; j--) {
                endChangeAnimationIfNecessary(changes.get(j));
                if (changes.isEmpty()) {
                    changeBatches.remove(changes);
                }
            }
        }

        // Cancelling the running animators fires their listeners, which may remove holders from
        // these lists while they are being walked.
        cancelAnimations(removeAnimations);
        cancelAnimations(moveAnimations);
        cancelAnimations(addAnimations);
        cancelAnimations(changeAnimations);

        dispatchAnimationsFinished();
    }

    /**
     * Walks from the last index down, so a cancel callback that removes the current holder from
     * holders does not shift entries still to be visited.
     */
    void cancelAnimations(List<RecyclerView.ViewHolder> holders) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 18) != null) {
            ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 18).accessFunc(18, new Object[]{holders}, this);
            return;
        }
        int count = holders.size();
        for (int i = count - 1; i >= 0; i--) {
            ViewCompat.animate(holders.get(i).itemView).cancel();
        }

    }

    /**
     * Returns true when payloads is non-empty, so RecyclerView keeps the same holder for a partial
     * update and animateChange routes it to animateMove. With no payloads, the base class decides.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> payloads) {
        if (ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 19) != null) {
            return (Boolean) ASMUtils.getInterface("b457176668cb45c9fa01d6881258331e", 19).accessFunc(19, new Object[]{viewHolder, payloads}, this);
        }
        return !payloads.isEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads);
    }

    /**
     * One queued change: the outgoing and incoming holders, each set to null once it has been
     * reported finished, plus the layout coordinates passed to animateChange.
     */
    private static class ChangeInfo {
        @Nullable
        public RecyclerView.ViewHolder oldHolder;
        @Nullable
        public RecyclerView.ViewHolder newHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        private ChangeInfo(@Nullable RecyclerView.ViewHolder oldHolder, @Nullable RecyclerView.ViewHolder newHolder) {
            this.oldHolder = oldHolder;
            this.newHolder = newHolder;
        }

        ChangeInfo(@Nullable RecyclerView.ViewHolder oldHolder, @Nullable RecyclerView.ViewHolder newHolder, int fromX, int fromY, int toX, int toY) {
            this(oldHolder, newHolder);
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }

        @Override
        public String toString() {
            if (ASMUtils.getInterface("ace7c59019e8f86737432511a91e096e", 1) != null) {
                return (String) ASMUtils.getInterface("ace7c59019e8f86737432511a91e096e", 1).accessFunc(1, new Object[0], this);
            }
            return "ChangeInfo{"
                    + "oldHolder=" + oldHolder
                    + ", newHolder=" + newHolder
                    + ", fromX=" + fromX
                    + ", fromY=" + fromY
                    + ", toX=" + toX
                    + ", toY=" + toY
                    + '}';
        }
    }

    /**
     * One queued move. fromX and fromY already include the view's translation at queuing time, as
     * computed in animateMove.
     */
    private static class MoveInfo {
        @Nullable
        public RecyclerView.ViewHolder holder;
        public int fromX, fromY, toX, toY;

        MoveInfo(@Nullable RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            this.holder = holder;
            this.fromX = fromX;
            this.fromY = fromY;
            this.toX = toX;
            this.toY = toY;
        }
    }

    /**
     * ViewPropertyAnimatorListener whose callbacks do nothing apart from the handler check, so the
     * add and move listeners override only the callbacks they need.
     */
    private static class VpaListenerAdapter implements ViewPropertyAnimatorListener {
        VpaListenerAdapter() {
        }

        @Override
        public void onAnimationStart(View view) {
            if (ASMUtils.getInterface("709f0299373bd72b36a6708f2acb2f36", 1) != null) {
                ASMUtils.getInterface("709f0299373bd72b36a6708f2acb2f36", 1).accessFunc(1, new Object[]{view}, this);
                return;
            }
        }
        @Override
        public void onAnimationEnd(View view) {
            if (ASMUtils.getInterface("709f0299373bd72b36a6708f2acb2f36", 2) != null) {
                ASMUtils.getInterface("709f0299373bd72b36a6708f2acb2f36", 2).accessFunc(2, new Object[]{view}, this);
                return;
            }
        }

        @Override
        public void onAnimationCancel(View view) {
            if (ASMUtils.getInterface("709f0299373bd72b36a6708f2acb2f36", 3) != null) {
                ASMUtils.getInterface("709f0299373bd72b36a6708f2acb2f36", 3).accessFunc(3, new Object[]{view}, this);
                return;
            }
        }
    }

}
