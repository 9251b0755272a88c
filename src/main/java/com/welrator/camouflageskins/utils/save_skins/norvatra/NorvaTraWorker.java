/*
 * Background job that builds an .mcpack archive from an app name, a folder name and a string array
 * of types. It writes manifest.json, skins.json and texts/en_US.lang into a folder under the app's
 * external Downloads directory, then zips that folder into a sibling .mcpack file. It posts a
 * content URI for the archive to the shared resultLiveData and deletes the folder. Any failure
 * goes through finishWithResult, which deletes the folder and posts an error response instead.
 * Every return path clears the static isWorking flag.
 */
package com.welrator.camouflageskins.utils.save_skins.norvatra;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.welrator.camouflageskins.models.ApiResponse;
import com.welrator.camouflageskins.models.norvatra_models.NorvaTraManifest;
import com.welrator.camouflageskins.models.norvatra_models.LocalizedNorvaTra;

import androidx.work.ListenableWorker.Result;

import app.consent.AppFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.zip.ZipOutputStream;

import com.google.gson.Gson;

import text.Strings;

public class NorvaTraWorker extends Worker {

    /**
     * Static, so observers see results from any worker instance. postValue is used because doWork
     * runs on a background thread.
     */
    public static final MutableLiveData resultLiveData = new MutableLiveData();
    public static boolean isWorking = false;

    public NorvaTraWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        String norvaTraName = getInputData().getString("appName");
        String packFolder = getInputData().getString("packFolder");

        // For example, appName Forest gives a display name starting "Forest by " and a pack name
        // starting "Forest_by_".
        String displayName = Strings.concat(norvaTraName, " by examplestudio");
        String packName = Strings.concat(norvaTraName, "_by_examplestudio");

        // The instanceof check turns both a missing key and a value of another type into null,
        // which fails the job just below.
        Object typeObject = getInputData().getKeyValueMap().get("modelType");

        String[] types =
                typeObject instanceof String[] ? (String[]) typeObject : null;

        if (types == null) {
            // the input is missing or of the wrong type
            String message = "Wrong input data";
            finishWithResult(message, packFolder);
            return Result.failure();
        }

        Gson gson = new Gson();
        String manifestJson = gson.toJson(new NorvaTraManifest(packName));

        File dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), packFolder);
        // mkdir creates only the last level, so the Downloads directory itself must already exist.
        if (!dir.exists()) {
            dir.mkdir();
        }

        //create manifest json file
        try {
            File manifest = new File(dir, "manifest.json");
            // createNewFile returns false when the file already exists, and in that case the
            // existing file is kept unchanged.
            if (manifest.createNewFile()) {
                FileWriter manifestWriter = new FileWriter(manifest);
                manifestWriter.append(manifestJson);
                manifestWriter.flush();
                manifestWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            finishWithResult(e.getLocalizedMessage(), packFolder);
            return Result.failure();
        }


        //create skin json file
        String skinsJson = gson.toJson(new LocalizedNorvaTra(packFolder, types));

        try {
            File skins = new File(dir, "skins.json");
            if (skins.createNewFile()) {
                FileWriter skinsWriter = new FileWriter(skins);
                skinsWriter.append(skinsJson);
                skinsWriter.flush();
                skinsWriter.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            finishWithResult(e.getLocalizedMessage(), packFolder);
            return Result.failure();
        }


        //create .lang file
        try {
            StringBuilder text = new StringBuilder();
            // For example, packFolder p with two types gives the lines norvatra.p=<display name>,
            // skin.p.skin_0=skin 1 and skin.p.skin_1=skin 2. Keys count from 0 and labels from 1.
            text.append("norvatra.").append(packFolder).append("=").append(displayName);
            for (int i = 0; i < types.length; i++)
                text.append("\n").append("skin.").append(packFolder).append(".skin_").append(i).append("=").append("skin ").append(i + 1);

            File langDir = new File(dir, "texts");
            langDir.mkdirs();

            File langFile = new File(langDir, "en_US.lang");
            if(langFile.createNewFile()) {
                FileWriter langWriter = new FileWriter(langFile);
                langWriter.append(text);
                langWriter.flush();
                langWriter.close();
            }

        } catch (IOException e) {
            e.printStackTrace();
            finishWithResult(e.getLocalizedMessage(), packFolder);
            return Result.failure();
        }

        // zip the pack directory into an .mcpack archive
        File packFile = new File(dir.getParent(), String.format("%s.mcpack", dir.getName()));
        // The archive is named after the folder and placed beside it, for example
        // Download/p.mcpack, so deleting the folder later leaves the archive intact.
        try {
            ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(packFile));
            com.bumptech.glide.UtilsBase.zipFolder(zos, dir, dir.getPath().length());
            zos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A null packFile tells the check below that zipping failed, and that branch posts the
            // error.
            packFile = null;
        }

        if (packFile != null) {
            try {
                // The authority is the package name plus .provider. getUriForFile throws if no
                // matching FileProvider covers the file's location, and that lands in the failure
                // branch.
                String authority = getApplicationContext().getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(getApplicationContext(), authority, packFile);
                // operation was successful, post success result
                ApiResponse resultData = new ApiResponse(ApiResponse.SUCCESS, uri.toString());
                resultLiveData.postValue(resultData);
            } catch (Exception e) {
                String message = e.getMessage();
                finishWithResult(message, packFolder);
                return Result.failure();
            }
        } else {
            // unsuccessful
            // post error result
            String message = "Failed to zip norvatra";
            finishWithResult(message, packFolder);
            return Result.failure();
        }

        // delete the intermediate dir
        AppFileUtils.delete(dir);

        // Cleared here on success; every failure clears it inside finishWithResult.
        isWorking = false;

        return Result.success();
    }

    /**
     * Shared failure path: removes the partly built folder if it exists, posts an ERROR response
     * carrying the message, and clears isWorking. Each caller returns Result.failure right after.
     */
    public final void finishWithResult(String message, String packFolder) {
        // before posting error result, delete the existing directory
        File dir = new File(getApplicationContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), packFolder);
        if (dir.exists())
            AppFileUtils.delete(dir);

        // post error result
        ApiResponse resultData = new ApiResponse(ApiResponse.ERROR, message);
        resultLiveData.postValue(resultData);

        isWorking = false;
    }
}
