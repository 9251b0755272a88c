// Stands in for R8-merged androidx.core holders (kind 9 is InputContentInfoCompat; value its impl).
package support.compat;

public final class ContentInfoHolder {
    public final int kind;
    public final Object value;

    public ContentInfoHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
