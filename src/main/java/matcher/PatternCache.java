/*
 * Memoizes compiled regex Patterns by their source string in a bounded least-recently-used map.
 * getPattern compiles the regex on a miss and stores the result.
 */
package matcher;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PatternCache {
    private LruCache<String, Pattern> cache;

    public PatternCache(int capacity) {
        cache = new LruCache<>(capacity);
    }

    public Pattern getPattern(String regex) {
        Pattern pattern = cache.get(regex);
        if (pattern == null) {
            // Two threads that miss at the same time may both compile the regex; the later put
            // replaces the earlier, equivalent Pattern.
            pattern = Pattern.compile(regex);
            cache.put(regex, pattern);
        }
        return pattern;
    }

    private static class LruCache<K, V> {
        private LinkedHashMap<K, V> map;
        private int capacity;

        public LruCache(int capacity) {
            this.capacity = capacity;
            // Access order true makes get move an entry to the end, which is why get also needs
            // synchronization. For capacity 100 the initial size is 134, and 134 times 0.75 is
            // just above 100.
            map = new LinkedHashMap<K, V>(capacity * 4 / 3 + 1, 0.75f, true) {
                @Override
                protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                    return size() > LruCache.this.capacity;
                }
            };
        }

        public synchronized V get(K key) {
            return map.get(key);
        }

        public synchronized void put(K key, V value) {
            map.put(key, value);
        }
    }
}
