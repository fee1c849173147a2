package unnamed;

/**
 * One row of the profile's detail list: a label ("身高：") and its value.
 */
public class InfoItem {
    public String label;
    public String value;

    public InfoItem(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
