package unnamed;

/**
 * Base of the commands; each one is built with its type.
 */
public class Command {
    public final int type;

    public Command(int type) {
        this.type = type;
    }
}
