// Stand-in backend (not part of the app): one endpoint, turning a decrypted request into the reply's data.
package standin.backend;

public interface Endpoint {
    /**
     * Returns the reply's data (sent as JSON, encrypted for the device), or throws for a reply
     * with another code.
     */
    Object handle(BackendRequest request) throws BackendError;
}
