/*
 * Takes a message string, but the constructor discards it without storing it.
 */
package unnamed;

public class Message2 {
    public Message2(String message) {

    }
}
