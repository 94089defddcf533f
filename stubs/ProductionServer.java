// Stand-in for the production data server, which can't be had here. It answers the three
// services that cmn.cmnStruct names (production_info_pkg.getXML, production_info_pkg.getCounties
// and production_pkg.getXML) from the lease and monthly production CSV files of its data folder.
// The program reaches it through the JVM's proxy setting, -Dhttp.proxyHost=localhost
// -Dhttp.proxyPort=PORT: a proxied request carries the absolute URL, whose path picks the service.
//
// Run: java stubs/ProductionServer.java PORT stubs/data

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class ProductionServer {
    // leases.csv columns
    static final int KID = 0, DOR = 1, NAME = 2, OPERATOR_KID = 3, OPERATOR = 4, FIELD_KID = 5,
        FIELD = 6, COUNTY_CODE = 7, COUNTY = 8, TOWNSHIP = 9, TOWNSHIP_DIR = 10, RANGE = 11,
        RANGE_DIR = 12, SECTION = 13;
    static final String[] ATTRIBUTES = {"kid", "dor", "name", "operator_kid", "operator", "field_kid",
        "field", "county_code", "county", "township", "township_dir", "range", "range_dir", "section"};

    static List<String[]> leases;
    static List<String[]> production;   // lease kid, year, month, product, output, wells

    public static void main(String[] args) throws Exception {
        leases = read(Path.of(args[1], "leases.csv"));
        production = read(Path.of(args[1], "production.csv"));
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            String xml = path.endsWith("production_info_pkg.getXML") ? info(q)
                : path.endsWith("production_info_pkg.getCounties") ? counties()
                : path.endsWith("production_pkg.getXML") ? production(q) : null;
            byte[] body = (xml == null ? "no such service: " + path : xml).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", xml == null ? "text/plain" : "text/xml");
            exchange.sendResponseHeaders(xml == null ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Production data server stand-in on port " + args[0]);
    }

    static List<String[]> read(Path file) throws Exception {
        List<String[]> rows = new ArrayList<>();
        List<String> lines = Files.readAllLines(file);
        for (String line : lines.subList(1, lines.size())) {
            rows.add(line.split(","));
        }
        return rows;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                q.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return q;
    }

    static boolean holds(String name, String text) {
        return name.toUpperCase().contains(text.toUpperCase());
    }

    static String attribute(String name, String value) {
        return " " + name + "=\"" + value.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;") + "\"";
    }

    // The leases, or the distinct fields or operators, whose name holds the text; or the leases
    // at a township, range and, when given, section.
    static String info(Map<String, String> q) {
        StringBuilder xml = new StringBuilder("<info>\n");
        Map<String, String> distinct = new LinkedHashMap<>();
        for (String[] l : leases) {
            boolean match = q.containsKey("sLease") ? holds(l[NAME], q.get("sLease"))
                : q.containsKey("iTownship") && l[TOWNSHIP].equals(q.get("iTownship"))
                    && l[TOWNSHIP_DIR].equalsIgnoreCase(q.getOrDefault("sTownship", ""))
                    && l[RANGE].equals(q.get("iRange")) && l[RANGE_DIR].equalsIgnoreCase(q.getOrDefault("sRange", ""))
                    && (!q.containsKey("iSection") || l[SECTION].equals(q.get("iSection")));
            if (match) {
                xml.append("  <row");
                for (int i = 0; i < ATTRIBUTES.length; i++) {
                    xml.append(attribute(ATTRIBUTES[i], l[i]));
                }
                xml.append("/>\n");
            }
            if (q.containsKey("sField") && holds(l[FIELD], q.get("sField"))) {
                distinct.put(l[FIELD_KID], l[FIELD]);
            }
            if (q.containsKey("sOperator") && holds(l[OPERATOR], q.get("sOperator"))) {
                distinct.put(l[OPERATOR_KID], l[OPERATOR]);
            }
        }
        distinct.forEach((kid, name) -> xml.append("  <row" + attribute("kid", kid) + attribute("name", name) + "/>\n"));
        return xml.append("</info>\n").toString();
    }

    static String counties() {
        Map<String, String> distinct = new TreeMap<>();
        for (String[] l : leases) {
            distinct.put(l[COUNTY_CODE], l[COUNTY]);
        }
        StringBuilder xml = new StringBuilder("<info>\n");
        distinct.forEach((code, name) ->
            xml.append("  <row" + attribute("county_code", code) + attribute("county", name) + "/>\n"));
        return xml.append("</info>\n").toString();
    }

    // A lease's monthly records, or for a field, county or operator the sum over its leases per
    // year, month and product, wells added up.
    static String production(Map<String, String> q) {
        String[][] types = {{"sLease", "LEASE"}, {"sField", "FIELD"}, {"sCounty", "COUNTY"}, {"sOperator", "OPERATOR"}};
        int[][] columns = {{KID, NAME}, {FIELD_KID, FIELD}, {COUNTY_CODE, COUNTY}, {OPERATOR_KID, OPERATOR}};
        int t = 0;
        while (t < types.length - 1 && !q.containsKey(types[t][0])) {
            t++;
        }
        String key = q.getOrDefault(types[t][0], "");
        String name = "", dor = "";
        Set<String> kids = new HashSet<>();   // the leases summed
        for (String[] l : leases) {
            if (l[columns[t][0]].equals(key)) {
                kids.add(l[KID]);
                name = l[columns[t][1]];
                dor = t == 0 ? l[DOR] : "";
            }
        }
        TreeMap<String, long[]> sums = new TreeMap<>();   // year, month, product: output, wells
        for (String[] p : production) {
            if (kids.contains(p[0])) {
                long[] sum = sums.computeIfAbsent(String.format("%s,%02d,%s", p[1], Integer.parseInt(p[2]), p[3]), k -> new long[2]);
                sum[0] += Long.parseLong(p[4]);
                sum[1] += Long.parseLong(p[5]);
            }
        }
        StringBuilder xml = new StringBuilder("<production" + attribute("kid", key) + attribute("dor", dor)
            + attribute("type", types[t][1]) + attribute("name", name) + attribute("app", "") + attribute("by", "") + ">\n");
        sums.forEach((k, sum) -> {
            String[] ymp = k.split(",");
            xml.append("  <row" + attribute("year", ymp[0]) + attribute("month", "" + Integer.parseInt(ymp[1]))
                + attribute("quarter", "0") + attribute("product", ymp[2]) + attribute("output", "" + sum[0])
                + attribute("wells", "" + sum[1]) + "/>\n");
        });
        return xml.append("</production>\n").toString();
    }
}
