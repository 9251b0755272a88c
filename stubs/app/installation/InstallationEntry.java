// Stands in for the installations service's stored entry (not rebuilt): an id and its status.
package app.installation;

public final class InstallationEntry {
    public final String id;
    public final RegistrationStatus status;

    public InstallationEntry(String id, RegistrationStatus status) {
        this.id = id;
        this.status = status;
    }
}
