/*
 * Holds a pack name, used for both name fields, and one ManifestSkin per model name, numbered from
 * 0.
 */
package com.welrator.camouflageskins.models.norvatra_models;

import java.util.ArrayList;

public final class LocalizedNorvaTra
{
    final String serialize_name;
    final String localization_name;
    final ArrayList<ManifestSkin> skins;

    public LocalizedNorvaTra(String packName, String[] modelNames)
    {
        serialize_name = packName;
        localization_name = packName;
        skins = new ArrayList<>();
        // The array index decides each skin's names: ["Alex", "Steve"] gives skin_0 with slim
        // geometry and skin_1 with the standard one.
        for (int i = 0; i < modelNames.length; ++i)
            skins.add(new ManifestSkin(modelNames[i], i));
    }
}
