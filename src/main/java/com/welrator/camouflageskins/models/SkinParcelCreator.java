/*
 * Rebuilds Skin objects from a Parcel for Skin.CREATOR, and allocates typed Skin arrays when lists
 * of skins are unparcelled.
 */
package com.welrator.camouflageskins.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class SkinParcelCreator
        implements Parcelable.Creator
{
    @Override
    public Skin createFromParcel(Parcel parcel)
    {
        // Passing null is fine because Skin's two-argument constructor ignores its creator
        // argument.
        return new Skin(parcel, null);
    }

    @Override
    public Skin[] newArray(int size)
    {
        return new Skin[size];
    }
}
