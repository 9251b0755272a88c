// Stands in for firebase-encoders' LengthCountingOutputStream: counts bytes, keeps none.
package protobuf;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long length;

    @Override
    public void write(int b) {
        length++;
    }

    @Override
    public void write(byte[] bytes, int offset, int count) {
        // There is no bounds check, while firebase-encoders' LengthCountingOutputStream throws
        // IndexOutOfBoundsException for an out-of-range offset or count.
        length += count;
    }
}
