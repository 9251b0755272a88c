/*
 * One skin record that can be built from JSON, passed through an Android Parcel, or
 * Java-serialized. The JSON constructor and the parcel reader fill the same nine fields, from pos
 * through favorite. time and addTime are set only through setters and are not written to the
 * parcel. Equality and hashing use only id, views, uploads and favorite.
 */
package com.welrator.camouflageskins.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class Skin
        implements Parcelable, Serializable
{
    public static final Creator<Skin> CREATOR = new SkinParcelCreator();
    private int pos;
    private String imgPreview;
    /**
     * id starts as "1", so a Skin from the no-arg constructor, or from JSON that lacks "id",
     * reports id "1" and getIntId returns 1.
     */
    private String id = "1";
    private String videoAd;
    private String model;
    private String imgModel;
    private String views;
    private String uploads;
    private String favorite;
    private int time;
    private long addTime;

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;

        if (!(obj instanceof Skin))
            return false;

        Skin other = (Skin) obj;
        // Two skins with the same id but different views, uploads or favorite counts are unequal,
        // while model and image fields are ignored. hashCode uses the same four fields, which
        // keeps it consistent with equals.
        return Objects.equals(id, other.id) && Objects.equals(views, other.views)
                && Objects.equals(uploads, other.uploads) && Objects.equals(favorite, other.favorite);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id, views, uploads, favorite);
    }

    public Skin()
    {
    }

    public Skin(JSONObject jsonObj)
    {
        try
        {
            // pos is optional and stays 0 when absent. Every other key is required, and the first
            // missing one stops the remaining reads, leaving later fields at their prior values
            // (id "1", the rest null).
            if (jsonObj.has("pos"))
                pos = Integer.parseInt(jsonObj.getString("pos"));

            id = jsonObj.getString("id");
            videoAd = jsonObj.getString("videoAd");
            model = jsonObj.getString("model");
            imgModel = jsonObj.getString("imgModel");
            imgPreview = jsonObj.getString("imgPreview");
            views = jsonObj.getString("views");
            uploads = jsonObj.getString("uploads");
            favorite = jsonObj.getString("favorite");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    // Entry point for SkinParcelCreator
    public Skin(Parcel parcel, SkinParcelCreator creator)
    {
        // The creator argument is unused, so SkinParcelCreator can pass null; this public
        // constructor exposes the private parcel reader.
        this(parcel);
    }

    private Skin(Parcel parcel)
    {
        // Reads must follow writeToParcel's order exactly, one int and then eight strings.
        // Reordering either side shifts values into the wrong fields.
        pos = parcel.readInt();
        id = parcel.readString();
        videoAd = parcel.readString();
        model = parcel.readString();
        imgModel = parcel.readString();
        imgPreview = parcel.readString();
        views = parcel.readString();
        uploads = parcel.readString();
        favorite = parcel.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        // time and addTime are not written, so a skin that crosses a parcel arrives with both at
        // 0.
        parcel.writeInt(pos);
        parcel.writeString(id);
        parcel.writeString(videoAd);
        parcel.writeString(model);
        parcel.writeString(imgModel);
        parcel.writeString(imgPreview);
        parcel.writeString(views);
        parcel.writeString(uploads);
        parcel.writeString(favorite);
    }

    public long getAddTime()
    {
        return addTime;
    }

    public String getFavorite()
    {
        return favorite;
    }

    public String getId()
    {
        return id;
    }

    public String getImgModel()
    {
        return imgModel;
    }

    public String getImgPreview()
    {
        return imgPreview;
    }

    public int getIntId()
    {
        // Throws NumberFormatException when id is null or not a decimal integer, for example
        // "abc".
        return Integer.parseInt(id);
    }

    public String getModel()
    {
        return model;
    }

    public int getPos()
    {
        return pos;
    }

    public int getTime()
    {
        return time;
    }

    public String getUploads()
    {
        return uploads;
    }

    public String getVideoAd()
    {
        return videoAd;
    }

    public String getViews()
    {
        return views;
    }

    public boolean hasOtherModel(Skin newSkin)
    {
        // Throws NullPointerException when this skin's model is null. If only newSkin's model is
        // null, the result is true.
        return !model.equals(newSkin.getModel());
    }

    public boolean isAlex()
    {
        // Only the exact, case-sensitive "Alex" matches; a null model throws NullPointerException.
        return model.equals("Alex");
    }

    public void setAddTime(long addTime)
    {
        this.addTime = addTime;
    }

    public void setFavorite(String favorite)
    {
        this.favorite = favorite;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImgModel(String imgModel)
    {
        this.imgModel = imgModel;
    }

    public void setImgPreview(String imgPreview)
    {
        this.imgPreview = imgPreview;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setTime(int time)
    {
        this.time = time;
    }

    public void setUploads(String uploads)
    {
        this.uploads = uploads;
    }

    public void setVideoAd(String videoAd)
    {
        this.videoAd = videoAd;
    }

    public void setViews(String views)
    {
        this.views = views;
    }
}
