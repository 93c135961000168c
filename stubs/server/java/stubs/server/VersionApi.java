// Part of the stand-in for the app's server (not available here): the app version records and the
// update download.
package stubs.server;

import java.nio.charset.StandardCharsets;

/** Answers the update check with the newest published version; serves the update package. */
public class VersionApi implements ServerReplacement.Module {

    /** One published version, with the fields of the app's UpDateBean. */
    static class Version {
        String create_by = "admin";
        String status_ = "1";
        long create_time = System.currentTimeMillis();
        int id_;
        String url_;
        String version_;
        String needForceUpdata;
    }

    private static volatile Version newest;
    private static String url;

    @Override
    public void install(ServerReplacement server) {
        url = "http://127.0.0.1:" + server.httpPort() + "/download/app.apk";
        server.register("/app/version/version.api", VersionApi::check);
        server.register("/download/app.apk", r -> "APK stand-in".getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public void reset() {
        newest = null;
        set("1.0.0", false);
    }

    /** Test hook: makes this version the newest one. */
    public static void publish(String version, boolean force) {
        ServerReplacement.get();
        set(version, force);
    }

    private static synchronized void set(String version, boolean force) {
        Version v = new Version();
        v.id_ = newest == null ? 1 : newest.id_ + 1;
        v.url_ = url;
        v.version_ = version;
        v.needForceUpdata = force ? "1" : "0";
        newest = v;
    }

    private static Version check(Request r) throws ApiError {
        String type = r.str("clientType");
        String version = r.str("versionCode");
        // The settings screen sends the two the other way round.
        if (isVersion(type) && !isVersion(version)) {
            version = type;
        }
        if (version == null || version.isEmpty()) {
            throw new ApiError(500, "版本号不能为空");
        }
        return newest;
    }

    private static boolean isVersion(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)+");
    }
}
