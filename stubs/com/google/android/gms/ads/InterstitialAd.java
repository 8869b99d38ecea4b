// Stand-in for the Google Mobile Ads SDK's interstitial: a loaded ad shows as a dialog.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener adListener = new AdListener() {};
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void loadAd(AdRequest adRequest) {
        // Ignores the request and marks loaded on the main looper; the SDK fetches an ad over the
        // network.
        new Handler(Looper.getMainLooper()).post(() -> this.loaded = true);
    }

    public void show() {
        if (this.loaded) {
            this.loaded = false;
            new AlertDialog.Builder(this.context).setMessage(this.adUnitId).setPositiveButton("Close", null)
                    .setOnDismissListener(dialog -> this.adListener.onAdClosed()).show();
        }
    }
}
