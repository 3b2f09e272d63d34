package com.garrarel.ymahnouch.audio.AdMob;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Shows a banner as soon as it loads and hides it when loading fails.
 */
public class AdManager {

    public static final int AD_LOAD_INTERVAL = 60;

    Context context;

    // Constructor.
    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * This method is used to show admob banner can be called from any where you want to
     * show this banner.
     *
     * @param admobBanner
     *            AdView used to display the ad.
     */
    public void showAdmobBanner(final AdView admobBanner) {

        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder().build();

        // Load Banner ads.
        admobBanner.loadAd(adRequest);

        // Set add listener to the ad listener to check if its load or failed
        // to load
        admobBanner.setAdListener(new AdListener() {

            // when the add is loaded successfully then show the ad.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner becomes visible only after an ad has actually loaded.
                admobBanner.setVisibility(View.VISIBLE);

            }

            // when the add is failed to load successfully then do not show the
            // ad.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // GONE rather than INVISIBLE, so an empty banner takes no layout space.
                admobBanner.setVisibility(View.GONE);
            }
        });
    }

}
