/*
 * Base for every API message struct, laid out on top of a shared ByteBuffer through javolution. It
 * fixes the byte order to little-endian and packs fields without alignment gaps. It adds a
 * checksum over the bytes after the checksum position and fixed-length byte members. Those members
 * read and write the parent struct's buffer directly at the struct's own position plus the member
 * offset, so a struct mapped into a larger buffer works in place.
 */
package com.zalnerel.rtle.comm;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import javolution.io.Struct;

/**
 * 所有 API 消息的基类: 小端字节序, 紧凑排列 (字段之间没有对齐空隙)
 */
public class APIStructExt extends Struct {

	@Override
	public ByteOrder byteOrder() {
		// Every multi-byte number in a message is read and written low byte first.
		return ByteOrder.LITTLE_ENDIAN;
	}

	@Override
	public boolean isPacked() {
		// Packing puts each field right after the previous one, so offsets match the wire layout
		// byte for byte.
		return true;
	}

	/**
	 * 校验和: pack_sum 之后 (偏移 7 到结尾) 所有字节之和的低 8 位
	 */
	public short calcSum() {
		// The sum is taken over the live buffer, so it reflects whatever the fields hold at call
		// time.
		ByteBuffer bb = getByteBuffer();
		int start = getByteBufferPosition();
		int sum = 0;
		// Offsets are relative to this struct's start in the buffer. For example, with bytes 0x80
		// and 0x90 after offset 7, the sum is 0x110 and the result is 0x10.
		for (int i = 7; i < size(); i++) {
			sum += bb.get(start + i) & 0xFF;
		}
		return (short) (sum & 0xFF);
	}

	/**
	 * javolution 只会填充它自己的成员类型, EUI64_M 数组在这里逐个创建
	 */
	protected EUI64_M[] array(EUI64_M[] arrayMember) {
		// Without this loop every slot would stay null and the first get or set on one would fail.
		for (int i = 0; i < arrayMember.length; i++) {
			arrayMember[i] = new EUI64_M();
		}
		return arrayMember;
	}

	/**
	 * 定长字节字段, 直接读写所在结构的缓冲区
	 */
	public class FixedBytes extends Member {
		private final int length;

		protected FixedBytes(int length) {
			// Member takes a size in bits and an alignment in bytes, so 8 bits per byte with byte
			// alignment.
			super(length * 8, 1);
			this.length = length;
		}

		protected byte[] getBytes() {
			byte[] bytes = new byte[length];
			ByteBuffer bb = struct().getByteBuffer();
			// The absolute index is the struct's start in the buffer plus this member's offset
			// inside the struct.
			int index = struct().getByteBufferPosition() + offset();
			for (int i = 0; i < length; i++) {
				bytes[i] = bb.get(index + i);
			}
			return bytes;
		}

		/** 不足的部分补 0, 多出的部分截掉 */
		protected void setBytes(byte[] bytes) {
			ByteBuffer bb = struct().getByteBuffer();
			int index = struct().getByteBufferPosition() + offset();
			for (int i = 0; i < length; i++) {
				// For example, an 8-byte field given 3 bytes writes them and then 5 zeros,
				// clearing leftovers from an earlier longer value.
				bb.put(index + i, i < bytes.length ? bytes[i] : 0);
			}
		}
	}

	/**
	 * 8 字节的 EUI64 id, 读写为 16 位大写十六进制字符串, 例如 0008D10000000000
	 */
	public class EUI64_M extends FixedBytes {
		public EUI64_M() {
			super(8);
		}

		public String get() {
			StringBuilder sb = new StringBuilder();
			for (byte b : getBytes()) {
				// Masking with 0xFF stops negative bytes from formatting as sign-extended values.
				sb.append(String.format("%02X", b & 0xFF));
			}
			return sb.toString();
		}

		/** null 或不足 16 位时, 缺少的字节为 0 */
		public void set(String hex) {
			byte[] bytes = new byte[8];
			// Each step needs two more hex digits. "0008D1" fills 3 bytes and leaves 5 zeros, and
			// an odd trailing digit is ignored.
			for (int i = 0; hex != null && i < 8 && hex.length() >= 2 * i + 2; i++) {
				// A pair that is not hex makes parseInt throw NumberFormatException before any
				// byte is written.
				bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
			}
			setBytes(bytes);
		}
	}

	/**
	 * 定长文本, 以 0 结束或占满整个字段
	 */
	public class FLString extends FixedBytes {
		public FLString(int length) {
			super(length);
		}

		public String get() {
			byte[] bytes = getBytes();
			int n = 0;
			// Reading stops at the first zero byte; a field with no zero yields all of its bytes
			// as text.
			while (n < bytes.length && bytes[n] != 0) {
				n++;
			}
			return new String(bytes, 0, n, StandardCharsets.UTF_8);
		}

		public void set(String text) {
			// The UTF-8 bytes go through setBytes, so text shorter than the field is zero-filled
			// and longer text is cut at the field length.
			setBytes(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/**
	 * 4 字节的 IPv4 地址, 读写为 "a.b.c.d"
	 */
	public class IPAddress extends FixedBytes {
		public IPAddress() {
			super(4);
		}

		public String get() {
			byte[] bytes = getBytes();
			// Each byte is masked, so 200 prints as 200 and not as -56.
			return (bytes[0] & 0xFF) + "." + (bytes[1] & 0xFF) + "." + (bytes[2] & 0xFF) + "." + (bytes[3] & 0xFF);
		}

		public void set(String ip) {
			String[] parts = ip.split("\\.");
			byte[] bytes = new byte[4];
			for (int i = 0; i < 4 && i < parts.length; i++) {
				// Parts are decimal. With fewer than four parts the missing bytes stay 0, and a
				// part that is not a number throws NumberFormatException.
				bytes[i] = (byte) Integer.parseInt(parts[i]);
			}
			setBytes(bytes);
		}
	}

	/**
	 * 6 字节的 MAC 地址, 读写为 "00:1A:2B:3C:4D:5E"
	 */
	public class MACAddress extends FixedBytes {
		public MACAddress() {
			super(6);
		}

		public String get() {
			StringBuilder sb = new StringBuilder();
			for (byte b : getBytes()) {
				if (sb.length() > 0) sb.append(':');
				sb.append(String.format("%02X", b & 0xFF));
			}
			return sb.toString();
		}

		public void set(String mac) {
			// Parts are parsed as hex after splitting on colons. Missing parts leave zero bytes,
			// and parts beyond the sixth are ignored.
			String[] parts = mac.split(":");
			byte[] bytes = new byte[6];
			for (int i = 0; i < 6 && i < parts.length; i++) {
				bytes[i] = (byte) Integer.parseInt(parts[i], 16);
			}
			setBytes(bytes);
		}
	}
}
