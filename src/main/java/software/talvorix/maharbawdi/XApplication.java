/*
 * Initializes the Mobile Ads SDK after the base application's setup, before activities request
 * ads.
 */
package software.talvorix.maharbawdi;

import com.google.android.gms.ads.MobileAds;

import common.app.BaseApplication;

public final class XApplication extends BaseApplication {
    public void onCreate() {
        super.onCreate();
        MobileAds.initialize(this);
    }
}
