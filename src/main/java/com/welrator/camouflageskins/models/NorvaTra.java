/*
 * Describes a pack by id, name and its skin ids. The ids are kept as one comma-joined string:
 * setSkinIdsFromList joins a list into it and getSkinIdsList splits it back out. newInstance
 * builds the first pack with its fixed id and name.
 */
package com.welrator.camouflageskins.models;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.List;

public final class NorvaTra
{
    public static final String firstPackName = "Norvatra 1";
    public static final String firstPackId = "1";
    private String id;
    private String name;
    private String skinIds;

    public NorvaTra()
    {
    }

    public NorvaTra(String id, String name, List<String> skinIdsList)
    {
        this.id = id;
        this.name = name;
        setSkinIdsFromList(skinIdsList);
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public List<String> getSkinIdsList()
    {
        // Splits again on every call; Arrays.asList returns a fixed-size list, so add or remove
        // throws UnsupportedOperationException.
        return Arrays.asList(TextUtils.split(skinIds, ","));
    }

    public String getSkinIdsStr()
    {
        return skinIds;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSkinIds(String skinIds)
    {
        this.skinIds = skinIds;
    }

    public void setSkinIdsFromList(List<String> skinIdsList)
    {
        // Removes empty strings and nulls from the caller's own list, so the argument must be
        // modifiable and is changed. For ["4", "", "7", null] the stored string is "4,7".
        skinIdsList.removeAll(Arrays.asList("", null));
        String[] arr = new String[skinIdsList.size()];
        skinIdsList.toArray(arr);
        this.skinIds = TextUtils.join(",", arr);
    }

    public static NorvaTra newInstance(List<String> list)
    {
        return new NorvaTra(firstPackId, firstPackName, list);
    }
}
