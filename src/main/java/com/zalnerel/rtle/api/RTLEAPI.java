/*
 * Holds one process-wide set of location-engine settings and the TCP client that talks to the
 * engine server. A single instance is built when the class loads and is reached through
 * getInstance. A start overload creates and starts an RTLEClient, and stop interrupts it.
 * Server-pushed values arrive through updateByRTLE, updateCustomParamByRTLE and the
 * updateDB...ByRTLE methods, while save queues outgoing messages on RTLEClient's static queue. The
 * lifecycle, origin and client accessors are synchronized; the filter, trigger, debug and
 * parameter accessors and the update methods are not, and online plus the three calc fields are
 * also public.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_RTLE_CUSTOM_PARAM_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_RTLE_DB_ANCHOR_PARAM_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_RTLE_DB_AREA_PARAM_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_RTLE_DB_CLOCKSOURCE_PARAM_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_RTLE_DB_TAG_PARAM_CLIENT;
import com.zalnerel.rtle.api.apimessage.API_MESSAGE_C2S_RTLE_INFO_CLIENT;
import com.zalnerel.rtle.api.event.RTLSEventMonitor;
import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.api.utils.XmlOperationTool;
import com.zalnerel.rtle.comm.EUI64;
import com.zalnerel.rtle.comm.LonLatPoint;
import com.zalnerel.rtle.utils.IniFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * RTLE接口的单例模式的类
 */
public class RTLEAPI {
	/** API定义的系统中AreaID的取值使用本值为开头的16位EUI64值 */
	public static final EUI64 areaBaseId = new EUI64("0008D10000000000");
	/** API定义的系统中TagType的取值使用本值为开头的16位EUI64值 */
	public static final EUI64 tagTypeBaseId = new EUI64("0008D20000000000");
	/** API定义的系统中BaseMap的取值使用本值为开头的16位EUI64值 */
	public static final EUI64 baseMapbaseId = new EUI64("0008D30000000000");
	/** API定义的系统中Floor的取值使用本值为开头的16位EUI64值 */
	public static final EUI64 floorBaseId = new EUI64("0008D40000000000");
	/** API定义的系统中GuardArea的取值使用本值为开头的16位EUI64值 */
	public static final EUI64 guardAreaBaseId = new EUI64("0008D50000000000");
	/** RTLS事件监视器 */
	private RTLSEventMonitor rtlsEventMonitor = new RTLSEventMonitor();
	/** 接口在线标志 */
	public boolean online = false;
	/** 原点 */
	private LonLatPoint origin = new LonLatPoint(106.6280289,26.6220112,0);
	/** 定位解算算法 */
	private short multilaterationAlgorithm = 1; 
	/** 定位计算器触发模式：0：定时触发，1：主动触发，2：被动触发 */
	public short calcTriggerMode = 0; //定位计算器触发模式：0：定时触发，1：主动触发，2：被动触发
	/** 定位计算器定时触发延时；单位ms */
	public long calcTriggerDelayTime = 500; //定位计算器定时触发延时；单位ms
	/** 定位计算器主动触发判决门限；单位m */
	public double calcAccuracy = 0.5; //定位计算器主动触发判决门限；单位m
	/** 是否使用平均滤波 */
	private boolean useAverageFilter = true;
	/** 是否使用卡尔曼滤波 */
	private boolean useKalmanFilter = true;
	/** 平均滤波采样时长 */
	private int averageFilterSampleTimeLength = 1000;
	/** 卡尔曼滤波精细度 */
	private int kalmanFilterLevel = 100;
	/** 基站在线阈值 */
	private long deviceOnlineThreshold = 5000;
	/** 标签在线阈值 */
	private long tagOnlineThreshold = 5000;
	/** 计算触发逻辑中的在报文接收到新的SEQ时是否唤醒计算引擎 */
	private boolean voteTriggerOnSeqDifferent = true;
	/** 是否在计算出标签坐标后再投票 */
	private boolean voteTriggerOnNewSeqCalculated = true;
	/** 计算后重新投票延时（毫秒） */
	private int voteTriggerOnCalculatedDelayTime = 200;
	/** 是否显示测距报文调试信息 */
	private boolean showRangeMessageDebugInfo = false;
	/** 是否显示校准报文调试信息 */
	private boolean showCSSyncMessageDebugInfo = false;
	/** 调试Tag列表 */
	private ArrayList<String> debug_TagList = new ArrayList<String>();
	/** 调试Anchor列表 */
	private ArrayList<String> debug_AnchorList = new ArrayList<String>();
	/** 调试Area列表 */
	private ArrayList<String> debug_AreaList = new ArrayList<String>();
	/** 调试ClockSource列表 */
	private ArrayList<String> debug_ClockSourceList = new ArrayList<String>();
	/** RTLE自定义参数列表 */
	private Hashtable<String, String> paramList = new Hashtable<String, String>();
	/** API监控标签定位 */
	private boolean apiMonitorTagLocated = true;
	/** API监控标签测距报文 */
	private boolean apiMonitorTagRangeMessage = true;
	/** API监控标签通用报文 */
	private boolean apiMonitorTagMessage = true;
	/** API监控校准报文 */
	private boolean apiMonitorClockSyncMessage = true;
	/** 单例API对象 */
	private static RTLEAPI INSTANCE = new RTLEAPI();
	/** TCP客户端 */
	RTLEClient rtleClient;
	
