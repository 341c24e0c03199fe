/*
 * Recognises a file by an eight-byte signature and reads two-byte little-endian fields from a
 * RandomAccessFile at its current position.
 */
package app.file.header;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class FileHeaderCheck {
    public static final byte[] signature = new byte[]{108, 116, 108, 111, 118, 101, 122, 104};

    /**
     * 读取小端序整型数（2 字节）
     */
    public static short readLittleEndianShort(RandomAccessFile randomAccessFile) throws IOException {
        byte[] bytes = new byte[2];
        randomAccessFile.readFully(bytes);
        // Low byte comes first, so 0x34, 0x12 gives 0x1234 (4660), and the file pointer advances
        // by two.
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getShort(0);
    }

    public static boolean matchesSignature(byte[] headerBytes) {
        // A wrong length fails without comparing.
        if (headerBytes.length != 8) return false;
        for (int i = 0; i < 8; i++) {
            if (headerBytes[i] != signature[i]) {
                return false;
            }
        }
        return true;
    }
}
