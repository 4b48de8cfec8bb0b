/*
 * Holds two fixed integer identifiers, each assigned once in a static initializer.
 */
package app.resources;

public final class ResourceIds {

  public static final int ID_FIRST;
  public static final int ID_SECOND;

  static {
    ID_FIRST = 2131230943;
    ID_SECOND = 2131230944;
  }
}
