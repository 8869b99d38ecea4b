/*
 * Plays one fixed stream in a player view and shows interstitial ads around it. onStart creates
 * and loads an ad into the shared interstitialAd field, which the delayed task, the back handler
 * and the reload path all read. Five seconds after each resume, a posted task shows the ad if
 * loaded and then loads a replacement; onPause drops that pending task. Back shows a loaded ad and
 * finishes after it closes, otherwise leaves normally.
 */
package software.talvorix.maharbawdi;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.potyvideo.library.AndExoPlayerView;

import java.util.HashMap;

import software.talvorix.mmtv.maharbawdi.R;

public final class MainActivity extends AppCompatActivity {
    private InterstitialAd interstitialAd;
    private HashMap viewCache;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Each call replaces the field with a new ad object; loading is asynchronous, so isLoaded
     * stays false until the request completes.
     */
    private final void loadInterstitialAd() {
        InterstitialAd ad = new InterstitialAd(this);

        this.interstitialAd = ad;

        ad.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit));

        ad.loadAd(new AdRequest.Builder().build());
    }

    public static final void showAdAfterDelay(MainActivity mainActivity) {
        mainActivity.showInterstitialAd();
    }

    // Shows a loaded ad and requests the next one on a new object.
    private final void showInterstitialAd() {
        InterstitialAd ad = this.interstitialAd;

        // If the ad is still loading, nothing happens and no retry is scheduled until the next
        // resume.
        if (ad.isLoaded()) {
            ad.show();

            loadInterstitialAd();
        }
    }

    // Looks up views once and keeps them by id.
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // The int id is boxed as the map key; a null from findViewById is stored but looked up
        // again on the next call.
        View view = (View) this.viewCache.get(i);

        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    public void onBackPressed() {
        InterstitialAd ad = this.interstitialAd;

        if (ad.isLoaded()) {
            ad.show();

            // Leave the activity once the ad is closed or fails.
            ad.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    MainActivity.this.finish();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    MainActivity.this.finish();
                }
            });

            // The activity stays open here and finishes from the listener callbacks.
            return;
        }

        super.onBackPressed();
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);

        ((AndExoPlayerView) findCachedViewById(ViewIds.playerView)).setSource("https://live-stream.example/channel/profile_2/chunklist.m3u8");
    }

    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback, including the ad task posted in onResume.
        this.handler.removeCallbacksAndMessages(null);
    }

    protected void onResume() {
        super.onResume();

        // Posted on every resume, so returning to the screen restarts the 5000 ms countdown.
        this.handler.postDelayed(new Runnable() {
            public final void run() {
                MainActivity.showAdAfterDelay(MainActivity.this);
            }
        }, 5000L);
    }

    protected void onStart() {
        super.onStart();
        // onStart runs before onResume and any back press, so the field is set before they read
        // it.
        loadInterstitialAd();
    }
}
