/*
 * Describes one skin entry by its index N: names "skin_N" and "skin_N.png", type "free", and a
 * geometry chosen from the model.
 */
package com.welrator.camouflageskins.models.norvatra_models;

public final class ManifestSkin
{
    private static final String geometrySteve = "geometry.humanoid.custom";
    private static final String geometryAlex = "geometry.humanoid.customSlim";
    final String localization_name;
    final String geometry;
    final String texture;
    final String type;

    public ManifestSkin(String model, int skinIndex)
    {
        localization_name = "skin_" + skinIndex;
        // Only the exact model "Alex" picks the slim geometry; any other value, including "alex",
        // gets the standard one. A null model throws NullPointerException.
        geometry = model.equals("Alex") ? geometryAlex : geometrySteve;
        texture = "skin_" + skinIndex + ".png";
        type = "free";
    }
}
