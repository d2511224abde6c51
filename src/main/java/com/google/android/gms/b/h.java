package com.google.android.gms.b;

/**
 * One mixing round. An implementation works on the f it was built with; the two arrays are part of
 * the call's shape, and the rounds here neither read nor write them.
 */
interface h {

    void ˆﹳ(byte[] input, byte[] output);
}
