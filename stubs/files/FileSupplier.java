// Stands in for a supplier of a file.
package files;

import java.io.File;

public interface FileSupplier {
    File get();
}
