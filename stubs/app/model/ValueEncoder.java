// Stands in for firebase-encoders' ValueEncoder.
package app.model;

public interface ValueEncoder extends Encoder {
}
