/*
 * Header values for a pack manifest: a description, a name, a version fixed at 1.0.0 and a UUID.
 */
package com.welrator.camouflageskins.models.norvatra_models;

import java.util.UUID;

public final class ManifestHeader
{
    final String description;
    final String name;
    final int[] version;
    final String uuid;

    public ManifestHeader(String defaultDescription, String packName)
    {
        description = defaultDescription;
        name = packName;
        version = new int[]{1, 0, 0};
        // Each construction draws a fresh random UUID, so two headers built for the same pack
        // still get different ids.
        uuid = UUID.randomUUID().toString();
    }
}
