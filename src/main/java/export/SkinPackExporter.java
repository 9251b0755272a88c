/*
 * Collects the state one pack export needs while its skin downloads run. The map keeps insertion
 * order, and the counter starts at the number of distinct places.
 */
package export;

import android.content.Context;

import com.welrator.camouflageskins.models.SkinItem;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import model.ConfigHolder;

/**
 * One skin-pack export: the skins keyed by their place in the pack, each getting its bitmap from
 * its own download, and the worker's input. pending counts the downloads still running.
 */
public final class SkinPackExporter {
    public final Context context;
    public final String folderName;
    public Map<Integer, SkinItem> skins = new LinkedHashMap<>();
    public ConfigHolder config;
    public int pending;

    public SkinPackExporter(Context context, List<SkinItem> items, String folderName) {
        this.context = context;
        this.folderName = folderName;
        for (SkinItem item : items) {
            // Keyed by place in the pack: two items with the same place keep only the later one,
            // and pending counts that place once.
            skins.put(item.getOrderInPack(), item);
        }
        pending = skins.size();
    }
}
