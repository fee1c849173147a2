/*
 * Mutable holder for a label, a summary, a tag array and two flags, visible and cancelable, which
 * are both false after construction. Each field has a matching getter and setter with no checks.
 * setTags stores the given array itself, so later changes to that array show through getTags.
 */
package unnamed;

public final class Settings2 {
    public String label;
    public String summary;
    public String[] tags;
    public boolean visible;
    public boolean cancelable;

    public Settings2() {
        visible = false;
        cancelable = false;
    }

    public final void setSummary(String summary) {
        this.summary = summary;
    }

    public final String getSummary() {
        return this.summary;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final boolean isCancelable() {
        return this.cancelable;
    }

    public final void setTags(String[] tags) {
        this.tags = tags;
    }

    public final String[] getTags() {
        return this.tags;
    }
    
}
