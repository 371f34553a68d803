/*
 * Produces a space-separated list of name/version pairs. The pairs from the container's set of
 * LibraryVersion are joined once at construction. Each getUserAgent call then appends whatever
 * versions the GlobalInfoRegistry singleton currently holds. getComponent declares the set
 * dependency so the container can call create with it.
 */
package component;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

/** Builds a user agent string from the registered library versions. */
public class HeartBeatInfoImpl implements HeartBeatInfo {

    private final String userAgent;

    private final GlobalInfoRegistry registry;

    HeartBeatInfoImpl(Set<LibraryVersion> libraryVersions, GlobalInfoRegistry registry) {
        this.userAgent = buildUserAgents(libraryVersions);
        this.registry = registry;
    }

    public static Component<HeartBeatInfo> getComponent() {
        return Component.builder(HeartBeatInfo.class)
                .add(Dependency.setOf(LibraryVersion.class))
                .factory(container -> HeartBeatInfoImpl.create(container))
                .build();
    }

    private static HeartBeatInfo create(ComponentContainer container) {
        return new HeartBeatInfoImpl(container.setOf(LibraryVersion.class),
                GlobalInfoRegistry.getInstance());
    }

    /**
     * Joins entries as name/version with single spaces between them, in the set's iteration order.
     * For example, entries (a, 1) and (b, 2) give a/1 b/2, and an empty set gives an empty string.
     */
    private static String buildUserAgents(Set<LibraryVersion> libraryVersions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> iterator = libraryVersions.iterator();
        while (iterator.hasNext()) {
            LibraryVersion libraryVersion = iterator.next();
            sb.append(libraryVersion.getLibraryName());
            sb.append('/');
            sb.append(libraryVersion.getVersion());
            if (iterator.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public String getUserAgent() {
        // The registry is read on every call, so versions registered after construction still
        // appear. With cached a/1 and registered c/3 the result is a/1 c/3. With an empty injected
        // set the result starts with the separating space.
        if (registry.getRegisteredVersions().isEmpty()) {
            return userAgent;
        } else {
            return userAgent + ' ' + buildUserAgents(registry.getRegisteredVersions());
        }
    }
}
