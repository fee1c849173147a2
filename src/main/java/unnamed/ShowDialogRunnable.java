/*
 * Shows the owner's loading dialog, creating it and applying the cancelable flag on first use. It
 * then schedules message 1 on the owner's handler after 15000 ms.
 */
package unnamed;

public final class ShowDialogRunnable implements Runnable {
    public final HandlerOwner owner;

    public ShowDialogRunnable(HandlerOwner handlerOwner) {
        this.owner = handlerOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The dialog is created once and reused on later runs.
        if (HandlerOwner.getDialog(this.owner) == null) {
            HandlerOwner handlerOwner = this.owner;
            HandlerOwner.setDialog(handlerOwner, handlerOwner.new LoadingDialog(HandlerOwner.getContext(handlerOwner)));
            HandlerOwner.getDialog(this.owner).setCancelable(HandlerOwner.isCancelable(this.owner));
        }
        try {
            // An already showing dialog neither reshows nor schedules another message.
            if (HandlerOwner.getDialog(this.owner).isShowing()) {
                return;
            }
            HandlerOwner.getDialog(this.owner).show();
            HandlerOwner.getHandler(this.owner).sendEmptyMessageDelayed(1, 15000L);
        } catch (Exception e) {
        }
    }
}
