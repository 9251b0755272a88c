/*
 * Runs one of three jobs, chosen by taskType, on whatever thread calls run. Type 0 reads the
 * installation entry under a static lock and a process lock, registers or refreshes it, saves it
 * and reports the outcome. Type 1 hands off to InstallationManager.update. Any other type loads
 * saved skins from Room, fetches their Skin rows by id, and then either passes the ids to
 * loadGallery or sorts the skins and posts them to the view model.
 */
package app.skins2;

import android.database.Cursor;

import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.SavedSkin;
import com.welrator.camouflageskins.models.Skin;

import app.consent.AppFileUtils;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import app.core.CoreApp;
import dao.SavedSkinsDao;
import app.installation.InstallationEntry;
import app.installation.RegistrationStatus;
import app.shared.ProcessLock;
import app.galdetor.GalleryViewModel;
import comparators.TaggedComparator;
import app.state.ItemsState;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class CamouflageTask implements Runnable {
  /**
   * For types 0 and 1 this forces a refresh. For the saved-skins load it selects the loadGallery
   * path instead.
   */
  public final boolean forceRefresh;
  public final Object target;
  public final int taskType; // 0: update the installation entry, 1: start an update, otherwise: load saved skins


  public CamouflageTask(final Object target, final boolean forceRefresh, final int taskType) {
    this.taskType = taskType;
    this.target = target;
    this.forceRefresh = forceRefresh;
  }

  @Override
  public final void run() {
    switch (taskType) {
      case 0: {
	      InstallationManager updater = (InstallationManager) target;
        boolean forceRefresh = this.forceRefresh;
        InstallationEntry entry;
        // The static lock serialises readers within the process, and ProcessLock guards the entry
        // store across processes.
        synchronized (InstallationManager.lock) {
          CoreApp coreApp = updater.coreApp;
          coreApp.ensureActive();
          ProcessLock lock = ProcessLock.acquire(coreApp.context);
          try {
            entry = updater.entryStore.read();
          } finally {
            // acquire may return null, in which case the read proceeds without a cross-process
            // lock; when the lock is held, finally releases it even if read throws.
            if (lock != null) {
              lock.release();
            }
          }
        }
        RegistrationStatus errorStatus = RegistrationStatus.REGISTER_ERROR;
        InstallationEntry updated;
        try {
          RegistrationStatus status = entry.status;
          // Error or unregistered entries are always re-registered, even without forceRefresh.
          // Other entries are refreshed only when forced or when the policy asks, and otherwise
          // the task returns without saving or notifying.
          if ((status == errorStatus) || (status == RegistrationStatus.UNREGISTERED)) {
            updated = updater.register(entry);
          } else if (forceRefresh || updater.refreshPolicy.shouldRefresh(entry)) {
            updated = updater.refresh(entry);
          } else {
	          return;
          }
        } catch (InstallationException e) {
          updater.notifyError(e);
          return;
        }
	      // Saving comes before onEntryChanged, which receives both the old and the new entry.
	      updater.save(updated);
        updater.onEntryChanged(entry, updated);
        // The id is pushed only for REGISTERED results.
        if (updated.status == RegistrationStatus.REGISTERED) {
          String id = updated.id;
          updater.updateId(id);
        }
        // The saved status picks the single callback: an error gives a new InstallationException,
        // NOT_GENERATED or ATTEMPT_MIGRATION give an IOException, and anything else counts as
        // success.
        RegistrationStatus status = updated.status;
        if (status == errorStatus) {
          InstallationException error = new InstallationException();
          updater.notifyError(error);
        } else if (status == RegistrationStatus.NOT_GENERATED || status == RegistrationStatus.ATTEMPT_MIGRATION) {
          String message = "Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request.";
          IOException deletedError = new IOException(message);
          updater.notifyError(deletedError);
        } else {
          updater.notifyUpdated(updated);
        }
        return;
      }
      case 1:
	      ((InstallationManager) target).update(forceRefresh);
	      return;
      default: {
	      GalleryViewModel viewModel = (GalleryViewModel) target;
        SavedSkinsDao dao = App.database.getSavedSkinsDao();
        // Rows come back oldest addTime first, so savedIds below keep that order.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM savedSkins ORDER BY addTime", 0);
        dao.database.assertNotSuspendingTransaction();
        Cursor c = DBUtil.query(dao.database, query, false, null);
        ArrayList savedSkins;
        try {
          int idIndex = CursorUtil.getColumnIndexOrThrow(c, "id");
          int nameIndex = CursorUtil.getColumnIndexOrThrow(c, "name");
          int addTimeIndex = CursorUtil.getColumnIndexOrThrow(c, "addTime");
          savedSkins = new ArrayList(c.getCount());
          while (c.moveToNext()) {
            SavedSkin savedSkin = new SavedSkin();
            savedSkin.setId(c.getInt(idIndex));
            // A NULL name column becomes a null name instead of a read error.
            savedSkin.setName(c.isNull(nameIndex) ? null : c.getString(nameIndex));
            savedSkin.setAddTime(c.getLong(addTimeIndex));
            savedSkins.add(savedSkin);
          }
        } finally {
          // The cursor is closed and the pooled query released even if a column lookup throws.
          c.close();
          query.release();
        }
        ArrayList savedIds = new ArrayList();
        for (SavedSkin savedSkin : (ArrayList<SavedSkin>) savedSkins) {
          savedIds.add(Integer.valueOf(savedSkin.getId()));
        }
        List skins;
        try {
          // get() blocks this thread until the lookup finishes. A null result, a failure or an
          // interrupt ends the task quietly, with nothing posted.
          skins = (List) App.database.getSkinsDataDao().getByIds(savedIds).get();
          if (skins == null) {
            return;
          }
        } catch (ExecutionException | InterruptedException e) {
          return;
        }
        try {
          // Unzipped skins go straight to loadGallery, skipping the addTime copy, the sort and the
          // post below.
          if (forceRefresh) {
            viewModel.loadGallery(AppFileUtils.toIdsString(skins));
            return;
          }
          for (Skin skin : (List<Skin>) skins) {
            // One blocking lookup per skin; skins with no saved row keep their existing addTime.
            SavedSkin saved = App.database.getSavedSkinsDao().findById(skin.getIntId()).get();
            if (saved != null) {
              skin.setAddTime(saved.getAddTime());
            }
          }
          // Any failure in the loop or the sort ends the task before the view model's list is
          // touched.
          Collections.sort(skins, new TaggedComparator(7));
        } catch (ExecutionException | InterruptedException e) {
	        return;
        }
        // The view model's own list is cleared and refilled in place, and that same instance goes
        // into the posted state.
        ArrayList items = viewModel.skins;
        items.clear();
        items.addAll(skins);
        // postValue makes it safe to publish from this background thread; the state carries false,
        // the items and a null third argument.
        viewModel.resultLiveData.postValue(new ItemsState(false, items, null));
        return;
      }
    }
  }
}
