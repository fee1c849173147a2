/*
 * Reads bits from a byte array, least significant bit of each byte first, tracking a byte index
 * and a bit offset within that byte. Both readBit and readBits move forward through skipBits,
 * which carries a bit offset above 7 into the next byte and then asserts the position is still in
 * range.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;

public final class BitReader {
    public final byte[] data;
    public final int length;
    public int bitPos;
    public int bytePos;

    public BitReader(byte[] array) {
        this.data = array;
        this.length = array.length;
    }

    public final void checkPosition() {
        int i = bytePos;
        // The position may equal length only when bitPos is 0, meaning the reader sits exactly at
        // the end of the data.
        Assertions.checkState(i >= 0 && (i < this.length || (i == this.length && bitPos == 0)));
    }

    public int getBitPosition() {
        return (bytePos * 8) + bitPos;
    }

    public boolean readBit() {
        // Bit 0 is the least significant bit of the current byte.
        boolean bit = (((data[bytePos] & 255) >> bitPos) & 1) == 1;
        skipBits(1);
        return bit;
    }

    public int readBits(int numBits) {
        int byteIndex = bytePos;
        int bitsRead = Math.min(numBits, 8 - bitPos);
        int nextByteIndex = byteIndex + 1;
        // E.g. bitPos 3, numBits 7: five bits here, then two from the next byte, shifted left five.
        int bits = ((this.data[byteIndex] & 255) >> bitPos) & (255 >> (8 - bitsRead));
        while (bitsRead < numBits) {
            bits |= (this.data[nextByteIndex] & 255) << bitsRead;
            bitsRead += 8;
            nextByteIndex++;
        }
        // Keeps only the low numBits bits and drops the extra high bits taken from the last byte;
        // with numBits 32 the shift is 0 and every bit is kept.
        int value = (-1 >>> (32 - numBits)) & bits;
        skipBits(numBits);
        return value;
    }

    public void skipBits(int numBits) {
        int bytePos = this.bytePos + (numBits / 8);

        this.bytePos = bytePos;
        // Adds the leftover bits: with bitPos 6 and 13 bits, bytePos gains 1 and bitPos becomes
        // 11, which the next step turns into bytePos plus 2 and bitPos 3.
        int bitPos = this.bitPos + (numBits - ((numBits / 8) * 8));
        this.bitPos = bitPos;
        if (bitPos > 7) {
            this.bytePos = bytePos + 1;
            this.bitPos = bitPos - 8;
        }
        checkPosition();
    }
}
