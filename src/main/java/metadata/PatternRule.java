package metadata;

/** A matching rule made from a regular expression. */
public final class PatternRule {
    private final String regex;

    public PatternRule(String regex) {
        this.regex = regex;
    }

    public String getRegex() {
        return regex;
    }
}
