/*
 * Callback that receives intermediate progress values and then a final integer result.
 */
package unnamed;

public interface ProgressCallback {
  void onProgress(int current);

  void onComplete(int result);
}
