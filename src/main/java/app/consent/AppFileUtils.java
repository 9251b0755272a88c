package app.consent;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Xml;
import android.view.View;

import app.database.CamouflageDatabase;
import app.database.MeasurementLogger;
import app.dispatch2.DispatchTask;

import com.android.volley.VolleyError;
import com.google.android.gms.ads.RequestConfiguration;
import com.onesignal.OneSignal;
import com.welrator.camouflageskins.App;
import com.welrator.camouflageskins.R;
import com.welrator.camouflageskins.models.NorvaTra;
import com.welrator.camouflageskins.models.Skin;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import storage.DiskCache;

/**
 * Static helpers the app shares: files, connectivity, the age-based ratings, the skin pack ids and
 * database table checks.
 */
public final class AppFileUtils {

    /** Index count of the cube mesh last uploaded by a renderer. */
    public static int indexCount;

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNewPlatform() {
        return Build.VERSION.SDK_INT >= 26;
    }

    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) throw new NullPointerException();
    }

    public static <T> List<T> toWorkSpecs(T workSpec) {
        return Collections.singletonList(workSpec);
    }

    /** Text for a failed load: offline reads as no connection, otherwise the error's message. */
    public static String getErrorMessage(Context context, VolleyError error) {
        if (!isOnline(context)) return context.getString(R.string.no_internet_title);
        String message = error.getMessage();
        return message != null ? message : context.getString(R.string.load_failed);
    }

    /** Ids joined by commas, as the service and the pack row take them. */
    public static String toIdsString(List<Skin> skins) {
        StringBuilder ids = new StringBuilder();
        for (Skin skin : skins) {
            if (ids.length() > 0) ids.append(',');
            ids.append(skin.getId());
        }
        return ids.toString();
    }

    // Files

    public static boolean delete(File file) {
        cleanDirectory(file);
        return file.delete();
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /** Deletes what the folder holds and keeps the folder. */
    public static void cleanDirectory(File dir) {
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) delete(child);
    }

    /** The locale tags AppCompat recorded in its private file, or "" when none are stored. */
    public static String readLocaleTags(Context context) {
        try (FileInputStream in = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG && "locales".equals(parser.getName())) {
                    String tags = parser.getAttributeValue(null, "application_locales");
                    return tags == null ? "" : tags;
                }
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    // Age, content rating and consent

    /** Highest ad content rating for an age: G under 13, PG under 16, T under 18, else MA. */
    public static String contentRatingForAge(int age) {
        return age < 13 ? "G" : age < 16 ? "PG" : age < 18 ? "T" : "MA";
    }

    public static void saveContentRating(SharedPreferences pref, int age) {
        pref.edit().putString("content_rating", contentRatingForAge(age)).apply();
    }

    /** Stores and applies the rating of an age the user has just confirmed. */
    public static void applyAge(SharedPreferences pref, int age) {
        saveContentRating(pref, age);
        App.contentRating = contentRatingForAge(age);
    }

    public static RequestConfiguration adConfigForAge(int age) {
        return new RequestConfiguration.Builder()
                .setTagForChildDirectedTreatment(age < 13 ? 1 : 0)
                .setTagForUnderAgeOfConsent(age < 16 ? 1 : 0)
                .setMaxAdContentRating(contentRatingForAge(age))
                .build();
    }

    /** No consent is stored yet: push stays without the user's consent until the age dialog. */
    public static void initConsent(Context context) {
        OneSignal.consentGiven = false;
    }

    // Skin pack: App.packSkinIds holds the ids of pack 1, whose row is rewritten on each change

    public static void saveToNorvaTra(Context context, CamouflageDatabase db, Skin skin) {
        if (!App.packSkinIds.contains(skin.getId())) App.packSkinIds.add(skin.getId());
        storePack(db);
    }

    public static void removeSkin(Context context, CamouflageDatabase db, String id) {
        App.packSkinIds.remove(id);
        storePack(db);
        // The pack screen re-reads its cached list after a removal (NorvaTraViewModel.deleteItem).
        DiskCache cache = new DiskCache(context);
        String key = "https://api.example/camou?norvatra_1", body = cache.get(key);
        if (body == null) return;
        try {
            JSONArray skins = new JSONObject(body).getJSONArray("SkinLand");
            for (int i = skins.length() - 1; i >= 0; i--) {
                if (id.equals(skins.getJSONObject(i).optString("id"))) skins.remove(i);
            }
            cache.put(key, new JSONObject().put("SkinLand", skins).toString());
        } catch (JSONException ignored) {
        }
    }

    /** Writes the pack row off the main thread and waits, so a read queued next sees it. */
    private static void storePack(CamouflageDatabase db) {
        App.packCountLiveData.postValue(App.packSkinIds.size());
        try {
            App.executor.submit(new DispatchTask(db, 17, NorvaTra.newInstance(new ArrayList<String>(App.packSkinIds)))).get();
        } catch (Exception ignored) {
        }
    }

    // Measurement database tables

    /** A new database file is made readable and writable by the app alone. */
    public static void createSchema(MeasurementLogger logger, SQLiteDatabase db) {
        File file = new File(db.getPath());
        if (!file.setReadable(false, false) || !file.setWritable(false, false)
                || !file.setReadable(true, true) || !file.setWritable(true, true)) {
            logger.warn.logWithValue(db.getPath(), "Failed to restrict database file access");
        }
    }

    /**
     * Creates the table when missing and adds each missing optional column; extra holds pairs of
     * a column name and the ALTER TABLE statement adding it. A required column still missing
     * throws, so the caller drops and recreates the database.
     */
    public static void ensureTable(MeasurementLogger logger, SQLiteDatabase db, String table, String createSql, String columns, String[] extra) {
        try (Cursor c = db.query("sqlite_master", new String[]{"name"}, "type = ? AND name = ?", new String[]{"table", table}, null, null, null)) {
            if (!c.moveToFirst()) db.execSQL(createSql);
        }
        List<String> present;
        try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            present = new ArrayList<>(Arrays.asList(c.getColumnNames()));
        }
        for (int i = 0; extra != null && i + 1 < extra.length; i += 2) {
            if (!present.contains(extra[i])) {
                db.execSQL(extra[i + 1]);
                present.add(extra[i]);
            }
        }
        for (String column : columns.split(",")) {
            if (!present.contains(column)) {
                logger.error.logWithValue(table, "Table is missing a required column");
                throw new SQLiteException("Table " + table + " is missing required column " + column);
            }
        }
    }
}
