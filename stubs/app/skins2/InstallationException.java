// Stands in for the installations service's error type (not rebuilt).
package app.skins2;

public final class InstallationException extends Exception {
}
