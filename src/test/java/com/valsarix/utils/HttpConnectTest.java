/*
 * Runs HttpConnect.go against an in-process HTTP server on the loopback address that serves only
 * /page. The server is created before each test and stopped after it, and each test reads the new
 * port from base. One test checks the response and log files that go writes, and the other checks
 * that an unserved path raises FileNotFoundException.
 */
package com.valsarix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class HttpConnectTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private HttpServer server;
	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system pick a free port, which base reads back after start.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/page", exchange -> {
			byte[] body = "hello page".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void goWritesBodyAndLogFiles() throws Exception {
		File outDir = tmp.newFolder("out");
		File logDir = tmp.newFolder("log");

		assertEquals("OK", new HttpConnect().go(base + "/page", outDir.getPath(), logDir.getPath(), false));

		File[] resp = outDir.listFiles();
		assertEquals(1, resp.length);
		// Only the pattern of the name is matched, because the 14 digits differ from run to run.
		assertTrue(resp[0].getName().matches("http_\\d{14}_resp\\.txt"));
		assertEquals("hello page", Files.readString(resp[0].toPath()));
		File[] log = logDir.listFiles();
		assertEquals(1, log.length);
		assertTrue(log[0].getName().matches("http_\\d{14}_log\\.txt"));
		assertEquals("OK", Files.readString(log[0].toPath()).trim());
	}

	@Test(expected = FileNotFoundException.class)
	public void goThrowsOnMissingPage() throws Exception {
		// No context handles /missing, so the server answers 404 and go must throw.
		new HttpConnect().go(base + "/missing", null, null, false);
	}
}
