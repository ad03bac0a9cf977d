// Stand-in for RxHttp's cache settings.
package rxhttp;

import java.io.File;

import rxhttp.wrapper.cahce.CacheMode;

public class RxHttpPlugins {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static CacheMode cacheMode;
    public static String[] excludedKeys;

    /**
     * Only records the values in these fields, whereas RxHttp sets up a disk cache.
     */
    public static void setCache(File dir, long maxSize, CacheMode mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void setExcludeCacheKeys(String... keys) {
        excludedKeys = keys;
    }
}
