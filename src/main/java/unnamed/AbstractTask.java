/*
 * Abstract base that is both a DataStream and a StreamSource of T.
 */
package unnamed;

public abstract class AbstractTask<T> extends DataStream<T>
    implements StreamSource<T> {

}
