package ctrip.android.bundle.hotfix;

/**
 * A hot fix patch as HotfixEngineV2 takes it; the same contract as {@link Patch}.
 */
public interface IPatch extends Patch {
}
