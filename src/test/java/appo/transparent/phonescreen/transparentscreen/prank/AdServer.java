package appo.transparent.phonescreen.transparentscreen.prank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Serves the ad server's stand-in, stubs/adserver/interstitial.html, on 127.0.0.1. A path ending
 * in .png gets the app's icon, and a POST gets its own body back. It keeps the last request.
 */
public class AdServer {

	public static String lastMethod;
	public static String lastUserAgent;

	private static final String PAGE = "stubs/adserver/interstitial.html";

	private static HttpServer server;

	/** The ad page as EngineNetHandler reads it, its lines joined. */
	public static String adPage() throws IOException {
		return String.join("", Files.readAllLines(Paths.get(PAGE)));
	}

	/** Starts the server once and points Splash.AD_URL at its ad page. */
	public static synchronized String start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new HttpHandler() {

				@Override
				public void handle(HttpExchange exchange) throws IOException {
					lastMethod = exchange.getRequestMethod();
					lastUserAgent = exchange.getRequestHeaders().getFirst("User-Agent");
					byte[] body;
					if (lastMethod.equals("POST")) {
						body = exchange.getRequestBody().readAllBytes();
					} else if (exchange.getRequestURI().getPath().endsWith(".png")) {
						body = Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
					} else {
						body = Files.readAllBytes(Paths.get(PAGE));
					}
					exchange.sendResponseHeaders(200, body.length);
					OutputStream out = exchange.getResponseBody();
					out.write(body);
					out.close();
				}
			});
			server.start();
		}
		Splash.AD_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/interstitial.html";
		return Splash.AD_URL;
	}
}
