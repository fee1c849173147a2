/*
 * Command with type code 1 that carries a time in milliseconds.
 */
package unnamed;

public final class LongTaskCommand extends Command {
    public long timeMillis;

    public LongTaskCommand() {
        super(1);
    }
}
