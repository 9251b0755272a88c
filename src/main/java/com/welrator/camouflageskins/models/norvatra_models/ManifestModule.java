/*
 * Module entry of type "skin_pack" with a fixed 1.0.0 version. It gets its own random UUID,
 * separate from the header's.
 */
package com.welrator.camouflageskins.models.norvatra_models;

import java.util.UUID;

public final class ManifestModule
{
    final String description;
    final String type;
    final int[] version;
    final String uuid;

    public ManifestModule(String defaultDescription)
    {
        description = defaultDescription;
        type = "skin_pack";
        version = new int[]{1, 0, 0};
        uuid = UUID.randomUUID().toString();
    }
}
