// Part of the stand-in for the app's server (not available here): payment of orders, the wallet, coupons, pay types and billing rules.
package stubs.server;

/** Answers the paths of payment of orders, the wallet, coupons, pay types and billing rules. */
public class PayApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
