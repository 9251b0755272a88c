// Stand-in for the consent SDK's OnConsentFormLoadSuccessListener.
package consentapi;

import app.consent.ConsentForm;

public interface FormLoadListener {
    void onFormLoaded(ConsentForm form);
}
