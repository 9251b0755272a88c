// Stands in for the installations service (not rebuilt): registers ids locally, in memory, and
// tells its listener about updates and errors. Nothing is sent anywhere.
package app.skins2;

import app.core.CoreApp;
import app.installation.InstallationEntry;
import app.installation.RegistrationStatus;

import com.welrator.camouflageskins.App;

import java.util.UUID;

public final class InstallationManager {
    public static final Object lock = new Object();
    public final CoreApp coreApp;
    public final EntryStore entryStore = new EntryStore();
    public final RefreshPolicy refreshPolicy = new RefreshPolicy();
    public String id;
    public Object lastResult;

    public InstallationManager(CoreApp coreApp) {
        this.coreApp = coreApp;
    }

    public void update(boolean forceRefresh) {
        App.executor.execute(new CamouflageTask(this, forceRefresh, 0));
    }

    /**
     * The entry passed in is ignored and a random UUID comes back; FirebaseInstallations registers
     * the entry's own FID with its backend.
     */
    public InstallationEntry register(InstallationEntry entry) {
        return new InstallationEntry(UUID.randomUUID().toString(), RegistrationStatus.REGISTERED);
    }

    public InstallationEntry refresh(InstallationEntry entry) throws InstallationException {
        if (entry.id == null) {
            throw new InstallationException();
        }
        return new InstallationEntry(entry.id, RegistrationStatus.REGISTERED);
    }

    public void save(InstallationEntry entry) {
        entryStore.entry = entry;
    }

    public void onEntryChanged(InstallationEntry previous, InstallationEntry current) {
        if (previous.id != null && !previous.id.equals(current.id)) {
            id = null;
        }
    }

    public void updateId(String id) {
        this.id = id;
    }

    /**
     * Only the last result is kept; FirebaseInstallations hands each error or update to its
     * waiting listeners.
     */
    public void notifyError(Exception error) {
        lastResult = error;
    }

    public void notifyUpdated(InstallationEntry entry) {
        lastResult = entry;
    }

    public static final class EntryStore {
        public InstallationEntry entry = new InstallationEntry(null, RegistrationStatus.UNREGISTERED);

        public InstallationEntry read() {
            return entry;
        }
    }

    public static final class RefreshPolicy {
        public boolean shouldRefresh(InstallationEntry entry) {
            return entry.id == null;
        }
    }
}
