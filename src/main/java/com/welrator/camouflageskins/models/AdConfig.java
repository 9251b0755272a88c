/*
 * Holds advertising and video settings read from a JSON object whose values arrive as strings.
 * Each getter returns one field, and nothing changes the fields after construction.
 */
package com.welrator.camouflageskins.models;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdConfig
{
    private int id;
    private int adCount;
    private int adShowAt;
    private int svAdCount;
    private int svAdShowAt;
    private int maxVideos;
    private int vTimer;
    private boolean latestV;

    /**
     * Fields are read in declaration order. A missing key throws JSONException, which is printed
     * and leaves that field and all later ones at 0 or false. Text that is not a number, such as
     * "3a", throws NumberFormatException, which is not caught here.
     */
    public AdConfig(JSONObject jsonObj)
    {
        try
        {
            id = Integer.parseInt(jsonObj.getString("id"));
            adCount = Integer.parseInt(jsonObj.getString("adCount"));
            adShowAt = Integer.parseInt(jsonObj.getString("adShowAt"));
            svAdCount = Integer.parseInt(jsonObj.getString("svAdCount"));
            svAdShowAt = Integer.parseInt(jsonObj.getString("svAdShowAt"));
            maxVideos = Integer.parseInt(jsonObj.getString("maxVideos"));
            vTimer = Integer.parseInt(jsonObj.getString("vTimer"));
            // parseBoolean gives true only for "true" in any letter case; any other text gives
            // false.
            latestV = Boolean.parseBoolean(jsonObj.getString("latestV"));
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
    }

    public int getAdCount()
    {
        return adCount;
    }

    public int getAdShowAt()
    {
        return adShowAt;
    }

    public int getId()
    {
        return id;
    }

    public int getMaxVideos()
    {
        return maxVideos;
    }

    public int getSvAdCount()
    {
        return svAdCount;
    }

    public int getSvAdShowAt()
    {
        return svAdShowAt;
    }

    public int getvTimer()
    {
        return vTimer;
    }

    public boolean isLatestV()
    {
        return latestV;
    }
}
