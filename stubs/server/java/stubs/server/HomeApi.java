// Part of the stand-in for the app's server (not available here): the home screen: advertisements, near cars, airport passenger counts, flights, open places.
package stubs.server;

/** Answers the paths of the home screen: advertisements, near cars, airport passenger counts, flights, open places. */
public class HomeApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
