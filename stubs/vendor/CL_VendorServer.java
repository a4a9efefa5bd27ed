/*
 * Stand-in for the vendor's web site, reached through the standard Java proxy settings
 * (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>). A request in proxy form,
 * GET http://host/path, is answered with the file stubs/vendor/host/path when it exists, 404
 * otherwise. Only the upgrade version file is here: the licence server, the pirate list, the
 * traces and the expiry checks find nothing, so they always refuse.
 * Usage, from the repository root: java stubs/vendor/CL_VendorServer.java <port>
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class CL_VendorServer {

	public static void main(String[] _args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(_args[0])), 0);
		server.createContext("/", (HttpExchange _exchange) -> {
			String host = _exchange.getRequestURI().getHost();
			if (host == null) host = _exchange.getRequestHeaders().getFirst("Host");
			File file = new File("stubs/vendor", host + _exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
			_exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length == 0 ? -1 : body.length);
			try (OutputStream out = _exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("vendor stand-in on 127.0.0.1:" + server.getAddress().getPort());
	}
}
