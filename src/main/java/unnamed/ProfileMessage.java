/*
 * Holds three optional string fields (name, nickname, avatar) and converts them to and from a
 * tagged binary form through ByteArrayReader and ByteArrayWriter. Each field has a flag that is
 * set by its setter, so "set to empty" differs from "never set". Only flagged fields are sized and
 * written, under field numbers 1, 2 and 3. mergeFrom reads tags until it gets tag 0 or an unknown
 * tag that hasField rejects.
 */
package unnamed;

import java.io.IOException;

// 个人角色的信息
public final class ProfileMessage extends SerializableStruct {

    public boolean hasName;
    public String name = "";
    public boolean hasNickname;
    public String nickname = "";
    public boolean hasAvatar;
    public String avatar = "";

    /**
     * -1 means not yet computed. serializedSize overwrites it on every call, and setters do not
     * reset it.
     */
    public int cachedSize = -1;

    public static ProfileMessage parseFrom(byte[] input) {
        ProfileMessage solution = new ProfileMessage();
        solution.readFromBytes(input);
        return solution;
    }

    @Override
    public int serializedSize() {
        int size = 0;
        if (hasName()) {
            // Skipped when the flag is unset, even if name holds text assigned directly.
            size += ByteArrayWriter.computeStringSize(1, getName());
        }
        if (hasNickname()) {
            size += ByteArrayWriter.computeStringSize(2, getNickname());
        }
        if (hasAvatar()) {
            size += ByteArrayWriter.computeStringSize(3, getAvatar());
        }
        cachedSize = size;
        return size;
    }

    @Override
    public int getTypeId() {
        // Returns the cached size, computing it first only on the first call.
        if (cachedSize < 0) {
            serializedSize();
        }
        return cachedSize;
    }

    @Override
    public SerializableStruct readFrom(ByteArrayReader reader) {
        return mergeFrom(reader);
    }

    @Override
    public void writeTo(ByteArrayWriter out) throws IOException {
        // Must check the same flags, in the same order, as serializedSize, or the computed size
        // and the written bytes will differ.
        if (hasName()) {
            out.writeString(1, getName());
        }
        if (hasNickname()) {
            out.writeString(2, getNickname());
        }
        if (hasAvatar()) {
            out.writeString(3, getAvatar());
        }
    }

    public ProfileMessage mergeFrom(ByteArrayReader input) {
        while(true) {
            // Each loop pass reads one tag. Known fields are stored, and the loop keeps going
            // until a stop condition.
            int tag = input.readTag();
            switch(tag) {
                // Tag 0 ends the message.
                case 0:
                    return this;
                // Tags 10, 18 and 26 are read into name, nickname and avatar. These are the fields
                // writeTo writes as numbers 1, 2 and 3.
                case 10:
                    this.setName(input.readString());
                    break;
                case 18:
                    this.setNickname(input.readString());
                    break;
                case 26:
                    // A repeated tag overwrites the earlier value, so the last occurrence wins.
                    this.setAvatar(input.readString());
                    break;
                default:
                    // Any other tag goes to hasField. A false result stops parsing and keeps the
                    // fields read so far.
                    boolean avatar = this.hasField(input, tag);
                    if (!avatar) {
                        return this;
                    }
            }
        }
    }

    public ProfileMessage setName(String value) {
        // The flag is set even for an empty string, so an empty name set here is still written.
        hasName = true;
        name = value;
        return this;
    }

    public boolean hasName() {
        return hasName;
    }

    public String getName() {
        return name;
    }

    public ProfileMessage setNickname(String value) {
        hasNickname = true;
        nickname = value;
        return this;
    }

    public boolean hasNickname() {
        return hasNickname;
    }

    public String getNickname() {
        return nickname;
    }

    public ProfileMessage setAvatar(String value) {
        hasAvatar = true;
        avatar = value;
        return this;
    }

    public boolean hasAvatar() {
        return hasAvatar;
    }

    public String getAvatar() {
        return avatar;
    }

}
