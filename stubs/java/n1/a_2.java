// Stand-in for the native templates' NativeTemplateStyle, built by a_2.a_3().a().
package n1;

public class a_2 {
    public static class a_3 {
        public a_2 a() {
            return new a_2();
        }
    }
}
