/*
 * Matches character sequences against a rule's regex. Each regex is compiled once through a
 * PatternCache of up to 100 entries, and the compiled Pattern is reused on later calls.
 */
package matcher;

import metadata.PatternRule;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CachedPatternMatcher implements PatternMatcher {
    private final PatternCache cache;

    private CachedPatternMatcher() {
        this.cache = new PatternCache(100);
    }

    public static PatternMatcher create() {
        return new CachedPatternMatcher();
    }

    /**
     * lookingAt anchors the match at the start of the input. For regex ab, input abc is only a
     * prefix match and returns allowPrefixMatch, while input xab returns false.
     */
    private static boolean matchesPattern(CharSequence input, Pattern pattern, boolean allowPrefixMatch) {

        Matcher matcher=pattern.matcher(input);

        if (!matcher.lookingAt())
            return false;

        if (matcher.matches())
            return true;

        // Only a prefix matched
        return allowPrefixMatch;
    }

    @Override
    public boolean matches(CharSequence sequence, PatternRule regexRule, boolean allowPrefixMatch) {
        String pattern = regexRule.getRegex();
        // An empty regex returns false before anything is compiled or cached.
        if (pattern.length() == 0) {
            return false;
        }
        return matchesPattern(sequence, this.cache.getPattern(pattern), allowPrefixMatch);
    }
}
