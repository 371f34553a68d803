/*
 * Four drawable resource identifiers as int constants, in a final class with no other members.
 */
package app.resources;

public final class DrawableIds {
  public static final int iconFour = 2130837539;

  public static final int iconOne = 2130837536;

  public static final int iconThree = 2130837538;

  public static final int iconTwo = 2130837537;
}
