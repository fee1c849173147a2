package com.sydatra.ttcc.eventmessage;

/**
 * Posted when a red pack task is agreed (isAgree 1) or rejected (2) from its chat item: the local
 * message id, the task's media and packet, its play type, the message UId and the item position.
 */
public class CrazyAdventureModifyStatusEvent {
    public int id;
    public int isAgree;
    public String mediaId;
    public String packetId;
    public int type;
    public String messageId;
    public int position;

    public CrazyAdventureModifyStatusEvent(int id, int isAgree, String mediaId, String packetId, int type,
                                           String messageId, int position) {
        this.id = id;
        this.isAgree = isAgree;
        this.mediaId = mediaId;
        this.packetId = packetId;
        this.type = type;
        this.messageId = messageId;
        this.position = position;
    }
}
