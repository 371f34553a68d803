/*
 * Three view identifiers as int constants, in a final class with no other members.
 */
package app.resources;

public final class ViewIds {
  public static final int viewOne = 2131361794;

  public static final int viewThree = 2131361842;

  public static final int viewTwo = 2131361830;
}
