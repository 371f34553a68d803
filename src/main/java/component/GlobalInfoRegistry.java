package component;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** The process-wide library versions registered outside any component container. */
public final class GlobalInfoRegistry {
    private static final GlobalInfoRegistry INSTANCE = new GlobalInfoRegistry();

    private final Set<LibraryVersion> versions = new LinkedHashSet<>();

    private GlobalInfoRegistry() {
    }

    public static GlobalInfoRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void registerVersion(String libraryName, String version) {
        versions.add(LibraryVersion.create(libraryName, version));
    }

    /** A snapshot: later registrations do not change it. */
    public synchronized Set<LibraryVersion> getRegisteredVersions() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(versions));
    }
}
