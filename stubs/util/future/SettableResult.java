// Stands in for ResolvableFuture: a BaseFuture completed from outside through set/setException.
package util.future;

public final class SettableResult extends BaseFuture {
}
