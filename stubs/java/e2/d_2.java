// Stand-in for Google Mobile Ads' AdListener.
package e2;

public abstract class d_2 {
    public void onAdFailedToLoad(n_2 error) {
    }
}
