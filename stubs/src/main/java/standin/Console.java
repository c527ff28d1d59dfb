// Stand-in of a server's console: `java -jar <stand-in jar> <plug-in jar>`, then one line a command
// on standard input (see the README). A thin layer over StandInServer.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads standard input until end or "stop", sending '/' lines to console commands and other lines
 * to player, tab, tag or reload actions; failures print and the loop continues.
 */
public class Console {

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("."), System.out::println);
        server.load(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                run(server, line);
            } catch (Exception e) {
                System.out.println("[console] " + e.getMessage());
            }
        }
        server.disable();
    }

    private static void run(StandInServer server, String line) throws Exception {
        if (line.startsWith("/")) {
            server.dispatch(server.getConsole(), line.substring(1));
            return;
        }
        String[] words = line.split(" ", 3);
        switch (words[0]) {
            case "join" -> {
                String[] permissions = line.trim().split(" +");
                server.join(words[1], Arrays.copyOfRange(permissions, 2, permissions.length));
            }
            case "quit" -> server.quit(words[1]);
            case "chat" -> server.chat(words[1], words[2]);
            case "tab" -> System.out.println("[" + words[1] + "] tab: " + String.join(", ", server.tab(
                    words[1].equals("console") ? server.getConsole() : server.player(words[1]), words[2])));
            case "tags" -> server.tags(words[1]).forEach(tag -> System.out.println("[" + words[1] + "] tag: " + tag));
            case "reload" -> server.reload();
            case "" -> { }
            default -> System.out.println("[console] Unknown line: " + line);
        }
    }
}
