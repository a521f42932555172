/*
 * Prints a debug line to standard output, tagged with the caller's class name.
 */
package com.zalnerel.rtle.api.utils;

//可以被用来添加条件编译的标志。
public class MsgUtils 
{
	public static void sayMsgToConsole(String msg, String className)
	{	
		boolean isStartUse = true;
		if(isStartUse){
			System.out.println("【调试信息】[" + className + "]" + msg);
		}
	}
	
}
