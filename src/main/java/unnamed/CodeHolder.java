/*
 * Holds a mutable integer code that is set at construction and read through getCode.
 */
package unnamed;

public class CodeHolder {
    public int code;

    public CodeHolder(int value, String label) {
        this.code = value;
    }

    public int getCode() {
        return this.code;
    }
}
