// Stands in for firebase-encoders' ObjectEncoder.
package app.model;

public interface ObjectEncoder extends Encoder {
}
