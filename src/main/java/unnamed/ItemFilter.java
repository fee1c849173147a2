package unnamed;

/**
 * Decides whether an item passes the filter.
 */
public interface ItemFilter {

  /**
   * Returns true when item passes and false when it is filtered out.
   */
  boolean accept(IdGenerator3 item);

}
