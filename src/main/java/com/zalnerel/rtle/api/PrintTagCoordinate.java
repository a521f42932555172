/*
 * Console program that connects the API to an RTLE engine on the local host and waits for the
 * initial data sync. It then prints every object table the API holds and prints tag positions as
 * they arrive until the user types q. The show methods only read the singleton collections through
 * getInstance() and print one line per entry, so their output reflects whatever had been received
 * when they ran. main fixes the order: start, wait on RTLEClient's queue, print, register the
 * event watcher, read keys, unregister, stop.
 */
package com.zalnerel.rtle.api;

import com.zalnerel.rtle.api.tcpclient.RTLEClient;
import com.zalnerel.rtle.apimessage.API_MESSAGE_C2S_GET_ANCHOR_LIST;

import java.io.IOException;

public class PrintTagCoordinate {

	/** 显示 RTLE 配置信息 */
	static void showRTLEInfo(){
		System.out.println("以下是 RTLE 属性");
		System.out.println("-----------------------------------------------");
		// The origin is printed longitude first, then latitude, rounded to four decimals.
		System.out.println(String.format("坐标原点: (%.4f, %.4f)", 
				RTLEAPI.getInstance().getOrigin().getLongitude(),
				RTLEAPI.getInstance().getOrigin().getLatitude())
		);
		
		System.out.println(String.format("监控标签定位成功消息: %s", (RTLEAPI.getInstance().isApiMonitorTagLocated() ? "是" : "否")));
		System.out.println(String.format("监控时钟同步消息: %s", (RTLEAPI.getInstance().isApiMonitorClockSyncMessage() ? "是" : "否")));
		System.out.println(String.format("监控标签消息: %s", (RTLEAPI.getInstance().isApiMonitorTagMessage() ? "是" : "否")));
		System.out.println(String.format("监控完整标签消息: %s", (RTLEAPI.getInstance().isApiMonitorTagRangeMessage() ? "是" : "否")));
		System.out.println(String.format("显示时钟同步消息: %s", (RTLEAPI.getInstance().isShowCSSyncMessageDebugInfo() ? "是" : "否")));
		System.out.println(String.format("显示定位消息: %s", (RTLEAPI.getInstance().isShowRangeMessageDebugInfo() ? "是" : "否")));
		
		System.out.println("显示以下标签的 debug 消息:");
		for(String id : RTLEAPI.getInstance().getDebug_TagList()){
			System.out.println(String.format("\t%s", id));
		}
		
		System.out.println("显示以下基站的 debug 消息:");
		for(String id : RTLEAPI.getInstance().getDebug_AnchorList()){
			System.out.println(String.format("\t%s", id));
		}
		
		System.out.println("显示以下区域的 debug 消息:");
		for(String id : RTLEAPI.getInstance().getDebug_AreaList()){
			System.out.println(String.format("\t%s", id));
		}
		
		System.out.println("可选参数:");
		// Prints every optional parameter as key = value, in the map's key iteration order.
		for(String key : RTLEAPI.getInstance().getParamList().keySet()){
			System.out.println(String.format("\t%s = %s", key, RTLEAPI.getInstance().getParamList().get(key)));
		}
		
		System.out.println("");
	}
	
