/*
 * Configures Glide app-wide through its annotation processor: manifest-declared modules are
 * switched off, and the in-memory cache gets a fixed byte limit.
 */
package com.tortavo.huafen.common.glide;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyGlideModule extends AppGlideModule {

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false stops Glide from also scanning AndroidManifest metadata for older-style
        // modules, so only this annotated module applies.
        return false;
    }

    /**
     * 10 * 1024 * 1024 is 10,485,760 bytes; once cached resources pass that size, the least
     * recently used ones are evicted first.
     */
    @Override
    public void applyOptions(Context context, GlideBuilder builder ) {
        // 将 Glide 的内存缓存大小设置为 10MB
        builder.setMemoryCache(new LruResourceCache(10 * 1024 * 1024));
    }

}
