// Part of the stand-in for the app's server (not available here): runs it on its own for manual use.
package stubs.server;

/** Starts the server replacement and prints the app setting that points at it. */
public class ServerMain {
    public static void main(String[] args) {
        System.out.println(ServerReplacement.get().setting());
    }
}
