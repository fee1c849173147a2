/*
 * Joins the refresh-listener and data-provider contracts into one type without adding members.
 */
package unnamed;

public interface ExtendedSource extends
    OnRefreshListener,
    DataProvider {
}