	/**
	 * 获取接口单例
	 * @return RTLEAPI对象
	 */
	public static RTLEAPI getInstance() {
		// The instance is created eagerly in the static initializer, so every caller gets the same
		// object with no lazy-creation race.
		return INSTANCE;
	}
	
	/**
	 * 主函数
	 * @param args
	 * @throws IOException
	 */
	public static void main(String[] args) throws IOException {
		// Runs the configuration-file start path, the same one the servlet listener uses.
		INSTANCE.start();
	}
	
	/**
	 * 停止接口，与服务器断开链接
	 * @throws IOException
	 */
	public synchronized void stop() throws IOException {
		// rtleClient is only assigned by a start overload or setRtleClient, so stop must come
		// after one of them or this dereferences null.
		rtleClient.interrupt();
	}
	
	/**
	 * 启动实时定位引擎，自动从配置文件读取 RTLE服务器IP
	 * @throws IOException
	 */
	public synchronized void start() throws IOException
	{
		// Each call builds a new RTLEClient and overwrites the field without interrupting one
		// started earlier, so stop a running client before starting again.
		IniFile.LoadIniConfig();
		String RtleIp = XmlOperationTool.getRtleServerIP();
		rtleClient = new RTLEClient(RtleIp);
	 	rtleClient.start(); 
	}
	/**
	 * 启动实时定位引擎，并指定远程服务器IP
	 * @param RTLEIPAddress
	 * @throws IOException
	 */
	public synchronized void start(String RTLEIPAddress) throws IOException
	{
		// Same as start() but skips loading the INI configuration and uses the caller's address
		// instead of the configured one.
		rtleClient = new RTLEClient(RTLEIPAddress);
	 	rtleClient.start(); 
	}
	/**
	 * 测试API是否在线
	 * @return 在线返回true，不在线返回false
	 */
	public synchronized boolean isOnline() {
		// online is also a public field, so code can read or write it directly without this lock.
		return online;
	}
	/**
	 * 设置API是否在线
	 * @param online true在线，false离线
	 */
	public synchronized void setOnline(boolean online) {
		this.online = online;
	}
	/**
	 * 获取RTLS的原点坐标
	 * @return
	 */
	public synchronized LonLatPoint getOrigin() {
		return origin;
	}
	/**
	 * 设置RTLS的原点坐标
	 * @param origin
	 */
	public synchronized void setOrigin(LonLatPoint origin) {
		this.origin = origin;
	}
	/**
	 * 获取TCP客户端
	 * @return
	 */
	public synchronized RTLEClient getRtleClient() {
		return rtleClient;
	}
	
