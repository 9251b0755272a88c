/*
 * Configures Glide for the app: GlideUrl loads go through a request queue built from Volley parts,
 * and Glide's own caches get fixed sizes in bytes.
 */
package com.welrator.camouflageskins;

import android.content.Context;

import app.skins3.NetworkConfig;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import com.android.volley.toolbox.BasicNetwork;

import java.io.File;
import java.io.InputStream;

import loaders.UrlLoaderFactory;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.model.GlideUrl;

import requests.RequestQueue;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.DiskBasedCache;

public class MyAppGlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        // The request queue's disk cache lives in volley_glide under the cache dir and holds 5 *
        // 0x100000 = 5,242,880 bytes.
        RequestQueue requestQueue = new NetworkConfig(new DiskBasedCache(new File(context.getCacheDir(), "volley_glide"), 5 * 0x100000), new BasicNetwork(new HurlStack()));
        // Started here so the loader can queue requests as soon as Glide calls it.
        requestQueue.start();
        registry.replace(GlideUrl.class, InputStream.class, new UrlLoaderFactory(requestQueue));
    }

    @Override
    public final void applyOptions(Context context, GlideBuilder builder) {
        // Sizes are multiples of 1,048,576 bytes: 50, 18 and 9 of them, so for example the memory
        // cache gets 18,874,368 bytes.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 50 * 0x100000));
        builder.setMemoryCache(new LruResourceCache(18 * 0x100000));
        builder.setBitmapPool(new LruBitmapPool(9 * 0x100000));
    }
}
