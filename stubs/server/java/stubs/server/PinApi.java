// Part of the stand-in for the app's server (not available here): the site carpool: sites, trips with seats, carpool orders and their news.
package stubs.server;

/** Answers the paths of the site carpool: sites, trips with seats, carpool orders and their news. */
public class PinApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
