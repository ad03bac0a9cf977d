// Stand-in for RxHttp's global settings: keeps the client and the log flags.
package rxhttp.wrapper.param;

import okhttp3.OkHttpClient;

public class RxHttp {
    public static OkHttpClient client;
    public static boolean debug;
    public static boolean segmentPrint;

    public static void init(OkHttpClient c) {
        client = c;
    }

    /**
     * Just stores flags; RxHttp switches logging.
     */
    public static void setDebug(boolean d, boolean s) {
        debug = d;
        segmentPrint = s;
    }
}
