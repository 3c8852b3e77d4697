// Stand-in for Google's IMA ads SDK
package com.google.ads.interactivemedia.v3.api;

/**
 * Lacks IMA's getAdsManager().
 */
public interface AdsManagerLoadedEvent {
}
