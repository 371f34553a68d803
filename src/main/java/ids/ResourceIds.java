/*
 * Holds two public integer constants and declares nothing else.
 */
package ids;

public final class ResourceIds {
    public static final int firstId = 2131100490;
    public static final int secondId = 2131100491;
}
