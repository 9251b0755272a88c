/*
 * Pairs a String value with an int version that starts at 1.
 */
package app.consent;

public final class VersionedValue {
  public String value;

  public int version = ((1));
}
