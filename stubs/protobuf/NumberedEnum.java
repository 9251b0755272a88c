// Stands in for firebase-encoders' ProtoEnum: an enum that carries its own field number.
package protobuf;

public interface NumberedEnum {
    int number();
}
