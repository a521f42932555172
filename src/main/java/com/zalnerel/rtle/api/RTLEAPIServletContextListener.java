/*
 * Ties the RTLEAPI singleton to the servlet container lifecycle: context start runs the
 * configuration-file start, context shutdown runs stop, and failures are printed rather than
 * rethrown.
 */
package com.zalnerel.rtle.api;

import java.io.IOException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * 启动、停止RTLEAPI的Servlet侦听器
 */
public class RTLEAPIServletContextListener implements ServletContextListener {

    /**
     * Servlet停止执行时
     */
	public void contextDestroyed(ServletContextEvent event) {
		try {
			RTLEAPI.getInstance().stop();
		} catch (IOException e) {
			System.out.println("RTLEAPI Servlet 停止失败！");
			e.printStackTrace();
		}
	}
	/**
	 * Servlet开始执行时
	 */
	public void contextInitialized(ServletContextEvent event) {
		System.out.println("启动 RTLEAPI Servlet !");
		try {
			// Catching Exception rather than only IOException keeps any start failure from
			// escaping container startup.
			RTLEAPI.getInstance().start();
		} catch (Exception e) {
			System.out.println("RTLEAPI Servlet 启动发生错误！");
			e.printStackTrace();
		}
	}

}
