// Stand-in for the AdListener of Google's ads SDK, which no registry here serves; it is not an ads SDK.
package com.google.android.gms.ads;

/**
 * Told by an AdView whether its ad loaded.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
