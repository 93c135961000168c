// Part of the stand-in for the app's server (not available here): login codes, login, the member profile, settings and account cancellation.
package stubs.server;

/** Answers the paths of login codes, login, the member profile, settings and account cancellation. */
public class AccountApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
