/*
 * Defines fixed priority levels 0 to 10, each flagged as last or not, plus a second level-10
 * instance flagged last. next() steps forward through VALUES, and isAtLeast orders two priorities
 * by level, with the flag breaking ties.
 */
package unnamed;

public class Priority {

    public static final Priority LEVEL_0 = new Priority(0, false);

    public static final Priority LEVEL_1 = new Priority(1, true);

    public static final Priority LEVEL_2 = new Priority(2, false);

    public static final Priority LEVEL_3 = new Priority(3, true);

    public static final Priority LEVEL_4 = new Priority(4, false);

    public static final Priority LEVEL_5 = new Priority(5, true);

    public static final Priority LEVEL_6 = new Priority(6, false);

    public static final Priority LEVEL_7 = new Priority(7, true);

    public static final Priority LEVEL_8 = new Priority(8, false);

    public static final Priority LEVEL_9 = new Priority(9, true);

    public static final Priority LEVEL_10 = new Priority(10, false);

    public final int level;
    public final boolean isLast;


    public static final Priority LEVEL_10_FLAGGED;
    public static final Priority[] VALUES;

    /**
     * Static fields initialise in textual order, so LEVEL_0 to LEVEL_10 are already set when this
     * block builds VALUES; index equals level for 0 to 10, and index 11 holds LEVEL_10_FLAGGED.
     */
    static
    {
        LEVEL_10_FLAGGED = new Priority(10, true);
        VALUES = new Priority[]{LEVEL_0, LEVEL_1, LEVEL_2, LEVEL_3, LEVEL_4, LEVEL_5,
            LEVEL_6, LEVEL_7, LEVEL_8, LEVEL_9, LEVEL_10, LEVEL_10_FLAGGED};
    }

    public Priority(final int level, final boolean isLast) {
        this.level = level;
        this.isLast = isLast;
    }

    public boolean isAtLeast(Priority priority) {
        // Because && binds tighter than ||, equal levels count only when this is not last or is
        // the LEVEL_9 instance by reference; e.g. LEVEL_3 vs LEVEL_3 gives false, LEVEL_9 vs
        // LEVEL_9 true.
        return this.level < priority.level || (!this.isLast || LEVEL_9 == this) && this.level == priority.level;
    }

    public Priority next() {
        if (!this.isLast) {
            // Non-last levels advance by indexing VALUES at level + 1, e.g. LEVEL_2 gives LEVEL_3
            // and LEVEL_10 gives LEVEL_10_FLAGGED.
            return VALUES[this.level + 1];
        }
        return this;
    }
}
