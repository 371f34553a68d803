// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback.
package o2;

import e2.n_2;

public abstract class b_2 {
    public void onAdLoaded(a_2 interstitialAd) {
    }

    public void onAdFailedToLoad(n_2 error) {
    }
}
