// Stand-in for the Google Mobile Ads service, which is not served to this build: it keeps only
// what MainActivity uses and serves no ad.
package com.google.android.gms.ads;

/**
 * Callbacks of an AdView; each does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }
}
