// Stand-in for Google Mobile Ads' QueryInfoGenerationCallback: a() on failure, b() on success.
package u2;

public abstract class b_2 {
    public void a(String error) {
    }

    public void b(a_2 queryInfo) {
    }
}
