/*
 * Receives either a TextResponse or an error message string.
 */
package unnamed;

public interface ResponseCallback {

    void onResponse(TextResponse response);

    void onError(String errorMessage);
}
