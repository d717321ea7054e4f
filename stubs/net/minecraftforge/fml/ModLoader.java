// Stand-in of Forge (not Forge): finds the mods on the classpath, constructs them and posts to their buses.
package net.minecraftforge.fml;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class ModLoader {
    private static final Map<String, IEventBus> buses = new LinkedHashMap<>();
    private static boolean loaded;

    /** Once per process (the mods' registers are static): later calls do nothing. */
    public static synchronized void loadMods() {
        if (loaded) return;
        loaded = true;
        ClassLoader loader = ModLoader.class.getClassLoader();
        try {
            // Each mods.toml only marks a root to scan; its contents are never read, whereas Forge
            // takes the mods' metadata from it.
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml")))
                loadRoot(candidates(url), loader);
        } catch (Exception e) {
            throw e instanceof RuntimeException r ? r : new RuntimeException("Loading mods failed", e);
        }
    }

    /** The classes of the root holding this mods.toml that may carry @Mod or @Mod.EventBusSubscriber. */
    private static List<String> candidates(URL modsToml) throws Exception {
        List<String> names = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            JarFile jar = ((JarURLConnection) modsToml.openConnection()).getJarFile();
            for (JarEntry e : Collections.list(jar.entries()))
                if (e.getName().endsWith(".class") && marked(jar.getInputStream(e).readAllBytes())) names.add(e.getName());
        } else {
            Path root = Path.of(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                for (Path p : (Iterable<Path>) files::iterator)
                    if (p.toString().endsWith(".class") && marked(Files.readAllBytes(p)))
                        names.add(root.relativize(p).toString().replace(File.separatorChar, '/'));
            }
        }
        names.replaceAll(n -> n.substring(0, n.length() - 6).replace('/', '.'));
        Collections.sort(names);
        return names;
    }

    // Read from the bytes, so no other class is loaded (a mixin class must never be).
    private static boolean marked(byte[] classFile) {
        // Forge reads annotations through its class scanning; this substring match only picks
        // candidates, and loadRoot checks the real annotation after loading the class.
        String s = new String(classFile, StandardCharsets.ISO_8859_1);
        return s.contains("Lnet/minecraftforge/fml/common/Mod;") || s.contains("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;");
    }

    private static void loadRoot(List<String> names, ClassLoader loader) throws Exception {
        List<Class<?>> classes = new ArrayList<>();
        for (String n : names) classes.add(Class.forName(n, false, loader));
        String rootMod = "";
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            if (mod == null) continue;
            FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
            buses.put(mod.value(), context.getModEventBus());
            if (rootMod.isEmpty()) rootMod = mod.value();
            construct(c, context);
        }
        for (Class<?> c : classes) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null || !Arrays.asList(sub.value()).contains(FMLEnvironment.dist)) continue;
            String modId = sub.modid().isEmpty() ? rootMod : sub.modid();
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.FORGE ? MinecraftForge.EVENT_BUS : buses.get(modId);
            if (bus == null) throw new IllegalStateException("No mod '" + modId + "' for " + c.getName());
            bus.register(c);
        }
    }

    private static void construct(Class<?> c, FMLJavaModLoadingContext context) throws Exception {
        // Only a constructor taking the loading context is looked up, so a mod class with just a
        // no-argument constructor fails here with NoSuchMethodException, although Forge constructs
        // such mods.
        Constructor<?> ctor = c.getDeclaredConstructor(FMLJavaModLoadingContext.class);
        ctor.setAccessible(true);
        try {
            ctor.newInstance(context);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("Constructing mod " + c.getName() + " failed", e.getCause());
        }
    }

    public static void postModBus(Event event) {
        for (IEventBus bus : List.copyOf(buses.values())) bus.post(event);
    }

    /** A RegisterEvent per registry, in ForgeRegistries.all() order, on every mod bus. */
    public static void fireRegistries() {
        for (IForgeRegistry<?> registry : ForgeRegistries.all()) postModBus(new RegisterEvent(registry));
    }

    public static List<String> modIds() {
        return List.copyOf(buses.keySet());
    }
}
