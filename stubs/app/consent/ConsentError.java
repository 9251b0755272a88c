// Stand-in for the consent SDK's internal error; toFormError gives the public FormError.
package app.consent;

public final class ConsentError {
    public final int code;
    public final String message;

    public ConsentError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public errors.FormError toFormError() {
        return new errors.FormError(code, message);
    }
}
