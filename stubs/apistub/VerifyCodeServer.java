/*
 * Stand-in for the verify-code API server (http://api.example/study/public/index.php/), which
 * can't be had here. It answers GET .../getVerifyCode with a freshly made six-digit code as
 * {"code":200,"msg":"ok","data":"NNNNNN"}, and 404 for any other path.
 *
 * The app keeps its URL: point the JVM's http.proxyHost/http.proxyPort at this server on
 * 127.0.0.1 and the requests come here. Start it with
 *   java -cp target/classes apistub.VerifyCodeServer 8089
 */
package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class VerifyCodeServer {
    private static final String PATH = "/study/public/index.php/getVerifyCode";
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * Starts the server on 127.0.0.1 at the given port (0 picks a free one).
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean found = PATH.equals(exchange.getRequestURI().getPath());
                String code = String.format("%06d", RANDOM.nextInt(1000000));
                byte[] body = (found ? "{\"code\":200,\"msg\":\"ok\",\"data\":\"" + code + "\"}"
                        : "{\"code\":404,\"msg\":\"not found\"}").getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(found ? 200 : 404, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("verify-code stand-in on 127.0.0.1:" + server.getAddress().getPort());
    }
}
