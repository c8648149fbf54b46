/*
 * Each test gets a temporary game folder; host writes its TOML text there as the mod's common
 * config, then starts a Host.
 */
package dev.sunburn;

import host.Host;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.io.TempDir;

abstract class HostTest {
    @TempDir
    Path dir;

    Host host(final String config) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/sunburn-common.toml"), config);
        return new Host(dir);
    }
}
