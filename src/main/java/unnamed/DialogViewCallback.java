package unnamed;

/**
 * Bind callback of a BaseDialog: fills the dialog's views once its layout is inflated.
 */
public interface DialogViewCallback {
    void bindView(DialogHolder4 holder);
}
