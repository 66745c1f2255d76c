package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the two remote servers that the app names and that can't be had here, answered
 * from data files in one folder, on 127.0.0.1:
 * - the Config sheet: GET /v4/spreadsheets/<id>/values/<sheet> answers the values JSON of
 *   <folder>/<sheet>.csv, one "name,value" row a line; a missing sheet answers 400, an empty one
 *   204 with no body.
 * - the tweet backend: POST /twittervideodownloadv2/index.php with the form field id answers
 *   {"url": "<video url>"} for an id listed in <folder>/tweets.properties, and {} otherwise.
 */
public final class StandInServer {
    private static final Gson GSON = new Gson();

    public static HttpServer start(File folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/v4/spreadsheets/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The spreadsheet id is ignored and the last segment is taken whole as the file name,
            // whereas the Sheets API parses it as an A1 range.
            File sheet = new File(folder, path.substring(path.lastIndexOf('/') + 1) + ".csv");
            if (!sheet.isFile()) {
                send(exchange, 400, "{\"error\":{\"code\":400,\"message\":\"Unable to parse range\"}}");
                return;
            }
            List<List<String>> rows = new ArrayList<>();
            for (String line : Files.readAllLines(sheet.toPath())) {
                rows.add(Arrays.asList(line.split(",", -1)));
            }
            // The Sheets API answers an empty range with 200 and no values key, not 204, and its
            // answers also carry range and majorDimension fields.
            send(exchange, rows.isEmpty() ? 204 : 200, rows.isEmpty() ? "" : GSON.toJson(Collections.singletonMap("values", rows)));
        });
        server.createContext("/twittervideodownloadv2/index.php", exchange -> {
            String id = "";
            for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                if (field.startsWith("id=")) {
                    id = URLDecoder.decode(field.substring(3), StandardCharsets.UTF_8);
                }
            }
            Properties tweets = new Properties();
            try (Reader reader = new FileReader(new File(folder, "tweets.properties"))) {
                tweets.load(reader);
            }
            String url = tweets.getProperty(id);
            send(exchange, 200, url == null ? "{}" : GSON.toJson(Collections.singletonMap("url", url)));
        });
        server.start();
        return server;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
