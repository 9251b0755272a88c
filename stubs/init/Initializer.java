// Stands in for a library initializer created when its user class loads.
package init;

public final class Initializer {
    public final int kind;

    public Initializer(int kind) {
        this.kind = kind;
    }
}
