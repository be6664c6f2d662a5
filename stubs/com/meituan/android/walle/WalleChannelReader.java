// Stand-in for Walle's WalleChannelReader (not served): reads the channel entry from the APK signing block.
package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class WalleChannelReader {
    private static final int CHANNEL_ID = 0x71777777;
    private static final int EOCD_SIG = 0x06054b50;
    private static final byte[] MAGIC = "APK Sig Block 42".getBytes(StandardCharsets.US_ASCII);

    // The installed APK's channel, or defaultChannel when there is none or it can't be read.
    public static String getChannel(Context context, String defaultChannel) {
        try {
            String channel = read(new File(context.getApplicationInfo().sourceDir));
            return channel == null || channel.isEmpty() ? defaultChannel : channel;
        } catch (Exception e) {
            return defaultChannel;
        }
    }

    static String read(File apk) throws Exception {
        try (RandomAccessFile f = new RandomAccessFile(apk, "r")) {
            long len = f.length();
            if (len < 22) return null;
            // End of central directory: 22 bytes plus a comment of up to 65535 bytes.
            int n = (int) Math.min(len, 22 + 0xFFFF);
            ByteBuffer tail = load(f, len - n, n);
            int eocd = -1;
            for (int i = n - 22; i >= 0; i--) {
                if (tail.getInt(i) == EOCD_SIG && (tail.getShort(i + 20) & 0xFFFF) == n - 22 - i) {
                    eocd = i;
                    break;
                }
            }
            if (eocd < 0) return null;
            long cd = tail.getInt(eocd + 16) & 0xFFFFFFFFL;
            if (cd < 32 || cd > len) return null;
            // Block footer just before the central directory: uint64 size, then the magic.
            ByteBuffer footer = load(f, cd - 24, 24);
            if (!Arrays.equals(Arrays.copyOfRange(footer.array(), 8, 24), MAGIC)) return null;
            long size = footer.getLong(0);
            if (size < 24 || size + 8 > cd || size > Integer.MAX_VALUE - 8) return null;
            ByteBuffer block = load(f, cd - size - 8, (int) size + 8);
            if (block.getLong(0) != size) return null;
            // ID-value pairs: uint64 length (id + value), uint32 id, value.
            int end = (int) size + 8 - 24;
            for (int p = 8; p + 12 <= end; ) {
                long l = block.getLong(p);
                if (l < 4 || l > end - p - 8) return null;
                if (block.getInt(p + 8) == CHANNEL_ID) {
                    String json = new String(block.array(), p + 12, (int) l - 4, StandardCharsets.UTF_8);
                    return new JSONObject(json).optString("channel", null);
                }
                p += 8 + (int) l;
            }
            return null;
        }
    }

    private static ByteBuffer load(RandomAccessFile f, long pos, int n) throws IOException {
        byte[] b = new byte[n];
        f.seek(pos);
        f.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN);
    }
}
