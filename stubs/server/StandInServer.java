// A small stand-in for the app's content and SOAP servers (and its push-registration server),
// for local runs and tests. It listens on 127.0.0.1 only.
//   java stubs/server/StandInServer.java [port=8089] [contentDir=stubs/server/content] [dataDir=target/server-data]
//   in-process: StandInServer s = StandInServer.start(0, contentDir, dataDir); s.getPort(); s.stop();
// GET/HEAD: files under contentDir (one byte range per request -> 206). GET <dir>.zip with no such file
// but a folder <dir>/ sends that folder's files zipped (no directory entries; names relative to the folder).
// POST to a SOAP path of SERVICES: one line per call appended to dataDir/<log>: method=<op>, then
// name=value per argument in received order, tab-separated (a nil argument is its name alone; \ tab CR LF
// are escaped as \\ \t \r \n). GET /stand-in/records/<log> returns such a file.
// POST /gcm-demo-server/register (form: regId, deviceId) and /unregister (regId) keep dataDir/registrations.log.

package stubs.server;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer
{
	// path, log file, namespace, operation, reply
	private static final String[][] SERVICES = {
		{"/DeviceInfo/services/InsertDeviceInfo", "deviceinfo.log", "http://device-service.example", "InsertDeviceInfo", "success"},
		{"/Ist_Eureka/services/FeedbackClass", "feedback.log", "http://quiz-service.example", "InsertFeedbackData", "1"},
		{"/Ist_Eureka/services/QueryValidator", "quiz.log", "http://quiz-service.example", "checkQuary", "success"},
	};
	private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
	private static final String XSI = "http://www.w3.org/2001/XMLSchema-instance";
	private static final Map<String, String> TYPES = Map.of("html", "text/html", "mp4", "video/mp4", "png", "image/png",
			"jpg", "image/jpeg", "txt", "text/plain", "log", "text/plain", "zip", "application/zip");
	private static final Pattern RANGE = Pattern.compile("bytes=(\\d*)-(\\d*)");

	private final File content;
	private final File data;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	public StandInServer(int port, File content, File data) throws IOException
	{
		this.content = content;
		this.data = data;
		data.mkdirs();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	public static StandInServer start(int port, File content, File data) throws IOException
	{
		return new StandInServer(port, content, data);
	}

	public static void main(String[] args) throws IOException
	{
		StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
				new File(args.length > 1 ? args[1] : "stubs/server/content"),
				new File(args.length > 2 ? args[2] : "target/server-data"));
		System.out.println("Stand-in server on http://127.0.0.1:" + s.getPort() + "/");
	}

	public int getPort()
	{
		return server.getAddress().getPort();
	}

	public void stop()
	{
		server.stop(0);
		executor.shutdown();
	}

	private void handle(HttpExchange ex)
	{
		String method = ex.getRequestMethod();
		String path = ex.getRequestURI().getPath();
		String error = "";
		File zip = null;
		try {
			if (method.equals("POST")) {
				post(ex, path, ex.getRequestBody().readAllBytes());
			} else if (!method.equals("GET") && !method.equals("HEAD")) {
				send(ex, 405, "text/plain", "Method not allowed\n");
			} else if (path.startsWith("/stand-in/records/")) {
				sendFile(ex, new File(data, path.substring(18)));
			} else {
				File file = new File(content, path);
				File dir = new File(content, path.replaceFirst("\\.zip$", ""));
				if (!file.isFile() && path.endsWith(".zip") && dir.isDirectory()) {
					file = zip = zip(dir);
				}
				sendFile(ex, file);
			}
		} catch (IOException | RuntimeException e) {
			error = " " + e;
		} finally {
			System.out.println(method + " " + ex.getRequestURI() + " " + ex.getResponseCode() + error);
			ex.close();
			if (zip != null) {
				zip.delete();
			}
		}
	}

	private void post(HttpExchange ex, String path, byte[] body) throws IOException
	{
		if (path.equals("/gcm-demo-server/register") || path.equals("/gcm-demo-server/unregister")) {
			register(ex, path.endsWith("/register"), new String(body, UTF_8));
			return;
		}
		for (String[] service : SERVICES) {
			if (service[0].equals(path)) {
				soap(ex, service, body);
				return;
			}
		}
		send(ex, 404, "text/plain", "Not found\n");
	}

	private void soap(HttpExchange ex, String[] service, byte[] body) throws IOException
	{
		int code = 200;
		String reply;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			Element envelope = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body)).getDocumentElement();
			Node soapBody = envelope.getElementsByTagNameNS(ENV, "Body").item(0);
			Element op = soapBody == null ? null : next(soapBody.getFirstChild());
			if (op == null || !service[2].equals(op.getNamespaceURI()) || !service[3].equals(op.getLocalName())) {
				throw new IllegalArgumentException("Expected operation {" + service[2] + "}" + service[3]);
			}
			StringBuilder line = new StringBuilder("method=" + service[3]);
			for (Element arg = next(op.getFirstChild()); arg != null; arg = next(arg.getNextSibling())) {
				line.append('\t').append(clean(arg.getLocalName()));
				if (!"true".equals(arg.getAttributeNS(XSI, "nil")) && !"true".equals(arg.getAttributeNS(XSI, "null"))) {
					line.append('=').append(clean(arg.getTextContent()));
				}
			}
			append(service[1], line.toString());
			reply = "<ns:" + service[3] + "Response xmlns:ns=\"" + service[2] + "\"><ns:return>" + service[4]
					+ "</ns:return></ns:" + service[3] + "Response>";
		} catch (Exception e) {
			code = 500;
			reply = "<soapenv:Fault><faultcode>soapenv:" + (e instanceof IOException ? "Server" : "Client")
					+ "</faultcode><faultstring>" + escape(String.valueOf(e.getMessage())) + "</faultstring></soapenv:Fault>";
		}
		send(ex, code, "text/xml; charset=utf-8", "<soapenv:Envelope xmlns:soapenv=\"" + ENV + "\"><soapenv:Body>"
				+ reply + "</soapenv:Body></soapenv:Envelope>");
	}

	private synchronized void register(HttpExchange ex, boolean register, String form) throws IOException
	{
		Map<String, String> fields = new HashMap<>();
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
			}
		}
		String regId = fields.get("regId");
		if (regId == null || regId.isEmpty()) {
			send(ex, 400, "text/plain", "Missing regId\n");
			return;
		}
		Path log = new File(data, "registrations.log").toPath();
		String key = "regId=" + clean(regId);
		List<String> lines = new ArrayList<>();
		if (Files.exists(log)) {
			for (String l : Files.readAllLines(log, UTF_8)) {
				if (!l.equals(key) && !l.startsWith(key + "\t")) {
					lines.add(l);
				}
			}
		}
		if (register) {
			lines.add(key + "\tdeviceId=" + clean(fields.getOrDefault("deviceId", "")));
		}
		Files.write(log, lines, UTF_8);
		send(ex, 200, "text/plain", (register ? "Registered " : "Unregistered ") + regId + "\n");
	}

	private synchronized void append(String log, String line) throws IOException
	{
		Files.write(new File(data, log).toPath(), (line + "\n").getBytes(UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	private static File zip(File dir) throws IOException
	{
		File zip = File.createTempFile("stand-in", ".zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip)); Stream<Path> walk = Files.walk(dir.toPath())) {
			for (Path p : (Iterable<Path>) walk.filter(Files::isRegularFile).sorted()::iterator) {
				out.putNextEntry(new ZipEntry(dir.toPath().relativize(p).toString().replace(File.separatorChar, '/')));
				Files.copy(p, out);
				out.closeEntry();
			}
		}
		return zip;
	}

	private static void sendFile(HttpExchange ex, File file) throws IOException
	{
		if (!file.isFile()) {
			send(ex, 404, "text/plain", "Not found\n");
			return;
		}
		long length = file.length();
		long start = 0;
		long end = length - 1;
		int code = 200;
		Headers headers = ex.getResponseHeaders();
		String name = file.getName();
		headers.set("Content-Type", TYPES.getOrDefault(name.substring(name.lastIndexOf('.') + 1).toLowerCase(), "application/octet-stream"));
		headers.set("Accept-Ranges", "bytes");
		String range = ex.getRequestHeaders().getFirst("Range");
		Matcher m = RANGE.matcher(range == null ? "" : range);
		if (m.matches() && !(m.group(1).isEmpty() && m.group(2).isEmpty())) {
			if (m.group(1).isEmpty()) {
				start = Math.max(0, length - Long.parseLong(m.group(2)));
			} else {
				start = Long.parseLong(m.group(1));
				end = m.group(2).isEmpty() ? end : Math.min(end, Long.parseLong(m.group(2)));
			}
			if (start > end) {
				headers.set("Content-Range", "bytes */" + length);
				ex.sendResponseHeaders(416, -1);
				return;
			}
			code = 206;
			headers.set("Content-Range", "bytes " + start + "-" + end + "/" + length);
		}
		long count = end - start + 1;
		boolean head = ex.getRequestMethod().equals("HEAD");
		if (head) {
			headers.set("Content-Length", String.valueOf(count));
		}
		ex.sendResponseHeaders(code, head || count == 0 ? -1 : count);
		if (head || count == 0) {
			return;
		}
		try (RandomAccessFile in = new RandomAccessFile(file, "r"); OutputStream out = ex.getResponseBody()) {
			in.seek(start);
			byte[] buffer = new byte[65536];
			int n;
			while (count > 0 && (n = in.read(buffer, 0, (int) Math.min(buffer.length, count))) > 0) {
				out.write(buffer, 0, n);
				count -= n;
			}
		}
	}

	private static void send(HttpExchange ex, int code, String type, String text) throws IOException
	{
		byte[] bytes = text.getBytes(UTF_8);
		boolean head = ex.getRequestMethod().equals("HEAD");
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, head ? -1 : bytes.length);
		if (!head) {
			try (OutputStream out = ex.getResponseBody()) {
				out.write(bytes);
			}
		}
	}

	private static Element next(Node node)
	{
		while (node != null && node.getNodeType() != Node.ELEMENT_NODE) {
			node = node.getNextSibling();
		}
		return (Element) node;
	}

	private static String clean(String s)
	{
		return s.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n");
	}

	private static String escape(String s)
	{
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
}
