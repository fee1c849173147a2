/*
 * Callback base whose success and failure hooks, each taking a string, do nothing unless
 * overridden.
 */
package unnamed;

public class Listener {

    public void onSuccess(String isSuccess) {

    }

    public void onFailure(String isError) {

    }
}
