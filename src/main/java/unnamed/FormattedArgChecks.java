/*
 * Argument check with a formatted message.
 */
package unnamed;

public final class FormattedArgChecks {
    /** Fails with the template's %s replaced by value when the condition is false. */
    public static void check(boolean condition, String template, long value) {
        if (!condition) {
            throw new IllegalArgumentException(String.format(template, value));
        }
    }

    private FormattedArgChecks() {
    }
}
