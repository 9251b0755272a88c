// Stand-in for the consent SDK's logger of form events (nothing is sent anywhere).
package app.consent;

public final class ConsentLog {
}
