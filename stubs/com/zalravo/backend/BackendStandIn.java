/*
 * Stand-in for the platform's HTTP backend, which can't be had here. A plain local HTTP server on
 * JDK sockets: it answers each request path from a JSON file in a data folder given at its start
 * (path "mms-app/shipping/cancelShippingApply" -> <data>/mms-app/shipping/cancelShippingApply.json),
 * answers a path it has no file for with a failure body in the app's response shape, and logs each
 * request (method, path, body) to stdout. On the same port it serves a websocket (RFC 6455): after
 * the handshake it sends, one text frame each, the files of the folder <data>/<websocket path>/
 * in name order (the app connects to "ws", so <data>/ws/), and logs the frames the app sends.
 *
 * Run: java com.zalravo.backend.BackendStandIn [port] [data folder]   (default 8765 stubs/backend-data)
 */
package com.zalravo.backend;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class BackendStandIn {

    public static final int DEFAULT_PORT = 8765;
    /** The answer to a path the data folder has no file for: a failing BaseRsp (code not "200") with a failing ResultData. */
    static final String FAILURE = "{\"code\":\"9999\",\"msg\":\"%1$s\",\"data\":{\"resultCode\":\"9999\",\"resultMsg\":\"%1$s\"}}";
    private static final String WS_GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11";

    private static BackendStandIn running;
    private static final AtomicInteger requests = new AtomicInteger();

    private final ServerSocket server;
    private final File data;

    private BackendStandIn(int port, File data) throws IOException {
        this.data = data;
        this.server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        Thread accept = new Thread(this::acceptLoop, "backend-stand-in");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts it on port, in place of a running one; a restart waits up to 5 s for the closed one to let the port go. */
    public static synchronized void start(int port, File data) throws IOException {
        stop();
        for (int i = 0; running == null; i++) {
            try {
                running = new BackendStandIn(port, data);
            } catch (java.net.BindException e) {
                if (i == 50) throw e;
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        log("listening on http://127.0.0.1:" + running.server.getLocalPort() + "/ data " + data.getAbsolutePath());
    }

    public static synchronized void stop() {
        if (running != null) {
            try {
                running.server.close();
            } catch (IOException ignored) {
            }
            running = null;
        }
    }

    /** How many requests it has answered, so a test can wait until the app has gone quiet. */
    public static int requests() {
        return requests.get();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend-data");
        start(port, data);
        Thread.currentThread().join();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "backend-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request per connection; the answer closes it, except a websocket upgrade. */
    private void serve(Socket socket) {
        try (Socket s = socket) {
            InputStream in = s.getInputStream();
            OutputStream out = s.getOutputStream();
            String requestLine = readLine(in);
            if (requestLine == null || requestLine.isEmpty()) return;
            String[] parts = requestLine.split(" ");
            String method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); line != null && !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                }
            }
            int q = target.indexOf('?');
            String path = (q < 0 ? target : target.substring(0, q)).replaceAll("^/+|/+$", "");
            if ("websocket".equalsIgnoreCase(headers.get("upgrade"))) {
                webSocket(path, headers, in, out);
                return;
            }
            String body = new String(readBody(in, headers), StandardCharsets.UTF_8);
            requests.incrementAndGet();
            log(method + " /" + path + (q < 0 ? "" : " query " + target.substring(q + 1)) + (body.isEmpty() ? "" : " body " + body));
            File file = new File(data, path + ".json");
            String answer;
            if (!path.contains("..") && file.isFile()) {
                answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            } else {
                answer = String.format(FAILURE, "no answer for /" + path.replace("\"", "'") + " in the stand-in's data folder");
                log("  -> no file " + file.getPath() + ", failure body");
            }
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json;charset=UTF-8\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (Exception e) {
            log("connection failed: " + e);
        }
    }

    private void webSocket(String path, Map<String, String> headers, InputStream in, OutputStream out) throws Exception {
        String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1")
                .digest((headers.get("sec-websocket-key") + WS_GUID).getBytes(StandardCharsets.ISO_8859_1)));
        out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: "
                + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
        out.flush();
        log("WEBSOCKET /" + path + " userId " + headers.get("userid"));
        File[] messages = new File(data, path).listFiles((dir, name) -> name.endsWith(".json"));
        if (messages != null && !path.contains("..")) {
            Arrays.sort(messages);
            for (File m : messages) {
                writeFrame(out, 0x1, Files.readAllBytes(m.toPath()));
                log("  websocket sent " + m.getName());
            }
        }
        while (true) {
            int b0 = in.read();
            int b1 = in.read();
            if (b0 < 0 || b1 < 0) return;
            long len = b1 & 0x7f;
            if (len == 126) {
                len = (in.read() << 8) | in.read();
            } else if (len == 127) {
                len = 0;
                for (int i = 0; i < 8; i++) len = (len << 8) | in.read();
            }
            byte[] mask = (b1 & 0x80) != 0 ? readFully(in, 4) : null;
            byte[] payload = readFully(in, (int) len);
            for (int i = 0; mask != null && i < payload.length; i++) payload[i] ^= mask[i % 4];
            int opcode = b0 & 0x0f;
            if (opcode == 0x1) {
                log("  websocket received " + new String(payload, StandardCharsets.UTF_8));
            } else if (opcode == 0x9) {
                writeFrame(out, 0xA, payload);
            } else if (opcode == 0x8) {
                writeFrame(out, 0x8, payload);
                log("  websocket closed");
                return;
            }
        }
    }

    /** An unmasked, unfragmented server frame. */
    private static synchronized void writeFrame(OutputStream out, int opcode, byte[] payload) throws IOException {
        out.write(0x80 | opcode);
        if (payload.length < 126) {
            out.write(payload.length);
        } else if (payload.length < 65536) {
            out.write(126);
            out.write(payload.length >> 8);
            out.write(payload.length & 0xff);
        } else {
            out.write(127);
            for (int i = 7; i >= 0; i--) out.write(i < 4 ? (payload.length >>> (8 * i)) & 0xff : 0);
        }
        out.write(payload);
        out.flush();
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                 size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(readFully(in, size));
                readLine(in);
            }
            readLine(in);
            return body.toByteArray();
        }
        String length = headers.get("content-length");
        return length == null ? new byte[0] : readFully(in, Integer.parseInt(length));
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] bytes = new byte[n];
        for (int off = 0; off < n; ) {
            int r = in.read(bytes, off, n - off);
            if (r < 0) throw new IOException("connection closed");
            off += r;
        }
        return bytes;
    }

    /** A CRLF-ended header line, or null at the end of the stream. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) return line.size() == 0 ? null : line.toString("UTF-8");
            if (c != '\r') line.write(c);
        }
        return line.toString("UTF-8");
    }

    private static void log(String msg) {
        System.out.println("[backend] " + msg);
    }
}
