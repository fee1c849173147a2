/*
 * Forwards the fifth int value of a SwitchConfigMessage to the shared PushService instance, but
 * only when its flag is set.
 */
package unnamed;

public class PushMessageHandler extends PacketHandlers.PushListenerAdapter {
    public PushMessageHandler(PushService service) {
    }

    @Override
    public void onPacket(SwitchConfigMessage message) {
        if (message.hasIntValue5Flag()) {
            PushService.getInstance().dispatch(message.getIntValue5());
        }

    }
}
