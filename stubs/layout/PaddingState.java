// Stands in for material's ViewUtils.RelativePadding (the padding a view started with).
package layout;

public final class PaddingState {
    public final int leftPadding;
    public final int rightPadding;
    public final int bottomPadding;

    public PaddingState(int leftPadding, int rightPadding, int bottomPadding) {
        this.leftPadding = leftPadding;
        this.rightPadding = rightPadding;
        this.bottomPadding = bottomPadding;
    }
}
