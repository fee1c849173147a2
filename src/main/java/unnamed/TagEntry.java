/*
 * Holds a numeric id and a string tag, both set by the constructor.
 */
package unnamed;

public class TagEntry {

    public String tag;
    public int id;

    public TagEntry(int id, String tag, String name) {
        this.tag = tag;
        this.id=id;
    }
}
