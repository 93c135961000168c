// Part of the stand-in for the app's server (not available here): the recommend code, the people recommended and sharing.
package stubs.server;

/** Answers the paths of the recommend code, the people recommended and sharing. */
public class RecommendApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
