package com.welrator.camouflageskins;

import android.content.Context;

import app.skins3.NetworkConfig;

import caches.DiskCacheFactory;
import caches.MemoryCache;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.google.android.gms.internal.ads.t11;

import core.ViewModelFactoryProvider;

import java.io.File;

import loaders.UrlLoaderFactory;

import pools.BitmapPool;

import requests.RequestQueue;

import transport.DefaultHttpStack;
import transport.FileCache;

public class MyAppGlideModule extends t11 {

    @Override
    public final void u(Context context, Glide glide, Registry registry) {
        // This is a 5 MiB disk cache (5 * 1,048,576 = 5,242,880 bytes) in the "volley_glide"
        // folder under the cache directory.
        RequestQueue requestQueue = new NetworkConfig(new FileCache(new File(context.getCacheDir(), "volley_glide"), 5 * 0x100000, 0), new ViewModelFactoryProvider(new DefaultHttpStack()));
        requestQueue.start();
        registry.l(new UrlLoaderFactory(requestQueue));
    }

    @Override
    public final void P(Context context, GlideBuilder builder) {
        // The sizes are 50 MiB for disk, 18 MiB for memory, and 9 MiB for the bitmap pool.
        // 0x100000 is 1,048,576 bytes.
        builder.i = new DiskCacheFactory(50 * 0x100000, context);
        builder.f = new MemoryCache(18 * 0x100000);
        builder.d = new BitmapPool(9 * 0x100000);
    }
}
