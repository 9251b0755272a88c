/*
 * Saves and deletes skin images in two places: a PNG in the shared Pictures folder and a private
 * copy in the app's saved_skins folder. saveSkin starts a Glide bitmap load that delivers to a
 * SkinSaveTask, which writes both files and then calls scheduleSave. deleteSkin undoes this off
 * the main thread, removing both files and then the database row. Both sides build names with
 * skinFileName, and progress and errors go out through skinStatus.
 */
package app.skins;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import common.Strings;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import app.dispatch2.DispatchTask;
import app.recyclerview.ScaledBlurTransform;

import com.bumptech.glide.GlideRequest;
import com.bumptech.glide.GlideRequests;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.models.ApiResponse;
import com.welrator.camouflageskins.models.Skin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.sqlite.db.SupportSQLiteStatement;
import dao.SavedSkinsDao;

import com.bumptech.glide.request.RequestFutureTarget;
import com.bumptech.glide.request.target.Target;

import signature.ModelSignature;

public abstract class SkinFiles {
	/**
	 * Joined from the app folder name, the file separator and temp; getPicturesDir(true) resolves
	 * it against Pictures or DCIM.
	 */
	public static final String tempDirPath = Strings.joinPath(new StringBuilder("CamouflageSkins(studio)"), File.separator, "temp");
	/**
	 * saveSkin updates it with setValue, which LiveData allows only on the main thread, while the
	 * file-writing paths use postValue.
	 */
	public static final MutableLiveData skinStatus = new MutableLiveData();

	public static void saveSkin(Context context, final Skin skin) {
		// When App.enabled is set, a separate preview load with the blur transform and the same
		// model signature is started into a future target on the direct executor.
		if (App.enabled) {
			GlideRequest previewRequest = (GlideRequest) ((GlideRequest) ((GlideRequests) com.bumptech.glide.Glide.with(context)).asBitmap().load(skin.getImgPreview()).signature(new ModelSignature(skin.getModel()))).transform(new ScaledBlurTransform());
			RequestFutureTarget previewTarget = new RequestFutureTarget(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
			previewRequest.into(previewTarget, previewTarget, com.bumptech.glide.MixedHelpers.directExecutor);
		}
		App.requestQueue.logEvent("saveSkin");
		// Because this uses setValue, saveSkin must be called from the main thread.
		skinStatus.setValue(new ApiResponse(4, "Start"));
		String imgModel = skin.getImgModel();
		final String fileName = skinFileName(skin);
		// The model image is cached as a resource and keyed by a signature from the skin's model,
		// so a changed model is not served from an old cache entry; the bitmap reaches the task
		// through the main thread executor.
		final SkinSaveTask skinSaveTask = new SkinSaveTask(context, fileName, skin);
		((GlideRequest) ((GlideRequest) ((GlideRequests) com.bumptech.glide.Glide.with(context)).asBitmap().load(imgModel).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).signature(new ModelSignature(skin.getModel()))).into(skinSaveTask, null, com.bumptech.glide.MixedHelpers.mainThreadExecutor);
	}

	public static String skinFileName(Skin skin) {
		// An id of 42 gives Skin_42; callers add the .png extension.
		return new StringBuilder("Skin_").append(skin.getId()).toString();
	}

	public static boolean deleteSkin(Context context, Skin skin) {
		// The file and database work below must run on a background thread, so a call from the
		// main looper fails at once.
		if (Looper.myLooper() == Looper.getMainLooper()) {
			throw new RuntimeException("This is main thread");
		}
		File file;
		String skinFileName = skinFileName(skin);
		// Above Android Q the path is built directly under public Pictures, the same place
		// SkinSaveTask checks and inserts into; older versions go through getPicturesDir, which
		// can fall back to DCIM.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			file = new File(Strings.joinPath(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)), File.separator, "CamouflageSkins(studio)"), Strings.concat(skinFileName, ".png"));
		} else {
			file = new File(getPicturesDir(false), Strings.concat(skinFileName, ".png"));
		}
		if (file.exists()) {
			file.delete();
		}
		File savedDir = new File(context.getFilesDir(), "saved_skins");
		File savedFile = new File(savedDir, Strings.concat(skinFileName, ".png"));
		// A missing private copy counts as deleted; only a failed delete of an existing copy stops
		// before the database row is touched.
		if (!(savedFile.exists() ? savedFile.delete() : true)) {
			return false;
		}
		SavedSkinsDao dao = App.database.getSavedSkinsDao();
		int intId = skin.getIntId();
		dao.database.assertNotSuspendingTransaction();
		// The statement is shared, so it is bound to the skin's int id, run inside a transaction
		// and released in the finally block even when the delete throws.
		SupportSQLiteStatement statement = dao.deleteStatement.acquire();
		statement.bindLong(1, intId);
		dao.database.beginTransaction();
		int deletedRows;
		try {
			deletedRows = statement.executeUpdateDelete();
			dao.database.setTransactionSuccessful();
		} finally {
			dao.database.endTransaction();
			dao.deleteStatement.release(statement);
		}
		// deletedRows is the count of deleted rows, so zero matching rows still returns true.
		return deletedRows < 0 ? false : true;
	}

	public static void scheduleSave(Skin skin, String fileName) {
		App.executor.execute(new DispatchTask(skin, 18, fileName));
	}

	/**
	 * If Pictures does not exist, DCIM is used instead. temp selects the temp subfolder, and the
	 * folder is created when missing.
	 */
	public static File getPicturesDir(boolean temp) {
		String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
		File file = new File(absolutePath);
		if (!file.exists()) {
			absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath();
			file = new File(absolutePath);
		}
		if (temp) {
			file = new File(absolutePath, tempDirPath);
		} else {
			file = new File(absolutePath, "CamouflageSkins(studio)");
		}
		if (!file.exists()) {
			file.mkdirs();
		}
		return file;
	}

	/**
	 * An existing file is left as is and still returns true, so saving the same skin again does
	 * not rewrite it; an IOException posts a failure status and returns false.
	 */
	public static boolean saveToInternal(Context context, Bitmap bitmap, String fileName) {
		File savedDir = new File(context.getFilesDir(), "saved_skins");
		if (!savedDir.exists()) {
			savedDir.mkdir();
		}
		try {
			File savedFile = new File(savedDir, String.valueOf(fileName) + ".png");
			if (!savedFile.exists()) {
				try (FileOutputStream fileOutputStream = new FileOutputStream(savedFile)) {
					bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
					fileOutputStream.flush();
				}
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			skinStatus.postValue(new ApiResponse(2, "Failed to save file"));
			return false;
		}
	}
}
