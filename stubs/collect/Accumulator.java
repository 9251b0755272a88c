// Stand-in for the client-metrics builder the counters reader is given; it only keeps its kind.
package collect;

public final class Accumulator {
    public final int kind;

    public Accumulator(int kind) {
        this.kind = kind;
    }
}
