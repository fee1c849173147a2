/*
 * Holds six optional string fields and serialises them through ByteArrayWriter and
 * ByteArrayReader. Each setter raises a has-flag, and only flagged fields are sized and written,
 * in field order 1 to 6: label, subject, detail, summary, extra, content. readFrom2 maps each tag
 * to the matching setter, so a parsed field is flagged even when its value is empty.
 * serializedSize caches its total in memoizedSize, which getTypeId returns after computing it on
 * first use.
 */
package unnamed;

import java.io.IOException;

public final class PushPayload extends SerializableStruct {
    /**
     * Presence flags: a field left unset is skipped by serializedSize and writeTo, even though its
     * value defaults to the empty string.
     */
    public boolean hasExtra;
    public boolean hasLabel;
    public boolean hasSubject;
    public boolean hasDetail;
    public boolean hasSummary;
    public boolean hasContent;
    public String label = "";
    public String subject = "";
    public String detail = "";
    public String summary = "";
    public String extra = "";
    public String content = "";
    /**
     * -1 means not yet computed; getTypeId uses this to decide whether to call serializedSize.
     */
    public int memoizedSize = -1;

    @Override
    public int serializedSize() {
        // Always recomputes from scratch rather than reading the cached value, so a setter called
        // after an earlier computation is reflected here. The local name shadows the field until
        // the final assignment.
        int memoizedSize = 0;
        if (hasLabel()) {
            memoizedSize = memoizedSize + ByteArrayWriter.computeStringSize(1, getLabel());
        }
        if (hasSubject()) {
            memoizedSize = memoizedSize + ByteArrayWriter.computeStringSize(2, getSubject());
        }
        if (hasDetail()) {
            memoizedSize = memoizedSize + ByteArrayWriter.computeStringSize(3, getDetail());
        }
        if (hasSummary()) {
            memoizedSize = memoizedSize + ByteArrayWriter.computeStringSize(4, getSummary());
        }
        if (hasExtra()) {
            memoizedSize = memoizedSize + ByteArrayWriter.computeStringSize(5, getExtra());
        }
        if (hasContent()) {
            memoizedSize = memoizedSize + ByteArrayWriter.computeStringSize(6, getContent());
        }
        this.memoizedSize = memoizedSize;
        return memoizedSize;
    }

    @Override
    public int getTypeId() {
        // Only a never-computed value triggers serializedSize. After a later setter, the cached
        // value stays as it was until serializedSize is called again.
        if (this.memoizedSize < 0) {
            this.serializedSize();
        }
        return this.memoizedSize;
    }

    @Override
    public SerializableStruct readFrom(ByteArrayReader byteArrayReader) {
        return this.readFrom2(byteArrayReader);
    }

    @Override
    public void writeTo(ByteArrayWriter byteArrayWriter) throws IOException {
        // Field numbers and order mirror those in serializedSize, field for field.
        if (hasLabel()) {
            byteArrayWriter.writeString(1, getLabel());
        }
        if (hasSubject()) {
            byteArrayWriter.writeString(2, getSubject());
        }
        if (hasDetail()) {
            byteArrayWriter.writeString(3, getDetail());
        }
        if (hasSummary()) {
            byteArrayWriter.writeString(4, getSummary());
        }
        if (hasExtra()) {
            byteArrayWriter.writeString(5, getExtra());
        }
        if (hasContent()) {
            byteArrayWriter.writeString(6, getContent());
        }
    }

    public PushPayload readFrom2(ByteArrayReader byteArrayReader) {
        int readTag;
        // Tag 0 ends the input; unrecognised tags are handed to the base class.
        do {
            readTag = byteArrayReader.readTag();
            if (readTag == 0) {
                break;
            }
            // Tags 10, 18, 26, 34, 42 and 50 select label, subject, detail, summary, extra and
            // content in turn; a repeated tag overwrites the earlier value.
            if (readTag != 10) {
                if (readTag != 18) {
                    if (readTag != 26) {
                        if (readTag != 34) {
                            if (readTag != 42) {
                                if (readTag != 50) {
                                    // When hasField returns false, parsing stops and the fields
                                    // read so far are kept.
                                    if (!hasField(byteArrayReader, readTag)) {
                                        break;
                                    }
                                } else {
                                    setContent(byteArrayReader.readString());
                                }
                            } else {
                                setExtra(byteArrayReader.readString());
                            }
                        } else {
                            setSummary(byteArrayReader.readString());
                        }
                    } else {
                        setDetail(byteArrayReader.readString());
                    }
                } else {
                    setSubject(byteArrayReader.readString());
                }
            } else {
                setLabel(byteArrayReader.readString());
            }
        } while (readTag != 0);
        return this;
    }

    /**
     * Setters return this so calls can be chained; for example, new
     * PushPayload().setLabel(a).setContent(b) leads writeTo to emit only fields 1 and 6.
     */
    public PushPayload setLabel(String str) {
        this.hasLabel = true;
        this.label = str;
        return this;
    }

    public String getLabel() {
        return this.label;
    }

    public PushPayload setSubject(String str) {
        this.hasSubject = true;
        this.subject = str;
        return this;
    }

    public boolean hasLabel() {
        return this.hasLabel;
    }

    public String getSubject() {
        return this.subject;
    }

    public boolean hasSubject() {
        return this.hasSubject;
    }

    public String getDetail() {
        return this.detail;
    }

    public PushPayload setDetail(String str) {
        this.hasDetail = true;
        this.detail = str;
        return this;
    }

    public boolean hasDetail() {
        return this.hasDetail;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getSummary() {
        return this.summary;
    }

    public PushPayload setSummary(String str) {
        this.hasSummary = true;
        this.summary = str;
        return this;
    }

    public boolean hasSummary() {
        return this.hasSummary;
    }

    public PushPayload setExtra(String str) {
        this.hasExtra = true;
        this.extra = str;
        return this;
    }

    public PushPayload setContent(String str) {
        this.hasContent = true;
        this.content = str;
        return this;
    }

    public boolean hasExtra() {
        return this.hasExtra;
    }

    public String getContent() {
        return this.content;
    }

    public boolean hasContent() {
        return this.hasContent;
    }
}
