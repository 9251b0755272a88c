/*
 * Holds four nullable Integer fields, each null until assigned.
 */
package app.consent;

public final class IntTuple {
  public Integer first;

  public Integer second;

  public Integer third;

  public Integer fourth;
}
