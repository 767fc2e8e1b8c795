/*
 * Builds the image pipeline configuration on the first call and returns the same object on every
 * later call. It caps decoded bitmaps in memory at a third of the maximum heap. The disk cache
 * goes in an imagepipeline_cache folder under the external cache directory, limited to 300 MB.
 * When the app's native library directory is null, it keeps images in Java memory and turns native
 * code off. A nested tracker class counts puts, hits and misses for each cache layer.
 */
package com.pelvatix.mendianbao.v2.cache;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.CountingMemoryCache;
import com.facebook.imagepipeline.cache.ImageCacheStatsTracker;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.io.File;

public class ImagePipelineConfigFactory {

  private static final int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
  /**
   * Computed once at class load; for example, a 192 MB maximum heap gives a 64 MB memory cache
   * limit.
   */
  public static final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 3;
  /**
   * ByteConstants.MB is 1024 * 1024, so the limit is 314,572,800 bytes.
   */
  public static final int MAX_DISK_CACHE_SIZE = 300 * ByteConstants.MB;

  private static final String IMAGE_PIPELINE_CACHE_DIR = "imagepipeline_cache";

  /**
   * Cached after the first call; the context passed to any later call is not used.
   */
  private static ImagePipelineConfig sImagePipelineConfig;

  public static ImagePipelineConfig getImagePipelineConfig(Context context) {
    if (sImagePipelineConfig == null) {
      ImagePipelineConfig.Builder builder = ImagePipelineConfig.newBuilder(context);

      // 配置缓存
      configureCaches(builder, context);

      if (context.getApplicationInfo().nativeLibraryDir == null) {
        // A host without the app's native libraries: images in Java memory, no native code.
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        builder.experiment().setNativeCodeDisabled(true);
      }

      sImagePipelineConfig = builder.build();
    }

    return sImagePipelineConfig;
  }

  /** 配置缓存 */
  private static void configureCaches(ImagePipelineConfig.Builder builder, Context context) {
    // 内存配置
    final MemoryCacheParams bitmapCacheParams =
        new MemoryCacheParams(
            MAX_MEMORY_CACHE_SIZE, // Max total size of elements in the cache, in bytes.
            Integer.MAX_VALUE, // Max entries in the cache.
            MAX_MEMORY_CACHE_SIZE, // Max total size of elements in eviction queue
            Integer.MAX_VALUE, // Max length of eviction queue.
            Integer.MAX_VALUE); // Max cache entry size.

    // The supplier hands back the same params object each time, so the limits do not change at
    // runtime. Entry counts are capped at Integer.MAX_VALUE, which leaves the byte sizes as the
    // working bounds.
    builder.setBitmapMemoryCacheParamsSupplier(
        new Supplier<MemoryCacheParams>() {
          @Override
          public MemoryCacheParams get() {
            return bitmapCacheParams;
          }
        });

    // SDCardMainDiskCacheConfig
    builder.setMainDiskCacheConfig(
        DiskCacheConfig.newBuilder(context)
            .setBaseDirectoryPath(getExternalCacheDir(context))
            .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
            .setMaxCacheSize(MAX_DISK_CACHE_SIZE)
            .build());
  }

  /** 获取外部的 cache 目录 */
  public static File getExternalCacheDir(Context context) {
    // From API 8 the platform method is used, and it returns null when external storage is
    // unavailable.
    if (hasExternalCacheDir()) {
      return context.getExternalCacheDir();
    }

    // Before Froyo we need to construct the external cache dir ourselves
    final String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
    // Builds the path external storage/Android/data/package/cache/ and creates the folder if it
    // does not exist.
    return createFile(Environment.getExternalStorageDirectory().getPath() + cacheDir, "");
  }

  public static boolean hasExternalCacheDir() {
    // FROYO is API 8, the level that added Context.getExternalCacheDir.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
  }

  /**
   * Creates folderPath and any missing parents first, then returns a File for fileName inside it
   * without creating that file.
   */
  public static File createFile(String folderPath, String fileName) {
    File destDir = new File(folderPath);
    if (!destDir.exists()) {
      destDir.mkdirs();
    }
    return new File(folderPath, fileName);
  }

  /** 统计 */
  private static class PelvatixImageCacheStatsTracker implements ImageCacheStatsTracker {

    private final static String TAG = "ImagePipelineConfigFactory$PelvatixImageCacheStatsTracker";

