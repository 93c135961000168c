// Part of the stand-in for the app's server (not available here): the app version records and the
// update download.
package stubs.server;

import java.nio.charset.StandardCharsets;

/**
 * Answers the update check with the newest published version when the app is older (else with no
 * package path); serves the update package.
 */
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

    /** The package's path under the app's download host. */
    private static final String PATH = "download/app.apk";

    private static volatile Version newest;

    @Override
    public void install(ServerReplacement server) {
        server.register("/app/version/version.api", VersionApi::check);
        server.register("/" + PATH, r -> packageBytes());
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
        v.url_ = PATH;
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
        if (compare(version, newest.version_) < 0) {
            return newest;
        }
        // Not older: the newest record without a package, which the app reads as up to date.
        Version current = new Version();
        current.id_ = newest.id_;
        current.version_ = newest.version_;
        current.needForceUpdata = newest.needForceUpdata;
        current.url_ = "";
        return current;
    }

    /** The newest version's package: its bytes name the version it brings. */
    public static byte[] packageBytes() {
        return ("APK " + newest.version_).getBytes(StandardCharsets.UTF_8);
    }

    /** Compares two dotted versions part by part, as numbers. */
    private static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static boolean isVersion(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)+");
    }
}
