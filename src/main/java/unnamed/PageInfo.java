/*
 * Holds a page index and a name and converts them to and from the protocol-buffer wire format.
 * Each setter also raises a has-flag, and only flagged fields are sized by serializedSize and
 * emitted by writeTo, so an unset field is left out rather than written as zero or empty.
 * serializedSize stores its result in cachedSize, which starts at -1 to mean not yet computed.
 */
package unnamed;

import java.io.IOException;

public final class PageInfo extends SerializableStruct {

  public int pageIndex = 0;

  public String name = "";


  @Override
  public int serializedSize() {
    int size = 0;
    if (hasPageIndex()) {
      size += ProtoOutputStream.computeInt32Size(1, getPageIndex());
    }
    if (hasName()) {
      size += ProtoOutputStream.computeStringSize(2, getName());
    }
    cachedSize = size;
    return size;
  }

  @Override
  public int getTypeId() {
    // computed lazily on first request
    if (cachedSize < 0) {
      serializedSize();
    }
    return cachedSize;
  }

  @Override
  public SerializableStruct readFrom(ProtoInputStream in) {
    mergeFrom(in);
    return this;
  }

  public PageInfo mergeFrom(ProtoInputStream in) {
    for (; ; ) {
      int tag = in.readTag();
      // Tags combine field number and wire type as number*8+type: field 1 as a varint gives
      // 1*8+0=8, and field 2 as length-delimited gives 2*8+2=18; a tag of 0 ends reading.
      switch (tag) {
        case 0:
          return this;
        // field 1, varint
        case 8: {
          setPageIndex(in.readInt32());
          break;
        }
        // field 2, length-delimited
        case 18: {
          setName(in.readString());
          break;
        }
        default: {
          // Other tags go to hasField; when it returns false, parsing stops and the fields read so
          // far are kept.
          if (!hasField(in, tag)) {
            return this;
          }
          break;
        }
      }
    }
  }

  @Override
  public void writeTo(ProtoOutputStream out) throws IOException {
    if (hasPageIndex()) {
      out.writeInt32(1, getPageIndex());
    }
    if (hasName()) {
      out.writeString(2, getName());
    }
  }

  public boolean hasPageIndex() {
    return hasPageIndex;
  }

  public int getPageIndex() {
    return pageIndex;
  }

  public PageInfo setPageIndex(int value) {
    hasPageIndex = true;
    pageIndex = value;
    return this;
  }

  public boolean hasPageIndex;

  public boolean hasName() {
    return hasName;
  }

  public String getName() {
    return name;
  }

  public PageInfo setName(String value) {
    hasName = true;
    name = value;
    return this;
  }

  public boolean hasName;


  public int cachedSize = -1;

  public static PageInfo parseFrom(byte[] bytes) {
    PageInfo page = new PageInfo();
    page.readFromBytes(bytes);
    return page;
  }
}
