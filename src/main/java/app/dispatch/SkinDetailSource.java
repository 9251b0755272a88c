package app.dispatch;

/**
 * Marks the DispatchTask constructor for a bitmap of a SkinDetailBinding pick row (type 15).
 */
public interface SkinDetailSource {
}
