// Stand-in for the ad service's listener: the app overrides onAdClosed, which no stand-in ad calls.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
