package com.facebook.ads;

/**
 * Stand-in for the ad network SDK: a failed load, which the stand-in never reports.
 */
public class AdError {
}
