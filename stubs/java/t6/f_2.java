// Stand-in for the Unity SCAR adapter's ad listener that is told of signal errors.
package t6;

public interface f_2 {
    void onAdError(String message);
}
