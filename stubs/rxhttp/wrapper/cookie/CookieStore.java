// Stand-in for RxHttp's CookieStore: one file per host, one cookie per line.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Each call reads or rewrites a plain per-host file and keeps no memory cache, unlike RxHttp's
 * CookieStore, which can hold cookies in memory over a size-limited disk cache.
 */
public class CookieStore implements CookieJar {
    private final File dir;

    public CookieStore(File dir) {
        this.dir = dir;
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        List<String> lines = new ArrayList<>();
        for (Cookie c : read(url)) {
            boolean replaced = false;
            for (Cookie n : cookies) {
                replaced |= n.name().equals(c.name()) && n.domain().equals(c.domain()) && n.path().equals(c.path());
            }
            if (!replaced) lines.add(c.toString());
        }
        for (Cookie n : cookies) lines.add(n.toString());
        try {
            dir.mkdirs();
            Files.write(new File(dir, url.host()).toPath(), lines);
        } catch (IOException ignored) {
        }
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : read(url)) {
            if (c.matches(url) && c.expiresAt() > System.currentTimeMillis()) result.add(c);
        }
        return result;
    }

    private List<Cookie> read(HttpUrl url) {
        List<Cookie> list = new ArrayList<>();
        try {
            for (String line : Files.readAllLines(new File(dir, url.host()).toPath())) {
                Cookie c = Cookie.parse(url, line);
                if (c != null) list.add(c);
            }
        } catch (IOException ignored) {
        }
        return list;
    }
}
