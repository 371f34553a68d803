package component;

import kotlin.KotlinVersion;

/** Returns the runtime version string, or null when its class is not available. */
public final class PlatformVersion {

    public static String getVersion() {
        // A missing runtime class yields null instead of an error.
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError err) {
        }
        return null;
    }
}
