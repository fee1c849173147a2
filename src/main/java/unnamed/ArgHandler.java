/*
 * Generic base class whose invoke only throws, through throw null.
 */
package unnamed;

public class ArgHandler<C, T, A> implements Cloneable {

    public void invoke(T container, int index, A a) {
        throw null;
    }

}
