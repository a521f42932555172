/*
 * Helpers for timestamps, hex dumps and appending lines to log files.
 */
package com.zalnerel.rtle.utils;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 杂项工具函数
 */
public class Misc {

	/** 当前时间, 用在日志行的开头 */
	public static String theTimeStr() {
		// A formatter is created on each call, so no SimpleDateFormat instance is shared between
		// threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date());
	}

	/** 字节数组转为小写十六进制字符串 */
	public static String bytesToHexString(byte[] bytes) {
		StringBuilder sb = new StringBuilder();
		for (byte b : bytes) {
			// Each byte becomes exactly two lowercase digits, so the output is always twice the
			// input length; an empty array gives an empty string.
			sb.append(String.format("%02x", b & 0xFF));
		}
		return sb.toString();
	}

	/** 把一行追加到名为 name.log 的日志文件 */
	public static void solveLog(String line, String name) {
		// The true flag opens the file in append mode. The name is relative, so the file lands in
		// the process working directory.
		try (FileWriter writer = new FileWriter(name + ".log", true)) {
			writer.write(theTimeStr() + " " + line + System.lineSeparator());
		} catch (IOException e) {
			// Write failures are printed and swallowed, so logging never interrupts the caller.
			e.printStackTrace();
		}
	}
}
