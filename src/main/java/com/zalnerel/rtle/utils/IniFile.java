/*
 * Loads key=value settings from a config.ini next to the running code into a shared static map.
 * LoadIniConfig asks getCurrentPath for the base folder, tries config/config.ini and then
 * config.ini through readToString, and parses each line. Keys persist across calls, and a repeated
 * key keeps its last value.
 */
package com.zalnerel.rtle.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

public class IniFile {
	public static HashMap<String, String> config = new HashMap<String, String>();

	public static HashMap<String, String> LoadIniConfig() {

		String iniString = readToString(getCurrentPath() + "config/config.ini");
		// readToString returns null only for a missing file, which is what triggers this fallback.
		if(iniString == null) {
			iniString = readToString(getCurrentPath() + "config.ini");
		}
		if(iniString == null) {
			iniString = "";
		}
		// CRLF or LF separates lines.
		String[] iniLines = iniString.split("\r?\n");
		for (String line : iniLines) {
			// Split at the first '=' only; "a=b=c" stores "b=c" for key "a".
			String[] kv = line.split("=", 2);
			if (kv.length >= 2) {
				config.put(kv[0].trim(), kv[1].trim());
			}
		}

		return config;
	}

	public static String readToString(String fileName) {
		String encoding = "UTF-8";

		String ret = "";
		File file = new File(fileName);
		System.out.println("config file: " + fileName);
		System.out.println("config getAbsolutePath: " + file.getAbsolutePath());
		System.out.println();

		if (file.exists() == false) {
			return null;
		}

		// The buffer is sized to the file length; if opening or reading throws, ret stays the
		// empty string rather than null.
		Long filelength = file.length();
		byte[] filecontent = new byte[filelength.intValue()];
		try (FileInputStream in = new FileInputStream(file)) {
			in.read(filecontent);
			ret = new String(filecontent, encoding);
		} catch (Exception e) {
		}
		return ret;
	}

	public static String getCurrentPath() {
		String path = IniFile.class.getProtectionDomain().getCodeSource().getLocation().getPath();
		try {
			// The code-source URL escapes spaces and non-ASCII characters, as in XmlOperationTool.
			path = URLDecoder.decode(path, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		if (path.length() == 0) return "";
		
		// Both branches drop the last path element: "/app/classes/" becomes "/app/", and
		// "/app/lib/x.jar" becomes "/app/lib/".
		if ("/".equals(path.substring(path.length() - 1))) {
			path = path.substring(0, path.length() - 1);
			int lastIndex = path.lastIndexOf('/') + 1;
			path = path.substring(0, lastIndex);
		} else {
			int lastIndex = path.lastIndexOf('/') + 1;
			path = path.substring(0, lastIndex);
		}

		return path;
	}
}
