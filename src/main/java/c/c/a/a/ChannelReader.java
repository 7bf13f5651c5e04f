/*
 * Reads two channel strings out of the installed APK file. read opens the file named by the
 * application's sourceDir and finds the end-of-central-directory record with findEocd. It then
 * takes the archive comment through readComment and one signing-block entry through
 * findBlockValue, which parses the block loaded by readSigningBlock. The helpers take an
 * already-open FileChannel and leave closing it to read. Both values are trimmed UTF-8 text,
 * copied into the shared static channels array at the end of every call.
 */
package c.c.a.a;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Pair;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;

/**
 * 渠道读取：从安装包（APK）里读出渠道 JSON（其中含 hume_channel_id）。
 * channels[0]：APK 签名块（APK Sig Block 42）中 ID 为 CHANNEL_BLOCK_ID 的值；
 * channels[1]：ZIP 结束记录（EOCD）里的注释，即老式 v1 签名包写渠道的位置。
 * 读不到时对应项保持 ""（例如没有签名块的包）。loaded 表示已经读过。
 */
public class ChannelReader {

    /**
     * 渠道信息块的 ID，与 BackgroundColorRepository.readChannelId 读取的是同一个块。
     */
    public static final int CHANNEL_BLOCK_ID = 0x71777777;

    public static boolean loaded;

