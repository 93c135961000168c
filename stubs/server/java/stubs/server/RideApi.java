// Part of the stand-in for the app's server (not available here): the fast-car ride: estimates, orders, driver dispatch and its MQTT news, cancelling, evaluation, cost detail.
package stubs.server;

/** Answers the paths of the fast-car ride: estimates, orders, driver dispatch and its MQTT news, cancelling, evaluation, cost detail. */
public class RideApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
