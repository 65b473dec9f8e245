/*
 * Serves each requested directory over its own HTTP server that listens only on the loopback
 * address, so the directory's files can be loaded by URL. openSession looks the directory up in
 * the sessions map under its lock and, when asked, creates and starts a Session. That Session's
 * thread accepts connections and hands each one to a daemon worker. The worker reads only the
 * request line and maps a GET or HEAD path through resolve to a file that must stay under the
 * root. It answers with an HTTP/1.0 reply typed by file extension and then closes the connection.
 */
package app.cache2;

import android.webkit.MimeTypeMap;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Serves the files of a directory (a widget or a package resource folder) to the web views over
 * a local HTTP server, one server per directory.
 */
public class SessionPool {

    public static SessionPool instance;

    /**
     * Keyed by the directory string exactly as passed, so two spellings of one folder get two
     * servers; only touched inside openSession's lock.
     */
    public final Map<String, Session> sessions = new HashMap<>();

    /**
     * A local server that answers GET requests with the files under its root directory.
     */
    public static class Session extends Thread {
        public final File root;
        public final ServerSocket socket;

        public Session(File root) throws IOException {
            this.root = root;
            this.socket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
            setDaemon(true);
        }

        public String getBaseUrl() {
            return "http://127.0.0.1:" + this.socket.getLocalPort();
        }

        @Override
        public void run() {
            while (!this.socket.isClosed()) {
                try {
                    final Socket client = this.socket.accept();
                    Thread worker = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            answer(client);
                        }
                    });
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }

        public final void answer(Socket client) {
            try {
                // ISO-8859-1 maps each byte to one char, so the path keeps its raw bytes until
                // resolve decodes escapes as UTF-8.
                BufferedReader reader = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                String requestLine = reader.readLine();
                OutputStream out = client.getOutputStream();
                // A null line means the client closed without sending anything; "GET /a.png?v=2
                // HTTP/1.1" splits into three parts, with the target in parts[1].
                String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
                File file = parts.length >= 2 && (parts[0].equals("GET") || parts[0].equals("HEAD")) ? resolve(parts[1]) : null;
                if (file == null || !file.isFile()) {
                    out.write("HTTP/1.0 404 Not Found\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    String header = "HTTP/1.0 200 OK\r\nContent-Type: " + mimeTypeOf(file)
                            + "\r\nContent-Length: " + file.length() + "\r\n\r\n";
                    out.write(header.getBytes(StandardCharsets.ISO_8859_1));
                    // HEAD gets the same headers, Content-Length included, but no body.
                    if (parts[0].equals("GET")) {
                        try (InputStream in = new FileInputStream(file)) {
                            byte[] buffer = new byte[8192];
                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                            }
                        }
                    }
                }
                out.flush();
            } catch (IOException e) {
                // the client went away
            } finally {
                try {
                    client.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        }

        /** The file under the root for the request path, or null when it leaves the root. */
        public final File resolve(String target) throws IOException {
            String path = target;
            int query = path.indexOf('?');
            if (query >= 0) {
                path = path.substring(0, query);
            }
            // Plus is escaped first so URLDecoder keeps it literal: "/a+b%20c" becomes "/a+b c",
            // not "/a b c".
            path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8");
            // Canonicalizing resolves ".." and symlinks: with root /data/w, target "/../x" becomes
            // /data/x, which fails the prefix check below and yields null.
            File file = new File(this.root, path).getCanonicalFile();
            String rootPath = this.root.getCanonicalPath();
            // The trailing separator stops a sibling such as /data/w2 from passing for root
            // /data/w.
            String rootPrefix = rootPath.endsWith(File.separator) ? rootPath : rootPath + File.separator;
            if (!file.getPath().equals(rootPath) && !file.getPath().startsWith(rootPrefix)) {
                return null;
            }
            // A directory, the root included, maps to its index.html; answer sends 404 when that
            // file is absent.
            if (file.isDirectory()) {
                file = new File(file, "index.html");
            }
            return file;
        }

        public static String mimeTypeOf(File file) {
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            // The part after the last dot is lowercased, so "Photo.JPG" looks up "jpg"; no dot or
            // an unknown extension gives application/octet-stream.
            String type = dot >= 0
                    ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT))
                    : null;
            return type != null ? type : "application/octet-stream";
        }
    }

    /**
     * The base URL under which the files of the directory are served.
     *
     * @param start whether a server is started for the directory when it has none
     * @return the base URL, or null when the directory has no server
     */
    public synchronized String openSession(String directory, boolean start) {
        Session session = this.sessions.get(directory);
        // With start false this only looks up; because the method is synchronized, concurrent
        // first calls for one directory share one server.
        if (session == null && start) {
            try {
                // The constructor binds the socket; if that fails nothing is stored, so a later
                // call tries again.
                session = new Session(new File(directory));
                session.start();
                this.sessions.put(directory, session);
            } catch (IOException e) {
                return null;
            }
        }
        return session == null ? null : session.getBaseUrl();
    }
}
