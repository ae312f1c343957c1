/*
 * Reports a load outcome: plain success, or failure with its Throwable.
 */
package app.image2;

public interface LoadCallback
{
    void onSuccess();

    void onError(Throwable error);
}
