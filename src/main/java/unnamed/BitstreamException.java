/*
 * A checked exception with no message or fields of its own.
 */
package unnamed;

public final class BitstreamException extends Exception {}