	/**
	 * 设置TCP客户端
	 * @param rtleClient
	 */
	public synchronized void setRtleClient(RTLEClient rtleClient) {
		this.rtleClient = rtleClient;
	}
	/**
	 * 获取RTLS事件监视器
	 * @return RTLS事件监视器
	 */
	public synchronized RTLSEventMonitor getRTLSEventMonitor()
	{
		return rtlsEventMonitor;
	}
	/**
	 * Returns the live table, not a copy; updateCustomParamByRTLE swaps in a new table, so a
	 * reference taken earlier keeps the old entries.
	 */
	public Hashtable<String, String> getParamList() {
		return paramList;
	}
	public short getMultilaterationAlgorithm() {
		return multilaterationAlgorithm;
	}
	public void setMultilaterationAlgorithm(short multilaterationAlgorithm) {
		this.multilaterationAlgorithm = multilaterationAlgorithm;
	}
	public boolean isUseAverageFilter() {
		return useAverageFilter;
	}
	public void setUseAverageFilter(boolean useAverageFilter) {
		this.useAverageFilter = useAverageFilter;
	}
	public boolean isUseKalmanFilter() {
		return useKalmanFilter;
	}
	public void setUseKalmanFilter(boolean useKalmanFilter) {
		this.useKalmanFilter = useKalmanFilter;
	}
	public int getAverageFilterSampleTimeLength() {
		return averageFilterSampleTimeLength;
	}
	public void setAverageFilterSampleTimeLength(int averageFilterSampleTimeLength) {
		this.averageFilterSampleTimeLength = averageFilterSampleTimeLength;
	}
	public int getKalmanFilterLevel() {
		return kalmanFilterLevel;
	}
	public void setKalmanFilterLevel(int kalmanFilterLevel) {
		this.kalmanFilterLevel = kalmanFilterLevel;
	}
	public boolean isApiMonitorClockSyncMessage() {
		return apiMonitorClockSyncMessage;
	}
	public void setApiMonitorClockSyncMessage(boolean apiMonitorClockSyncMessage) {
		this.apiMonitorClockSyncMessage = apiMonitorClockSyncMessage;
	}
	public long getDeviceOnlineThreshold() {
		return deviceOnlineThreshold;
	}
	public void setDeviceOnlineThreshold(long deviceOnlineThreshold) {
		this.deviceOnlineThreshold = deviceOnlineThreshold;
	}
	public long getTagOnlineThreshold() {
		return tagOnlineThreshold;
	}
	public void setTagOnlineThreshold(long tagOnlineThreshold) {
		this.tagOnlineThreshold = tagOnlineThreshold;
	}
	public boolean isVoteTriggerOnSeqDifferent() {
		return voteTriggerOnSeqDifferent;
	}
	public void setVoteTriggerOnSeqDifferent(boolean voteTriggerOnSeqDifferent) {
		this.voteTriggerOnSeqDifferent = voteTriggerOnSeqDifferent;
	}
	public boolean isVoteTriggerOnNewSeqCalculated() {
		return voteTriggerOnNewSeqCalculated;
	}
	public void setVoteTriggerOnNewSeqCalculated(
			boolean voteTriggerOnNewSeqCalculated) {
		this.voteTriggerOnNewSeqCalculated = voteTriggerOnNewSeqCalculated;
	}
	public int getVoteTriggerOnCalculatedDelayTime() {
		return voteTriggerOnCalculatedDelayTime;
	}
	public void setVoteTriggerOnCalculatedDelayTime(
			int voteTriggerOnCalculatedDelayTime) {
		this.voteTriggerOnCalculatedDelayTime = voteTriggerOnCalculatedDelayTime;
	}
	public boolean isShowRangeMessageDebugInfo() {
		return showRangeMessageDebugInfo;
	}
	public void setShowRangeMessageDebugInfo(boolean showRangeMessageDebugInfo) {
		this.showRangeMessageDebugInfo = showRangeMessageDebugInfo;
	}
	public boolean isShowCSSyncMessageDebugInfo() {
		return showCSSyncMessageDebugInfo;
	}
	public void setShowCSSyncMessageDebugInfo(boolean showCSSyncMessageDebugInfo) {
		this.showCSSyncMessageDebugInfo = showCSSyncMessageDebugInfo;
	}
	/**
	 * The debug-list getters return the live lists; the setters and updateDB...ByRTLE methods
	 * replace the reference rather than changing the list contents.
	 */
	public ArrayList<String> getDebug_TagList() {
		return debug_TagList;
	}
	public void setDebug_TagList(ArrayList<String> debug_TagList) {
		this.debug_TagList = debug_TagList;
	}
	public ArrayList<String> getDebug_AnchorList() {
		return debug_AnchorList;
	}
	public void setDebug_AnchorList(ArrayList<String> debug_AnchorList) {
		this.debug_AnchorList = debug_AnchorList;
	}
	public ArrayList<String> getDebug_AreaList() {
		return debug_AreaList;
	}
	public void setDebug_AreaList(ArrayList<String> debug_AreaList) {
		this.debug_AreaList = debug_AreaList;
	}
	public ArrayList<String> getDebug_ClockSourceList() {
		return debug_ClockSourceList;
	}
	public void setDebug_ClockSourceList(ArrayList<String> debug_ClockSourceList) {
		this.debug_ClockSourceList = debug_ClockSourceList;
	}
	public void setParamList(Hashtable<String, String> paramList) {
		this.paramList = paramList;
	}
	public boolean isApiMonitorTagLocated() {
		return apiMonitorTagLocated;
	}
	public void setApiMonitorTagLocated(boolean apiMonitorTagLocated) {
		this.apiMonitorTagLocated = apiMonitorTagLocated;
	}
	public boolean isApiMonitorTagRangeMessage() {
		return apiMonitorTagRangeMessage;
	}
	public void setApiMonitorTagRangeMessage(boolean apiMonitorTagRangeMessage) {
		this.apiMonitorTagRangeMessage = apiMonitorTagRangeMessage;
	}
	public boolean isApiMonitorTagMessage() {
		return apiMonitorTagMessage;
	}
	public void setApiMonitorTagMessage(boolean apiMonitorTagMessage) {
		this.apiMonitorTagMessage = apiMonitorTagMessage;
	}
	/**
	 * Copies one complete settings snapshot from the server into this object, field by field. Only
	 * the origin goes through a synchronized setter; every other field is assigned directly, so
	 * concurrent readers may observe some fields updated and others not yet.
	 */
	public void updateByRTLE(double originX, double originY, double originZ,
			short multilaterationAlgorithm,
			short calcTriggerMode,
			long calcTriggerDelayTime,
			double calcAccuracy,
			boolean useAverageFilter,
			boolean useKalmanFilter,
			int averageFilterSampleTimeLength,
			int kalmanFilterLevel,
			boolean apiMonitorTagLocated,
			boolean apiMonitorTagRangeMessage,
			boolean apiMonitorTagMessage,
			boolean apiMonitorClockSyncMessage,
			long deviceOnlineThreshold,
			long tagOnlineThreshold,
			boolean voteTriggerOnSeqDifferent,
			boolean voteTriggerOnNewSeqCalculated,
			int voteTriggerOnCalculatedDelayTime,
			boolean showRangeMessageDebugInfo,
			boolean showCSSyncMessageDebugInfo
			) 
	{
		// The three coordinates become a new LonLatPoint, so a point returned earlier by getOrigin
		// is left unchanged.
		setOrigin(new LonLatPoint(originX,originY,originZ));
		this.multilaterationAlgorithm = multilaterationAlgorithm;
		this.calcTriggerMode = calcTriggerMode;
		this.calcTriggerDelayTime = calcTriggerDelayTime;
		this.calcAccuracy = calcAccuracy;
		this.useAverageFilter = useAverageFilter;
		this.useKalmanFilter = useKalmanFilter;
		this.averageFilterSampleTimeLength = averageFilterSampleTimeLength;
		this.kalmanFilterLevel = kalmanFilterLevel;
		this.apiMonitorTagLocated = apiMonitorTagLocated;
		this.apiMonitorTagRangeMessage = apiMonitorTagRangeMessage;
		this.apiMonitorTagMessage = apiMonitorTagMessage;
		this.apiMonitorClockSyncMessage = apiMonitorClockSyncMessage;
		this.deviceOnlineThreshold = deviceOnlineThreshold;
		this.tagOnlineThreshold = tagOnlineThreshold;
		this.voteTriggerOnSeqDifferent = voteTriggerOnSeqDifferent;
		this.voteTriggerOnNewSeqCalculated = voteTriggerOnNewSeqCalculated;
		this.voteTriggerOnCalculatedDelayTime = voteTriggerOnCalculatedDelayTime;
		this.showRangeMessageDebugInfo = showRangeMessageDebugInfo;
		this.showCSSyncMessageDebugInfo = showCSSyncMessageDebugInfo;
	}
	public short getCalcTriggerMode() {
		return calcTriggerMode;
	}
	public void setCalcTriggerMode(short calcTriggerMode) {
		this.calcTriggerMode = calcTriggerMode;
	}
	public long getCalcTriggerDelayTime() {
		return calcTriggerDelayTime;
	}
	public void setCalcTriggerDelayTime(long calcTriggerDelayTime) {
		this.calcTriggerDelayTime = calcTriggerDelayTime;
	}
	public double getCalcAccuracy() {
		return calcAccuracy;
	}
	public void setCalcAccuracy(double calcAccuracy) {
		this.calcAccuracy = calcAccuracy;
	}
	/**
	 * 用全文字符串更新自定义参数列表，每行一个 key=value
	 * @param paramString   自定义参数的全文内容
	 */
	public void updateCustomParamByRTLE(String paramString) 
	{
		// A null argument is treated as empty text, which yields an empty table and clears all
		// custom parameters.
		if(paramString == null) paramString = "";
		Hashtable<String, String> paramList = new Hashtable<String, String>();
		// Lines split only on CRLF; text using bare LF stays one line, so "a=1\nb=2" gives the
		// single entry a -> "1\nb=2", while "a=1\r\nb=2" gives a -> "1" and b -> "2".
		String[] paramArray = paramString.split("\r\n");
		for (String line : paramArray) {
			int n = line.indexOf("=");
			// n > 0 drops lines with no '=' and lines starting with '=' (empty key); "k=" is kept
			// with an empty value.
			if(n > 0)
			{
				// The key is the text before the first '=', so "k=x=y" maps k to "x=y"; a repeated
				// key keeps the value from its last line.
				String key = line.substring(0, n); 
				String value = line.substring(n+1);
				paramList.put(key, value);
			}
		}
		// The finished table replaces the old one in a single assignment, so getParamList never
		// returns a partly filled table.
		setParamList(paramList);
		
	}

