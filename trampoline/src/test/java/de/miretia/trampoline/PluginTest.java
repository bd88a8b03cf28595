package de.miretia.trampoline;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the built plug-in (target/classes, with its plugin.yml) into the stand-in server and acts
 * out console lines there, as the README's start does.
 */
abstract class PluginTest {
    @TempDir
    File folder;

    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void start() throws Exception {
        server = new Server(folder, new PrintStream(output, true, "UTF-8"));
        server.enable(new File("target/classes"));
    }

    /** What the server printed while it acted out these lines. */
    String run(String... lines) throws Exception {
        output.reset();
        for (String line : lines) {
            server.execute(line);
        }
        return output.toString("UTF-8");
    }

    YamlConfiguration data(String name) {
        return YamlConfiguration.loadConfiguration(new File(folder, "plugins/Trampoline/" + name));
    }
}
