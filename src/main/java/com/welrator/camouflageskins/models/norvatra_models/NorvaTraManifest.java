/*
 * Top-level manifest combining format version 1, a header and a module list that holds one module.
 */
package com.welrator.camouflageskins.models.norvatra_models;

import java.util.ArrayList;

@SuppressWarnings("FieldCanBeLocal")
public final class NorvaTraManifest
{
    ManifestHeader header;
    int format_version;
    ArrayList<ManifestModule> modules;

    public NorvaTraManifest(String defaultDescription)
    {
        format_version = 1;
        // One description string serves as the header's description, the header's name and the
        // single module's description.
        header = new ManifestHeader(defaultDescription, defaultDescription);
        modules = new ArrayList<>();
        modules.add(new ManifestModule(defaultDescription));
    }
}
