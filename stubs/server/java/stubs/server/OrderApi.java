// Part of the stand-in for the app's server (not available here): order lists, order details and cancelling.
package stubs.server;

/** Answers the paths of order lists, order details and cancelling. */
public class OrderApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
