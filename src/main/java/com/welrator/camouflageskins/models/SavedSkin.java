/*
 * Plain mutable holder for one savedSkins row, read and written by SavedSkinsDao. It can be filled
 * either by the full constructor or by the no-argument constructor followed by the setters.
 */
package com.welrator.camouflageskins.models;

/**
 * Row of the savedSkins table: a skin saved to the gallery, its file name and the time it was
 * saved, in seconds.
 */
public final class SavedSkin
{
    private int id;
    private String name;
    private long addTime;

    public SavedSkin()
    {
    }

    public SavedSkin(int id, String name, long addTime)
    {
        this.id = id;
        // name may be null. The DAO binds a null name as SQL NULL and reads NULL back as null.
        this.name = name;
        this.addTime = addTime;
    }

    public int getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public long getAddTime()
    {
        return addTime;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setAddTime(long addTime)
    {
        this.addTime = addTime;
    }
}
