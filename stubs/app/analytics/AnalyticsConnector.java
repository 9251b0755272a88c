// Stand-in for Firebase's AnalyticsConnector.
package app.analytics;

public interface AnalyticsConnector {
}
