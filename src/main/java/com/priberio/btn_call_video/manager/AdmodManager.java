/*
 * Wraps Google Mobile Ads: it adds a banner to a given FrameLayout, renders a native ad into a
 * given view, and shows one shared interstitial only after enough clicks. init must run first,
 * because it stores the Context that every interstitial is built with and loads the first one. A
 * static counter, numClicked, gates the interstitial: each loadInterialAds call adds one, and the
 * ad shows only when the count exceeds NUM_SHOW_ADS and the ad has loaded, after which the count
 * restarts at zero. Clicking or closing the interstitial loads a fresh one.
 */
package com.priberio.btn_call_video.manager;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class AdmodManager {
    /**
     * The count must exceed this value, so after a show resets it to 0, the sixth loadInterialAds
     * call is the first that can show again (6 > 5).
     */
    private static final int NUM_SHOW_ADS = 5;
    private static final String ID_BANNER_AD = "YOUR_BANNER_AD_UNIT_ID";
    private static final String ID_NATIVE_AD = "YOUR_NATIVE_AD_UNIT_ID";
    private static final String ID_INTERSTITIAL_AD = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    private static InterstitialAd mInterstitialAd;
    private static int numClicked;
    private static Context mContext;
    /**
     * True from the moment the interstitial is shown until it is closed.
     */
    private static boolean isLoadFull;

    public static void init(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Starts above the threshold, so the first loadInterialAds call after init shows the ad as
        // soon as it has loaded (11 > 5).
        numClicked = 10;
        mContext = context;
        initInterstitial();
    }

    public static void loadAdmodBanner(Context context, FrameLayout banner) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(ID_BANNER_AD);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A refresh loads again into the view that is already shown.
                if (adView.getParent() == null) banner.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.d("error_ads", i + "");
            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });
    }

    private static void initInterstitial() {
        // Each call builds a new InterstitialAd and replaces the field, so callers always act on
        // the latest request.
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(ID_INTERSTITIAL_AD);

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("ddddd", "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                Log.d("ddddd", "onAdFailedToLoad");
            }

            @Override
            public void onAdOpened() {
                Log.d("ddddd", "onAdOpened");
            }

            @Override
            public void onAdClicked() {
                Log.d("ddddd", "onAdClicked");
                // A clicked ad is used up, so the next one is requested now.
                initInterstitial();
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("ddddd", "onAdLeftApplication");
            }

            @Override
            public void onAdClosed() {
                Log.d("ddddd", "onAdClosed");
                // The closed ad cannot be shown again; this loads the next one and clears the
                // shown flag.
                initInterstitial();
                isLoadFull = false;
            }
        });
    }

    public static boolean isIsLoadFull() {
        return isLoadFull;
    }

    public static void loadInterialAds() {
        numClicked++;
        // The count grows even when nothing is shown, so if the ad has not loaded yet, the next
        // call tries again.
        if (checkLoadInterialAds() && mInterstitialAd.isLoaded()) {
            numClicked = 0;
            mInterstitialAd.show();
            isLoadFull = true;
        }
    }

    public static int getNumClicked() {
        return numClicked;
    }

    public static boolean checkLoadInterialAds() {
        return numClicked > NUM_SHOW_ADS;
    }

    /**
     * With true, the count is set to 5 and the increment brings it to 6, which passes the check,
     * so the ad shows at once if it has loaded. With false, nothing happens.
     */
    public static void loadInterialAds(boolean check) {
        if (check) {
            numClicked = NUM_SHOW_ADS;
            loadInterialAds();
        }
    }

    /**
     * Counts a click without trying to show the interstitial.
     */
    public static void increaseClick() {
        numClicked++;
    }

    /**
     * The supplied view is added to frameLayout only once a native ad has loaded; a failed load
     * leaves the layout untouched.
     */
    public static void loadNativeAds(Context context, UnifiedNativeAdView adView, FrameLayout frameLayout) {
        AdLoader adLoader = new AdLoader.Builder(context, ID_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                frameLayout.addView(adView);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Binds the ad's assets to the view. Video lifecycle callbacks are registered only when the ad
     * carries video.
     */
    private static void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        adView.setNativeAd(nativeAd);

        VideoController vc = nativeAd.getVideoController();

        if (vc.hasVideoContent()) {
            // Create a new VideoLifecycleCallbacks object and pass it to the VideoController. The
            // VideoController will call methods on this object when events occur in the video
            // lifecycle.
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                }
            });
        }
    }
}
