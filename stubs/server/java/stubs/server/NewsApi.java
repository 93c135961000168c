// Part of the stand-in for the app's server (not available here): news and news details.
package stubs.server;

/** Answers the paths of news and news details. */
public class NewsApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
