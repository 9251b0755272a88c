/*
 * Empty abstract link placing CollectionUtils under Glide's UtilsBase.
 */
package collections;

public abstract class CollectionUtilsBase extends com.bumptech.glide.UtilsBase {
}
