/*
 * A final Thread subclass with no members of its own.
 */
package unnamed;

public final class WorkerThread extends Thread {
}
