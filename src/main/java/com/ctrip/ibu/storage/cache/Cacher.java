/*
 * Keeps one process-wide registry of MixinCache instances keyed by module name, reached through
 * get() or getInstance(). init must run first, because storing, reading and removing options all
 * use the context it saves. create returns an existing cache, restores one from stored options, or
 * builds a new one and persists its options. obtain only looks up or restores, and remove drops
 * both the cache and its stored options. The public cache methods are synchronized on the
 * singleton, which guards the lazily created map.
 */
package com.ctrip.ibu.storage.cache;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.ctrip.ibu.storage.support.Ls;
import com.ctrip.ibu.utility.Initializer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * use {@link Cacher#create(String)} to create new cache mMixin.
 */
public class Cacher {

  /**
   * Application context saved by init. It stays null until init runs and is passed to every option
   * store, read and remove call.
   */
  private Context mContext;
  /**
   * Created lazily by whichever method needs it first. It holds only non-null caches, so a missing
   * key means the cache is not loaded yet or cannot be restored.
   */
  @Nullable
  private ArrayMap<String, MixinCache> mCacheMap;

  public static Cacher get() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 17599,
        new Class[0]);
    if (result.isSupported) {
      return (Cacher) result.result;
    }
    return InstanceHolder.sInstance;
  }

  private Cacher() {
  }

  /**
   * Returns the same singleton as get(), but skips the PatchProxy check.
   */
  public static Cacher getInstance() {
    return InstanceHolder.sInstance;
  }


  @Initializer
  public void init(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 17600,
        new Class[]{Context.class}).isSupported) {
      return;
    }
    // Keeping the application context rather than the caller's context avoids holding a
    // short-lived context in this static singleton.
    mContext = context.getApplicationContext();
    Ls.debug4("IBU_Cache", "init");
  }

  public synchronized MixinCache obtain(String module) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 17601,
        new Class[]{String.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    // Returns null when the module has neither a loaded cache nor stored options, so callers must
    // handle null.
    return ensureCache(module);
  }

  /**
   * create business cache mMixin.
   *
   * @param options this mMixin options. it can be restored if process is died.
   */
  public synchronized MixinCache create(String module, @Nullable MixinCache.Options options) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module, options}, this, changeQuickRedirect, false,
        17602, new Class[]{String.class, MixinCache.Options.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    // An existing or restorable cache wins, so options passed here are ignored when the module
    // already exists.
    MixinCache cache = ensureCache(module);
    if (cache != null) {
      Ls
          .info("IBU_Cache", "[module] %s\n[op] create cache while it is exist,return it directly",
              module);
      return cache;
    }

    if (options == null) {
      // Defaults are a disk limit of 3145728 (3 × 1024 × 1024), 20 memory entries, and a disk
      // directory named after the module.
      options = new MixinCache.Options.Builder().setDiskMaxSize(3145728L).setMemoryCount
          (20).setDiskDir(module).create();
    }
    cache = createCache(module, options);
    // Options are persisted so that restoreCache can rebuild the same configuration after process
    // death. They are stored whether or not a cache was built.
    MixinCache.Options.storeOptions(mContext, module, options);
    if (mCacheMap == null) {
      mCacheMap = new ArrayMap<>();
    }
    if (cache != null) {
      mCacheMap.put(module, cache);
    }
    return cache;
  }

  private MixinCache createCache(String module, MixinCache.Options options) {
    PatchProxyResult result = PatchProxy
        .proxy(new Object[]{module, options}, this, changeQuickRedirect, false, 17606,
            new Class[]{String.class, MixinCache.Options.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    Ls
        .info("IBU_Cache", "[module] %s\n[op] create cache\n[diskDir] %s\n[memoryCount] %d\n[diskMaxSize] %d",
            module, options.diskDir, options.memoryCount, options.diskMaxSize);
    return buildCacheWithOptions(module, options);
  }

  /**
   * get the cache of 'module', restoring it from stored options if it is not loaded yet
   *
   * @param module module
   */
  private MixinCache ensureCache(String module) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{module}, this, changeQuickRedirect, false, 17605,
        new Class[]{String.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    if (mCacheMap == null) {
      mCacheMap = new ArrayMap<>();
    }
    // Checks the in-memory map first, then stored options. A restored cache is put in the map, so
    // the stored options are read only once per module.
    MixinCache cache = mCacheMap.get(module);
    if (cache != null) {
      return cache;
    }
    cache = restoreCache(module);
    if (cache != null) {
      mCacheMap.put(module, cache);
    }
    return cache;
  }

  /**
   * restore cache for module
   *
   * @param module module for restore mixin should not be null;
   * @return restored cache, or null
   */
  @Nullable
  private MixinCache restoreCache(String module) {
    PatchProxyResult result = PatchProxy
        .proxy(new Object[]{module}, this, changeQuickRedirect, false, 17607,
            new Class[]{String.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    // Reads back options saved by an earlier create call. Nothing stored means the module was
    // never created or has been removed.
    MixinCache.Options opt = MixinCache.Options.getOptions(mContext, module);
    if (opt == null) {
      Ls
          .warn("IBU_Cache", "try to restore cache for module [%s] ,but no restore info found",
              module);
      return null;
    }
    Ls
        .info("IBU_Cache", "[module] %s\n[op] restore cache\n[diskDir] %s\n[memoryCount] %d\n"
                + "[diskMaxSize] %d", module,
            opt.diskDir, opt.memoryCount, opt.diskMaxSize);
    return buildCacheWithOptions(module, opt);
  }

  private MixinCache buildCacheWithOptions(String module, MixinCache.Options op) {
    PatchProxyResult result = PatchProxy
        .proxy(new Object[]{module, op}, this, changeQuickRedirect, false, 17608,
            new Class[]{String.class, MixinCache.Options.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    if (op == null) {
      return null;
    }
    // A disk directory of "common" is only logged as an error; the cache is still built with it.
    if ("common".equals(op.diskDir)) {
      Ls
          .error("IBU_Cache", "[module] %s\n[op] create cache ,u should prefer diskDir rather "
              + "than use default", module);
    }
    return new MixinCache(op);
  }

  public synchronized MixinCache create(String module) {
    PatchProxyResult result = PatchProxy
        .proxy(new Object[]{module}, this, changeQuickRedirect, false, 17603,
            new Class[]{String.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    // Passes null options so the defaults in create apply for a new module. The nested
    // synchronized call re-enters the same monitor, which Java allows.
    return create(module, null);
  }

  /**
   * remove mixin by module
   *
   * @param module module
   * @return mixin for the module
   */
  public synchronized MixinCache remove(String module) {
    PatchProxyResult result = PatchProxy
        .proxy(new Object[]{module}, this, changeQuickRedirect, false, 17604,
            new Class[]{String.class});
    if (result.isSupported) {
      return (MixinCache) result.result;
    }
    if (mCacheMap == null) {
      mCacheMap = new ArrayMap<>();
    }
    // If the cache is not loaded, it is rebuilt from stored options only so it can be returned.
    // That restored instance is not added to the map.
    MixinCache cache = mCacheMap.get(module);
    if (cache == null) {
      cache = restoreCache(module);
    } else {
      mCacheMap.remove(module);
    }
    // Stored options are deleted here, so a later obtain returns null for this module until create
    // runs again.
    MixinCache.Options.removeOptions(mContext, module);
    Ls.info("IBU_Cache", "[module] %s\n[op] remove cache", module);
    return cache;
  }

  public Context getContext() {
    return mContext;
  }

  /**
   * Holder-class idiom: the JVM initializes sInstance lazily and thread-safely on the first access
   * to InstanceHolder.
   */
  public static class InstanceHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    @SuppressLint("StaticFieldLeak")
    private static final Cacher sInstance = new Cacher();

    private InstanceHolder() {

    }
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