    public static String[] channels = new String[]{"", ""};

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * 读取当前安装包的渠道信息，填入 channels[0] 与 channels[1]。
     */
    public static void read(Context context) {
        // Collected locally and copied into channels only at the end, so a null context or a null
        // sourceDir resets both slots to "".
        String[] result = new String[]{"", ""};
        ApplicationInfo info = context == null ? null : context.getApplicationInfo();
        String apkPath = info == null ? null : info.sourceDir;
        if (apkPath != null) {
            RandomAccessFile apk = null;
            try {
                apk = new RandomAccessFile(apkPath, "r");
                FileChannel channel = apk.getChannel();
                long eocd = findEocd(channel);
                if (eocd >= 0) {
                    result[1] = readComment(channel, eocd);
                    // This has its own try block, so a bad or absent signing block still keeps the
                    // comment already stored in result[1].
                    try {
                        ByteBuffer value = findBlockValue(channel, eocd, CHANNEL_BLOCK_ID);
                        if (value != null) {
                            result[0] = toText(value);
                        }
                    } catch (MalformedSigningBlockException e) {
                        // 没有签名块或签名块格式不对：该项留空
                    }
                }
            } catch (IOException e) {
                // 文件读不了：两项都留空
            } finally {
                if (apk != null) {
                    try {
                        apk.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        channels[0] = result[0];
        channels[1] = result[1];
    }

    /**
     * 从文件尾向前找 EOCD 记录（签名 0x06054b50，且记录里的注释长度与位置相符），返回其偏移，找不到为 -1。
     */
    static long findEocd(FileChannel channel) throws IOException {
        long size = channel.size();
        if (size < 22L) {
            return -1;
        }
        // The comment length field is 16 bits, which caps the search at 65535 bytes; the min stops
        // small files from probing before offset 0.
        long maxCommentLength = Math.min(size - 22L, 65535L);
        ByteBuffer buf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        // Trying comment lengths from 0 upward finds the record nearest the end first. For
        // example, in a 1000-byte file with a 10-byte comment the probes run 978, 977 and so on
        // down to 968, where the signature matches and the length field at 988 reads 10.
        for (int commentLength = 0; commentLength <= maxCommentLength; commentLength++) {
            long eocd = size - 22L - commentLength;
            buf.clear();
            channel.read(buf, eocd);
            if (buf.getInt(0) == 0x06054b50) {
                ByteBuffer len = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
                channel.read(len, eocd + 20L);
                // Checking the stored length against the distance to the file end rejects
                // signature bytes that merely occur inside a comment.
                if ((len.getShort(0) & 0xFFFF) == commentLength) {
                    return eocd;
                }
            }
        }
        return -1;
    }

    static String readComment(FileChannel channel, long eocd) throws IOException {
        ByteBuffer len = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(len, eocd + 20L);
        int commentLength = len.getShort(0) & 0xFFFF;
        if (commentLength == 0) {
            return "";
        }
        ByteBuffer comment = ByteBuffer.allocate(commentLength);
        channel.read(comment, eocd + 22L);
        return new String(comment.array(), 0, comment.position(), UTF_8).trim();
    }

    /**
     * 找到中央目录之前的签名块，并返回其中 ID 为 id 的值；签名块里没有该 ID 时返回 null。
     * 签名块结构：8 字节长度，若干（8 字节长度 + 4 字节 ID + 值）对，8 字节长度，16 字节魔数。
     */
    static ByteBuffer findBlockValue(FileChannel channel, long eocd, int id) throws IOException {
        // Throws MalformedSigningBlockException when no valid block exists, and read catches it;
        // null is returned only when a valid block lacks this id.
        Pair<ByteBuffer, Long> block = readSigningBlock(channel, eocd);
        ByteBuffer pairs = block.first;
        // 跳过开头的 8 字节长度，末尾 24 字节（长度 + 魔数）不属于 ID-值对
        int end = pairs.capacity() - 24;
        int position = 8;
        int entry = 0;
        // Each entry is an 8-byte length followed by that many bytes of 4-byte ID and value. For
        // example, length 20 at position 8 puts the ID at 16, the value at 20 to 35, and the next
        // entry at 36.
        while (position < end) {
            entry++;
            if (end - position < 8) {
                throw new MalformedSigningBlockException("Insufficient data to read size of APK Signing Block entry #" + entry);
            }
            long length = pairs.getLong(position);
            // A length below 4 could not hold the ID, and one above the remaining space would run
            // into the footer; either aborts the whole scan rather than skipping the entry.
            if (length < 4L || length > end - position - 8) {
                throw new MalformedSigningBlockException("APK Signing Block entry #" + entry + " size out of range: " + length);
            }
            int valueStart = position + 12;
            int valueEnd = position + 8 + (int) length;
            if (pairs.getInt(position + 8) == id) {
                // A sliced duplicate limits the result to the value without moving the block
                // buffer's own position or limit; it shares the block's bytes instead of copying
                // them.
                ByteBuffer value = pairs.duplicate();
                value.position(valueStart);
                value.limit(valueEnd);
                return value.slice();
            }
            position = valueEnd;
        }
        return null;
    }

    /**
     * 读出整个签名块（含首尾长度与魔数），返回内容和它在文件中的偏移。
     */
    static Pair<ByteBuffer, Long> readSigningBlock(FileChannel channel, long eocd) throws IOException {
        ByteBuffer offsetBuf = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(offsetBuf, eocd + 16L);
        long centralDirOffset = offsetBuf.getInt(0) & 0xFFFFFFFFL;
        // 32 bytes is the smallest possible block: the 8-byte leading size plus the 24-byte
        // footer.
        if (centralDirOffset < 32L) {
            throw new MalformedSigningBlockException("APK too small for APK Signing Block. ZIP Central Directory offset: " + centralDirOffset);
        }
        ByteBuffer footer = ByteBuffer.allocate(24).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(footer, centralDirOffset - 24L);
        // 魔数 "APK Sig Block 42" 按小端读成两个 long
        if (footer.getLong(8) != 0x20676953204b5041L || footer.getLong(16) != 0x3234206b636f6c42L) {
            throw new MalformedSigningBlockException("No APK Signing Block before ZIP Central Directory");
        }
        long sizeInFooter = footer.getLong(0);
        // The size excludes its own leading 8 bytes, so it must at least cover the footer; the
        // upper bound keeps size + 8 inside an int for allocate.
        if (sizeInFooter < 24L || sizeInFooter > Integer.MAX_VALUE - 8) {
            throw new MalformedSigningBlockException("APK Signing Block size out of range: " + sizeInFooter);
        }
        // For example, a footer size of 4088 gives totalSize 4096, so the block starts 4096 bytes
        // before the central directory.
        int totalSize = (int) (sizeInFooter + 8L);
        long blockOffset = centralDirOffset - totalSize;
        if (blockOffset < 0L) {
            throw new MalformedSigningBlockException("APK Signing Block offset out of range: " + blockOffset);
        }
        ByteBuffer block = ByteBuffer.allocate(totalSize).order(ByteOrder.LITTLE_ENDIAN);
        channel.read(block, blockOffset);
        long sizeInHeader = block.getLong(0);
        if (sizeInHeader != sizeInFooter) {
            throw new MalformedSigningBlockException("APK Signing Block sizes in header and footer do not match: "
                    + sizeInHeader + " vs " + sizeInFooter);
        }
        return new Pair<>(block, blockOffset);
    }

    private static String toText(ByteBuffer value) {
        byte[] bytes = new byte[value.remaining()];
        value.duplicate().get(bytes);
        return new String(bytes, UTF_8).trim();
    }
}
