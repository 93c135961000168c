// Part of the stand-in for the app's server (not available here): cities, saved (home and company) addresses, search history paths and ordering for someone else.
package stubs.server;

/** Answers the paths of cities, saved (home and company) addresses, search history paths and ordering for someone else. */
public class AddressApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
