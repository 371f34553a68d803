// Stand-in for Google Mobile Ads' AdFormat.
package e2;

public enum b_2 {
    INTERSTITIAL, REWARDED
}
