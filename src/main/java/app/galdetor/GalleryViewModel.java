/*
 * Holds the gallery's skin list and the live data that carries list states to the screen.
 * loadGallery queues a network request through App.requestQueue, and the results come back through
 * the two CallbackListener objects that wrap a shared delegate. Other classes in this package
 * change skins directly and then post it again through resultLiveData.
 */
package app.galdetor;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.welrator.camouflageskins.App;

import java.util.ArrayList;

import app.delegate.TaggedDelegate;
import app.skins3.CallbackListener;
import app.skins3.IdsCacheRequest;
import network.NetworkRequest;
import retry.RetryPolicy;

public final class GalleryViewModel extends AndroidViewModel {
    /**
     * Shared, mutable list. The dialog and list listeners remove items from it in place and then
     * repost it, so its order must match the adapter positions.
     */
    public final ArrayList skins = new ArrayList();
    public final MutableLiveData resultLiveData = new MutableLiveData();

    public GalleryViewModel(Application application) {
        super(application);
    }

    public final void loadGallery(String ids) {
        TaggedDelegate delegate = new TaggedDelegate(22, this);
        NetworkRequest idsCacheRequest = new IdsCacheRequest("https://gallery-host.example/camou?gallery", new CallbackListener(delegate, 2), new CallbackListener(delegate, 3), ids, 1);
        // Every load goes to the network instead of reusing a cached response.
        idsCacheRequest.shouldCache = false;
        idsCacheRequest.tag = "loadGallery";
        idsCacheRequest.retryPolicy = new RetryPolicy(20000, 1);
        idsCacheRequest.retryServerErrors = true;
        // Cancelling the "loadGallery" tag before the add means a new call replaces any load still
        // pending, so only the latest request can deliver results.
        App.requestQueue.cancelAll("loadGallery");
        App.requestQueue.add(idsCacheRequest);
    }
}
