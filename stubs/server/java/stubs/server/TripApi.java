// Part of the stand-in for the app's server (not available here): shuttle lines and company rides, boarding codes, QR scan and face-checked boarding.
package stubs.server;

/** Answers the paths of shuttle lines and company rides, boarding codes, QR scan and face-checked boarding. */
public class TripApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
