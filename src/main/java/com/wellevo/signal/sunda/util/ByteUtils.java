/*
 * Static conversions between ints, bytes, hex text and binary text, plus a decimal rounding
 * helper. The multi-byte readers and intToBytes all use big-endian order, so intToBytes and
 * bytesToInt undo each other.
 */
package com.wellevo.signal.sunda.util;

import java.math.BigDecimal;

/**
 * 字节与字符串、数字之间的转换
 */
public class ByteUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /**
     * 低 8 位的二进制串，高位在前，总是 8 个字符：131 为 "10000011"，-1 为 "11111111"
     */
    public static String toBinary8(int value) {
        char[] chars = new char[8];
        for (int i = 0; i < 8; i++) {
            chars[7 - i] = ((value >> i) & 1) == 1 ? '1' : '0';
        }
        return new String(chars);
    }

    /**
     * Returns the same eight-character form, so bits above the low byte are dropped: 256 gives
     * "00000000".
     */
    public static String toBinaryString(int value) {
        return toBinary8(value);
    }

    /**
     * Pads to at least two digits: 7 gives "07", while 123 stays "123".
     */
    public static String formatTwoDigits(int value) {
        return String.format("%02d", value);
    }

    /**
     * 每个字节两位十六进制，字节之间一个空格；null 返回空串
     */
    public static String bytesToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            // Masking after the shift handles negative bytes: -1 gives "FF".
            builder.append(HEX[(bytes[i] >> 4) & 0x0F]).append(HEX[bytes[i] & 0x0F]);
        }
        return builder.toString();
    }

    /**
     * "0730" 得到 {0x07, 0x30}
     */
    public static byte[] hexStringToBytes(String hex) {
        // The length is halved with truncation, so an odd trailing character is ignored: "0730F"
        // gives two bytes.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    /**
     * 大端：高位字节在前
     */
    public static byte[] intToBytes(int value) {
        // 256 gives {0, 0, 1, 0}.
        return new byte[]{(byte) (value >> 24), (byte) (value >> 16), (byte) (value >> 8), (byte) value};
    }

    /**
     * Reads only the first four bytes; masking with 0xFF stops negative bytes from sign-extending,
     * so {0, 0, 1, 0} gives 256.
     */
    public static int bytesToInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3] & 0xFF);
    }

    public static int bytesToThreeByteInt(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 16) | ((bytes[1] & 0xFF) << 8) | (bytes[2] & 0xFF);
    }

    /**
     * The result is unsigned, from 0 to 65535: {0xFF, 0xFF} gives 65535, not -1.
     */
    public static int bytesToShort(byte[] bytes) {
        return ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
    }

    /**
     * 四舍五入保留 places 位小数
     */
    public static double round(double value, int places) {
        // Going through Double.toString rounds the printed decimal, so 2.675 to 2 places gives
        // 2.68 rather than the 2.67 its binary value would give.
        return new BigDecimal(Double.toString(value)).setScale(places, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
