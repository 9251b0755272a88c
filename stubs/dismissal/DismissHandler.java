// Stand-in for the snackbar's dismiss handler.
package dismissal;

public interface DismissHandler {
    void dismiss(int event);
}
