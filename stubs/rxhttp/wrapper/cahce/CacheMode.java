// Stand-in for RxHttp's CacheMode.
package rxhttp.wrapper.cahce;

/**
 * One constant only; RxHttp's CacheMode has several.
 */
public enum CacheMode {
    REQUEST_NETWORK_FAILED_READ_CACHE
}
