// Stands in for firebase-encoders' Protobuf.IntEncoding: plain varint, zigzag, fixed width.
package protobuf;

public enum IntEncoding {
    DEFAULT,
    SIGNED,
    FIXED
}
