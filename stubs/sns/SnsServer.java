package sns;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the SNS server that the circle screen talks to (the real one can't be had here).
 * Answers form-encoded POSTs under /SNSa/api/ with JSON: GetCirclesList, JoinCircles,
 * GetUserByUID and UpdateUserByUID. Circles come from a text file (one "id,name,newest message id"
 * per line; a circle's messages are numbered 1..newest); users and joins are kept in memory.
 * Start: java stubs/sns/SnsServer.java [circles file, default stubs/circles.txt]
 */
public class SnsServer {

	public static final int PORT = 18881; // ClientConfig.ModuleServer's port

	private static final int NOT_JOINED = 0, JOINED = 1, REFUSED = 2;

	private final Map<Integer, String> circleNames = new LinkedHashMap<>();
	private final Map<Integer, Integer> newestMsgIds = new HashMap<>();
	private final Map<String, Integer> statuses = new HashMap<>(); // "msisdn:cid" -> status
	private final Map<String, String> remarks = new HashMap<>(); // "msisdn:cid" -> audit remark
	private final Map<Integer, String> userNames = new HashMap<>(); // UID -> name on the card
	private final Map<String, Integer> userIds = new HashMap<>(); // msisdn -> UID
	private int nextUid = 1;

	public static void main(String[] args) throws IOException {
		Path circles = Path.of(args.length > 0 ? args[0] : "stubs/circles.txt");
		start(PORT, circles);
		System.out.println("SNS server stand-in on http://127.0.0.1:" + PORT + "/SNSa/api/, circles from " + circles);
	}

	public static HttpServer start(int port, Path circlesFile) throws IOException {
		SnsServer sns = new SnsServer();
		for (String line : Files.readAllLines(circlesFile, StandardCharsets.UTF_8)) {
			String[] fields = line.split(",");
			if (fields.length == 3) {
				int cid = Integer.parseInt(fields[0].trim());
				sns.circleNames.put(cid, fields[1].trim());
				sns.newestMsgIds.put(cid, Integer.parseInt(fields[2].trim()));
			}
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/SNSa/api/", sns::handle);
		server.start();
		return server;
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String method = exchange.getRequestURI().getPath().substring("/SNSa/api/".length());
		String answer;
		switch (method) {
			case "GetCirclesList": answer = getCircles(form); break;
			case "JoinCircles": answer = join(form); break;
			case "GetUserByUID": answer = getUser(form); break;
			case "UpdateUserByUID": answer = updateUser(form); break;
			default: answer = null;
		}
		byte[] bytes = (answer == null ? "{\"Result\":\"false\",\"Notice\":\"unknown method\"}" : answer)
				.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private String getCircles(Map<String, String> form) {
		Map<Integer, Integer> seen = new HashMap<>(); // CInfo: "circleId:maxMsgId,..."
		for (String pair : form.getOrDefault("CInfo", "").split(",")) {
			String[] parts = pair.split(":");
			if (parts.length == 2) {
				seen.put(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
			}
		}
		String msisdn = form.getOrDefault("Msisdn", "");
		StringBuilder json = new StringBuilder("{\"Result\":\"true\",\"Circles\":[");
		for (Map.Entry<Integer, String> circle : circleNames.entrySet()) {
			int cid = circle.getKey();
			String key = msisdn + ":" + cid;
			int count = Math.max(0, newestMsgIds.get(cid) - seen.getOrDefault(cid, 0));
			if (json.charAt(json.length() - 1) != '[') {
				json.append(',');
			}
			json.append("{\"CID\":").append(cid).append(",\"Name\":").append(quote(circle.getValue()))
					.append(",\"MsgCount\":").append(count)
					.append(",\"Status\":").append(statuses.getOrDefault(key, NOT_JOINED))
					.append(",\"AuditRemark\":").append(quote(remarks.getOrDefault(key, ""))).append('}');
		}
		return json.append("]}").toString();
	}

	private String join(Map<String, String> form) {
		int cid = parseInt(form.get("CID"));
		if (!circleNames.containsKey(cid)) {
			return result(false, "圈子不存在");
		}
		String key = form.getOrDefault("Msisdn", "") + ":" + cid;
		String name = userNames.get(parseInt(form.get("UID")));
		if (name == null || name.isEmpty()) {
			statuses.put(key, REFUSED);
			remarks.put(key, "名片没有填写姓名");
			return result(false, "申请被拒绝：名片没有填写姓名");
		}
		statuses.put(key, JOINED);
		remarks.remove(key);
		return result(true, "已加入" + circleNames.get(cid));
	}

	private String getUser(Map<String, String> form) {
		int uid = parseInt(form.get("UID"));
		if (!userNames.containsKey(uid)) {
			String msisdn = form.getOrDefault("Msisdn", "");
			if (!userIds.containsKey(msisdn)) {
				userIds.put(msisdn, nextUid);
				userNames.put(nextUid++, "");
			}
			uid = userIds.get(msisdn);
		}
		return "{\"Result\":\"true\",\"UID\":" + uid + ",\"Name\":" + quote(userNames.get(uid)) + "}";
	}

	private String updateUser(Map<String, String> form) {
		int uid = parseInt(form.get("UID"));
		String name = form.getOrDefault("Name", "").trim();
		if (!userNames.containsKey(uid)) {
			return result(false, "用户不存在");
		}
		if (name.isEmpty()) {
			return result(false, "姓名不能为空");
		}
		userNames.put(uid, name);
		return result(true, "名片已保存");
	}

	private static int parseInt(String text) {
		try {
			return Integer.parseInt(text.trim());
		} catch (RuntimeException e) {
			return -1;
		}
	}

	private static String result(boolean ok, String notice) {
		return "{\"Result\":\"" + ok + "\",\"Notice\":" + quote(notice) + "}";
	}

	private static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				out.append('\\').append(c);
			} else if (c < 0x20) {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.append('"').toString();
	}
}
