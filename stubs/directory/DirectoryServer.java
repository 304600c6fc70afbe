/*
 * Stand-in for the address directory service (http://www.address-directory.example/index.php?eID=...)
 * that uge.myhandicap.data.DirectoryClient asks, which can't be had here:
 * - eID=dm_adressdir_plist checks the query checksum, then counts (requesttype=count, plain text) or
 *   lists (requesttype=data, plist XML) the places within minrange..range metres of latitude/longitude
 *   that carry every asked keyword and are filed under the asked category (0 = all), nearest first;
 * - eID=dm_adressdir_addaddress checks the data checksum and keeps a new place (requesttype=new) or a
 *   vote for a known place (requesttype=vote), answering "ok" or an error text.
 * Places come from a text file of "key: value" blocks (places.txt beside this file); photos named there
 * are served from its folder under /photo/<file>.
 * Run: java stubs/directory/DirectoryServer.java [port] [places file]
 */
package directory;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public final class DirectoryServer {
    private final HttpServer server;
    private final Path folder;
    private final List<Map<String, String>> places = new ArrayList<>();
    private final List<String> submissions = new CopyOnWriteArrayList<>();
    private final List<String> votes = new CopyOnWriteArrayList<>();
    private volatile boolean refusing;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String source = System.getProperty("jdk.launcher.sourcefile", "stubs/directory/DirectoryServer.java");
        Path file = args.length > 1 ? Path.of(args[1]) : Path.of(source).toAbsolutePath().resolveSibling("places.txt");
        DirectoryServer s = start(port, file);
        System.out.println("Directory stand-in on http://localhost:" + s.port() + "/index.php with "
            + s.places.size() + " places from " + file);
    }

    /** Loads the places and starts serving on the port (0 = a free port). */
    public static DirectoryServer start(int port, Path placesFile) {
        try {
            return new DirectoryServer(port, placesFile);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private DirectoryServer(int port, Path placesFile) throws IOException {
        folder = placesFile.toAbsolutePath().getParent();
        Map<String, String> place = new LinkedHashMap<>();
        for (String line : Files.readAllLines(placesFile, StandardCharsets.UTF_8)) {
            int colon = line.indexOf(':');
            if (line.isBlank() && !place.isEmpty()) {
                places.add(place);
                place = new LinkedHashMap<>();
            } else if (!line.startsWith("#") && colon > 0) {
                place.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
            }
        }
        if (!place.isEmpty())
            places.add(place);
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/index.php", this::handle);
        server.createContext("/photo/", this::photo);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Each kept new place as "new " + its plist data read as a map, e.g. {title=.., addressStr=..}. */
    public List<String> submissions() {
        return Collections.unmodifiableList(submissions);
    }

    /** Each kept vote as "vote " + its plist data read as a map, e.g. {accessibilityArray=[..], id=3}. */
    public List<String> votes() {
        return Collections.unmodifiableList(votes);
    }

    /** While true, every addaddress request answers an error text. */
    public void refuse(boolean refuse) {
        refusing = refuse;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String p : raw == null ? new String[0] : raw.split("&")) {
            int eq = p.indexOf('=');
            q.put(decode(eq < 0 ? p : p.substring(0, eq)), eq < 0 ? "" : decode(p.substring(eq + 1)));
        }
        try {
            if ("dm_adressdir_plist".equals(q.get("eID")))
                query(ex, q);
            else if ("dm_adressdir_addaddress".equals(q.get("eID")))
                reply(ex, 200, "text/plain", addAddress(q));
            else
                reply(ex, 404, "text/plain", "error: unknown eID");
        } catch (RuntimeException e) {
            reply(ex, 400, "text/plain", "error: " + e);
        }
    }

    private void query(HttpExchange ex, Map<String, String> q) throws IOException {
        StringBuilder sum = new StringBuilder();
        for (String k : new String[] {"longitude", "latitude", "range", "offset", "count", "keywords", "categories"})
            sum.append(q.getOrDefault(k, ""));
        if (!md5(sum + "QUERY_CHECKSUM_SALT").equals(q.get("checksum"))) {
            reply(ex, 403, "text/plain", "error: bad checksum");
            return;
        }
        double lat = Double.parseDouble(q.get("latitude")), lon = Double.parseDouble(q.get("longitude"));
        double min = Double.parseDouble(q.get("minrange")), max = Double.parseDouble(q.get("range"));
        List<String> wanted = new ArrayList<>(list(q.get("keywords")));
        wanted.remove("keine_einschraenkungen");
        String category = q.get("categories");
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> p : places) {
            double d = metres(p, lat, lon);
            if (d >= min && d < max && list(p.get("keywords")).containsAll(wanted)
                && ("0".equals(category) || list(p.get("categories")).contains(category)))
                found.add(p);
        }
        found.sort(Comparator.comparingDouble(p -> metres(p, lat, lon)));
        if ("count".equals(q.get("requesttype"))) {
            reply(ex, 200, "text/plain", Integer.toString(found.size()));
            return;
        }
        if (!"data".equals(q.get("requesttype")))
            throw new IllegalArgumentException("unknown request type");
        int offset = Integer.parseInt(q.get("offset")), count = Integer.parseInt(q.get("count"));
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<plist version=\"1.0\">\n<array>\n");
        for (Map<String, String> p : found.subList(Math.min(offset, found.size()), Math.min(offset + count, found.size()))) {
            String photo = "http://localhost:" + port() + "/photo/" + p.get("photo");
            b.append("<dict>\n");
            strings(b, "type", "address", "newsProduct", p.get("street"), "urn", p.get("zip"), "title", p.get("name"),
                "creator", p.get("web"), "copyright", p.get("email"), "summary", p.get("summary"),
                "text", p.get("text"), "id", p.get("id"));
            b.append("<key>created</key><date>").append(p.get("created")).append("</date>\n");
            b.append("<key>updated</key><date>").append(p.get("updated")).append("</date>\n");
            b.append("<key>keywordArray</key><array>\n");
            for (String k : list(p.get("keywords")))
                strings(b, null, k);
            b.append("</array>\n<key>categoryArray</key><array>\n");
            for (String c : list(p.get("categories")))
                strings(b, null, c);
            b.append("</array>\n<key>imageArray</key><array>\n");
            if (p.get("photo") != null)
                strings(b.append("<dict>\n"), "title", p.get("name"), "thumbnailURL", photo, "imageURL", photo).append("</dict>\n");
            b.append("</array>\n<key>locationDict</key><dict>\n");
            strings(b, "addressStreet", p.get("street"), "addressZip", p.get("zip"), "contactEmail", p.get("email"),
                "contactPhone", p.get("phone"), "openingHours", p.get("hours"), "contactWeb", p.get("web"),
                "addressCity", p.get("city"), "addressCountry", "Deutschland");
            b.append("<key>geoLatitude</key><real>").append(p.get("latitude")).append("</real>\n");
            b.append("<key>geoLongitude</key><real>").append(p.get("longitude")).append("</real>\n</dict>\n</dict>\n");
        }
        reply(ex, 200, "application/xml", b.append("</array>\n</plist>\n").toString());
    }

    private String addAddress(Map<String, String> q) {
        String data = q.get("data");
        if (refusing)
            return "error: submissions are closed";
        if (data == null || !md5(data + "SUBMIT_CHECKSUM_SALT").equals(q.get("checksum")))
            return "error: bad checksum";
        Map<?, ?> d;
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Element plist = f.newDocumentBuilder().parse(new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8)))
                .getDocumentElement();
            d = (Map<?, ?>) value(elements(plist).get(0));
        } catch (Exception e) {
            return "error: bad data";
        }
        if ("new".equals(q.get("requesttype"))) {
            if (blank(d.get("title")) || blank(d.get("addressStr")))
                return "error: title and address needed";
            try {
                Double.parseDouble((String) d.get("geoLatitude"));
                Double.parseDouble((String) d.get("geoLongitude"));
            } catch (RuntimeException e) {
                return "error: position needed";
            }
            return keep(submissions, "new " + d);
        }
        if ("vote".equals(q.get("requesttype"))) {
            for (Map<String, String> p : places)
                if (p.get("id").equals(d.get("id")))
                    return keep(votes, "vote " + d);
            return "error: unknown place";
        }
        return "error: unknown request type";
    }

    private static String keep(List<String> list, String entry) {
        list.add(entry);
        System.out.println(entry);
        return "ok";
    }

    private void photo(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/photo/".length());
        for (Map<String, String> p : places)
            if (name.equals(p.get("photo"))) {
                byte[] bytes = Files.readAllBytes(folder.resolve(name));
                ex.getResponseHeaders().set("Content-Type", "image/png");
                ex.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
                return;
            }
        reply(ex, 404, "text/plain", "error: no such photo");
    }

    /** A plist element read as a Map (dict), a List (array) or its text. */
    private static Object value(Element e) {
        if (e.getTagName().equals("dict")) {
            Map<String, Object> m = new LinkedHashMap<>();
            String key = null;
            for (Element c : elements(e))
                if (c.getTagName().equals("key"))
                    key = c.getTextContent();
                else
                    m.put(key, value(c));
            return m;
        }
        if (e.getTagName().equals("array")) {
            List<Object> l = new ArrayList<>();
            for (Element c : elements(e))
                l.add(value(c));
            return l;
        }
        return e.getTextContent();
    }

    private static List<Element> elements(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling())
            if (n instanceof Element)
                l.add((Element) n);
        return l;
    }

    /** Appends string entries given as key, value, key, value...; a null key writes no key tag. */
    private static StringBuilder strings(StringBuilder b, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (keysAndValues[i] != null)
                b.append("<key>").append(keysAndValues[i]).append("</key>");
            String v = keysAndValues[i + 1] == null ? "" : keysAndValues[i + 1];
            b.append("<string>").append(v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")).append("</string>\n");
        }
        return b;
    }

    private static void reply(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Great-circle distance of a place in metres, as Location2.distanceFrom (radius 6371 km). */
    private static double metres(Map<String, String> place, double lat, double lon) {
        double a = Math.toRadians(lat), b = Math.toRadians(Double.parseDouble(place.get("latitude")));
        double dLon = Math.toRadians(Double.parseDouble(place.get("longitude")) - lon);
        return Math.acos(Math.min(1, Math.sin(a) * Math.sin(b) + Math.cos(a) * Math.cos(b) * Math.cos(dLon))) * 6371000;
    }

    private static List<String> list(String csv) {
        return csv == null || csv.isEmpty() ? List.of() : Arrays.asList(csv.split("\\s*,\\s*"));
    }

    private static boolean blank(Object o) {
        return !(o instanceof String) || ((String) o).isBlank();
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)))
                hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
