// Stand-in for the measurement SDK's feature flags read around sessions.
package app.database;

public enum AnalyticsFlags {
    RESET_ON_NEW_SESSION,
    FLAG_BACKGROUND_START,
    SEND_SESSION_REFERRER
}
