/*
 * Holds a field's protobuf tag number and integer encoding as an object of the Protobuf annotation
 * type, so encoders can read both from a field descriptor's properties; equality and hashing use
 * only these two values.
 */
package protobuf;

public final class ProtobufAnnotation implements Protobuf {
    public final int tag;
    public final IntEncoding intEncoding;

    public ProtobufAnnotation(int tag, IntEncoding intEncoding) {
        this.tag = tag;
        this.intEncoding = intEncoding;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (!(o instanceof Protobuf)) {
            return false;
        }

        ProtobufAnnotation other = (ProtobufAnnotation) o;
        return this.tag == other.tag && this.intEncoding.equals(other.intEncoding);
    }

    @Override
    public final int hashCode() {
        return (0xde0d66 ^ this.tag) + (this.intEncoding.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + this.intEncoding + ")";
    }


    @Override
    public final Class annotationType() {
        // Reports Protobuf as the annotation type, so lookups keyed by Protobuf.class find this
        // object.
        return Protobuf.class;
    }
}
