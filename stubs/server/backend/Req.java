// Backend stand-in (stubs/server): a small working replacement for the app's backend, which cannot be had.
package backend;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request as the handlers see it: the path (the host of the proxy-form URI is ignored),
 * the parameters from the query string, a form body or the text parts of a multipart body
 * (as OkHttpUtil sends them), the uploaded files, the ACCESS_TOKEN header, and the logged-in
 * user once the token has been checked.
 */
final class Req {

    static final class Upload {
        final String field;
        final String filename;
        final String contentType;
        final byte[] bytes;

        Upload(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final String path;
    final String token;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, Upload> files = new LinkedHashMap<>();
    Store.User user;

    Req(String method, String path, String token) {
        this.method = method;
        this.path = path;
        this.token = token == null ? "" : token.trim();
    }

    /** The parameter, or "" when it was not sent. */
    String p(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** key=value&... ; plusIsSpace for form bodies (OkHttp's query strings keep a literal '+'). */
    void parseQuery(String raw, boolean plusIsSpace) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k, plusIsSpace), decode(v, plusIsSpace));
        }
    }

    private static String decode(String s, boolean plusIsSpace) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                i += 2;
            } else if (c == '+' && plusIsSpace) {
                out.write(' ');
            } else if (c < 0x100) {
                out.write(c); // the raw string holds the request's bytes as ISO-8859-1 characters
            } else {
                byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(b, 0, b.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** multipart/form-data: text parts become parameters, parts with a filename become uploads. */
    void parseMultipart(byte[] body, String boundary) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (s.startsWith("--", start)) {
                break;
            }
            start = s.indexOf("\r\n", start) + 2;
            int end = s.indexOf("\r\n" + delim, start);
            if (end < 0) {
                break;
            }
            int headEnd = s.indexOf("\r\n\r\n", start);
            String head = utf8(s.substring(start, headEnd));
            byte[] content = s.substring(headEnd + 4, end).getBytes(StandardCharsets.ISO_8859_1);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            String type = "application/octet-stream";
            for (String line : head.split("\r\n")) {
                if (line.toLowerCase().startsWith("content-type:")) {
                    type = line.substring(13).trim();
                }
            }
            if (name != null) {
                if (filename != null) {
                    files.put(name, new Upload(name, filename, type, content));
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static String utf8(String iso) {
        return new String(iso.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String attr(String head, String key) {
        String k = " " + key + "=\"";
        int i = head.indexOf(k);
        if (i < 0) {
            k = ";" + key + "=\"";
            i = head.indexOf(k);
        }
        if (i < 0) {
            return null;
        }
        int from = i + k.length();
        return head.substring(from, head.indexOf('"', from));
    }
}
