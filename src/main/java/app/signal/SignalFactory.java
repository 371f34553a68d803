package app.signal;

import app.signal.h_2;
import app.signal.j_2;
import app.signal.k_2;
import app.signal.l_2;

public final class SignalFactory extends k_2 {

    /**
     * Both methods only delegate and keep no state here.
     */
    public static h_2 createForType(l_2 type, n8.a_2 configuration) {
        return j_2.a(type, configuration);
    }

    public static h_2 create(n8.a_2 configuration) {
        return j_2.b(configuration);
    }

}
