/*
 * Shares one static, writable int array holding a single fixed id.
 */
package app.attrs;

public abstract class AttrIds {
	public static final int[] attrIds = new int[] { 2130904111 };
}
