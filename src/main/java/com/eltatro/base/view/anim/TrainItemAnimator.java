/*
 * Animates RecyclerView item changes as vertical slides: a removed row slides up, added rows start
 * lifted by a shared offset and slide down into place, moved rows glide from their old spot, and
 * content changes finish at once without animating. The animate* callbacks only end the holder's
 * earlier work, pre-position its view and queue it. runPendingAnimations then starts removals,
 * moves, changes and additions in that order in one call and arms a timer that notifies the
 * inherited change listener. The shared offset mMove is set while queuing, read when the slides
 * are set up, and cleared as slides end, while isRunning covers every queue, batch and running
 * set, so dispatchFinishedWhenDone reports completion only after the last one empties.
 */
package com.eltatro.base.view.anim;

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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TrainItemAnimator extends TrainBaseItemAnimator {
    /**
     * Redirect hook handed to every PatchProxy.proxy call in this class; when a call reports
     * isSupported, the method returns the proxied result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final boolean DEBUG = false;
    /**
     * Vertical offset in pixels shared by the slides of one pass: animateAdd fills it with summed
     * row heights when it is 0, animateMove sets it to the absolute vertical distance, and
     * animateRemoveImpl slides up by it. It goes back to 0 when an add, move or remove animation
     * ends, and when an add or remove is cancelled.
     */
    private int mMove;
    /**
     * Holders queued by the animate* callbacks since the last runPendingAnimations; that method
     * drains all four queues, and endAnimation or endAnimations finish any entries still waiting.
     */
    private final ArrayList<RecyclerView.ViewHolder> mPendingRemovals;
    private final ArrayList<RecyclerView.ViewHolder> mPendingAdditions;
    private final ArrayList<MoveInfo> mPendingMoves;
    private final ArrayList<ChangeInfo> mPendingChanges;
    /**
     * Snapshot batches copied from the pending queues by runPendingAnimations; each batch stays
     * registered until its runnable has started every entry, so isRunning and endAnimation can
     * still find those holders meanwhile.
     */
    ArrayList<ArrayList<RecyclerView.ViewHolder>> mAdditionsList;
    ArrayList<ArrayList<MoveInfo>> mMovesList;
    ArrayList<ArrayList<ChangeInfo>> mChangesList;
    /**
     * Holders whose view animation has been started and not yet finished; each entry is removed in
     * its end listener or by endAnimation. Changes pass through mChangeAnimations only briefly,
     * since animateChangeImpl adds and removes them in the same call.
     */
    ArrayList<RecyclerView.ViewHolder> mAddAnimations;
    ArrayList<RecyclerView.ViewHolder> mMoveAnimations;
    ArrayList<RecyclerView.ViewHolder> mRemoveAnimations;
    ArrayList<RecyclerView.ViewHolder> mChangeAnimations;
    /**
     * Read only by animateAdd to find the laid-out rows from the added position onward; its
     * adapter must be set before an addition is animated, since getAdapter() is dereferenced.
     */
    private final RecyclerView mRecyclerView;

    /**
     * Every method brackets its body with AppMethodBeat.i and AppMethodBeat.o carrying the same
     * id, and each early return also calls o, so any new return path needs the matching exit call.
     */
    public TrainItemAnimator(RecyclerView recyclerView) {
        AppMethodBeat.i(6384);
        this.mAdditionsList = new ArrayList();
        this.mMovesList = new ArrayList();
        this.mChangesList = new ArrayList();
        this.mAddAnimations = new ArrayList();
        this.mMoveAnimations = new ArrayList();
        this.mRemoveAnimations = new ArrayList();
        this.mChangeAnimations = new ArrayList();
        this.mPendingRemovals = new ArrayList();
        this.mPendingAdditions = new ArrayList();
        this.mPendingMoves = new ArrayList();
        this.mPendingChanges = new ArrayList();
        this.mRecyclerView = recyclerView;
        // Additions and removals last 400 ms and moves 250 ms; changes get 0, which matches
        // animateChangeImpl finishing them without any animation.
        setAddDuration(400L);
        setRemoveDuration(400L);
        setChangeDuration(0L);
        setMoveDuration(250L);
        AppMethodBeat.o(6384);
    }

    /**
     * Queues a removal and returns true so RecyclerView will call runPendingAnimations; a null
     * holder is ignored but still returns true. The view is not moved here; the slide starts in
     * animateRemoveImpl.
     */
    @Override
    public boolean animateRemove(@Nullable RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6386);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 27001, new Class[]{RecyclerView.ViewHolder.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6386);
            return booleanValue;
        }
        if (viewHolder == null) {
            AppMethodBeat.o(6386);
            return true;
        }
        // Ends anything still running or queued for this holder first, so one view never carries
        // two animations or two pending entries.
        resetAnimation(viewHolder);
        this.mPendingRemovals.add(viewHolder);
        // A negative Z draws the leaving row beneath siblings at Z 0 while it slides; it is set
        // back to 0 when the slide ends or is cancelled.
        ViewCompat.setTranslationZ(viewHolder.itemView, -1.0f);
        AppMethodBeat.o(6386);
        return true;
    }

    /**
     * Starts the slide for one queued removal; called only from runPendingAnimations.
     */
    private void animateRemoveImpl(@Nullable final RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6387);
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 27002, new Class[]{RecyclerView.ViewHolder.class}).isSupported) {
            AppMethodBeat.o(6387);
            return;
        }
        if (viewHolder == null) {
            AppMethodBeat.o(6387);
            return;
        }
        final View view = viewHolder.itemView;
        // Targets minus mMove as it stands when removals run, which is after this pass's
        // animateAdd or animateMove calls have set it. Example: if additions summed rows of 100
        // and 200 px, mMove is 300 and the removed row slides up to -300; with mMove at 0 the view
        // stays in place for the duration.
        ViewCompat.animate(view).translationY(-this.mMove);
        // Both ViewCompat.animate calls drive the same view's property animation, so the target
        // set on the previous line and the duration and listener set here belong to one animation.
        ViewCompat.animate(view).setDuration(getRemoveDuration()).setListener(new ViewPropertyAnimatorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationCancel(View view2) {
                AppMethodBeat.i(6375);
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 27027, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(6375);
                    return;
                }
                // This callback only clears the offsets and mMove; reporting the removal finished
                // and dropping it from mRemoveAnimations are left to onAnimationEnd.
                TrainItemAnimator.this.mMove = 0;
                view2.setTranslationY(0.0f);
                ViewCompat.setTranslationZ(viewHolder.itemView, 0.0f);
                AppMethodBeat.o(6375);
            }

            @Override
            public void onAnimationEnd(View view2) {
                AppMethodBeat.i(6376);
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 27028, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(6376);
                    return;
                }
                // The view is put back at rest before reporting, so RecyclerView gets it back with
                // no leftover offset or depth.
                TrainItemAnimator.this.mMove = 0;
                view2.setTranslationY(0.0f);
                ViewCompat.setTranslationZ(viewHolder.itemView, 0.0f);
                TrainItemAnimator.this.dispatchRemoveFinished(viewHolder);
                TrainItemAnimator.this.mRemoveAnimations.remove(viewHolder);
                // Must come after the holder leaves mRemoveAnimations; otherwise isRunning would
                // still count it and the last finishing animation could not trigger the finished
                // callback.
                TrainItemAnimator.this.dispatchFinishedWhenDone();
                AppMethodBeat.o(6376);
            }

            @Override
            public void onAnimationStart(View view2) {
                AppMethodBeat.i(6374);
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 27026, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(6374);
                    return;
                }
                TrainItemAnimator.this.dispatchRemoveStarting(viewHolder);
                AppMethodBeat.o(6374);
            }
        }).start();
        // From here isRunning counts the holder until its end listener removes it.
        this.mRemoveAnimations.add(viewHolder);
        AppMethodBeat.o(6387);
    }

    /**
     * Queues an addition and lifts its view above its slot so it can slide down; returns true, and
     * a null holder is ignored.
     */
    @Override
    public boolean animateAdd(@Nullable RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6388);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 27003, new Class[]{RecyclerView.ViewHolder.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6388);
            return booleanValue;
        }
        if (viewHolder == null) {
            AppMethodBeat.o(6388);
            return true;
        }
        resetAnimation(viewHolder);
        this.mPendingAdditions.add(viewHolder);
        // Only the first addition of a pass measures; later ones reuse the nonzero mMove, so all
        // added rows start from the same offset. If animateMove already left mMove nonzero, no
        // measuring happens at all.
        if (this.mMove == 0) {
            int adapterPosition = viewHolder.getAdapterPosition();
            // Looks up positions adapterPosition, adapterPosition+1, and so on, adding the height
            // of every holder found; lookups with no laid-out holder return null and add nothing.
            // Example: if holders of 100, 120 and 80 px are found at positions 0 to 2 for an
            // addition at 0, mMove becomes 300.
            for (int i2 = 0; i2 < this.mRecyclerView.getAdapter().getItemCount(); i2++) {
                RecyclerView.ViewHolder findViewHolderForAdapterPosition = this.mRecyclerView.findViewHolderForAdapterPosition(i2 + adapterPosition);
                if (!(findViewHolderForAdapterPosition == null || findViewHolderForAdapterPosition.itemView == null)) {
                    this.mMove += findViewHolderForAdapterPosition.itemView.getHeight();
                }
            }
        }
        // Starting at minus mMove puts the row that far above its slot; animateAddImpl takes
        // translationY back to 0, so the row drops into place.
        viewHolder.itemView.setTranslationY(-this.mMove);
        // Negative Z keeps the incoming row beneath rows already in place while it passes over
        // them.
        ViewCompat.setTranslationZ(viewHolder.itemView, -1.0f);
        AppMethodBeat.o(6388);
        return true;
    }

    /**
     * Starts the slide for one queued addition; called only from the additions runnable in
     * runPendingAnimations.
     */
    private void animateAddImpl(@Nullable final RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6389);
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 27004, new Class[]{RecyclerView.ViewHolder.class}).isSupported) {
            AppMethodBeat.o(6389);
            return;
        }
        if (viewHolder == null) {
            AppMethodBeat.o(6389);
            return;
        }
        final View view = viewHolder.itemView;
        ViewCompat.animate(view).translationY(0.0f);
        // VpaListenerAdapter's callbacks are empty, so the super calls below add nothing beyond
        // each override's own work.
        ViewCompat.animate(view).setDuration(getAddDuration()).setListener(new VpaListenerAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(View view2) {
                AppMethodBeat.i(6378);
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 27030, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(6378);
                    return;
                }
                super.onAnimationStart(view2);
                TrainItemAnimator.this.dispatchAddStarting(viewHolder);
                AppMethodBeat.o(6378);
            }

            @Override
            public void onAnimationCancel(View view2) {
                AppMethodBeat.i(6377);
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 27029, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(6377);
                    return;
                }
                super.onAnimationCancel(view2);
                ViewCompat.setTranslationY(view2, 0.0f);
                ViewCompat.setTranslationZ(viewHolder.itemView, 0.0f);
                // This callback only restores the view and clears mMove; the finished report and
                // removal from mAddAnimations happen in onAnimationEnd.
                TrainItemAnimator.this.mMove = 0;
                AppMethodBeat.o(6377);
            }

            @Override
            public void onAnimationEnd(View view2) {
                AppMethodBeat.i(6379);
                if (PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 27031, new Class[]{View.class}).isSupported) {
                    AppMethodBeat.o(6379);
                    return;
                }
                super.onAnimationEnd(view2);
                ViewCompat.setTranslationZ(viewHolder.itemView, 0.0f);
                // translationY already sits at its target of 0 here, so only Z and mMove need
                // resetting.
                TrainItemAnimator.this.mMove = 0;
                TrainItemAnimator.this.dispatchAddFinished(viewHolder);
                TrainItemAnimator.this.mAddAnimations.remove(viewHolder);
                TrainItemAnimator.this.dispatchFinishedWhenDone();
                AppMethodBeat.o(6379);
            }
        }).start();
        // From here isRunning counts the holder until its end listener removes it.
        this.mAddAnimations.add(viewHolder);
        AppMethodBeat.o(6389);
    }

    /**
     * Queues a move from (i2, i3) to (i4, i5) and shifts the view back so it still appears at its
     * old spot after layout. Returns false after dispatching move finished when there is nothing
     * to move, and true when runPendingAnimations must run.
     */
    @Override
    public boolean animateMove(@Nullable RecyclerView.ViewHolder viewHolder, int i2, int i3, int i4, int i5) {
        AppMethodBeat.i(6390);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewHolder, new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, 27005, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6390);
            return booleanValue;
        } else if (viewHolder == null) {
            AppMethodBeat.o(6390);
            return true;
        } else {
            View view = viewHolder.itemView;
            // The start point includes any translation the view still has, so a move that
            // interrupts an earlier one starts from where the view is drawn. Example: fromY 200
            // with translationY -50 gives 150.
            int translationX = ((int) (((float) i2) + ViewCompat.getTranslationX(view))) + 0;
            int translationY = ((int) (((float) i3) + ViewCompat.getTranslationY(viewHolder.itemView))) + 0;
            // Must follow reading the translation, because ending the old animation may reset it
            // to 0.
            resetAnimation(viewHolder);
            int i6 = i4 - translationX;
            int i7 = i5 - translationY;
            // With both deltas 0 the holder is finished at once and never queued.
            if (i6 == 0 && i7 == 0) {
                dispatchMoveFinished(viewHolder);
                AppMethodBeat.o(6390);
                return false;
            }
            // A negative translation places the view back at its old spot. Example: moving from y
            // 200 to y 500 gives a delta of 300 and translationY -300, which animateMoveImpl then
            // takes to 0.
            if (i6 != 0) {
                ViewCompat.setTranslationX(view, (float) (-i6));
            }
            if (i7 != 0) {
                ViewCompat.setTranslationY(view, (float) (-i7));
            }
            // A vertical move sets the shared offset to its distance, 300 in the example above, so
            // removals in the same pass slide the same amount; a purely horizontal move sets it to
            // 0.
            this.mMove = Math.abs(i7);
            // The stored from coordinates are the translation-adjusted ones, so animateMoveImpl
            // derives the same deltas from them.
            this.mPendingMoves.add(new MoveInfo(viewHolder, translationX, translationY, i4, i5));
            AppMethodBeat.o(6390);
            return true;
        }
    }

    /**
     * Starts one queued move and returns the view's animator, or null for a null holder. Deltas
     * are recomputed from the MoveInfo coordinates, and only the axes that changed are animated
     * back to 0.
     */
    @Nullable
    ViewPropertyAnimatorCompat animateMoveImpl(@Nullable final RecyclerView.ViewHolder viewHolder, int i2, int i3, int i4, int i5) {
        AppMethodBeat.i(6391);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewHolder, new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, 27006, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (proxy.isSupported) {
            ViewPropertyAnimatorCompat viewPropertyAnimatorCompat = (ViewPropertyAnimatorCompat) proxy.result;
            AppMethodBeat.o(6391);
            return viewPropertyAnimatorCompat;
        } else if (viewHolder == null) {
            AppMethodBeat.o(6391);
            return null;
        } else {
            final View view = viewHolder.itemView;
            final int i6 = i4 - i2;
            final int i7 = i5 - i3;
            if (i6 != 0) {
                ViewCompat.animate(view).translationX(0.0f);
            }
            if (i7 != 0) {
                ViewCompat.animate(view).translationY(0.0f);
            }
            final ViewPropertyAnimatorCompat animate = ViewCompat.animate(view);
            // Registered before start(), so isRunning already counts the holder when the animation
            // begins.
            this.mMoveAnimations.add(viewHolder);
            animate.setDuration(getMoveDuration()).setListener(new VpaListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationStart(View view) {
                    AppMethodBeat.i(6380);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27032, new Class[]{View.class}).isSupported) {
                        AppMethodBeat.o(6380);
                        return;
                    }
                    TrainItemAnimator.this.dispatchMoveStarting(viewHolder);
                    AppMethodBeat.o(6380);
                }

                @Override
                public void onAnimationCancel(View view) {
                    AppMethodBeat.i(6381);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27033, new Class[]{View.class}).isSupported) {
                        AppMethodBeat.o(6381);
                        return;
                    }
                    // Only the axes this move animated are reset; the other axis keeps whatever
                    // translation it had.
                    if (i6 != 0) {
                        ViewCompat.setTranslationX(view, 0.0f);
                    }
                    if (i7 != 0) {
                        ViewCompat.setTranslationY(view, 0.0f);
                    }
                    AppMethodBeat.o(6381);
                }

                @Override
                public void onAnimationEnd(View view) {
                    AppMethodBeat.i(6382);
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 27034, new Class[]{View.class}).isSupported) {
                        AppMethodBeat.o(6382);
                        return;
                    }
                    TrainItemAnimator.this.mMove = 0;
                    // Removing the listener keeps later animations started through this view's
                    // animator from calling back into this move.
                    animate.setListener(null);
                    TrainItemAnimator.this.dispatchMoveFinished(viewHolder);
                    TrainItemAnimator.this.mMoveAnimations.remove(viewHolder);
                    // Runs after the holder leaves mMoveAnimations so the last finishing move can
                    // trigger the finished callback.
                    TrainItemAnimator.this.dispatchFinishedWhenDone();
                    AppMethodBeat.o(6382);
                }
            }).start();
            AppMethodBeat.o(6391);
            return animate;
        }
    }

    /**
     * Queues a content change between the old and new holder and returns true; a null old holder
     * is ignored.
     */
    @Override
    public boolean animateChange(@Nullable RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ViewHolder viewHolder2, int i2, int i3, int i4, int i5) {
        AppMethodBeat.i(6392);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewHolder, viewHolder2, new Integer(i2), new Integer(i3), new Integer(i4), new Integer(i5)}, this, changeQuickRedirect, false, 27007, new Class[]{RecyclerView.ViewHolder.class, RecyclerView.ViewHolder.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6392);
            return booleanValue;
        } else if (viewHolder == null) {
            AppMethodBeat.o(6392);
            return true;
        } else if (viewHolder == viewHolder2) {
            boolean animateMove = animateMove(viewHolder, i2, i3, i4, i5);
            AppMethodBeat.o(6392);
            return animateMove;
        } else {
            // Ends both holders' earlier work before queuing; the new holder may be null.
            resetAnimation(viewHolder);
            if (viewHolder2 != null) {
                resetAnimation(viewHolder2);
            }
            this.mPendingChanges.add(new ChangeInfo(viewHolder, viewHolder2, i2, i3, i4, i5));
            AppMethodBeat.o(6392);
            return true;
        }
    }

    /**
     * Completes one change with no animation: each non-null holder is added to mChangeAnimations,
     * reported finished (true for the old holder, false for the new) and removed again in the same
     * call, so neither stays counted as running. No change-starting callback is dispatched.
     */
    void animateChangeImpl(final ChangeInfo changeInfo) {
        AppMethodBeat.i(6393);
        if (PatchProxy.proxy(new Object[]{changeInfo}, this, changeQuickRedirect, false, 27008, new Class[]{ChangeInfo.class}).isSupported) {
            AppMethodBeat.o(6393);
            return;
        }
        final RecyclerView.ViewHolder viewHolder = changeInfo.oldHolder;
        View view = viewHolder == null ? null : viewHolder.itemView;
        final RecyclerView.ViewHolder viewHolder2 = changeInfo.newHolder;
        View view2 = viewHolder2 != null ? viewHolder2.itemView : null;
        if (view != null) {
            this.mChangeAnimations.add(changeInfo.oldHolder);
            dispatchChangeFinished(changeInfo.oldHolder, true);
            this.mChangeAnimations.remove(changeInfo.oldHolder);
            dispatchFinishedWhenDone();
        }
        if (view2 != null) {
            this.mChangeAnimations.add(changeInfo.newHolder);
            dispatchChangeFinished(changeInfo.newHolder, false);
            this.mChangeAnimations.remove(changeInfo.newHolder);
            dispatchFinishedWhenDone();
        }
        AppMethodBeat.o(6393);
    }

    /**
     * Finishes one half of a change if the holder belongs to it: a matching new holder is cleared
     * and reported with oldItem false, a matching old holder with true. The view gets alpha 1 and
     * zero translation before the report. Returns false, touching nothing, when the holder is in
     * neither slot.
     */
    private boolean endChangeAnimationIfNecessary(ChangeInfo changeInfo, RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6396);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{changeInfo, viewHolder}, this, changeQuickRedirect, false, 27011, new Class[]{ChangeInfo.class, RecyclerView.ViewHolder.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6396);
            return booleanValue;
        }
        boolean z = false;
        // The new holder is tested first, so if both slots held the same holder only the new slot
        // would be cleared on this call.
        if (changeInfo.newHolder == viewHolder) {
            changeInfo.newHolder = null;
        } else if (changeInfo.oldHolder != viewHolder) {
            AppMethodBeat.o(6396);
            return false;
        } else {
            z = true;
            changeInfo.oldHolder = null;
        }
        ViewCompat.setAlpha(viewHolder.itemView, 1.0f);
        ViewCompat.setTranslationX(viewHolder.itemView, 0.0f);
        ViewCompat.setTranslationY(viewHolder.itemView, 0.0f);
        dispatchChangeFinished(viewHolder, z);
        AppMethodBeat.o(6396);
        return true;
    }

    /**
     * Finishes the holder's part in every ChangeInfo of the list and drops each entry whose two
     * holders are now both null.
     */
    private void endChangeAnimation(List<ChangeInfo> list, RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6394);
        if (PatchProxy.proxy(new Object[]{list, viewHolder}, this, changeQuickRedirect, false, 27009, new Class[]{List.class, RecyclerView.ViewHolder.class}).isSupported) {
            AppMethodBeat.o(6394);
            return;
        }
        // Walks from the end so removing an entry doesn't shift entries not yet visited.
        for (int size = list.size() - 1; size >= 0; size--) {
            ChangeInfo changeInfo = list.get(size);
            if (endChangeAnimationIfNecessary(changeInfo, viewHolder) && changeInfo.oldHolder == null && changeInfo.newHolder == null) {
                list.remove(changeInfo);
            }
        }
        AppMethodBeat.o(6394);
    }

    /**
     * Finishes whichever halves of the change are still set; afterwards both holders are null.
     */
    private void endChangeAnimationIfNecessary(ChangeInfo changeInfo) {
        AppMethodBeat.i(6395);
        if (PatchProxy.proxy(new Object[]{changeInfo}, this, changeQuickRedirect, false, 27010, new Class[]{ChangeInfo.class}).isSupported) {
            AppMethodBeat.o(6395);
            return;
        }
        RecyclerView.ViewHolder viewHolder = changeInfo.oldHolder;
        if (viewHolder != null) {
            endChangeAnimationIfNecessary(changeInfo, viewHolder);
        }
        RecyclerView.ViewHolder viewHolder2 = changeInfo.newHolder;
        if (viewHolder2 != null) {
            endChangeAnimationIfNecessary(changeInfo, viewHolder2);
        }
        AppMethodBeat.o(6395);
    }

    /**
     * Drains the four pending queues in the order removals, moves, changes, additions. The
     * Runnables are invoked directly with run(), not posted, so every group starts within this
     * call and nothing is staggered. Returns with no work when every queue is empty.
     */
    @Override
    public void runPendingAnimations() {
        AppMethodBeat.i(6385);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27000, new Class[0]).isSupported) {
            AppMethodBeat.o(6385);
            return;
        }
        // Flags are read before any queue is touched; removals run unconditionally below because
        // iterating an empty queue does nothing.
        final boolean z = !this.mPendingRemovals.isEmpty();
        final boolean z2 = !this.mPendingMoves.isEmpty();
        final boolean z3 = !this.mPendingChanges.isEmpty();
        final boolean z4 = !this.mPendingAdditions.isEmpty();
        if (!z && !z2 && !z4 && !z3) {
            AppMethodBeat.o(6385);
        } else {
            // Removals are animated straight from mPendingRemovals, without a batch copy, and the
            // queue is cleared right after.
            new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    AppMethodBeat.i(6369);
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27021, new Class[0]).isSupported) {
                        AppMethodBeat.o(6369);
                        return;
                    }
                    Iterator<RecyclerView.ViewHolder> it2 = TrainItemAnimator.this.mPendingRemovals.iterator();
                    while (it2.hasNext()) {
                        TrainItemAnimator.this.animateRemoveImpl(it2.next());
                    }
                    AppMethodBeat.o(6369);
                }
            }.run();
            this.mPendingRemovals.clear();
            if (z2) {
                // The batch is a copy, so the pending queue can be cleared and refilled
                // independently; it stays in mMovesList until every move in it has started, then
                // it is emptied and removed.
                final ArrayList<MoveInfo> arrayList = new ArrayList<>();
                arrayList.addAll(this.mPendingMoves);
                this.mMovesList.add(arrayList);
                this.mPendingMoves.clear();
                final Runnable r6 = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        AppMethodBeat.i(6370);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27022, new Class[0]).isSupported) {
                            AppMethodBeat.o(6370);
                            return;
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            MoveInfo moveInfo = (MoveInfo) it2.next();
                            TrainItemAnimator.this.animateMoveImpl(moveInfo.holder, moveInfo.fromX, moveInfo.fromY, moveInfo.toX, moveInfo.toY);
                        }
                        arrayList.clear();
                        TrainItemAnimator.this.mMovesList.remove(arrayList);
                        AppMethodBeat.o(6370);
                    }
                };
                r6.run();
            }
            if (z3) {
                final ArrayList<ChangeInfo> arrayList2 = new ArrayList<>();
                arrayList2.addAll(this.mPendingChanges);
                this.mChangesList.add(arrayList2);
                this.mPendingChanges.clear();
                Runnable r4 = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        AppMethodBeat.i(6371);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27023, new Class[0]).isSupported) {
                            AppMethodBeat.o(6371);
                            return;
                        }
                        Iterator it2 = arrayList2.iterator();
                        while (it2.hasNext()) {
                            TrainItemAnimator.this.animateChangeImpl((ChangeInfo) it2.next());
                        }
                        arrayList2.clear();
                        TrainItemAnimator.this.mChangesList.remove(arrayList2);
                        // Changes finish inside animateChangeImpl, so this check can report
                        // everything finished when no other work is left.
                        TrainItemAnimator.this.dispatchFinishedWhenDone();
                        AppMethodBeat.o(6371);
                    }
                };
                r4.run();
            }
            // Additions start last; their lifted position was already applied in animateAdd, so
            // their slide just takes translationY back to 0.
            if (z4) {
                final ArrayList<RecyclerView.ViewHolder> arrayList3 = new ArrayList<>();
                arrayList3.addAll(this.mPendingAdditions);
                this.mAdditionsList.add(arrayList3);
                this.mPendingAdditions.clear();
                Runnable r7 = new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        AppMethodBeat.i(6372);
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27024, new Class[0]).isSupported) {
                            AppMethodBeat.o(6372);
                            return;
                        }
                        Iterator it2 = arrayList3.iterator();
                        while (it2.hasNext()) {
                            TrainItemAnimator.this.animateAddImpl((RecyclerView.ViewHolder) it2.next());
                        }
                        arrayList3.clear();
                        TrainItemAnimator.this.mAdditionsList.remove(arrayList3);
                        AppMethodBeat.o(6372);
                    }
                };
                r7.run();
            }
            // Notifies the listener once the remove duration has elapsed
            ValueAnimator ofInt = ValueAnimator.ofInt(0, 0);
            // ofInt(0, 0) yields no changing values and serves only as a timer lasting the remove
            // duration, 400 ms as set in the constructor, started whether or not any removal was
            // queued.
            ofInt.setDuration(getRemoveDuration()).addListener(new AnimatorListenerAdapter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAnimationEnd(Animator animator) {
                    AppMethodBeat.i(6373);
                    if (PatchProxy.proxy(new Object[]{animator}, this, changeQuickRedirect, false, 27025, new Class[]{Animator.class}).isSupported) {
                        AppMethodBeat.o(6373);
                        return;
                    }
                    super.onAnimationEnd(animator);
                    // onAnimationChangedListener is inherited and may be null, in which case the
                    // timer ends with no notification.
                    TrainBaseItemAnimator.AnimationChangedListener animationChangedListener = TrainItemAnimator.this.onAnimationChangedListener;
                    if (animationChangedListener != null) {
                        animationChangedListener.onAnimationChanged();
                    }
                    AppMethodBeat.o(6373);
                }
            });
            ofInt.start();
            AppMethodBeat.o(6385);
        }
    }

    /**
     * Returns true while any of the eleven queues, batch lists or running sets holds an entry;
     * completion is reported only after all of them are empty.
     */
    @Override
    public boolean isRunning() {
        AppMethodBeat.i(6399);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27014, new Class[0]);
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6399);
            return booleanValue;
        }
        boolean z = (this.mPendingAdditions.isEmpty() && this.mPendingChanges.isEmpty() && this.mPendingMoves.isEmpty() && this.mPendingRemovals.isEmpty() && this.mMoveAnimations.isEmpty() && this.mRemoveAnimations.isEmpty() && this.mAddAnimations.isEmpty() && this.mChangeAnimations.isEmpty() && this.mMovesList.isEmpty() && this.mAdditionsList.isEmpty() && this.mChangesList.isEmpty()) ? false : true;
        AppMethodBeat.o(6399);
        return z;
    }

    /**
     * Single point for ending a holder's earlier work before it is queued again; it simply
     * forwards to endAnimation.
     */
    private void resetAnimation(RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6398);
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 27013, new Class[]{RecyclerView.ViewHolder.class}).isSupported) {
            AppMethodBeat.o(6398);
            return;
        }
        endAnimation(viewHolder);
        AppMethodBeat.o(6398);
    }

    /**
     * Ends everything for one holder: cancels its view animation, then reports and removes its
     * queued moves, changes, removals and additions and its entries in started batches, clears it
     * from the running sets, and finally checks whether all work is done. The holder must be
     * non-null since its itemView is read at once.
     */
    @Override
    public void endAnimation(RecyclerView.ViewHolder viewHolder) {
        AppMethodBeat.i(6397);
        if (PatchProxy.proxy(new Object[]{viewHolder}, this, changeQuickRedirect, false, 27012, new Class[]{RecyclerView.ViewHolder.class}).isSupported) {
            AppMethodBeat.o(6397);
            return;
        }
        View view = viewHolder.itemView;
        // Cancelling first invokes the cancel callbacks of any running add, remove or move slide,
        // which reset translation, and mMove for adds and removes.
        ViewCompat.animate(view).cancel();
        // Walks backward so removing by index doesn't skip the next entry; a holder queued twice
        // is finished once per entry.
        for (int size = this.mPendingMoves.size() - 1; size >= 0; size--) {
            if (this.mPendingMoves.get(size).holder == viewHolder) {
                ViewCompat.setTranslationY(view, 0.0f);
                ViewCompat.setTranslationX(view, 0.0f);
                dispatchMoveFinished(viewHolder);
                this.mPendingMoves.remove(size);
            }
        }
        endChangeAnimation(this.mPendingChanges, viewHolder);
        // ArrayList.remove reports whether the holder was queued, so a removal or addition is
        // reported finished only when one was pending.
        if (this.mPendingRemovals.remove(viewHolder)) {
            ViewCompat.setTranslationY(view, 0.0f);
            ViewCompat.setTranslationZ(view, 0.0f);
            dispatchRemoveFinished(viewHolder);
        }
        if (this.mPendingAdditions.remove(viewHolder)) {
            ViewCompat.setTranslationY(view, 0.0f);
            ViewCompat.setTranslationZ(view, 0.0f);
            dispatchAddFinished(viewHolder);
        }
        for (int size2 = this.mChangesList.size() - 1; size2 >= 0; size2--) {
            ArrayList<ChangeInfo> arrayList = this.mChangesList.get(size2);
            endChangeAnimation(arrayList, viewHolder);
            if (arrayList.isEmpty()) {
                this.mChangesList.remove(size2);
            }
        }
        // In each move batch only the first matching entry, searching from the end, is finished
        // before break leaves the inner loop; an emptied batch is dropped from mMovesList.
        for (int size3 = this.mMovesList.size() - 1; size3 >= 0; size3--) {
            ArrayList<MoveInfo> arrayList2 = this.mMovesList.get(size3);
            int size4 = arrayList2.size() - 1;
            while (size4 >= 0) {
                if (arrayList2.get(size4).holder == viewHolder) {
                    ViewCompat.setTranslationY(view, 0.0f);
                    ViewCompat.setTranslationX(view, 0.0f);
                    dispatchMoveFinished(viewHolder);
                    arrayList2.remove(size4);
                    if (arrayList2.isEmpty()) {
                        this.mMovesList.remove(size3);
                    }
                    break;
                } else {
                    size4--;
                }
            }
        }
        // An addition still in a batch is reported finished with alpha set to 1, and the batch is
        // dropped once empty.
        for (int size5 = this.mAdditionsList.size() - 1; size5 >= 0; size5--) {
            ArrayList<RecyclerView.ViewHolder> arrayList3 = this.mAdditionsList.get(size5);
            if (arrayList3.remove(viewHolder)) {
                ViewCompat.setAlpha(view, 1.0f);
                dispatchAddFinished(viewHolder);
                if (arrayList3.isEmpty()) {
                    this.mAdditionsList.remove(size5);
                }
            }
        }
        this.mRemoveAnimations.remove(viewHolder);
        this.mAddAnimations.remove(viewHolder);
        this.mChangeAnimations.remove(viewHolder);
        this.mMoveAnimations.remove(viewHolder);
        // Dropping the holder from every running set first lets this check report completion when
        // it was the last active work.
        dispatchFinishedWhenDone();
        AppMethodBeat.o(6397);
    }

    /**
     * Ends all work: first finishes every queued move, removal, addition and change, then, if
     * isRunning still reports work, flushes started batches, cancels all running view animations
     * and dispatches the animations-finished callback.
     */
    @Override
    public void endAnimations() {
        AppMethodBeat.i(6401);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27016, new Class[0]).isSupported) {
            AppMethodBeat.o(6401);
            return;
        }
        for (int size = this.mPendingMoves.size() - 1; size >= 0; size--) {
            MoveInfo moveInfo = this.mPendingMoves.get(size);
            if (!(moveInfo == null || moveInfo.holder == null)) {
                View view = moveInfo.holder.itemView;
                ViewCompat.setTranslationY(view, 0.0f);
                ViewCompat.setTranslationX(view, 0.0f);
                dispatchMoveFinished(moveInfo.holder);
                this.mPendingMoves.remove(size);
            }
        }
        // Pending removals have not moved yet, so only their negative Z is undone before they are
        // reported finished.
        for (int size2 = this.mPendingRemovals.size() - 1; size2 >= 0; size2--) {
            ViewCompat.setTranslationZ(this.mPendingRemovals.get(size2).itemView, 0.0f);
            dispatchRemoveFinished(this.mPendingRemovals.get(size2));
            this.mPendingRemovals.remove(size2);
        }
        // Pending additions were already lifted by animateAdd, so translationY and Z are reset
        // along with alpha.
        for (int size3 = this.mPendingAdditions.size() - 1; size3 >= 0; size3--) {
            RecyclerView.ViewHolder viewHolder = this.mPendingAdditions.get(size3);
            ViewCompat.setAlpha(viewHolder.itemView, 1.0f);
            ViewCompat.setTranslationY(viewHolder.itemView, 0.0f);
            ViewCompat.setTranslationZ(viewHolder.itemView, 0.0f);
            dispatchAddFinished(viewHolder);
            this.mPendingAdditions.remove(size3);
        }
        for (int size4 = this.mPendingChanges.size() - 1; size4 >= 0; size4--) {
            endChangeAnimationIfNecessary(this.mPendingChanges.get(size4));
        }
        // The loop above clears holders inside each ChangeInfo without removing the entries, so
        // the queue is emptied here.
        this.mPendingChanges.clear();
        // When queued work was all there was, the method returns here without calling
        // dispatchAnimationsFinished.
        if (!isRunning()) {
            AppMethodBeat.o(6401);
            return;
        }
        for (int size5 = this.mMovesList.size() - 1; size5 >= 0; size5--) {
            ArrayList<MoveInfo> arrayList = this.mMovesList.get(size5);
            for (int size6 = arrayList.size() - 1; size6 >= 0; size6--) {
                MoveInfo moveInfo2 = arrayList.get(size6);
                if (moveInfo2.holder != null) {
                    View view2 = moveInfo2.holder.itemView;
                    ViewCompat.setTranslationY(view2, 0.0f);
                    ViewCompat.setTranslationX(view2, 0.0f);
                    dispatchMoveFinished(moveInfo2.holder);
                    arrayList.remove(size6);
                    if (arrayList.isEmpty()) {
                        this.mMovesList.remove(arrayList);
                    }
                }
            }
        }
        for (int size7 = this.mAdditionsList.size() - 1; size7 >= 0; size7--) {
            ArrayList<RecyclerView.ViewHolder> arrayList2 = this.mAdditionsList.get(size7);
            for (int size8 = arrayList2.size() - 1; size8 >= 0; size8--) {
                RecyclerView.ViewHolder viewHolder2 = arrayList2.get(size8);
                ViewCompat.setAlpha(viewHolder2.itemView, 1.0f);
                dispatchAddFinished(viewHolder2);
                arrayList2.remove(size8);
                if (arrayList2.isEmpty()) {
                    this.mAdditionsList.remove(arrayList2);
                }
            }
        }
        // Each change in a started batch has both halves finished; the batch leaves mChangesList
        // only if the list itself is empty when checked.
        for (int size9 = this.mChangesList.size() - 1; size9 >= 0; size9--) {
            ArrayList<ChangeInfo> arrayList3 = this.mChangesList.get(size9);
            for (int size10 = arrayList3.size() - 1; size10 >= 0; size10--) {
                endChangeAnimationIfNecessary(arrayList3.get(size10));
                if (arrayList3.isEmpty()) {
                    this.mChangesList.remove(arrayList3);
                }
            }
        }
        // Cancelling invokes each running slide's cancel callback; cancelAll itself leaves the
        // running sets unchanged.
        cancelAll(this.mRemoveAnimations);
        cancelAll(this.mMoveAnimations);
        cancelAll(this.mAddAnimations);
        cancelAll(this.mChangeAnimations);
        dispatchAnimationsFinished();
        AppMethodBeat.o(6401);
    }

    /**
     * Cancels the view animation of each listed holder, walking from the end; the list itself is
     * not modified.
     */
    void cancelAll(List<RecyclerView.ViewHolder> list) {
        AppMethodBeat.i(6402);
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 27017, new Class[]{List.class}).isSupported) {
            AppMethodBeat.o(6402);
            return;
        }
        for (int size = list.size() - 1; size >= 0; size--) {
            ViewCompat.animate(list.get(size).itemView).cancel();
        }
        AppMethodBeat.o(6402);
    }

    /**
     * Called after each piece of work completes; it reports all animations finished only when
     * isRunning shows nothing queued, batched or running, so earlier completions do nothing.
     */
    void dispatchFinishedWhenDone() {
        AppMethodBeat.i(6400);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27015, new Class[0]).isSupported) {
            AppMethodBeat.o(6400);
            return;
        }
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
        AppMethodBeat.o(6400);
    }

    /**
     * A non-empty payload list always allows the existing holder to be reused, which makes
     * animateChange receive the same holder twice and treat it as a move; with no payloads the
     * decision is left to the superclass.
     */
    @Override
    public boolean canReuseUpdatedViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull List<Object> list) {
        AppMethodBeat.i(6403);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{viewHolder, list}, this, changeQuickRedirect, false, 27018, new Class[]{RecyclerView.ViewHolder.class, List.class});
        if (proxy.isSupported) {
            boolean booleanValue = ((Boolean) proxy.result).booleanValue();
            AppMethodBeat.o(6403);
            return booleanValue;
        }
        boolean z = true;
        if (list.isEmpty() && !super.canReuseUpdatedViewHolder(viewHolder, list)) {
            z = false;
        }
        AppMethodBeat.o(6403);
        return z;
    }

    /**
     * One queued move; the from coordinates already include the view's translation at queue time,
     * and holder may be null, in which case endAnimations skips the entry.
     */
    public static class MoveInfo {
        @Nullable
        public RecyclerView.ViewHolder holder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        MoveInfo(@Nullable RecyclerView.ViewHolder viewHolder, int i2, int i3, int i4, int i5) {
            this.holder = viewHolder;
            this.fromX = i2;
            this.fromY = i3;
            this.toX = i4;
            this.toY = i5;
        }
    }

    /**
     * One queued change. A holder slot is set to null when its half finishes, and the entry is
     * complete once both slots are null.
     */
    public static class ChangeInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        @Nullable
        public RecyclerView.ViewHolder newHolder;
        @Nullable
        public RecyclerView.ViewHolder oldHolder;
        public int fromX;
        public int fromY;
        public int toX;
        public int toY;

        /**
         * Leaves all coordinates at 0; only the six-argument constructor sets them.
         */
        private ChangeInfo(@Nullable RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ViewHolder viewHolder2) {
            this.oldHolder = viewHolder;
            this.newHolder = viewHolder2;
        }

        ChangeInfo(@Nullable RecyclerView.ViewHolder viewHolder, @Nullable RecyclerView.ViewHolder viewHolder2, int i2, int i3, int i4, int i5) {
            this(viewHolder, viewHolder2);
            this.fromX = i2;
            this.fromY = i3;
            this.toX = i4;
            this.toY = i5;
        }

        /**
         * Builds a readable dump of both holders and the four coordinates.
         */
        @Override
        public String toString() {
            AppMethodBeat.i(6383);
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 27035, new Class[0]);
            if (proxy.isSupported) {
                String str = (String) proxy.result;
                AppMethodBeat.o(6383);
                return str;
            }
            String str2 = "ChangeInfo{oldHolder=" + this.oldHolder + ", newHolder=" + this.newHolder + ", fromX=" + this.fromX + ", fromY=" + this.fromY + ", toX=" + this.toX + ", toY=" + this.toY + '}';
            AppMethodBeat.o(6383);
            return str2;
        }
    }

    /**
     * No-op ViewPropertyAnimatorListener, so the anonymous listeners in animateAddImpl and
     * animateMoveImpl override only the callbacks they need.
     */
    public static class VpaListenerAdapter implements ViewPropertyAnimatorListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        VpaListenerAdapter() {
        }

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
