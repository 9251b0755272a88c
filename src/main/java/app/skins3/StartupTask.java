/*
 * Runnable holding the App and a kind number that runs one short startup job on whatever thread
 * executes it. The memory check writes the shared static App.lowMemory, so code reading it sees
 * the result only after this task has run.
 */
package app.skins3;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;

import com.welrator.camouflageskins.App;

import app.consent.AppFileUtils;

import java.io.File;

/**
 * Kind 0 empties the app's Downloads folder. Any other kind sets App.lowMemory from total device
 * memory.
 */
public final class StartupTask implements Runnable {
   public final int kind;
   public final App app;

   public StartupTask(App app, int kind) {
      this.kind = kind;
      this.app = app;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Context context = this.app;
      switch (kind) {
      case 0: {
         Context applicationContext = context.getApplicationContext();
         // A File built from the downloads directory and "." names that directory itself, so
         // cleanDirectory works on the directory, not a child of it.
         AppFileUtils.cleanDirectory(new File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "."));
         return;
      }
      default: {
         ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
         ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
         activityManager.getMemoryInfo(info);
         // below 3 GiB of total memory
         App.lowMemory = info.totalMem < 3221225472L;
         return;
      }
      }
   }
}
