/*
 * Stand-in for the app's backend (its server can't be had): a small HTTP server on a loopback port that
 * answers the eight paths the app calls, computing every answer from stubs/data/catalogue.json and the
 * request's parameters. Image URLs point back at it; it serves each as a small solid-colour PNG.
 */
package com.norratec.watch.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

	public static final int PAGE_SIZE = 20;

	/** The catalogue every answer is computed from; a test may change it before it asks. */
	public final JSONObject catalogue;

	/** Tokens handed out by getUserAuth, in order. */
	public final List<String> tokens = new ArrayList<String>();

	/** The parameters of each request received, by path, latest last. */
	public final List<Map<String, String>> requests = new ArrayList<Map<String, String>>();

	private final HttpServer server;

	public StubServer() throws IOException {
		InputStream in = StubServer.class.getResourceAsStream("/catalogue.json");
		catalogue = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		in.close();
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		if (path.startsWith("/img/")) {
			send(exchange, "image/png", png(path.hashCode()));
			return;
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("path", path);
		parse(exchange.getRequestURI().getRawQuery(), params);
		parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
		synchronized (requests) {
			requests.add(params);
		}
		Object answer;
		switch (path) {
		case "/watch/userApi/getUserAuth":
			String token = "t" + UUID.randomUUID().toString().replace("-", "");
			synchronized (tokens) {
				tokens.add(token);
			}
			answer = ok(new JSONObject().fluentPut("userauth", token));
			break;
		case "/watch/menuApi/appStartConfig":
			String start = catalogue.getString("start_image");
			answer = ok(new JSONObject().fluentPut("images_url", start == null ? "" : image(start)));
			break;
		case "/watch/searchApi/brandDetail":
			answer = brandDetail(params.get("brand_id"));
			break;
		case "/watch/searchApi/list":
			answer = list(params);
			break;
		case "/watch/searchApi/screenPchile":
			answer = screenPchile(params);
			break;
		case "/watch/searchApi/screen":
			answer = ok(new JSONObject().fluentPut("brand", letters(false)).fluentPut("props", props()));
			break;
		case "/watch/searchApi/screenNum":
			answer = ok(new JSONObject().fluentPut("sum", String.valueOf(filter(params).size())));
			break;
		case "/watch/productApi/productDetails":
			answer = productDetails(params.get("product_id"));
			break;
		default:
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		send(exchange, "application/json; charset=utf-8", JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8));
	}

	private static void parse(String text, Map<String, String> params) {
		if (text == null || text.isEmpty()) {
			return;
		}
		for (String pair : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private static JSONObject ok(Object result) {
		return new JSONObject().fluentPut("errcode", "000").fluentPut("result", result);
	}

	private static JSONObject noData() {
		return new JSONObject().fluentPut("errcode", "008");
	}

	private String image(String name) {
		return url() + "/img/" + name + ".png";
	}

	// ---------------------------------------------------------------- catalogue look-ups

	private List<JSONObject> all(String key) {
		return catalogue.getJSONArray(key).toJavaList(JSONObject.class);
	}

	private JSONObject find(String key, String idField, String id) {
		for (JSONObject item : all(key)) {
			if (item.getString(idField).equals(id)) {
				return item;
			}
		}
		return null;
	}

	private String brandOf(JSONObject product) {
		return find("series", "series_id", product.getString("series_id")).getString("brand_id");
	}

	private String optionName(String goodsP, String valueId) {
		for (JSONObject prop : all("props")) {
			if (prop.getString("goods_p").equals(goodsP)) {
				for (JSONObject option : prop.getJSONArray("option").toJavaList(JSONObject.class)) {
					if (option.getString("props_value_id").equals(valueId)) {
						return option.getString("name");
					}
				}
			}
		}
		return "";
	}

	private JSONObject brand(JSONObject brand) {
		JSONObject row = new JSONObject();
		for (String key : new String[] { "brand_id", "brand_name", "brand_keywords", "letter_affinity" }) {
			row.put(key, brand.getString(key));
		}
		row.put("brand_logo", image("brand" + brand.getString("brand_id")));
		return row;
	}

	private JSONObject series(JSONObject series) {
		int sum = 0;
		for (JSONObject product : all("products")) {
			if (product.getString("series_id").equals(series.getString("series_id"))) {
				sum++;
			}
		}
		return new JSONObject().fluentPut("series_id", series.getString("series_id"))
				.fluentPut("series_name", series.getString("series_name")).fluentPut("brand_id", series.getString("brand_id"))
				.fluentPut("sum", String.valueOf(sum));
	}

	private static String money(String price) {
		return String.format("%,d", Long.parseLong(price));
	}

	/** One product in the list shape that every list bean of the app reads. */
	private JSONObject goods(JSONObject product) {
		JSONObject series = find("series", "series_id", product.getString("series_id"));
		JSONObject brand = find("brands", "brand_id", series.getString("brand_id"));
		JSONObject item = new JSONObject();
		item.put("id", product.getString("id"));
		item.put("product_id", product.getString("id"));
		item.put("name", product.getString("name"));
		item.put("image", image("product" + product.getString("id")));
		item.put("model_log", image("product" + product.getString("id")));
		item.put("price", "￥" + money(product.getString("price")));
		item.put("brand", brand.getString("brand_name"));
		item.put("series", series.getString("series_name"));
		JSONObject p = product.getJSONObject("p");
		for (String goodsP : p.keySet()) {
			item.put("p_" + goodsP, new JSONObject().fluentPut("name", optionName(goodsP, p.getString(goodsP)))
					.fluentPut("type_value", p.getString(goodsP)));
		}
		item.put("p_31", new JSONObject().fluentPut("name", product.getString("model")).fluentPut("type_value", ""));
		item.put("allprice", new JSONArray().fluentAdd(new JSONObject().fluentPut("name", "公价")
				.fluentPut("price", money(product.getString("price")))));
		item.put("mktprice", product.getString("price"));
		item.put("tryinnum", product.getString("tryinnum"));
		item.put("last_modify", product.getString("last_modify"));
		return item;
	}

	/** What a product is called and shown as: its name, its brand's name and keywords, its series and model. */
	private String named(JSONObject product) {
		JSONObject series = find("series", "series_id", product.getString("series_id"));
		JSONObject brand = find("brands", "brand_id", series.getString("brand_id"));
		return String.join("\n", product.getString("name"), brand.getString("brand_name"), brand.getString("brand_keywords"),
				series.getString("series_name"), product.getString("model"));
	}

	/** The products matching brand, series, keyword and every p&lt;goods_p&gt; value in the request. */
	private List<JSONObject> filter(Map<String, String> params) {
		List<JSONObject> found = new ArrayList<JSONObject>();
		for (JSONObject product : all("products")) {
			String brand = params.get("brand");
			String series = params.get("series");
			String keyword = params.get("scontent");
			boolean match = (brand == null || brand.isEmpty() || brand.equals(brandOf(product)))
					&& (series == null || series.isEmpty() || series.equals(product.getString("series_id")))
					&& (keyword == null || keyword.isEmpty() || named(product).toLowerCase().contains(keyword.toLowerCase()));
			for (JSONObject prop : all("props")) {
				String wanted = params.get("p" + prop.getString("goods_p"));
				if (wanted != null && !wanted.isEmpty() && !wanted.equals(product.getJSONObject("p").getString(prop.getString("goods_p")))) {
					match = false;
				}
			}
			if (match) {
				found.add(product);
			}
		}
		return found;
	}

	/** Sorted by "key [asc|desc]" (asc when no direction is given), numerically. */
	private static void sort(List<JSONObject> products, String orderBy) {
		if (orderBy == null || orderBy.trim().isEmpty()) {
			return;
		}
		String[] parts = orderBy.trim().split("\\s+");
		String key = parts[0].equals("mktprice") ? "price" : parts[0];
		Comparator<JSONObject> order = Comparator.comparingLong(p -> Long.parseLong(p.getString(key)));
		products.sort(parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? order.reversed() : order);
	}

	private JSONArray page(List<JSONObject> products, int page) {
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < products.size() && i < page * PAGE_SIZE; i++) {
			items.add(goods(products.get(i)));
		}
		return items;
	}

	// ---------------------------------------------------------------- answers

	private JSONObject list(Map<String, String> params) {
		List<JSONObject> products = filter(params);
		sort(products, params.get("orderBy"));
		JSONArray items = page(products, Integer.parseInt(params.getOrDefault("page", "1")));
		return items.isEmpty() ? noData() : ok(new JSONObject().fluentPut("goodsDate", items));
	}

	private JSONObject brandDetail(String brandId) {
		JSONObject brand = find("brands", "brand_id", String.valueOf(brandId));
		if (brand == null) {
			return noData();
		}
		JSONObject detail = brand(brand);
		for (String key : new String[] { "brand_founder", "brand_year", "brand_company", "brand_group", "brand_intro",
				"brand_history", "brand_oldyears", "brand_serie" }) {
			detail.put(key, brand.getString(key));
		}
		Map<String, String> query = new LinkedHashMap<String, String>();
		query.put("brand", brandId);
		List<JSONObject> products = filter(query);
		sort(products, "mktprice");
		detail.put("brand_sum", String.valueOf(products.size()));
		detail.put("brand_guanzhu", "0");
		detail.put("productList", page(products, 1));
		JSONArray seriesList = new JSONArray();
		for (JSONObject series : all("series")) {
			if (series.getString("brand_id").equals(brandId)) {
				seriesList.add(series(series));
			}
		}
		detail.put("seriesList", seriesList);
		return ok(detail);
	}

	/** Brands by index letter, with the hot brands under "热" when asked. */
	private JSONObject letters(boolean withHot) {
		JSONObject letters = new JSONObject(true);
		for (JSONObject brand : all("brands")) {
			if (withHot && brand.getBooleanValue("hot")) {
				letters.computeIfAbsent("热", k -> new JSONArray());
				letters.getJSONArray("热").add(brand(brand));
			}
		}
		for (JSONObject brand : all("brands")) {
			String letter = brand.getString("letter_affinity").toUpperCase();
			letters.computeIfAbsent(letter, k -> new JSONArray());
			letters.getJSONArray(letter).add(brand(brand));
		}
		return letters;
	}

	private JSONArray props() {
		JSONArray props = new JSONArray();
		for (JSONObject prop : all("props")) {
			props.add(new JSONObject().fluentPut("name", prop.getString("name")).fluentPut("goods_p", prop.getString("goods_p"))
					.fluentPut("option", prop.getJSONArray("option")).fluentPut("selectId", "").fluentPut("selectName", ""));
		}
		return props;
	}

	private JSONObject screenPchile(Map<String, String> params) {
		String type = params.getOrDefault("type", "");
		String id = params.get("id");
		if ("1".equals(params.get("brand_type"))) {
			Map<String, JSONArray> levels = new LinkedHashMap<String, JSONArray>();
			for (JSONObject brand : all("brands")) {
				if (brand.getBooleanValue("hot")) {
					levels.computeIfAbsent("热", k -> new JSONArray()).add(brand(brand));
				}
			}
			for (JSONObject brand : all("brands")) {
				levels.computeIfAbsent(brand.getString("level"), k -> new JSONArray()).add(brand(brand));
			}
			JSONArray groups = new JSONArray();
			for (Map.Entry<String, JSONArray> level : levels.entrySet()) {
				groups.add(new JSONObject().fluentPut("name", level.getKey()).fluentPut("branditems", level.getValue()));
			}
			return ok(groups);
		}
		JSONArray rows = new JSONArray();
		if (type.equals("brand_name")) {
			JSONObject letters = letters(true);
			return letters.isEmpty() ? noData() : ok(letters);
		} else if (type.equals("series")) {
			for (JSONObject series : all("series")) {
				if (series.getString("brand_id").equals(id)) {
					rows.add(series(series));
				}
			}
		} else if (type.equals("model")) {
			for (JSONObject product : all("products")) {
				if (product.getString("series_id").equals(id)) {
					rows.add(goods(product));
				}
			}
		}
		return rows.isEmpty() ? noData() : ok(rows);
	}

	private JSONObject productDetails(String productId) {
		JSONObject product = find("products", "id", String.valueOf(productId));
		if (product == null) {
			return noData();
		}
		JSONObject item = goods(product);
		JSONObject detail = new JSONObject();
		detail.put("id", productId);
		detail.put("name", item.getString("name"));
		detail.put("product_serces", "全国联保 两年");
		JSONArray gallery = new JSONArray();
		for (int i = 1; i <= product.getIntValue("images"); i++) {
			gallery.add(image("product" + productId + "-" + i));
		}
		detail.put("gallary", gallery);
		detail.put("mkt_prices", new JSONArray().fluentAdd(new JSONObject().fluentPut("key", "公价").fluentPut("value", item.getString("price")))
				.fluentAdd(new JSONObject().fluentPut("key", "香港价").fluentPut("value", "暂无")));
		JSONArray basic = new JSONArray().fluentAdd(pair("品牌", item.getString("brand"))).fluentAdd(pair("系列", item.getString("series")))
				.fluentAdd(pair("型号", product.getString("model")));
		JSONArray features = new JSONArray();
		for (JSONObject prop : all("props")) {
			String goodsP = prop.getString("goods_p");
			features.add(pair(prop.getString("name"), optionName(goodsP, product.getJSONObject("p").getString(goodsP))));
		}
		detail.put("parameter", new JSONArray().fluentAdd(new JSONObject().fluentPut("type", "基本信息").fluentPut("list", basic))
				.fluentAdd(new JSONObject().fluentPut("type", "功能特点").fluentPut("list", features)));
		return ok(detail);
	}

	private static JSONObject pair(String key, String value) {
		return new JSONObject().fluentPut("key", key).fluentPut("value", value);
	}

	// ---------------------------------------------------------------- images

	/** An 8x8 PNG of one colour taken from the seed. */
	static byte[] png(int seed) throws IOException {
		int size = 8;
		byte[] raw = new byte[size * (size * 3 + 1)];
		for (int y = 0; y < size; y++) {
			for (int x = 0; x < size; x++) {
				int at = y * (size * 3 + 1) + 1 + x * 3;
				raw[at] = (byte) (seed >> 16);
				raw[at + 1] = (byte) (seed >> 8);
				raw[at + 2] = (byte) seed;
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw);
		deflater.finish();
		byte[] buffer = new byte[1024];
		int length = deflater.deflate(buffer);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.write(new byte[] { (byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n' });
		chunk(out, "IHDR", new byte[] { 0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0 }, 13);
		chunk(out, "IDAT", buffer, length);
		chunk(out, "IEND", new byte[0], 0);
		return bytes.toByteArray();
	}

	private static void chunk(DataOutputStream out, String type, byte[] data, int length) throws IOException {
		out.writeInt(length);
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data, 0, length);
		out.write(type.getBytes(StandardCharsets.US_ASCII));
		out.write(data, 0, length);
		out.writeInt((int) crc.getValue());
	}
}
