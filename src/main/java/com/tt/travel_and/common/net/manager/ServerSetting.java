package com.tt.travel_and.common.net.manager;

/**
 * The one setting that points the app at a server on this machine: the system property
 * travel.server, "host:httpPort:mqttPort:publicKey", read once here. Unset, the addresses and the
 * key written in the code stand.
 */
public final class ServerSetting {
    private static final String[] VALUE = read();

    private ServerSetting() {
    }

    private static String[] read() {
        String value = System.getProperty("travel.server");
        if (value == null || value.isEmpty()) {
            return null;
        }
        String[] parts = value.split(":", 4);
        return parts.length == 4 ? parts : null;
    }

    /**
     * The address to use for url: an http(s) address goes to the set host and port, an MQTT
     * (tcp) address to the set host and broker port.
     */
    public static String rewrite(String url) {
        int start = url.indexOf("://");
        if (VALUE == null || start < 0) {
            return url;
        }
        boolean mqtt = url.startsWith("tcp");
        int pathStart = url.indexOf('/', start + 3);
        String path = pathStart < 0 ? "" : url.substring(pathStart);
        return (mqtt ? "tcp" : "http") + "://" + VALUE[0] + ":" + (mqtt ? VALUE[2] : VALUE[1]) + path;
    }

    /**
     * The public key that request bodies are encrypted with.
     */
    public static String publicKey(String codeKey) {
        return VALUE == null ? codeKey : VALUE[3];
    }
}
