// Stand-in for RxHttp's cache settings.
package l;

import java.io.File;

import l.f.b.b;

public class e_2 {
    public static File cacheDir;
    public static long cacheMaxSize;
    public static b cacheMode;
    public static String[] excludedKeys;

    public static void h(File dir, long maxSize, b mode) {
        cacheDir = dir;
        cacheMaxSize = maxSize;
        cacheMode = mode;
    }

    public static void j(String... keys) {
        excludedKeys = keys;
    }
}
