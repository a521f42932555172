package com.zalnerel.rtle.comm;

/**
 * 64 位 EUI64 标识, 以 16 位大写十六进制字符串表示
 */
public class EUI64 {
	private long value;

	public EUI64(String hex) {
		// The unsigned parse accepts ids with the top bit set, such as FFFFFFFFFFFFFFFF.
		value = Long.parseUnsignedLong(hex, 16);
	}

	/** 加 1, 用于生成下一个未被使用的 id */
	public void inc() {
		value++;
	}

	@Override
	public String toString() {
		// Pads to 16 digits, so value 1 prints as 0000000000000001.
		return String.format("%016X", value);
	}
}
