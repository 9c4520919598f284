/*
 * Contract for a reseedable random source: init resets it, stirRand mixes in seed bytes and
 * nextRand draws an int.
 */
package com.eltatro.train.business.uk.seed;

public interface IPseudoRNG {
    public void init();
    public void stirRand(final byte[] seed);
    public int nextRand();
}
