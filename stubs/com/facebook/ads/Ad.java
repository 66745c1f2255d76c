package com.facebook.ads;

/**
 * Stand-in for the ad network SDK: an ad.
 */
public interface Ad {
}
