/*
 * Generator contract used by the tricolour: reset, feed bytes, then draw.
 */
package com.eltatro.train.seed;

public interface IPseudoRNG {
	abstract void init();
	abstract int nextRand();
	abstract void stirRand(final byte[] data);
}
