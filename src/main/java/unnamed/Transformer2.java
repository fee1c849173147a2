/*
 * Function that turns an Observable of one element type into a value of another type.
 */
package unnamed;

@FunctionalInterface
public interface Transformer2<Source, Target> {

    Target apply(Observable<Source> flux);
}
