package app.dispatch;

/**
 * Marks the DispatchTask constructor for a bitmap of a SkinItemBinding pick row (type 14).
 */
public interface SkinItemSource {
}
