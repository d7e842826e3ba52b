/*
 * Static server base addresses, written without a trailing slash; the global domain starts out
 * equal to the module server.
 */
package com.evdazo.f3.android.corea.manager;

/**
 * 服务器配置：指向本机的 SNS 服务（stubs/sns/SnsServer.java），末尾不带 "/"
 */
public class ClientConfig {

	public static String ModuleServer = "http://127.0.0.1:18881";

	public static String Global_ServerDomain = ModuleServer;
}
