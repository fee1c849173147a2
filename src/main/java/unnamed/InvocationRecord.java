/*
 * Pairs a reflected Method with its argument list, and toString prints them as the declaring
 * class, the method name, then the arguments.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

/**
 * An immutable record of a method and its arguments.
 */
public final class InvocationRecord {
    public final Method method;
    public final List<?> args;

    public InvocationRecord(Method method, List<?> invokeArgs) {
        this.method = method;
        // The wrapper is a read-only view, so later changes made through the caller's own list
        // still show through args. A null list throws here.
        this.args = Collections.unmodifiableList(invokeArgs);
    }

    public Method getMethod() {
        return method;
    }

    @Override
    public String toString() {
        // A method foo on class a.B with args [1, x] prints "a.B.foo() [1, x]".
        return String.format("%s.%s() %s", method.getDeclaringClass().getName(), method.getName(), args);
    }
}
