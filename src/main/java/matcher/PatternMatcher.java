/*
 * Checks a sequence against a rule's regex, optionally accepting a match of only a prefix.
 */
package matcher;

import metadata.PatternRule;

public interface PatternMatcher {
    boolean matches(CharSequence sequence, PatternRule regexRule, boolean allowPrefixMatch);
}
