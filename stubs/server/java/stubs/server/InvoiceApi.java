// Part of the stand-in for the app's server (not available here): invoiceable orders, invoices and their history.
package stubs.server;

/** Answers the paths of invoiceable orders, invoices and their history. */
public class InvoiceApi implements ServerReplacement.Module {

    @Override
    public void install(ServerReplacement server) {
    }

    @Override
    public void reset() {
    }
}
