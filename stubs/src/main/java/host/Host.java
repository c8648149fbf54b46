// Stand-in host: plays NeoForge's loader and a single-player game (server and client in one process) for the mod, with a console.
package host;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.Gson;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.monster.Husk;
import net.minecraft.world.item.alchemy.Potion;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
    private static final String USAGE = "Usage: tick <count> | drink <potion> | config | <command>, such as sunburn status";
    public final IEventBus modBus = BusBuilder.builder().build();
    public final IEventBus gameBus = BusBuilder.builder().build();
    public final ModContainer container;
    public final MinecraftServer server;
    public final ServerPlayer player;
    public final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    public float[] fog; // the last frame's fog colour
    public int hud; // and the colour of its HUD's top-left pixel

    /** Loads the mod that META-INF/neoforge.mods.toml names, as a client would, and starts a game in the folder. */
    public Host(Path gameFolder) throws Exception {
        URL modsToml = Host.class.getResource("/META-INF/neoforge.mods.toml");
        String modId = TomlFormat.instance().createParser().parse(modsToml).<List<Config>>get("mods").get(0).get("modId");
        container = new ModContainer(modId);
        try (InputStreamReader lang = new InputStreamReader(Host.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            Component.LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(lang, Map.class));
        }
        List<Class<?>> classes = modClasses(Path.of(modsToml.toURI()).getParent().getParent());
        for (Class<?> type : classes) {
            Mod mod = type.getAnnotation(Mod.class);
            if (mod == null || !mod.value().equals(modId)) continue;
            Constructor<?> constructor = type.getConstructors()[0];
            // Every parameter other than IEventBus gets the container; NeoForge also supplies a
            // Dist.
            constructor.newInstance(Arrays.stream(constructor.getParameterTypes()).map(parameter -> parameter == IEventBus.class ? modBus : container).toArray());
        }
        for (Class<?> type : classes) {
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (subscriber == null || !subscriber.modid().equals(modId)) continue;
            (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(type);
        }
        for (var config : container.getConfigs().entrySet()) {
            // Each config type is read from config/, while NeoForge reads server configs from the
            // world's serverconfig folder.
            config.getValue().load(gameFolder.resolve("config/" + modId + "-" + config.getKey().name().toLowerCase(Locale.ROOT) + ".toml"));
        }
        // RegisterEvent is posted only for these two registries; NeoForge posts one for every
        // registry.
        modBus.post(new RegisterEvent(Registries.MOB_EFFECT));
        modBus.post(new RegisterEvent(Registries.POTION));
        modBus.post(new RegisterPayloadHandlersEvent());
        server = new MinecraftServer(gameFolder.resolve("world"), gameBus);
        player = server.getPlayerList().getPlayers().get(0);
        gameBus.post(new RegisterCommandsEvent(dispatcher));
    }

    /** The classes below the mod's root that name a loader annotation, as the loader's scan finds them. */
    private static List<Class<?>> modClasses(Path root) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                // A class is taken if its bytes contain that package name, where NeoForge's scan
                // reads the annotations themselves.
                if (!new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/")) continue;
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - 6)));
            }
        }
        return classes;
    }

    /** One game tick: the server's, the client's, then one frame with the game's own fog colour of a clear day. */
    public void tick() {
        server.tickServer();
        gameBus.post(new ClientTickEvent.Post());
        ViewportEvent.ComputeFogColor fogColor = gameBus.post(new ViewportEvent.ComputeFogColor(0.75f, 0.85f, 1.0f));
        fog = new float[]{fogColor.getRed(), fogColor.getGreen(), fogColor.getBlue()};
        GuiGraphics graphics = new GuiGraphics(320, 180);
        gameBus.post(new RenderGuiEvent.Post(graphics));
        hud = graphics.getPixel(0, 0);
    }

    /** Runs one console line and returns what it prints. */
    public String run(String line) {
        String[] words = line.trim().split(" +");
        try {
            if (words[0].equals("tick")) {
                for (int i = Integer.parseInt(words[1]); i > 0; i--) tick();
                long time = server.overworld().getDayTime();
                List<Husk> cadavers = server.overworld().getEntitiesOfClass(Husk.class, player.getBoundingBox().inflate(96d),
                        husk -> husk.getPersistentData().getBoolean("sunburn_cadaver"));
                return String.format(Locale.ROOT, "day %d, time %d, Player health %.1f, fog %.2f %.2f %.2f, HUD #%08x, cadavers %d (health %.1f)",
                        time / 24_000, time % 24_000, player.getHealth(), fog[0], fog[1], fog[2], hud, cadavers.size(),
                        cadavers.stream().mapToDouble(Husk::getHealth).sum());
            }
            if (words[0].equals("drink")) {
                if (!(RegisterEvent.REGISTERED.get(words[1]) instanceof Potion potion)) return "Unknown potion: " + words[1];
                potion.getEffects().forEach(effect -> player.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration())));
                return "Drank " + words[1];
            }
            if (words[0].equals("config")) return String.valueOf(container.getCustomExtension(IConfigScreenFactory.class).createScreen(container, null));
            StringBuilder out = new StringBuilder();
            dispatcher.execute(line.replaceFirst("^\\s*/", ""), new CommandSourceStack(server, 4, message -> out.append(message.getString())));
            return out.toString();
        } catch (CommandSyntaxException e) {
            return e.getMessage();
        } catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
            return USAGE;
        }
    }

    /** The console: the game folder is the first argument, run/ by default; the end of input saves and ends the game. */
    public static void main(String[] args) throws Exception {
        Host host = new Host(Path.of(args.length > 0 ? args[0] : "run"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        System.out.println(USAGE);
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (!line.isBlank()) System.out.println(host.run(line));
        }
        host.server.overworld().getDataStorage().save();
    }
}
