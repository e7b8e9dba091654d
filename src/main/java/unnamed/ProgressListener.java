/*
 * Callback that reports progress as a single float value.
 */
package unnamed;

public interface ProgressListener {
    void setProgress(float progress);
}