    // bitmap cache
    private int mPutBitmapCacheCount;
    private int mHitBitmapCacheCount;
    private int mMissBitmapCacheCount;

    // memory cache
    private int mPutMemoryCacheCount;
    private int mHitMemoryCacheCount;
    private int mMissMemoryCacheCount;

    // staging area cache
    private int mHitStagingAreaCount;
    private int mMissStagingAreaCount;

    // disk cache
    private int mHitDiskCacheCount;
    private int mMissDiskCacheCount;
    private int mGetFailDiskCacheCount;

    /**
     * Both registration callbacks are ignored; only the event callbacks below change state.
     */
    @Override
    public void registerBitmapMemoryCache(CountingMemoryCache<?, ?> bitmapMemoryCache) {
      // do nothing
    }

    @Override
    public void registerEncodedMemoryCache(CountingMemoryCache<?, ?> encodedMemoryCache) {
      // do nothing
    }

    /**
     * Each event callback increments only its own counter, and counters are never reset during the
     * tracker's lifetime.
     */
    @Override
    public void onBitmapCachePut() {
      mPutBitmapCacheCount++;
    }

    @Override
    public void onBitmapCacheHit(CacheKey cacheKey) {
      printLog("bitmap cache hit: " + cacheKey.getUriString());

      mHitBitmapCacheCount++;
    }

    @Override
    public void onBitmapCacheMiss() {
      mMissBitmapCacheCount++;
    }

    @Override
    public void onMemoryCachePut() {
      mPutMemoryCacheCount++;
    }

    /**
     * The key is not used here, unlike in onBitmapCacheHit and onStagingAreaHit, which log its
     * URI.
     */
    @Override
    public void onMemoryCacheHit(CacheKey cacheKey) {
      mHitMemoryCacheCount++;
    }

    @Override
    public void onMemoryCacheMiss() {
      mMissMemoryCacheCount++;
    }

    @Override
    public void onStagingAreaHit(CacheKey cacheKey) {
      printLog("staging area hit: " + cacheKey.getUriString());

      mHitStagingAreaCount++;
    }

    @Override
    public void onStagingAreaMiss() {
      mMissStagingAreaCount++;
    }

    @Override
    public void onDiskCacheHit(CacheKey cacheKey) {
      mHitDiskCacheCount++;
    }

    @Override
    public void onDiskCacheMiss() {
      mMissDiskCacheCount++;
    }

    @Override
    public void onDiskCacheGetFail() {
      mGetFailDiskCacheCount++;
    }

    public int getPutBitmapCacheCount() {
      return mPutBitmapCacheCount;
    }

    public int getHitBitmapCacheCount() {
      return mHitBitmapCacheCount;
    }

    public int getMissBitmapCacheCount() {
      return mMissBitmapCacheCount;
    }

    public int getPutMemoryCacheCount() {
      return mPutMemoryCacheCount;
    }

    public int getHitMemoryCacheCount() {
      return mHitMemoryCacheCount;
    }

    public int getMissMemoryCacheCount() {
      return mMissMemoryCacheCount;
    }

    public int getHitStagingAreaCount() {
      return mHitStagingAreaCount;
    }

    public int getMissStagingAreaCount() {
      return mMissStagingAreaCount;
    }

    public int getHitDiskCacheCount() {
      return mHitDiskCacheCount;
    }

    public int getMissDiskCacheCount() {
      return mMissDiskCacheCount;
    }

    public int getGetFailDiskCacheCount() {
      return mGetFailDiskCacheCount;
    }

    /**
     * Writes all eleven counters in one message, grouped as bitmap, memory, staging area and disk.
     */
    public void print() {
      printLog(
          "BitmapCache: put: "
              + mPutBitmapCacheCount
              + ", hit: "
              + mHitBitmapCacheCount
              + ", miss: "
              + mMissBitmapCacheCount
              + ", MemoryCache: "
              + ", put: "
              + mPutMemoryCacheCount
              + ", hit: "
              + mHitMemoryCacheCount
              + ", miss: "
              + mMissMemoryCacheCount
              + ", StagingArea: "
              + ", hit: "
              + mHitStagingAreaCount
              + ", miss: "
              + mMissStagingAreaCount
              + ", DiskCache: "
              + ", hit:"
              + mHitDiskCacheCount
              + ", miss: "
              + mMissDiskCacheCount
              + ", get fail: "
              + mGetFailDiskCacheCount);
    }

    private void printLog(String message) {
    }
  }
}
