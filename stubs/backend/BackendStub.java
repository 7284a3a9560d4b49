/*
 * Stand-in for the app's backend, which can't be had here: a small JDK-only HTTPS server on
 * 127.0.0.1:443 for the hosts that the app names (stubs/hosts points them here). It keeps its
 * state in memory. Its key is made by keytool when it starts, next to the trust store that
 * javax.net.ssl.trustStore names, so that the app's HttpURLConnection trusts it.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub {

	/** The coins a newly registered user starts with. */
	public static final int STARTING_COINS = Integer.getInteger("backend.starting_coins", 100);

	private static final char[] PASSWORD = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
	private static final String HOSTS = "dns:backend.example,dns:profiles.example,dns:sync.example";

	private static final Map<String, Map<String, String>> profileByDevice = new ConcurrentHashMap<>();
	private static final Map<String, String> pictureByUser = new ConcurrentHashMap<>();
	private static final AtomicInteger lastId = new AtomicInteger();
	private static HttpsServer server;

	/** Starts the server once; later calls do nothing. */
	public static synchronized void start() throws Exception {
		if (server != null) return;
		File trust = new File(System.getProperty("javax.net.ssl.trustStore"));
		File keys = new File(trust.getParentFile(), "backend.p12");
		KeyStore keyStore = makeKeys(keys, trust);
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, PASSWORD);
		SSLContext ssl = SSLContext.getInstance("TLS");
		ssl.init(kmf.getKeyManagers(), null, null);

		server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(ssl));
		handle("/amaken_handler/users/p_u_db", (form, caller) -> register(form));
		handle("/amaken_handler/geolocations/get_my_loc_info", (form, caller) -> countryOf(caller));
		handle("/app_handler/Users/profileinfo", (form, caller) -> {
			profileByDevice.put(form.get("devuid"), form);
			return String.valueOf(lastId.incrementAndGet());
		});
		handle("/synker/grab_contact_pic", (form, caller) -> {
			pictureByUser.put(form.get("c_id"), form.get("b64"));
			return "ok";
		});
		handle("/app_handler/users/gt_exsstt_u_prof_pic_bsxtfour", (form, caller) -> pictureByUser.getOrDefault(form.get("usrid"), ""));
		server.start();
	}

	/** A new user and room; the room takes the full name of a profile that this device sent before. */
	private static String register(Map<String, String> form) {
		Map<String, String> profile = profileByDevice.get(form.get("devuid"));
		String room_name = profile == null ? "" : profile.get("fullname");
		return lastId.incrementAndGet() + "~" + lastId.incrementAndGet() + "~" + STARTING_COINS + "~~" + room_name;
	}

	/** The ISO code of the first range in stubs/geo_ranges.txt that holds the address, or "". */
	private static String countryOf(InetAddress address) throws IOException {
		int ip = ByteBuffer.wrap(address.getAddress()).getInt();
		for (String line : Files.readAllLines(Path.of("stubs", "geo_ranges.txt"))) {
			if (line.startsWith("#") || line.isBlank()) continue;
			String[] parts = line.trim().split("\\s+");
			String[] range = parts[0].split("/");
			int bits = Integer.parseInt(range[1]);
			int mask = bits == 0 ? 0 : -1 << (32 - bits);
			int net = ByteBuffer.wrap(InetAddress.getByName(range[0]).getAddress()).getInt();
			if ((ip & mask) == (net & mask)) return parts[1];
		}
		return "";
	}

	private interface Handler {
		String answer(Map<String, String> form, InetAddress caller) throws IOException;
	}

	/** Answers a form-encoded POST with what the handler makes of its fields and the caller. */
	private static void handle(String path, Handler handler) {
		server.createContext(path, exchange -> {
			try {
				String answer = handler.answer(form(exchange), exchange.getRemoteAddress().getAddress());
				byte[] body = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
				exchange.getResponseBody().write(body);
			} catch (RuntimeException e) {
				e.printStackTrace();
				exchange.sendResponseHeaders(500, -1);
			} finally {
				exchange.close();
			}
		});
	}

	private static Map<String, String> form(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
					URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return form;
	}

	/** A new self-signed key for the server's hosts, and a trust store that holds its certificate. */
	private static KeyStore makeKeys(File keys, File trust) throws Exception {
		keys.getParentFile().mkdirs();
		keys.delete();
		Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
				"-keystore", keys.getPath(), "-storetype", "PKCS12", "-storepass", new String(PASSWORD),
				"-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "7",
				"-dname", "CN=backend.example", "-ext", "SAN=" + HOSTS).inheritIO().start();
		if (keytool.waitFor() != 0) throw new IOException("keytool failed");
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(keys)) {
			keyStore.load(in, PASSWORD);
		}
		KeyStore trustStore = KeyStore.getInstance("PKCS12");
		trustStore.load(null, null);
		trustStore.setCertificateEntry("backend", keyStore.getCertificate("backend"));
		try (OutputStream out = new FileOutputStream(trust)) {
			trustStore.store(out, PASSWORD);
		}
		return keyStore;
	}
}
