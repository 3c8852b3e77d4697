// Stand-in for the video API: serves stubs/videos.properties by id at /videos/<id>?key=...
package videoapi;

import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.net.InetSocketAddress;
import java.util.Properties;

public class VideoApiServer {

    public static String start(int port) throws Exception {
        Properties videos = new Properties();
        videos.load(new FileReader("stubs/videos.properties"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/videos/", exchange -> {
            String video = videos.getProperty(exchange.getRequestURI().getPath().substring(8));
            int status = !String.valueOf(exchange.getRequestURI().getQuery()).startsWith("key=") ? 401 : video == null ? 404 : 200;
            byte[] body = (status == 200 ? video : "").getBytes("UTF-8");
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://localhost:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(Integer.parseInt(args[0])));
    }
}
