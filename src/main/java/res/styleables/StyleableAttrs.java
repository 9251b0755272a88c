/*
 * Static integer arrays pairAttrs and layoutAttrs, holding attribute identifiers used for styling.
 */
package res.styleables;

public abstract class StyleableAttrs {

	public static final int[] pairAttrs = { 2130903641, 2130904088 };

	public static final int[] layoutAttrs = { 16842931, 2130903652, 2130903653, 2130903654, 2130903699, 2130903708, 2130903709 };

}
