/*
 * Tests SGHttpClient against a JDK HttpServer bound to a free port on 127.0.0.1. The tests cover
 * multipart POST bodies, GET query strings, delivery of the reply to an SGHttpRequestDelegate, and
 * the status returned for an unresolvable host or a non-2xx reply. The handler stores each
 * request's method, URI and body in requests, and the delegate stores each reply body in answers.
 * Tests therefore wait on answers first and read requests afterwards.
 */
package com.bririrex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.bririrex.game.interf.SGHttpRequestDelegate;
import com.bririrex.sdk.net.SGHttpClient;
import com.bririrex.sdk.net.SGResponseJson;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpClientTest {

	private HttpServer server;
	/**
	 * A capacity of 4 is more than any one test needs; ArrayBlockingQueue.add throws
	 * IllegalStateException once the queue is full.
	 */
	private final BlockingQueue<String> requests = new ArrayBlockingQueue<>(4);
	private final BlockingQueue<String> answers = new ArrayBlockingQueue<>(4);
	private String base;

	private final SGHttpRequestDelegate delegate = new SGHttpRequestDelegate() {
		@Override
		public void onComplete(SGResponseJson responseJson) {
			answers.add(responseJson.bodyString());
		}
	};

	@Before
	public void startServer() throws Exception {
		// Removes any proxy host left by another test in the same JVM, such as the one
		// PlatformServer.useAsProxy sets, so requests go straight to 127.0.0.1.
		System.clearProperty("http.proxyHost");
		// Port 0 lets the OS choose a free port; base is then built from the port that was
		// actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			requests.add(ex.getRequestMethod() + " " + ex.getRequestURI() + "\n" + body);
			byte[] reply = "{\"status\":1000}".getBytes(StandardCharsets.UTF_8);
			// Every path gets the same JSON body, but only /fail gets 503, so the client's
			// handling of a non-2xx status is tested with a real body.
			ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/fail") ? 503 : 200, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void postAsyncSendsEachFieldAsAMultipartPartAndHandsTheAnswerToTheDelegate() throws Exception {
		Bundle params = new Bundle();
		params.putString("name", "hero one");
		params.putInt("level", 7);

		new SGHttpClient().postAsync(base + "/post", params, delegate);

		// Waits up to 10 s for the asynchronous reply; the handler records the request before
		// sending the reply, so requests already holds it once the reply is in.
		assertEquals("{\"status\":1000}", answers.poll(10, TimeUnit.SECONDS));
		String request = requests.poll();
		assertTrue(request, request.startsWith("POST /post\n"));
		// Each field is expected as its own part: the header, a blank line, the value, then CRLF;
		// the int 7 is sent as its text.
		assertTrue(request, request.contains("Content-Disposition: form-data; name=\"name\"\r\n\r\nhero one\r\n"));
		assertTrue(request, request.contains("Content-Disposition: form-data; name=\"level\"\r\n\r\n7\r\n"));
		assertTrue(request, request.endsWith("--\r\n"));
	}

	@Test
	public void aNestedBundlesFieldsAreSentAsKeyFieldInsideTheOneBody() {
		Bundle role = new Bundle();
		role.putString("id", "r9");
		Bundle params = new Bundle();
		params.putBundle("role", role);

		// With boundary B and an empty third argument, the nested bundle's key id is expected to
		// be written as role[id], and the body to end with the closing --B-- line.
		assertEquals("--B\r\nContent-Disposition: form-data; name=\"role[id]\"\r\n\r\nr9\r\n--B--\r\n",
				SGHttpClient.encodePostBody(params, "B", ""));
	}

	@Test
	public void getAsyncSendsTheParamsInTheQuery() throws Exception {
		Bundle params = new Bundle();
		params.putString("q", "a b");

		new SGHttpClient().getAsync(base + "/get", params, delegate);

		assertEquals("{\"status\":1000}", answers.poll(10, TimeUnit.SECONDS));
		// The space in "a b" is expected as + in the query, and a GET is expected to carry no
		// body, so nothing follows the newline.
		assertEquals("GET /get?q=a+b\n", requests.poll());
	}

	@Test
	public void anUnknownHostAndANon2xxStatusAnswerWithTheirCodes() {
		SGHttpClient client = new SGHttpClient();

		// The .invalid top-level domain is reserved and does not resolve, so post is expected to
		// return status -990003 rather than throw; a 503 reply is expected to come back as the
		// HTTP status itself.
		assertEquals(-990003, client.post("http://no-such-host.invalid/x", new Bundle()).status);
		assertEquals(503, client.post(base + "/fail", new Bundle()).status);
	}
}
