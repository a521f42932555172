/*
 * Finds RTLEAPIConfig.xml near the running code's location and reads the server address from it
 * with dom4j. getRtleServerIP calls getConfigFilePath first, then walks a fixed element path in
 * the parsed document.
 */
package com.zalnerel.rtle.api.utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

public class XmlOperationTool {
	public static String getConfigFilePath(){
		URL url = XmlOperationTool.class.getProtectionDomain().getCodeSource().getLocation();
		String filePath = url.getPath();
		try {
			filePath = URLDecoder.decode(filePath,"UTF-8");//转换处理中文及空格
		} catch (UnsupportedEncodingException e) {
		}
		// Keeps everything up to and including the last slash. For example, /opt/app/lib/api.jar
		// becomes /opt/app/lib/, and a directory location that ends in a slash stays whole.
		int i=filePath.lastIndexOf('/')+1;
		filePath=filePath.substring(0,i);
		File fconfig = new File(filePath+"RTLEAPIConfig.xml");
		if(fconfig.exists()) return filePath+"RTLEAPIConfig.xml"; 
		File fconfig2 = new File(filePath+"../RTLEAPIConfig.xml");
		if(fconfig2.exists()) return filePath+"../RTLEAPIConfig.xml"; 
		File fconfig3 = new File(filePath+"../../RTLEAPIConfig.xml");
		if(fconfig3.exists()) return filePath+"../../RTLEAPIConfig.xml"; 

		// When no candidate exists, the first path is returned anyway, so the later read fails and
		// is handled by the caller.
		return filePath+"RTLEAPIConfig.xml";
	}
	
	public static String getRtleServerIP(){
		String fName = getConfigFilePath();
		String serverIP = "";
		try {
			SAXReader reader = new SAXReader();
			//不解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			// This also stops the parser from fetching an external DTD that the document names.
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			// Any failure here, such as a missing file, missing element or parse error, is
			// reported and an empty string is returned.
			Document doc = reader.read(new File(fName));
			Element root = doc.getRootElement();
			Element eRTLEAPI = root.element("RTLEAPI");
			Element eServerinfo = eRTLEAPI.element("RTLEServerInfo");
			serverIP = eServerinfo.attributeValue("ServerIP", "127.0.0.1");
		}catch (Exception e) {
			System.out.println("Error: cannot read ServerIP from " + fName + ": " + e);
		}
		return serverIP;
	}
}
