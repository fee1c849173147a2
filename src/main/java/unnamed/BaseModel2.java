package unnamed;

/**
 * Open base of SimpleModel; it declares nothing.
 */
public class BaseModel2 {
}
