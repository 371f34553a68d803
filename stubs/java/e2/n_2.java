// Stand-in for Google Mobile Ads' LoadAdError.
package e2;

public class n_2 extends a_2 {
    public n_2(String message) {
        super(message);
    }
}
