package com.welrator.camouflageskins.models;

import android.util.SparseArray;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class SerializableSkinArray extends SparseArray
  implements Serializable
{
    private static final long serialVersionUID = 42L;

    // Restores the entries from an array of {key, value} pairs
    @SuppressWarnings("unchecked")
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Pairs arrive in keyAt order, so keys ascend with the index. Each pair is {Integer key,
        // value}; any other shape throws ClassCastException.
        Object[] pairs = (Object[]) in.readObject();
        for (int i = pairs.length - 1; i >= 0; i--)
        {
            Object[] pair = (Object[]) pairs[i];
            append((Integer) pair[0], pair[1]);
        }
    }

    // Writes the entries as an array of {key, value} pairs
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        int size = this.size();
        // pairs[i] holds the i-th entry by key order, which readObject relies on.
        Object[] pairs = new Object[size];
        for (int i = size - 1; i >= 0; i--)
        {
            pairs[i] = new Object[]{keyAt(i), valueAt(i)};
        }
        out.writeObject(pairs);
    }

}
