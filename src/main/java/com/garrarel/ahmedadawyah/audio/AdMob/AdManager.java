package com.garrarel.ahmedadawyah.audio.AdMob;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Makes managing Admob Advertisements easy
 */
public class AdManager {

    public static final int AD_LOAD_INTERVAL = 60;
    Context context;

    /**
     * Construct a Ad Manager Object
     * @param context the context from which the object is created
     */
    public AdManager(Context context) {
        this.context = context;
    }

    /**
     * Initialize a Admob Banner
     * @param admobBanner the given banner which we want to show
     */
    public void showAdmobBanner(final AdView admobBanner) {
        //Create new Ad Request
        AdRequest adRequest = new AdRequest.Builder().build();
        //Load Banner with the request
        admobBanner.loadAd(adRequest);
        //Set an Ad Listener
        admobBanner.setAdListener(new AdListener(){
            // Only a successful load makes the banner visible here; a failed one hides it below.
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                //When ad is loaded show the banner
                admobBanner.setVisibility(View.VISIBLE);
            }

            // GONE also frees the banner's layout space, so a failed load leaves no empty gap
            // where the ad would sit.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                //When ad is failed to load we want to remove the banner
                admobBanner.setVisibility(View.GONE);
            }
        });
    }
}
