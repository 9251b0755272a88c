/*
 * Copies a skin's id, model and model-image URL, plus its position within a pack. A Bitmap can be
 * attached later through setBitmap and is null until then.
 */
package com.welrator.camouflageskins.models;

import android.graphics.Bitmap;

import java.io.Serializable;

public final class SkinItem
        implements Serializable
{
    private static final long serialVersionUID = 1L;
    private String id;
    private String model;
    private String skinUrl;
    private int orderInPack;
    private Bitmap bitmap;

    /**
     * skinUrl comes from imgModel, not imgPreview. The order value is stored without any range
     * check.
     */
    public SkinItem(Skin skin, int order)
    {
        id = skin.getId();
        model = skin.getModel();
        skinUrl = skin.getImgModel();
        orderInPack = order;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public String getId()
    {
        return id;
    }

    public String getModel()
    {
        return model;
    }

    public int getOrderInPack()
    {
        return orderInPack;
    }

    public String getSkinUrl()
    {
        return skinUrl;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setModel(String model)
    {
        this.model = model;
    }

    public void setOrderInPack(int orderInPack)
    {
        this.orderInPack = orderInPack;
    }

    public void setSkinUrl(String skinUrl)
    {
        this.skinUrl = skinUrl;
    }
}
