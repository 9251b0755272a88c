// Stand-in for the consent SDK's OnConsentFormLoadFailureListener.
package consentapi;

import errors.FormError;

public interface FormErrorListener {
    void onFormError(FormError error);
}
