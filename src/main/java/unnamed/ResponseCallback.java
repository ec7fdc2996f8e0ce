/*
 * Receives either an si3 response or an error message string.
 */
package unnamed;

public interface ResponseCallback {

    void onResponse(si3 response);

    void onError(String errorMessage);
}
