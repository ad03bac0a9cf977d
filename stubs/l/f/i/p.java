// Stand-in for RxHttp's global settings: keeps the client and the log flags.
package l.f.i;

import okhttp3.OkHttpClient;

public class p {
    public static OkHttpClient client;
    public static boolean debug;
    public static boolean segmentPrint;

    public static void m(OkHttpClient c) {
        client = c;
    }

    public static void p(boolean d, boolean s) {
        debug = d;
        segmentPrint = s;
    }
}
