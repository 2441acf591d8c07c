// Stand-in for Google's AdMob SDK (not served here, ad service out of reach): an ad's callbacks.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }
}