	/** 显示基站列表 */
	static void showAnchorList(){
		System.out.println("以下是基站列表(" + Anchors.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		// Iterates values() of the table directly, so the order follows the Hashtable's internal
		// order, not id or name.
		for(Anchor anchor : Anchors.getInstance().getList().values()){
			System.out.println(String.format("anchorId=%s anchorName=%s", 
					anchor.getId(), anchor.getName()
			));	
		}
		System.out.println("");
	}
	
	/** 显示时钟源列表 */
	static void showClockSourceList(){
		System.out.println("以下是时钟源列表(" + ClockSources.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(ClockSource cs : ClockSources.getInstance().getList().values()){
			System.out.println(String.format("csId=%s csName=%s", 
					cs.getId(), cs.getName()
			));	
		}
		System.out.println("");
	}

	/** 显示区域列表 */
	static void showAreaList(){
		System.out.println("以下是区域列表(" + Areas.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(Area area : Areas.getInstance().getList().values()){
			System.out.println(String.format("areaId=%s areaName=%s", 
					area.getId(), area.getName()
			));	
			// An area without a clock source prints "cs is null" instead of failing.
			ClockSource cs = area.getClockSource();
			if(cs != null){
				System.out.println(String.format("\tcsId=%s Name=%s", 
						cs.getId(), cs.getName()
				));	
			} else {
				System.out.println(String.format("\tcs is null"));
			}
			System.out.println(String.format("\tSpecifyAnchors is:"));
			// Each specified anchor id is looked up in Anchors. An id with no matching anchor is
			// still printed, with a NULL note, which shows areas that refer to anchors the API has
			// not loaded.
			for(String id : area.getSpecifyAnchorsId()){
				Anchor a = Anchors.getInstance().get(id);
				if(a != null){
					System.out.println(String.format("\tanchorId:%s anchorName=%s", a.getId(), a.getName()));	
				} else {
					System.out.println(String.format("\tanchorId:%s, but anchor object is NULL", id));
				}
			}
		}
		System.out.println("");
	}
	
	/** 显示标签类型列表 */
	static void showTagTypeList(){
		System.out.println("以下是标签类型列表(" + TagTypes.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(TagType tt : TagTypes.getInstance().getList().values()){
			System.out.println(String.format("Id=%s Name=%s", 
					tt.getId(), tt.getName()
			));	
		}
		System.out.println("");
	}

	/** 显示标签列表 */
	static void showTagList(){
		System.out.println("以下是标签列表(" + Tags.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(Tag tag : Tags.getInstance().getList().values()){
			System.out.println(String.format("tagId=%s tagName=%s", 
					tag.getId(), tag.getName()
			));	
		}
		System.out.println("");
	}

	/** 显示底图列表 */
	static void showBasemapList(){
		System.out.println("以下是底图列表(" + Basemaps.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(Basemap basemap : Basemaps.getInstance().getList().values()){
			System.out.println(String.format("basemapId=%s basemapName=%s", 
					basemap.getId(), basemap.getName()
			));	
		}
		System.out.println("");
	}

	/** 显示楼层列表 */
	static void showFloorList(){
		System.out.println("以下是楼层列表(" + Floors.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(Floor f : Floors.getInstance().getList().values()){
			System.out.println(String.format("floorId=%s floorName=%s", 
					f.getId(), f.getName()
			));	
		}
		System.out.println("");
	}

	/** 显示警戒区列表 */
	static void showGuardAreaList(){
		System.out.println("以下是警戒区列表(" + GuardAreas.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(GuardArea ga : GuardAreas.getInstance().getList().values()){
			System.out.println(String.format("Id=%s Name=%s", 
					ga.getId(), ga.getName()
			));	
		}
		System.out.println("");
	}
	
	/** 显示用户列表 */
	static void showUserList(){
		System.out.println("以下是用户列表(" + Users.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		for(User user : Users.getInstance().getList().values()){
			System.out.println(String.format("name=%s fullName=%s Comments=%s", 
					user.getName(), user.getFullName(), user.getComments()
			));
			for(String key : user.getParamList().keySet()){
				System.out.println(String.format("\t\t可选参数 %s = %s", key, user.getParamList().get(key)));
			}
		}
		System.out.println("");
	}
	
	/** 显示用户文件列表 */
	static void showUserFileList(){
		System.out.println("以下是用户文件列表(" + UserFiles.getInstance().getList().size() + ")");
		System.out.println("-----------------------------------------------");
		// Size is formatted with %d, so getSize must return an integral type or String.format
		// throws IllegalFormatConversionException.
		for(UserFile uf : UserFiles.getInstance().getList().values()){
			System.out.println(String.format("FileName=%s fileSize=%d", 
					uf.getFileName(), uf.getSize()
			));	
		}
		System.out.println("");
	}
	
	public static void main(String[] args) throws IOException, InterruptedException {		
		RTLEAPI.getInstance().start("127.0.0.1");
		// If the queue is already empty after this one-second pause, the loop body never runs and
		// only the later two-second pause separates start from the listings.
		Thread.sleep(1000);
		
		// 等待同步完才开始取数据
		while (RTLEClient.queueSize() > 0){
			Thread.sleep(1000);
			System.out.println("等待 API 与引擎同步数据... RTLEClient.queueSize()=" + RTLEClient.queueSize());
		}
		// An empty queue says only that RTLEClient holds no more queued messages. This fixed
		// two-second wait is all the time given for the rest of the sync before the tables are
		// read.
		Thread.sleep(2000);
		System.out.println("数据应该已经同步完了, 看一下系统对象:");

		showRTLEInfo();
		showAnchorList();
		showClockSourceList();
		showAreaList();
		showTagTypeList();
		showTagList();
		showBasemapList();
		showFloorList();
		showGuardAreaList();
		showUserList();
		showUserFileList();

		// The watcher is added only after the listings, so it does not print events that arrived
		// earlier.
		MyEventWatcher ew = new MyEventWatcher();
		RTLEAPI.getInstance().getRTLSEventMonitor().addObserver(ew);
		
		boolean wait = true;
		while(wait){
			// read() returns one byte at a time, so the newline typed after q or a is read as its
			// own character and ignored.
			int c = System.in.read();
			if ('q' == c){ wait = false; } 
			else if('a' == c){
				// 'a' asks RTLE for the anchor list again by queueing a request; nothing here
				// prints the reply.
				RTLEClient.queueAddLast(
						new API_MESSAGE_C2S_GET_ANCHOR_LIST()
				);
			}
			Thread.sleep(100);
		}
		// Removing the observer before stop() means Observable no longer notifies it during
		// shutdown.
		RTLEAPI.getInstance().getRTLSEventMonitor().deleteObserver(ew);
		
		RTLEAPI.getInstance().stop();
		
		System.out.println(" 正常退出 <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<");
	}
}
