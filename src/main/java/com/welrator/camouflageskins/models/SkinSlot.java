/*
 * Serializable snapshot of a skin's position, numeric id and time, copied once when constructed.
 */
package com.welrator.camouflageskins.models;

import java.io.Serializable;

public final class SkinSlot
        implements Serializable
{
    public int pos;
    public int id;
    public int time;

    public SkinSlot(Skin skin)
    {
        pos = skin.getPos();
        // getIntId parses the string id, so a non-numeric id throws here.
        id = skin.getIntId();
        time = skin.getTime();
    }
}
