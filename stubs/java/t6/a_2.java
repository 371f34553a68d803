// Stand-in for the Unity SCAR adapter's signal listener: a() on a signal, b() on an error.
package t6;

public interface a_2 {
    void a(String adUnitId, String signal, Object info);

    void b(String error);
}