	/**
	 * Stores the caller's list itself; later changes the caller makes to it show through
	 * getDebug_TagList.
	 */
	public void updateDBTagListByRTLE(ArrayList<String> debug_TagList) {
		this.debug_TagList = debug_TagList;
	}

	public void updateDBAnchorListByRTLE(ArrayList<String> debug_AnchorList) {
		this.debug_AnchorList = debug_AnchorList;
	}

	public void updateDBAreaListByRTLE(ArrayList<String> debug_AreaList) {
		this.debug_AreaList = debug_AreaList;
	}

	public void updateDBClockSourceListByRTLE(
			ArrayList<String> debug_ClockSourceList) {
		this.debug_ClockSourceList = debug_ClockSourceList;
	}
	/**
	 * 保存参数到服务器
	 */
	public synchronized void save() {
		// Enqueues through RTLEClient's static queue rather than the rtleClient field, without
		// checking online. Order: info, custom parameters, then anchor, area, clock-source and tag
		// debug parameters.
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_RTLE_INFO_CLIENT());
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_RTLE_CUSTOM_PARAM_CLIENT());
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_RTLE_DB_ANCHOR_PARAM_CLIENT());
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_RTLE_DB_AREA_PARAM_CLIENT());
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_RTLE_DB_CLOCKSOURCE_PARAM_CLIENT());
		RTLEClient.queueAddLast(new API_MESSAGE_C2S_RTLE_DB_TAG_PARAM_CLIENT());
	}

	
}
