// Stands in for firebase-encoders' @Protobuf annotation; its values live in ProtobufAnnotation.
package protobuf;

public @interface Protobuf {
}
