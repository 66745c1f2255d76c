package com.facebook.ads;

/**
 * Stand-in for the ad network SDK: banner sizes.
 */
public enum AdSize {
    /**
     * Only this size exists here; the SDK also offers others, such as BANNER_HEIGHT_90.
     */
    BANNER_HEIGHT_50
}
