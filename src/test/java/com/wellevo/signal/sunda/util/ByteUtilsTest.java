/*
 * Checks ByteUtils conversions: eight-character binary strings, hex text to bytes and back,
 * big-endian unsigned multi-byte numbers, half-up rounding and two-digit padding.
 */
package com.wellevo.signal.sunda.util;

import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class ByteUtilsTest {

    @Test
    public void binaryOfSignExtendedBytesKeepsEightCharacters() {
        assertEquals("10000011", ByteUtils.toBinary8(131));
        // The byte 0xFF widens to -1, yet the result is still eight ones, so only the low eight
        // bits are shown.
        assertEquals("11111111", ByteUtils.toBinary8((byte) 0xFF));
        // Pads to eight characters: 5 becomes "00000101".
        assertEquals("00000101", ByteUtils.toBinaryString(5));
    }

    @Test
    public void hexRoundTripAndSplitting() {
        byte[] frame = ByteUtils.hexStringToBytes("0730FFA5");
        assertArrayEquals(new byte[]{0x07, 0x30, (byte) 0xFF, (byte) 0xA5}, frame);
        // Output uses upper-case pairs separated by single spaces, and null gives an empty string.
        assertEquals("07 30 FF A5", ByteUtils.bytesToHexString(frame));
        assertEquals("", ByteUtils.bytesToHexString(null));
    }

    @Test
    public void multiByteNumbersAreBigEndianAndUnsigned() {
        assertEquals(10000, ByteUtils.bytesToInt(ByteUtils.intToBytes(10000)));
        // 10000 is 0x2710, so the most significant byte comes first.
        assertArrayEquals(new byte[]{0, 0, 0x27, 0x10}, ByteUtils.intToBytes(10000));
        // Three 0xFF bytes read as 16777215, not as a negative number.
        assertEquals(0xFFFFFF, ByteUtils.bytesToThreeByteInt(new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF}));
        assertEquals(0x8001, ByteUtils.bytesToShort(new byte[]{(byte) 0x80, 0x01}));
    }

    @Test
    public void roundsHalfUp() {
        // Half-way cases round upward, and a delta of 0 demands the exact double.
        assertEquals(2.35, ByteUtils.round(2.345, 2), 0);
        assertEquals(0.1, ByteUtils.round(0.05, 1), 0);
        assertEquals("07", ByteUtils.formatTwoDigits(7));
    }
}
