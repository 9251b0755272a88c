/*
 * Acts as the Glide target for SkinFiles.saveSkin, receiving the model bitmap through the main
 * thread executor that saveSkin passes. Each successful path ends in SkinFiles.saveToInternal
 * followed by SkinFiles.scheduleSave, while write errors post a failure to SkinFiles.skinStatus.
 * If the public PNG is already there, it is not rewritten and only the private copy and record
 * save run.
 */
package app.skins;

import common.Strings;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.ApiResponse;
import com.welrator.camouflageskins.models.Skin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Receives the loaded skin image in onResourceReady, writes it as a PNG to the shared Pictures
 * folder, keeps a private copy, and then schedules the skin record save.
 */
public final class SkinSaveTask extends CustomTarget {
	/**
	 * When null, both load callbacks return without doing anything.
	 */
	public final Context context;

	/**
	 * Name without extension, such as Skin_42; .png is added at each use.
	 */
	public final String fileName;

	public final Skin skin;

	/**
	 * The bitmap is not kept in any field, so there is nothing to release when the load is
	 * cleared.
	 */
	@Override
    public final void onLoadCleared(Drawable placeholder) {
	}

	@Override
    public final void onResourceReady(final Object resource, Transition transition) {
		Context context = this.context;
		if (context == null) {
			return;
		}
		// Above Android Q the image goes through MediaStore; the existence check looks at the same
		// public path that deleteSkin removes.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
			if (new File(Strings.joinPath(new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)), File.separator, "CamouflageSkins(studio)"), Strings.concat(this.fileName, ".png")).exists()) {
				if (SkinFiles.saveToInternal(context, (Bitmap) resource, this.fileName)) {
					SkinFiles.scheduleSave(this.skin, this.fileName);
					return;
				}
				return;
			}
			ContentResolver contentResolver = context.getContentResolver();
			ContentValues contentValues = new ContentValues();
			// With fileName Skin_42 this inserts Skin_42.png as image/png under
			// Pictures/CamouflageSkins(studio).
			contentValues.put("_display_name", this.fileName + ".png");
			contentValues.put("mime_type", "image/png");
			contentValues.put("relative_path", new StringBuilder(String.valueOf(Environment.DIRECTORY_PICTURES)).append(File.separator).append("CamouflageSkins(studio)").toString());
			try {
				Uri imageUri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
				// A failed insert gives no uri; it counts as a failed write.
				if (imageUri == null) {
					throw new IOException("MediaStore insert failed");
				}
				try (OutputStream openOutputStream = contentResolver.openOutputStream(imageUri)) {
					((Bitmap) resource).compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
					openOutputStream.flush();
				}
				// The private copy and the record save only happen after the public image has been
				// written without an exception.
				if (SkinFiles.saveToInternal(context, (Bitmap) resource, this.fileName)) {
					SkinFiles.scheduleSave(this.skin, this.fileName);
				}
			} catch (IOException e) {
				SkinFiles.skinStatus.postValue(new ApiResponse(2, "Failed to save file"));
				e.printStackTrace();
			}
		} else {
			// Older versions write straight to the file, which getPicturesDir may place under
			// DCIM.
			File file = new File(SkinFiles.getPicturesDir(false), Strings.concat(this.fileName, ".png"));
			if (file.exists()) {
				if (SkinFiles.saveToInternal(context, (Bitmap) resource, this.fileName)) {
					SkinFiles.scheduleSave(this.skin, this.fileName);
					return;
				}
				return;
			}
			try {
				try (OutputStream fileOutputStream = new FileOutputStream(file)) {
					((Bitmap) resource).compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
					fileOutputStream.flush();
				}
				// The scan broadcast lets the media store index the file that was just written.
				Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
				intent.setData(Uri.fromFile(file));
				context.sendBroadcast(intent);
				if (SkinFiles.saveToInternal(context, (Bitmap) resource, this.fileName)) {
					SkinFiles.scheduleSave(this.skin, this.fileName);
				}
			} catch (IOException e) {
				SkinFiles.skinStatus.postValue(new ApiResponse(2, "Failed to save file"));
				e.printStackTrace();
			}
		}
	}

	@Override
    public final void onLoadFailed(Drawable errorDrawable) {
		if (this.context == null) {
			return;
		}
		// Reports failure with code 3 and a localized message, using postValue so any thread may
		// call it.
		SkinFiles.skinStatus.postValue(new ApiResponse(3, this.context.getString(R.string.skin_save_failed)));
	}

	public SkinSaveTask(Context context, final String fileName, final Skin skin) {
		this.context = context;
		this.fileName = fileName;
		this.skin = skin;
	}
}
